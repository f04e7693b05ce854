/*
 * Ad-show callback that routes each event to one of four screens, picked by kind, which also fixes
 * the target's type. Kind 0 opens the player on a FlutterActivity. Kind 1 hides a delegate's
 * progress indicator and runs the follow-up chosen by its action field. Kind 2 resumes remote
 * playback and shows the subtitle panel, and kind 3 unmutes and resumes local playback on a
 * FlutterSurfaceView. Any other kind forwards the event to a target that is itself a ShowCallback.
 */
package app.listeners;

import ads.ShowCallback;

import audio.AudioUtils;

import checks.Checks;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import io.flutter.app.FlutterActivity;
import io.flutter.app.FlutterActivityDelegate;
import io.flutter.app.FlutterActivityEvents;
import io.flutter.embedding.android.FlutterSurfaceView;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import androidx.media3.exoplayer.ExoPlayer;

import preview.ProgressBinding;

import app.receiver.ContinuationHelper;

import kotlinx.coroutines.Dispatchers;

public final class DelegateAction implements ShowCallback {
    /**
     * Each case casts target to the type its kind expects, so a mismatched pair given to the
     * constructor fails here with a ClassCastException, not at construction.
     */
    @Override
    public final void onRewardEarned() {
        switch (kind) {
            case 0: {
                FlutterActivity activity = (FlutterActivity) this.target;
                activity.openPlayer();
                return;
            }
            case 1: {
                FlutterActivityDelegate delegate = (FlutterActivityDelegate) this.target;
                // binding must be set before the ad ends. If it is null, throwUninitialized
                // reports the field name, and throw null still aborts with a NullPointerException
                // should that call return.
                ProgressBinding localVariableRef = delegate.binding;
                if (localVariableRef == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                ((CircularProgressIndicator) localVariableRef.progress).hide();
                // action picks the follow-up: 2 opens the player and 3 offers the download. Any
                // other value, such as the 1 set by RetryClickListener kind 0, only hides the
                // progress.
                int action = delegate.action;
                if (action != 2) {
                    if (action == 3) {
                        FlutterActivityDelegate.offerDownloadAfterAd(delegate);
                    }
                } else {
                    FlutterActivityDelegate.openPlayer(delegate);
                }
                return;
            }
            case 2: {
                FlutterActivityEvents events = (FlutterActivityEvents) this.target;
                // The remote client may be null, in which case play() is skipped but the subtitle
                // panel is still shown.
                RemoteMediaClient playbackClock = events.getRemoteMediaClient();
                if (playbackClock != null) {
                    playbackClock.play();
                }
                FlutterActivityEvents.showLocalSubLayout(events);
                return;
            }
            case 3: {
                FlutterSurfaceView view = (FlutterSurfaceView) this.target;
                // If audioUtils is unset, nothing changes. If only exoPlayer is unset, the unmute
                // and fullscreen update have already happened when it throws.
                AudioUtils audioUtils = view.audioUtils;
                if (audioUtils == null) {
                    Checks.throwUninitialized("audioUtils");
                    throw null;
                }
                audioUtils.setMuted(false);
                view.updateFullscreen();
                ExoPlayer player = view.exoPlayer;
                if (player == null) {
                    Checks.throwUninitialized("exoPlayer");
                    throw null;
                }
                // setPlayWhenReady(true) lets playback start as soon as the player is ready
                // instead of forcing a state change.
                player.setPlayWhenReady(true);
                return;
            }
            default:
                ((ShowCallback) this.target).onRewardEarned();
                return;
        }
    }
    @Override
    public final void onDismissed() {
        // Mirrors onRewardEarned for kinds 1 and 3. Kind 0 also clears the activity's firstLoad, and
        // kind 2 launches a coroutine instead.
        switch (kind) {
            case 0: {
                FlutterActivity activity = (FlutterActivity) this.target;
                activity.openPlayer();
                // firstLoad is cleared only on dismissal, after openPlayer(), so an earned reward
                // alone leaves it set.
                activity.setFirstLoad(false);
                return;
            }
            case 1: {
                FlutterActivityDelegate delegate = (FlutterActivityDelegate) this.target;
                ProgressBinding localVariableRef = delegate.binding;
                if (localVariableRef == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                ((CircularProgressIndicator) localVariableRef.progress).hide();
                int action = delegate.action;
                if (action != 2) {
                    if (action == 3) {
                        FlutterActivityDelegate.offerDownloadAfterAd(delegate);
                    }
                } else {
                    FlutterActivityDelegate.openPlayer(delegate);
                }
                return;
            }
            case 2: {
                // The dismissal work is handed to a coroutine on the main thread (it plays the
                // remote and shows the subtitle panel) rather than run inline.
                ContinuationHelper.launch(ContinuationHelper.scopeOf(Dispatchers.getMain()), null, new DismissedCoroutine((FlutterActivityEvents) this.target, null), 3);
                return;
            }
            case 3: {
                FlutterSurfaceView view = (FlutterSurfaceView) this.target;
                AudioUtils audioUtils = view.audioUtils;
                if (audioUtils == null) {
                    Checks.throwUninitialized("audioUtils");
                    throw null;
                }
                audioUtils.setMuted(false);
                view.updateFullscreen();
                ExoPlayer player = view.exoPlayer;
                if (player == null) {
                    Checks.throwUninitialized("exoPlayer");
                    throw null;
                }
                player.setPlayWhenReady(true);
                return;
            }
            default:
                ((ShowCallback) this.target).onDismissed();
                return;
        }
    }
    /**
     * kind must match the runtime type of target as laid out in onRewardEarned. Nothing is checked
     * here, so a wrong pairing only shows up when a callback fires.
     */
    public DelegateAction(Object target, int i) {
        this.kind = i;
        this.target = target;
    }
    /**
     * Held for the callback's lifetime; its type depends on kind.
     */
    public final Object target;
    public final int kind;
}
