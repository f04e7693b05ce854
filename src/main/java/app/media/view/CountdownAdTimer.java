package app.media.view;

import android.os.CountDownTimer;
import android.view.View;

import app.listeners.DelegateAction;

import com.chd.videoplayer.R;

import databinding.PlayerMenuBinding;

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
        PlayerMenuBinding binding = activity.h;
        String countdownMsg = activity.getString(R.string.flutter_adtime_countdown, seconds);
        binding.countdownText.setText(countdownMsg);

    }

    @Override
    public void onFinish() {
        // After the countdown, playback is paused and d_4 muted before observing b() with this
        // activity as owner.
        activity.h.countdownText.setVisibility(View.GONE); // Hide the countdown after it finishes
        activity.n.setPlayWhenReady(false);
        activity.d_4.setMuted(true);
        InitHolder init = activity.i;
        ((FlutterApplication) init.application).b().observe(activity, new DelegateAction(activity, 3));
    }
}
