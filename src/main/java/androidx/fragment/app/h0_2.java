package androidx.fragment.app;

import android.app.Activity;
import android.view.View;

import androidx.activity.OnBackPressedCallback;

import io.flutter.app.FlutterActivity;
import io.flutter.app.FlutterActivityEvents;
import io.flutter.embedding.android.FlutterSurfaceView;

/**
 * The app's back-press handler, one kind per screen. 1: the video list closes the app's task.
 * 3: the cast screen first closes its local-subtitle panel, otherwise it releases the remote
 * player and finishes. 4: the local player stops, saves its play log and exits.
 */
public final class h0_2 extends OnBackPressedCallback {
    public final Activity activity;
    public final int kind;

    public h0_2(Activity activity, int kind) {
        super(true);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        switch (kind) {
            case 1: {
                FlutterActivity list = (FlutterActivity) activity;
                list.finish();
                list.finishAffinity();
                return;
            }
            case 3: {
                FlutterActivityEvents events = (FlutterActivityEvents) activity;
                if (events.binding.flutterLayoutLocalSub.getVisibility() == View.VISIBLE) {
                    events.hideLocalSubLayout();
                } else {
                    events.releaseAndFinish();
                }
                return;
            }
            default:
                ((FlutterSurfaceView) activity).exitPlayer();
        }
    }
}
