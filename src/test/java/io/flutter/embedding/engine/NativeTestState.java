package io.flutter.embedding.engine;

/** Test-only switch of the native stand-in (stubs/native/flutter.c): puts it in the configured state. */
public final class NativeTestState {
    private NativeTestState() {
    }

    /** With an ads configuration the stand-in reports a configuration; null takes it back. */
    public static native void configure(Object ads);
}
