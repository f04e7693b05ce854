package app.media.view;

import android.view.View;

import androidx.media3.ui.PlayerView;

import io.flutter.embedding.android.FlutterSurfaceView;

/**
 * Lifts the subtitles above the controller's bottom bar while the controller is shown.
 */
public final class ControllerVisibilityHandler implements PlayerView.ControllerVisibilityListener {
    public final FlutterSurfaceView surface;

    public ControllerVisibilityHandler(FlutterSurfaceView surface) {
        this.surface = surface;
    }

    @Override
    public void onVisibilityChanged(int visibility) {
        surface.adjustSubtitleMargin(visibility == View.VISIBLE);
    }
}
