package io.flutter.view;

/** Receives the result code of a native configuration call. */
public interface FlutterCallbackInformation {
    void onFinish(int result);
}
