/*
 * Acts on a finished startup step by result code. Code 200 passes the screen with a
 * DispatchingCallback to n4_2.a. Any other code is formatted into getDecodedText() and shown with
 * showErrorDialog(2, message, "").
 */
package app.media.view;

import com.google.android.gms.internal.measurement.n4_2;

import app.listeners.DispatchingCallback;

import io.flutter.embedding.android.SplashScreen;
import io.flutter.view.FlutterCallbackInformation;

import java.util.Arrays;

public final class SplashFinishCallback implements FlutterCallbackInformation {
    public final SplashScreen screen;
    public SplashFinishCallback(SplashScreen screen) {
        this.screen=screen;
    }
    @Override
    public void onFinish(int result) {
        if (result == 200) {
            int code = SplashScreen.INITIAL_CODE;
            n4_2.a(screen, new DispatchingCallback(screen, 2));
        }else {
            String message = String.format(screen.getDecodedText(), Arrays.copyOf(new Object[]{result}, 1));
            screen.showErrorDialog(2,message,"");

        }
    }


}
