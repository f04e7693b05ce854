/*
 * Closes the splash screen on any key event while a dialog is up. The dialog is dismissed, the
 * activity and its affinity are finished, and returning true marks every key event as consumed.
 */
package app.media.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.KeyEvent;

import io.flutter.embedding.android.SplashScreen;

public final class ExitOnKeyListener implements DialogInterface.OnKeyListener {
    public final SplashScreen screen;

    public ExitOnKeyListener(SplashScreen screen) {
        this.screen = screen;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        int code = SplashScreen.INITIAL_CODE;
        Activity this$0 = screen;
        dialog.dismiss();
        try {
            this$0.finish();
            this$0.finishAffinity();
        } catch (Exception ignored) {
        }
        return true;
    }
}
