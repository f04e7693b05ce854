/*
 * Click handler for dialog buttons on the delegate screen, with kind choosing the button's effect.
 * Each branch first checks the delegate and dismisses the dialog. It then clears the busy flag,
 * opens the downloads list, closes the task, opens the app's store page and closes, or opens
 * system settings for the downloads provider. Exceptions thrown inside the try blocks, from
 * starting activities or finishing, are caught and dropped.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import checks.Checks;

import io.flutter.app.FlutterActivityDelegate;

import web.Streams;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
    /**
     * Kinds 2, 4 and 5 behave the same, as do kind 1 and the default.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        FlutterActivityDelegate delegate = this.delegate;
        switch (kind) {
            case 0:
                Checks.checkParam(delegate, "this$0");
                dialog.dismiss();
                // Clearing busy lets RetryClickListener kinds 0 and 1 act on the next click again.
                delegate.setBusy(false);
                return;
            case 1: {
                Checks.checkParam(delegate, "this$0");
                dialog.dismiss();
                try {
                    // VIEW_DOWNLOADS is a system action. If no activity handles it, startActivity
                    // throws and the catch leaves the dialog simply closed.
                    Intent localVariableRef = new Intent();
                    localVariableRef.setAction("android.intent.action.VIEW_DOWNLOADS");
                    delegate.startActivity(localVariableRef);
                } catch (Exception ignored) {
                }
                return;
            }
            case 2:
                Checks.checkParam(delegate, "this$0");
                dialog.dismiss();
                try {
                    // finish() closes this activity and finishAffinity() also closes the
                    // activities below it that share its affinity.
                    delegate.finish();
                    delegate.finishAffinity();
                } catch (Exception ignored) {
                }
                return;
            case 3:
                Checks.checkParam(delegate, "this$0");
                dialog.dismiss();
                // The store link is built from the running package name. openUrl runs outside the
                // try, so only the finishing calls are guarded.
                Streams.openUrl(delegate, "https://play.google.com/store/apps/details?id=" + delegate.getPackageName());
                try {
                    delegate.finish();
                    delegate.finishAffinity();
                } catch (Exception ignored) {
                }
                return;
            case 4: {
                Checks.checkParam(delegate, "this$0");
                dialog.dismiss();
                try {
                    delegate.finish();
                    delegate.finishAffinity();
                } catch (Exception ignored) {
                }
                return;
            }
            case 5:
                Checks.checkParam(delegate, "this$0");
                dialog.dismiss();
                try {
                    delegate.finish();
                    delegate.finishAffinity();
                } catch (Exception ignored) {
                }
                return;
            case 6: {
                Checks.checkParam(delegate, "this$0");
                dialog.dismiss();
                // Opens the system app-details page for the downloads provider package, passed as
                // a package: URI, not the page for this app.
                Intent localVariableRef = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                Uri localVariableRef2 = Uri.parse("package:com.android.providers.downloads");
                localVariableRef.setData(localVariableRef2);
                try {
                    delegate.startActivity(localVariableRef);
                } catch (Exception ignored) {
                }
                return;
            }
            default: {
                Checks.checkParam(delegate, "this$0");
                dialog.dismiss();
                try {
                    Intent localVariableRef = new Intent();
                    localVariableRef.setAction("android.intent.action.VIEW_DOWNLOADS");
                    delegate.startActivity(localVariableRef);
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * kind selects the branch in onClick. Values above 6, or negative ones, fall to the default.
     */
    public DialogButtonListener(FlutterActivityDelegate delegate, int i) {
        this.kind = i;
        this.delegate = delegate;
    }

    public final FlutterActivityDelegate delegate;
    public final int kind;
}
