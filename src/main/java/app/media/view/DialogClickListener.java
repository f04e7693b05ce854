/*
 * Handles a click on a SplashScreen dialog. The action code fixed at construction decides what
 * happens, and the clicked button (which) is never read. Every branch first dismisses the dialog.
 * It then closes the task, reruns checkRemoteConfig(), opens a web link and closes, or passes the
 * screen with a DispatchingCallback to n4_2.a.
 */
package app.media.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.internal.measurement.n4_2;

import app.listeners.DispatchingCallback;

import io.flutter.embedding.android.SplashScreen;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final SplashScreen screen;

    public DialogClickListener(SplashScreen screen, int action) {
        this.action=action;
        this.screen=screen;

    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SplashScreen screen=this.screen;
        switch (action){
            case 0:
                int code = SplashScreen.INITIAL_CODE;
                dialog.dismiss();
                // finish() followed by finishAffinity() also closes the activities below this one
                // in the task that share its affinity. Any exception is swallowed so the click
                // cannot crash the app.
                try {
                    screen.finish();
                    screen.finishAffinity();
                } catch (Exception ignored) {
                }
                break;
            case 1:
                int code3 = SplashScreen.INITIAL_CODE;
                dialog.dismiss();
                screen.checkRemoteConfig();
                break;
            case 2:
                int code4 = SplashScreen.INITIAL_CODE;
                dialog.dismiss();
                screen.checkRemoteConfig();
                break;
            case 3:
                int code1 = SplashScreen.INITIAL_CODE;
                dialog.dismiss();
                if (screen.getClientValue() != null) {
                    try {
                        if (screen.getClientValue().startsWith("http://") | screen.getClientValue().startsWith("https://")) {
                            Intent intentForDownload = new Intent(Intent.ACTION_VIEW);
                            intentForDownload.setData(Uri.parse(screen.getClientValue()));
                            screen.startActivity(intentForDownload);
                        }
                    } catch (Exception ignored) {
                    }
                }
                try {
                    screen.finish();
                    screen.finishAffinity();
                } catch (Exception ignored) {
                }
                break;
            default:
                int code2 = SplashScreen.INITIAL_CODE;
                dialog.dismiss();
                n4_2.a(screen, new DispatchingCallback(screen, 2));
                break;

        }
    }


}
