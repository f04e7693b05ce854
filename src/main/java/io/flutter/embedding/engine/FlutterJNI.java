package io.flutter.embedding.engine;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.view.FlutterCallbackInformation;

/** Bridge to the native library "flutter" that FlutterApplication loads. */
public final class FlutterJNI {
    public static final FlutterJNI a = new FlutterJNI();

    /** Whether the native side holds a configuration. */
    public static native boolean hasConfig();

    /** The ads configuration, or null when there is none. */
    public native BasicMessageChannel ads();

    /** Signs a request body. */
    public native String signature(String json);

    /** Whether a configuration that answered 207 has finished. */
    public native boolean hasFinish();

    /** Applies a configuration body; the result code (200, 207 or an error) goes to cb.onFinish. */
    public native void configuration(String config, FlutterCallbackInformation cb);
}
