/*
 * Routes error, launch-failure, gesture and touch events to the activity it was built with. Each
 * method picks a branch from kind and casts target to the class that branch expects, so a kind
 * that does not match the activity's type fails with a ClassCastException. onError hides a
 * progress indicator, then either closes the activity or shows a message decoded from Base64.
 * onVolumeOrBrightnessChanged turns a drag distance into a pending seek, a volume level or a
 * window brightness and shows the value on an overlay. onPress and onRelease toggle that overlay.
 */
package app.listeners;

import android.app.Dialog;
import android.media.AudioManager;
import android.os.Build;
import android.util.Base64;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.chd.videoplayer.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import db.TrackBinding;

import dialogs.AlertBuilder;

import encoding.Encodings;

import audio.AudioUtils;
import gestures.GestureListener;

import io.flutter.app.FlutterActivity;
import io.flutter.app.FlutterActivityDelegate;
import io.flutter.app.FlutterActivityEvents;
import io.flutter.app.FlutterApplication;
import io.flutter.embedding.android.FlutterSurfaceView;
import io.flutter.embedding.android.SplashScreen;

import java.util.Arrays;

import launch.ErrorListener;

import app.launch.LaunchCallback;

import callbacks.Callback;

import preview.ProgressBinding;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import androidx.media3.common.Player;

import databinding.ToggleCheckedListener;
import playerui.PlayerMenuBinding;

import androidx.mediarouter.media.MediaRouter;

import runtime.Checks;

import session.TouchListener;

import v4.InitHolder;

/**
 * Every method reads the same kind but casts target differently. In onError, 0 means
 * FlutterActivity, 1 means FlutterActivityDelegate and any other value means SplashScreen. In the
 * gesture methods, 0 means FlutterActivityEvents and any other value means FlutterSurfaceView.
 */
public final class DispatchingCallback implements ErrorListener, LaunchCallback, Callback, GestureListener, TouchListener {
    public final int kind;
    public final AppCompatActivity target;

    public DispatchingCallback(AppCompatActivity appCompatActivity, int kind) {
        this.kind = kind;
        this.target = appCompatActivity;
    }

    /** The launch check's failure report: the same as onError. */
    @Override
    public void onFailure(int code) {
        onError(code);
    }

