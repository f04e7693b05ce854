/*
 * Forwards a successful task's result, unchanged, to the held function, which is cast to Function1
 * on every call, so any other type fails inside onSuccess.
 */
package app.listeners;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

/**
 * Hands a task's result to a function (kind 0).
 */
public final class TaskSuccessListener implements OnSuccessListener {
    public final int kind;
    public final Object function;

    public TaskSuccessListener(int kind, Object function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public void onSuccess(Object result) {
        ((Function1) function).invoke(result);
    }
}
