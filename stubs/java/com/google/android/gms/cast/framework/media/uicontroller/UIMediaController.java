// Stand-in for the Google Cast SDK's UIMediaController: binds views (play/pause, loading, seek bar, position,
// duration, title) to the remote media client of the current cast session and keeps them up to date.
package com.google.android.gms.cast.framework.media.uicontroller;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaSeekOptions;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import java.util.ArrayList;
import java.util.List;

/**
 * Views update on status, metadata and session changes and on a one-second tick while playing;
 * unlike the SDK, there is no dispose, so the session listener added in the constructor is never
 * removed.
 */
public class UIMediaController extends RemoteMediaClient.Callback implements SessionManagerListener<CastSession> {
    private final Activity activity;
    private final SessionManager sessionManager;
    private final List<Runnable> updaters = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            update();
            RemoteMediaClient client = getRemoteMediaClient();
            if (client != null && client.isPlaying()) handler.postDelayed(this, 1000);
        }
    };
    private RemoteMediaClient client;
    private boolean seeking;

    public UIMediaController(Activity activity) {
        this.activity = activity;
        this.sessionManager = CastContext.getSharedInstance(activity).getSessionManager();
        sessionManager.addSessionManagerListener(this, CastSession.class);
        attach(sessionManager.getCurrentCastSession());
    }

    public Activity getActivity() { return activity; }
    public RemoteMediaClient getRemoteMediaClient() { return client; }

    /**
     * The stop drawable is ignored: the SDK shows it for live streams, while here only the play or
     * pause drawable is ever set.
     */
    public void bindImageViewToPlayPauseToggle(final ImageView view, final Drawable play, final Drawable pause, Drawable stop, final View loading, final boolean hideWhenNoMedia) {
        view.setOnClickListener(v -> {
            if (client != null) client.togglePlayback();
        });
        add(() -> {
            boolean active = client != null && (client.isPlaying() || client.isPaused());
            view.setVisibility(!active && hideWhenNoMedia ? View.INVISIBLE : View.VISIBLE);
            view.setEnabled(active);
            Drawable d = client != null && client.isPlaying() ? pause : play;
            if (d != null) view.setImageDrawable(d);
            if (loading != null) loading.setVisibility(client != null && client.isBuffering() ? View.VISIBLE : View.GONE);
        });
    }

    public void bindViewToLoadingIndicator(final View view) {
        add(() -> view.setVisibility(client != null && client.isBuffering() ? View.VISIBLE : View.GONE));
    }

    public void bindSeekBar(final SeekBar seekBar) {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) { seeking = true; }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                seeking = false;
                if (client != null) client.seek(new MediaSeekOptions.Builder().setPosition(bar.getProgress()).build());
            }
        });
        add(() -> {
            if (seeking) return;
            seekBar.setMax(client == null ? 1 : (int) Math.max(1L, client.getStreamDuration()));
            seekBar.setProgress(client == null ? 0 : (int) client.getApproximateStreamPosition());
        });
    }

    public void bindTextViewToStreamDuration(final TextView view) {
        add(() -> view.setText(client == null || client.getStreamDuration() <= 0 ? "--:--"
                : DateUtils.formatElapsedTime(client.getStreamDuration() / 1000)));
    }

    /**
     * updateWhileSeeking is ignored, so the position text keeps following playback while the seek
     * bar is dragged, whereas the SDK honours the flag.
     */
    public void bindTextViewToStreamPosition(final TextView view, boolean updateWhileSeeking) {
        add(() -> view.setText(client == null || client.getMediaInfo() == null ? "--:--"
                : DateUtils.formatElapsedTime(client.getApproximateStreamPosition() / 1000)));
    }

    public void bindTextViewToMetadataOfCurrentItem(final TextView view, final String key) {
        add(() -> {
            MediaInfo info = client == null ? null : client.getMediaInfo();
            String value = info == null || info.getMetadata() == null ? null : info.getMetadata().getString(key);
            if (value != null) view.setText(value);
        });
    }

    @Override
    public void onStatusUpdated() {
        handler.removeCallbacks(ticker);
        ticker.run();
    }

    @Override
    public void onMetadataUpdated() { update(); }

    private void add(Runnable updater) {
        updaters.add(updater);
        updater.run();
    }

    private void update() {
        for (Runnable r : updaters) r.run();
    }

    private void attach(CastSession session) {
        if (client != null) client.unregisterCallback(this);
        client = session == null ? null : session.getRemoteMediaClient();
        if (client != null) client.registerCallback(this);
        update();
    }

    @Override public void onSessionStarting(CastSession session) { }
    @Override public void onSessionStarted(CastSession session, String sessionId) { attach(session); }
    @Override public void onSessionStartFailed(CastSession session, int error) { }
    @Override public void onSessionEnding(CastSession session) { }
    @Override public void onSessionEnded(CastSession session, int error) { attach(null); }
    @Override public void onSessionResuming(CastSession session, String sessionId) { }
    @Override public void onSessionResumed(CastSession session, boolean wasSuspended) { attach(session); }
    @Override public void onSessionResumeFailed(CastSession session, int error) { }
    @Override public void onSessionSuspended(CastSession session, int reason) { }
}
