package boundary;

import java.lang.reflect.InvocationHandler;

import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;

/**
 * Casts a webview boundary invocation handler to a support library interface.
 */
public final class ViewBinder {
    private ViewBinder() {
    }

    public static Object castTo(Class type, InvocationHandler handler) {
        return BoundaryInterfaceReflectionUtil.castToSuppLibClass(type, handler);
    }
}
