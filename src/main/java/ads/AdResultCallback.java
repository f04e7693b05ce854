package ads;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.listeners.DelegateAction;
import app.media.view.CountdownAdTimer;

import io.flutter.app.FlutterActivity;
import io.flutter.app.FlutterApplication;
import io.flutter.embedding.android.FlutterSurfaceView;
import io.flutter.embedding.android.SplashScreen;

/**
 * The app's merged ad callback over (target, index).
 * As the end of an initialisation (VoidCallback): 0 with the splash screen routes on to the next
 * screen; 1 with a VoidCallback finishes it.
 * As the end of a rewarded load (LoadCallback), on a screen: 0 the video list, 1 the deep-link
 * screen, 2 the cast screen show the loaded ad and hand its outcome to DelegateAction(target,
 * index); without an ad they go on as after a dismissal. 3 the local player starts the ad
 * countdown, and without an ad plays on. The video list hides its loading indicator first.
 */
public final class AdResultCallback implements VoidCallback, LoadCallback {
    public final Object target;
    public final int index;

    public AdResultCallback(Object target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public final void onFinished() {
        if (this.target instanceof SplashScreen) {
            SplashScreen.routeToNextScreen((SplashScreen) this.target);
        } else {
            ((VoidCallback) this.target).onFinished();
        }
    }

    @Override
    public final void onSuccess() {
        AppCompatActivity activity = (AppCompatActivity) this.target;
        hideListLoading();
        if (this.index == 3) {
            FlutterSurfaceView view = (FlutterSurfaceView) activity;
            view.binding.countdownText.setVisibility(View.VISIBLE);
            new CountdownAdTimer(view).start();
            return;
        }
        ((FlutterApplication) activity.getApplication()).getAdManager().showRewarded(activity, new DelegateAction(activity, this.index));
    }

    @Override
    public final void onFailure() {
        hideListLoading();
        if (this.index != 3) {
            new DelegateAction(this.target, this.index).onDismissed();
        }
    }

    private void hideListLoading() {
        if (this.index == 0) {
            ((CircularProgressIndicator) ((FlutterActivity) this.target).binding.loading).hide();
        }
    }
}