    @Override
    public void onError(int code) {
        AppCompatActivity appCompatActivity = this.target;
        switch (this.kind) {
            case 0:
                FlutterActivity flutterActivity = (FlutterActivity) appCompatActivity;
                TrackBinding trackBinding = flutterActivity.binding;
                if (trackBinding != null) {
                    ((CircularProgressIndicator) trackBinding.loading).hide();
                    // Error code 3 closes the activity and its affinity group; any other code
                    // shows a retry dialog.
                    if (code == 3) {
                        try {
                            flutterActivity.finish();
                            flutterActivity.finishAffinity();
                            return;
                        } catch (Exception e) {
                            return;
                        }
                    } else {
                        AlertBuilder builder = new AlertBuilder(flutterActivity);
                        // The message is stored Base64-encoded and turned into text with
                        // Encodings.charset; checkExpression checks the decode result first.
                        byte[] messageBytes = Base64.decode("UGxlYXNlIGRpc2FibGUgeW91ciBBZCBCbG9ja2VyIGFuZCB0cnkgYWdhaW4=", 0);
                        Checks.checkExpression(messageBytes, "decode(...)");
                        builder.setMessage(new String(messageBytes, Encodings.charset));
                        // The retry button reuses ActionDialogClickListener with action 6, which
                        // dismisses the dialog and calls startCastDiscovery.
                        builder.setPositiveButton(R.string.flutter_try_again, new ActionDialogClickListener(flutterActivity, 6));
                        Dialog dialog = builder.create();
                        try {
                            // The dialog is shown only while the activity is not finishing, and a
                            // failed show is ignored, so this error can end without any visible
                            // message.
                            if (!flutterActivity.isFinishing()) {
                                dialog.show();
                                return;
                            }
                            return;
                        } catch (Exception e) {
                            return;
                        }
                    }
                } else {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
            case 1:
                // Same steps as case 0, but for the delegate activity and its own binding.progress
                // indicator. Every error code leads to the message; none closes the activity.
                FlutterActivityDelegate flutterActivityDelegate = (FlutterActivityDelegate) appCompatActivity;
                // busy is cleared before the binding check, so it is reset even on the uninitialized
                // path.
                flutterActivityDelegate.busy = false;
                ProgressBinding delegateBinding = flutterActivityDelegate.binding;
                if (delegateBinding != null) {
                    ((CircularProgressIndicator) delegateBinding.progress).hide();
                    byte[] delegateMessageBytes = Base64.decode("UGxlYXNlIGRpc2FibGUgeW91ciBBZCBCbG9ja2VyIGFuZCB0cnkgYWdhaW4=", 0);
                    Checks.checkExpression(delegateMessageBytes, "decode(...)");
                    // The decoded text is passed on together with the fixed arguments 1 and 12.
                    FlutterActivityDelegate.k(flutterActivityDelegate, new String(delegateMessageBytes, Encodings.charset), 1, 12);
                    return;
                }
                Checks.throwUninitialized("binding");
                throw null;
            default:
                // For the SplashScreen target, code 3 shows a dialog built from a formatted
                // template. Any other code shows the decoded message through showStartupError.
                if (code == 3) {
                    SplashScreen splashScreen = (SplashScreen) appCompatActivity;
                    String template = splashScreen.getDecodedText();
                    // String.format fills the template with the single argument 306; Arrays.copyOf
                    // only builds the varargs array.
                    String format = String.format(template, Arrays.copyOf(new Object[]{306}, 1));
                    Checks.checkExpression(format, "format(format, *args)");
                    splashScreen.showErrorDialog(2, format, "");
                    return;
                }
                SplashScreen startupScreen = (SplashScreen) appCompatActivity;
                byte[] splashMessageBytes = Base64.decode("UGxlYXNlIGRpc2FibGUgeW91ciBBZCBCbG9ja2VyIGFuZCB0cnkgYWdhaW4=", 0);
                Checks.checkExpression(splashMessageBytes, "decode(...)");
                SplashScreen.showStartupError(startupScreen, new String(splashMessageBytes, Encodings.charset), 3);
                return;
        }
    }

    // gesture 0 seeks, 1 changes brightness, 2 changes volume
    @Override
    public void onVolumeOrBrightnessChanged(float distance, int gesture) {
        AppCompatActivity appCompatActivity = this.target;
        switch (this.kind) {
            case 0:
                FlutterActivityEvents flutterActivityEvents = (FlutterActivityEvents) appCompatActivity;
                // For kind 0 nothing happens until the player is ready, and the brightness gesture
                // (1) is always ignored.
                if (FlutterActivityEvents.isPlayerReady(flutterActivityEvents) && gesture != 1) {
                    if (gesture == 0) {
                        try {
                            // Seeking here applies only to an active remote session. With no
                            // remote session or no client, the method returns without doing
                            // anything.
                            if (flutterActivityEvents.isRemoteActive()) {
                                RemoteMediaClient playbackClock = flutterActivityEvents.getRemoteMediaClient();
                                if (playbackClock != null) {
                                    // Negating distance means a negative drag distance moves the
                                    // position forward.
                                    float offset = -distance;
                                    ToggleCheckedListener controlsBinding = flutterActivityEvents.binding;
                                    if (controlsBinding != null) {
                                        int measuredWidth = controlsBinding.root.getMeasuredWidth();
                                        long duration = playbackClock.getStreamDuration();
                                        // a full-width swipe seeks by two minutes
                                        long position = (long) (offset / measuredWidth * 120000 + playbackClock.getApproximateStreamPosition());
                                        // Example: width 1080, distance -540, position 30000 ms
                                        // gives 540/1080*120000 = 60000, so 90000 ms. This step
                                        // takes the smaller of that and the duration, and the next
                                        // line floors it at 0. The overlay then shows 90 seconds.
                                        if (position <= duration) {
                                            duration = position;
                                        }
                                        long seekMs = duration >= 0 ? duration : 0L;
                                        // Only the pending seek is stored; this method never
                                        // issues the seek itself.
                                        flutterActivityEvents.updateOverlayProgress((int) (seekMs / 1000), 0);
                                        flutterActivityEvents.setPendingSeekMs(seekMs);
                                    } else {
                                        Checks.throwUninitialized("binding");
                                        throw null;
                                    }
                                }
                            }
                            return;
                        } catch (Exception e) {
                            // Inside this try, any Exception raised by throwUninitialized or by
                            // the throw null after it is caught here. A missing binding therefore
                            // just drops the gesture.
                            return;
                        }
                    } else if (gesture != 2) {
                        return;
                    } else {
                        try {
                            ToggleCheckedListener controlsBinding = flutterActivityEvents.binding;
                            if (controlsBinding != null) {
                                // The distance is doubled and divided by the view height, so a
                                // drag over half the height spans the full volume range. Example:
                                // height 1000, distance 100 gives delta 0.2. With max 15 and
                                // current 5, the new volume is 8, which shows as 53 percent.
                                float delta = (distance * 2) / controlsBinding.root.getMeasuredHeight();
                                float maxVolume = flutterActivityEvents.getMaxVolume();
                                float newVolume = flutterActivityEvents.getCurrentVolume() + (delta * maxVolume);
                                if (newVolume > maxVolume) {
                                    newVolume = maxVolume;
                                }
                                float volume = 0.0f;
                                if (!(newVolume < 0.0f)) {
                                    volume = newVolume;
                                }
                                // Percent uses the clamped volume, so the overlay stays between 0
                                // and 100.
                                int percent = (int) ((volume / maxVolume) * 100);
                                InitHolder initHolder = flutterActivityEvents.init;
                                if (initHolder != null) {
                                    // This is plugins.ToggleCheckedListener, a different class
                                    // from the ToggleCheckedListener used for the binding above.
                                    plugins.ToggleCheckedListener pluginRegistry = ((FlutterApplication) initHolder.application).getPluginRegistry();
                                    if (pluginRegistry != null) {
                                        // The cast truncates, so a volume of 8.9 is sent as 8.
                                        int level = (int) volume;
                                        // The level is sent to the selected MediaRouter route only
                                        // while pluginRegistry has a session. The overlay below
                                        // still updates when there is no registry or no session.
                                        if (pluginRegistry.session != null) {
                                            MediaRouter.RouteInfo volumeTarget = MediaRouter.getInstance(flutterActivityEvents).getSelectedRoute();
                                            if (volumeTarget != null) {
                                                volumeTarget.requestSetVolume(level);
                                            }
                                        }
                                    }
                                    flutterActivityEvents.updateOverlayProgress(percent, 2);
                                    return;
                                }
                                Checks.throwUninitialized("init");
                                throw null;
                            }
                            Checks.throwUninitialized("binding");
                            throw null;
                        } catch (Exception e) {
                            return;
                        }
                    }
                } else {
                    return;
                }
            default:
                // The default kind targets FlutterSurfaceView; while it is locked, every gesture
                // is ignored.
                FlutterSurfaceView flutterSurfaceView = (FlutterSurfaceView) appCompatActivity;
                if (!flutterSurfaceView.getLocked()) {
                    if (gesture == 0) {
                        try {
                            float offset = -distance;
                            PlayerMenuBinding playerMenuBinding = flutterSurfaceView.binding;
                            if (playerMenuBinding != null) {
                                int measuredWidth = playerMenuBinding.root.getMeasuredWidth();
                                Player exoPlayerApi = flutterSurfaceView.exoPlayer;
                                if (exoPlayerApi != null) {
                                    // If the player reports an unknown duration, which media3
                                    // gives as a negative value, the min step below picks it and
                                    // the floor turns the seek target into 0.
                                    long duration = exoPlayerApi.getDuration();
                                    Player positionPlayer = flutterSurfaceView.exoPlayer;
                                    if (positionPlayer != null) {
                                        // a full-width swipe seeks by two minutes
                                        long position = (long) (offset / measuredWidth * 120000 + positionPlayer.getCurrentPosition());
                                        if (position <= duration) {
                                            duration = position;
                                        }
                                        if (duration < 0) {
                                            duration = 0;
                                        }
                                        // The overlay gets whole seconds; integer division drops
                                        // the milliseconds.
                                        flutterSurfaceView.showGestureOverlay((int) (duration / 1000), 0);
                                        // As with kind 0, the seek is only recorded here.
                                        flutterSurfaceView.setPendingSeek(duration);
                                        return;
                                    }
                                    Checks.throwUninitialized("exoPlayer");
                                    throw null;
                                }
                                Checks.throwUninitialized("exoPlayer");
                                throw null;
                            }
                            Checks.throwUninitialized("binding");
                            throw null;
                        } catch (Exception e) {
                            return;
                        }
                    } else if (gesture != 1) {
                        if (gesture != 2) {
                            return;
                        }
                        try {
                            // isVolumeFixed exists from API 21 on. On a fixed-volume device the
                            // gesture returns before any overlay is shown.
                            if (Build.VERSION.SDK_INT >= 21) {
                                AudioManager audioManager = flutterSurfaceView.audioManager;
                                if (audioManager != null) {
                                    if (audioManager.isVolumeFixed()) {
                                        return;
                                    }
                                } else {
                                    Checks.throwUninitialized("audioManager");
                                    throw null;
                                }
                            }
                            PlayerMenuBinding playerMenuBinding = flutterSurfaceView.binding;
                            if (playerMenuBinding != null) {
                                // Same scaling and clamping to 0 through max as the kind 0 volume
                                // branch above.
                                float delta = (distance * 2) / playerMenuBinding.root.getMeasuredHeight();
                                float maxVolume = flutterSurfaceView.getMaxVolume();
                                float newVolume = flutterSurfaceView.getCurrentVolume() + (delta * maxVolume);
                                if (newVolume > maxVolume) {
                                    newVolume = maxVolume;
                                }
                                float volume = 0.0f;
                                if (!(newVolume < 0.0f)) {
                                    volume = newVolume;
                                }
                                int percent = (int) ((volume / maxVolume) * 100);
                                AudioUtils audioUtils = flutterSurfaceView.audioUtils;
                                if (audioUtils != null) {
                                    int level = (int) volume;
                                    try {
                                        // Stream 3 is AudioManager.STREAM_MUSIC, and flag 0 shows
                                        // no system volume UI. A failure here is ignored, so the
                                        // overlay below still updates.
                                        audioUtils.audioManager.setStreamVolume(3, level, 0);
                                    } catch (Exception ignored) {
                                    }
                                    flutterSurfaceView.showGestureOverlay(percent, 2);
                                    return;
                                }
                                Checks.throwUninitialized("audioUtils");
                                throw null;
                            }
                            Checks.throwUninitialized("binding");
                            throw null;
                        } catch (Exception e) {
                            return;
                        }
                    } else {
                        try {
                            // A stored brightness of -1.0 is replaced by 0.5 before use, so the
                            // first drag starts from the middle of the range.
                            if (flutterSurfaceView.getGestureBrightness() == -1.0f) {
                                flutterSurfaceView.setGestureBrightness(0.5f);
                            }
                            PlayerMenuBinding playerMenuBinding = flutterSurfaceView.binding;
                            if (playerMenuBinding != null) {
                                // Same scaling as volume, but over the 0 to 1 range. Example:
                                // height 2000, distance 300 gives delta 0.3, so 0.5 becomes 0.8
                                // and shows as 80 percent. A height of 0 with a nonzero distance
                                // gives an infinity that the clamps turn into 0 or 1. A height of
                                // 0 with distance 0 gives NaN, which passes both clamps unchanged.
                                float delta = (distance * 2) / playerMenuBinding.root.getMeasuredHeight();
                                float brightness = (delta * 1.0f) + flutterSurfaceView.getGestureBrightness();
                                if (brightness < 0.0f) {
                                    brightness = 0.0f;
                                }
                                if (brightness > 1.0f) {
                                    brightness = 1.0f;
                                }
                                int percent = (int) (100 * brightness);
                                // round to one decimal place
                                float scaled = brightness * (float) Math.pow(10.0d, 1);
                                if (Float.isNaN(scaled)) {
                                    // Caught by the catch below, so a NaN brightness ends the
                                    // gesture before the overlay is shown.
                                    throw new IllegalArgumentException("Cannot round NaN value.");
                                }
                                float rounded = (float) Math.round(scaled) / (float) Math.pow(10.0d, 1);
                                // The overlay shows the unrounded percent, while the window
                                // receives the value rounded to a tenth.
                                flutterSurfaceView.showGestureOverlay(percent, 1);
                                // The window is rewritten only when the rounded tenth changes, so
                                // small drags cause no layout update. screenBrightness takes
                                // values from 0 to 1, matching the clamp above.
                                if (flutterSurfaceView.getBrightnessLevel() != rounded) {
                                    flutterSurfaceView.setBrightnessLevel(rounded);
                                    WindowManager.LayoutParams attributes = flutterSurfaceView.getWindow().getAttributes();
                                    if (attributes != null) {
                                        attributes.screenBrightness = flutterSurfaceView.getBrightnessLevel();
                                        flutterSurfaceView.getWindow().setAttributes(attributes);
                                        return;
                                    }
                                    return;
                                }
                                return;
                            }
                            Checks.throwUninitialized("binding");
                            throw null;
                        } catch (Exception e) {
                            return;
                        }
                    }
                } else {
                    return;
                }
        }
    }

    @Override
    public void onPress(int gesture) {
        AppCompatActivity appCompatActivity = this.target;
        switch (this.kind) {
            case 0:
                FlutterActivityEvents flutterActivityEvents = (FlutterActivityEvents) appCompatActivity;
                // The same guards as the drag handler apply: kind 0 needs a ready player and skips
                // gesture 1.
                if (FlutterActivityEvents.isPlayerReady(flutterActivityEvents) && gesture != 1) {
                    // Passes true here and false in onRelease for the same gesture code.
                    flutterActivityEvents.setGestureOverlayVisible(gesture, true);
                    return;
                }
                return;
            default:
                FlutterSurfaceView flutterSurfaceView = (FlutterSurfaceView) appCompatActivity;
                if (!flutterSurfaceView.getLocked()) {
                    // onGestureChanged gets true here and false in onRelease; nothing is done
                    // while the view is locked.
                    flutterSurfaceView.onGestureChanged(gesture, true);
                    return;
                }
                return;
        }
    }

    @Override
    public void onRelease(int gesture) {
        AppCompatActivity appCompatActivity = this.target;
        switch (this.kind) {
            case 0:
                FlutterActivityEvents flutterActivityEvents = (FlutterActivityEvents) appCompatActivity;
                if (FlutterActivityEvents.isPlayerReady(flutterActivityEvents) && gesture != 1) {
                    flutterActivityEvents.setGestureOverlayVisible(gesture, false);
                    return;
                }
                return;
            default:
                FlutterSurfaceView flutterSurfaceView = (FlutterSurfaceView) appCompatActivity;
                if (!flutterSurfaceView.getLocked()) {
                    flutterSurfaceView.onGestureChanged(gesture, false);
                    return;
                }
                return;
        }
    }
}
