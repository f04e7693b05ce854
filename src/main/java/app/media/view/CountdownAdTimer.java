package app.media.view;

import android.os.CountDownTimer;
import android.view.View;

import app.listeners.DelegateAction;

import com.chd.videoplayer.R;

import playerui.PlayerMenuBinding;

import io.flutter.app.FlutterApplication;
import io.flutter.embedding.android.FlutterSurfaceView;

import v4.InitHolder;

/**
 * Five-second countdown with one-second ticks, shown in countdownText.
 */
public final class CountdownAdTimer extends CountDownTimer {
    public final FlutterSurfaceView activity;
    public CountdownAdTimer(FlutterSurfaceView activity) {
        super(5000L, 1000L);
        this.activity=activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Truncates to whole seconds, e.g. 4999 ms shows 4.
        long seconds = millisUntilFinished / 1000;
        PlayerMenuBinding binding = activity.binding;
        String countdownMsg = activity.getString(R.string.flutter_adtime_countdown, seconds);
        binding.countdownText.setText(countdownMsg);

    }

    @Override
    public void onFinish() {
        // After the countdown, playback is paused and the audio muted before the rewarded ad is
        // shown with this activity as owner.
        activity.binding.countdownText.setVisibility(View.GONE); // Hide the countdown after it finishes
        activity.exoPlayer.setPlayWhenReady(false);
        activity.audioUtils.setMuted(true);
        InitHolder init = activity.init;
        ((FlutterApplication) init.application).getAdManager().showRewarded(activity, new DelegateAction(activity, 3));
    }
}
