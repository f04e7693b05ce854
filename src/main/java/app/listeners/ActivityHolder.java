/*
 * Holds one FlutterActivity in a final field and has no behaviour of its own.
 */
package app.listeners;

import io.flutter.app.FlutterActivity;

public final class ActivityHolder {
    public final FlutterActivity activity;

    public ActivityHolder(FlutterActivity flutterActivity) {
        this.activity = flutterActivity;
    }
}
