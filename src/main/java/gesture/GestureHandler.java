package gesture;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import app.listeners.DispatchingCallback;
import display.ScreenHelper;
import io.flutter.embedding.android.FlutterSurfaceView;

/**
 * Turns touches on a gesture area into swipe callbacks: a horizontal swipe is gesture 0 (seek), a
 * vertical swipe on the left half 1 (brightness) and on the right half 2 (volume). The callback
 * gets onPress when a swipe starts, the distance since the press while it moves, and onRelease.
 * On the player a double tap unlocks the locked controls and a single tap shows or hides them.
 */
public final class GestureHandler extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener {
    public final Activity activity;
    public final ScreenHelper screen;
    public final DispatchingCallback callback;
    private final GestureDetector detector;
    private int gesture = -1;
    private float downX;
    private float downY;

    @SuppressLint("ClickableViewAccessibility")
    public GestureHandler(Activity activity, ScreenHelper screen, View view, DispatchingCallback callback) {
        this.activity = activity;
        this.screen = screen;
        this.callback = callback;
        this.detector = new GestureDetector(activity, this);
        view.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        detector.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && gesture != -1) {
            callback.onRelease(gesture);
            gesture = -1;
        }
        return true;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        downX = e.getX();
        downY = e.getY();
        gesture = -1;
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        float dx = downX - e2.getX();
        float dy = downY - e2.getY();
        if (gesture == -1) {
            if (Math.abs(dx) > Math.abs(dy)) {
                gesture = 0;
            } else {
                int width = screen.width > 0 ? screen.width : activity.getResources().getDisplayMetrics().widthPixels;
                gesture = downX < width / 2f ? 1 : 2;
            }
            callback.onPress(gesture);
        }
        callback.onVolumeOrBrightnessChanged(gesture == 0 ? dx : dy, gesture);
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        if (activity instanceof FlutterSurfaceView) {
            FlutterSurfaceView player = (FlutterSurfaceView) activity;
            if (!player.getLocked()) {
                if (player.binding.playerView.isControllerFullyVisible()) {
                    player.binding.playerView.hideController();
                } else {
                    player.binding.playerView.showController();
                }
            }
        }
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        if (activity instanceof FlutterSurfaceView) {
            FlutterSurfaceView player = (FlutterSurfaceView) activity;
            if (player.getLocked()) {
                player.setLocked(false);
                player.updateLock();
            }
        }
        return true;
    }
}
