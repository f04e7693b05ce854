package util;

import java.util.concurrent.TimeUnit;

import androidx.fragment.app.v_2;

import base.Failure;

import function.Function1;

import http.ClientConfig;

import kotlin.jvm.internal.TypeIntrinsics;

import okhttp3.OkHttpClient;

/** Small helpers the start-up code and the merged lambdas share. */
public final class Helpers {
    private Helpers() {
    }

    /** The HTTP client settings of the app's own requests. */
    public static ClientConfig defaultClientBuilder() {
        return new ClientConfig(new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS));
    }

    /** The tag of a request made for owner: the owner's class name. */
    public static Object requestTag(Object owner) {
        return owner.getClass().getName();
    }

    /** A failed result holding exception (kotlin.Result's failure). */
    public static Object createFailure(Throwable exception) {
        return new Failure(exception);
    }

    /** Checks that handler is a function of the given arity before it is cast and called. */
    public static Object checkFunctionArity(int arity, Object handler) {
        return TypeIntrinsics.beforeCheckcastToFunctionOfArity(handler, arity);
    }

    /**
     * Hands an element that never reached its receiver to onUndelivered. A failure of the handler
     * comes back wrapped (added to earlier when there is one), else earlier is returned.
     */
    public static v_2 callUndelivered(Function1 onUndelivered, Object element, v_2 earlier) {
        try {
            onUndelivered.invoke(element);
        } catch (Throwable e) {
            if (earlier != null && earlier.getCause() != e) {
                earlier.addSuppressed(e);
            } else {
                return new v_2("Exception in undelivered element handler for " + element, e);
            }
        }
        return earlier;
    }
}
