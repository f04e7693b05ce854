/*
 * Shares the device ID as plain text through the system chooser when a view is long-pressed.
 * onLongClick builds an ACTION_SEND intent, reads the ID from deviceID() on the activity's db
 * engine and puts it into EXTRA_TEXT. It then starts a chooser titled "Device ID".
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import io.flutter.app.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;

import runtime.Checks;

public final class DeviceIdLongClickListener implements View.OnLongClickListener {
    public final FlutterActivity activity;

    public DeviceIdLongClickListener(FlutterActivity flutterActivity) {
        this.activity = flutterActivity;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        FlutterActivity flutterActivity = this.activity;
        Checks.checkParameter(flutterActivity, "this$0");
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.setType("text/plain");
        // The throwUninitialized call is reached only when db is unset. The press is still
        // consumed, returning true, when starting the chooser fails.
        FlutterEngine flutterEngine = flutterActivity.db;
        if (flutterEngine != null) {
            intent.putExtra("android.intent.extra.TEXT", flutterEngine.deviceID());
            // createChooser wraps the send intent, so the user always picks the target app, even
            // when only one could handle it.
            Intent chooser = Intent.createChooser(intent, "Device ID");
            try {
                flutterActivity.startActivity(chooser);
                return true;
            } catch (Exception e) {
                return true;
            }
        }
        Checks.throwUninitialized("db");
        throw null;
    }
}
