/*
 * A single BroadcastReceiver serves many unrelated listeners. The kind code set at construction
 * picks the branch that onReceive runs, and it also fixes the type that target must have, because
 * each branch casts target to its own type. Some branches turn the active network into a small
 * state code and hand it to a reporter. Others pass volume, battery, screen, presence, measurement
 * or media-server broadcasts on to player and UI objects, and one fans an intent out to a registry
 * of receivers. Target is shared mutable state: the connectivity sync branch unregisters this
 * receiver and then clears target.
 */
package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;

import androidx.mediarouter.app.MediaRouteChooserDialog;

import com.chd.videoplayer.R;
import com.google.android.gms.internal.ads.fo0;
import com.google.android.gms.internal.ads.j8_2;
import com.google.android.gms.internal.ads.kt;
import com.google.android.gms.internal.ads.r9_2;
import com.google.android.gms.internal.ads.ts0;
import com.google.android.gms.internal.cast.a5_2;
import com.google.android.gms.internal.measurement.kb_2;
import com.bumptech.glide.manager.r_2;
import com.bumptech.glide.manager.s_2;

import io.flutter.app.FlutterActivityEvents;
import io.flutter.embedding.android.FlutterSurfaceView;
import io.flutter.embedding.engine.FlutterEngine;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import audio.AudioUtils;
import broadcast.ReceiverRegistry;
import callbacks.Callback;
import cast.CastRunner;
import common.ErrorReporter;
import connection.ConnectionWatcher;
import connection.IntentParser;
import kotlin.Unit;
import databinding.ToggleCheckedListener;
import playerui.PlayerMenuBinding;
import kotlin.jvm.internal.Intrinsics;
import app.listeners.DispatchingCallback;
import logging.LogFactory;
import measurement.Flags;
import measurement.MeasurementDiagnostics;
import measurement.MeasurementService;
import measurement.TaskScheduler;
import mediautil.BuildInfo;
import mediautil.ConnectivityReporter;
import mediautil.TelephonyCallbackImpl;
import network.IntentHandler;
import network.NetworkMonitor;
import androidx.media3.exoplayer.ExoPlayer;
import presence.UserPresenceState;
import com.google.android.material.snackbar.Snackbar;
import app.media.view.SurfaceHolderRef;

public final class ReceiverDispatcher extends BroadcastReceiver {
    /**
     * Read on every onReceive. A value that no case names falls to the default branch, which casts
     * target to AudioUtils.
     */
    public int kind;
    /**
     * Must be an instance of the type that the branch for kind casts it to, or onReceive throws
     * ClassCastException. Kind 16 sets it to null once its background sync has started.
     */
    public Object target;
    /**
     * Kind 3 passes parsed connectivity intents to the watcher.
     */
    public ReceiverDispatcher(ConnectionWatcher target) {this(target, 3);}
    /**
     * Kind 17 routes noisy-audio, battery and media-server broadcasts through the callback's own
     * kind.
     */
    public ReceiverDispatcher(DispatchingCallback target) {this(target, 17);}
    /**
     * Kind 1 computes a network state code and reports it to this reporter.
     */
    public ReceiverDispatcher(ConnectivityReporter target) {this(target, 1);}
    public ReceiverDispatcher(Object target, int kind) {this.target = target; this.kind = kind;}
    public ReceiverDispatcher(Object target, int kind, int marker) {this.target = target; this.kind = kind;}
    public ReceiverDispatcher(Object target, int kind, Object extra) {this.kind = kind; this.target = target;}
    @Override
    public final void onReceive(Context ctx, Intent intent) {
        switch (kind) {
            case 0: ((ActionHandler)target).handle(); break;
            case 1: {
                // A missing connectivity service leaves state at 0.
                ConnectivityManager cm = (ConnectivityManager)ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
                // Network type code derived from the active network; 0 when it cannot be determined.
                int state = 0;
                if (cm != null) {
                    try {
                        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                        // A network that is absent or not connected gives 1. A SecurityException
                        // while reading it leaves 0, so 0 means the state could not be read and 1
                        // means there is no connection.
                        if ((activeNetwork != null) && activeNetwork.isConnected()) {
                            // Raw type 1 maps to 2, 9 maps to 7 and 6 maps to 5. Types 0, 4 and 5
                            // go on to the subtype, and any other type gives 8.
                            switch (activeNetwork.getType()) {
                                case 9: state = 7; break;
                                case 6: state = 5; break;
                                case 1: state = 2; break;
                                case 0:
                                case 5:
                                // Subtype 13 gives 5 and subtype 18 gives 2. Subtype 20 gives 9
                                // only at SDK 29 or later; below that, state stays at 0 even
                                // though the network is connected. Unlisted subtypes give 6.
                                case 4: switch (activeNetwork.getSubtype()) {
                                    case 13: state = 5; break;
                                    case 18: state = 2; break;
                                    case 1: case 2: state = 3; break;
                                    case 20: if (BuildInfo.SDK_INT >= 29)  {state = 9; } break;
                                    case 17:
                                    case 15:
                                    case 14:
                                    case 12:
                                    case 11:
                                    case 10:
                                    case 3: case 4: case 5: case 6: case 7: case 8: case 9: state = 4; break;
                                    default: state = 6; break;
                                } break;
                                default: state = 8; break;
                            }
                        } else {state = 1; }
                    } catch (SecurityException e) {}
                }
                // On SDK 31 and later, state 5 is not reported directly. A TelephonyCallbackImpl
                // built with the reporter and tag 0 is registered and then unregistered at once.
                // Any RuntimeException from the service lookup, requireNonNull or registration
                // falls back to reporting 5.
                if ((BuildInfo.SDK_INT >= 31) && (state == 5)) {
                    ConnectivityReporter reporter = (ConnectivityReporter)target;
                    try {
                        TelephonyManager tm = Objects.requireNonNull((TelephonyManager)(ctx.getSystemService(Context.TELEPHONY_SERVICE)));
                        TelephonyCallbackImpl callback = new TelephonyCallbackImpl(reporter, 0);
                        tm.registerTelephonyCallback(ctx.getMainExecutor(), callback);
                        tm.unregisterTelephonyCallback(callback);
                    } catch (RuntimeException e) {ConnectivityReporter.report(5, reporter); }
                } else {ConnectivityReporter.report(state, (ConnectivityReporter)target); }
            } break;
            case 2: ErrorReporter.reportError(target); throw null;
            // Skips the sticky broadcast that is replayed when the receiver is registered, so only
            // real changes reach the watcher.
            case 3: if (!isInitialStickyBroadcast()) ConnectionWatcher.onChanged((ConnectionWatcher)target, IntentParser.parse(ctx, intent)); break;
            // Any action other than screen-off is ignored.
            case 4: if ("android.intent.action.SCREEN_OFF".equals(intent.getAction())) ((MediaRouteChooserDialog)target).dismiss(); break;
            case 5: ((CastRunner)target).run(); break;
            case 6: if (intent.getAction().equals("android.media.VOLUME_CHANGED_ACTION") && intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", -1) == android.media.AudioManager.STREAM_MUSIC && intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_VALUE", -1) >= 0) { ErrorReporter.reportError(target); throw null; } break;
            case 7: if (intent != null) { ((IntentHandler)target).handleIntent(intent); } break;
            // Checks the intent and its action for null before comparing, so a bare or actionless
            // intent is dropped.
            case 8: if (intent != null && intent.getAction() != null && intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                LogFactory.get().log(NetworkMonitor.TAG, "Network broadcast received");
                NetworkMonitor nm = (NetworkMonitor)target; nm.update(nm.currentState());
            } break;
            case 9: { s_2 ct = (s_2)target; s_2.i.execute(new r_2(ct, 2)); } break;
            // Holding the target's lock, the code first copies into a list the receivers whose
            // filter has the intent's action, then calls each one synchronously. An intent that
            // matches no entry does nothing.
            case 10: synchronized (target) {
                ReceiverRegistry registry = (ReceiverRegistry)target;
                ArrayList receivers = new ArrayList();
                for (Map.Entry entry : (Set<Map.Entry>) ((Map) registry.receivers).entrySet()) {
                    if (((IntentFilter)entry.getValue()).hasAction(intent.getAction())) {receivers.add((BroadcastReceiver)entry.getKey()); }
                }
                for (int i = 0, size = receivers.size(); i < size; i++) ((BroadcastReceiver)receivers.get(i)).onReceive(ctx, intent);
            } break;
            // Other actions leave the presence flag as it was.
            case 11: if ("android.intent.action.USER_PRESENT".equals(intent.getAction())) {((UserPresenceState)target).present = true; } else if ("android.intent.action.SCREEN_OFF".equals(intent.getAction())) {((UserPresenceState)target).present = false; } break;
            case 12: ((j8_2)target).d(); break;
            case 13: ((r9_2)target).c(3); break;
            // Same mapping as kind 1, with ts0.a in place of BuildInfo.SDK_INT for both SDK
            // thresholds and fo0.g as the report call.
            case 14: {
                ConnectivityManager cm = (ConnectivityManager)ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
                // Network type code derived from the active network; 0 when it cannot be determined.
                int state = 0;
                if (cm != null) {
                    try {
                        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                        if ((activeNetwork != null) && activeNetwork.isConnected()) {
                            switch (activeNetwork.getType()) {
                                case 9: state = 7; break;
                                case 6: state = 5; break;
                                case 1: state = 2; break;
                                case 0:
                                case 5:
                                case 4: switch (activeNetwork.getSubtype()) {
                                    case 13: state = 5; break;
                                    case 18: state = 2; break;
                                    case 1: case 2: state = 3; break;
                                    case 20: if (ts0.a >= 29)  {state = 9; } break;
                                    case 17:
                                    case 15:
                                    case 14:
                                    case 12:
                                    case 11:
                                    case 10:
                                    case 3: case 4: case 5: case 6: case 7: case 8: case 9: state = 4; break;
                                    default: state = 6; break;
                                } break;
                                default: state = 8; break;
                            }
                        } else {state = 1; }
                    } catch (SecurityException e) {}
                }
                if ((ts0.a >= 31) && (state == 5)) {
                    fo0 reporter = (fo0)target;
                    TelephonyManager tm;
                    try {
                        tm = (TelephonyManager)(ctx.getSystemService(Context.TELEPHONY_SERVICE));
                    } catch (RuntimeException e) {fo0.g(5, reporter); break; }
                    Objects.requireNonNull(tm);
                    try {
                        // This callback is built with the reporter and tag 1, where kind 1 uses
                        // tag 0.
                        TelephonyCallbackImpl callback = new TelephonyCallbackImpl(reporter, 1);
                        tm.registerTelephonyCallback(ctx.getMainExecutor(), callback);
                        tm.unregisterTelephonyCallback(callback);
                    } catch (RuntimeException e) {fo0.g(5, reporter); }
                } else {fo0.g(state, (fo0)target); }
            } break;
            // A null intent, a null action and any action other than triggers-available are each
            // logged as errors. Every path calls requireInit on the component before using it.
            case 15: if (intent == null) {
                MeasurementDiagnostics diagnostics= ((MeasurementService)target).diagnostics;
                MeasurementService.requireInit(diagnostics);
                diagnostics.errors.log("App receiver called with null intent");
            } else {
                String action = intent.getAction();
                if (action == null) {
                    MeasurementDiagnostics diagnostics= ((MeasurementService)target).diagnostics;
                    MeasurementService.requireInit(diagnostics);
                    diagnostics.errors.log("App receiver called with null action");
                } else if (!action.equals("com.google.android.gms.measurement.TRIGGERS_AVAILABLE")) {
                    MeasurementDiagnostics diagnostics= ((MeasurementService)target).diagnostics;
                    MeasurementService.requireInit(diagnostics);
                    diagnostics.errors.log("App receiver called with unknown action");
                } else {
                    MeasurementService ms = (MeasurementService)target;
                    kb_2.a();
                    // The info log and the scheduled task happen only when the triggers flag is
                    // enabled. Otherwise the broadcast is dropped without a log.
                    if (ms.config.isEnabled(null, Flags.TRIGGERS_ENABLED)) {
                        MeasurementDiagnostics diagnostics= ms.diagnostics;
                        MeasurementService.requireInit(diagnostics);
                        diagnostics.infos.log("App receiver notified triggers are available");
                        TaskScheduler scheduler = ms.taskScheduler;
                        MeasurementService.requireInit(scheduler);
                        scheduler.post(new a5_2(ms, 2));
                    }
                }
            } break;
            case 16: { kt sc = (kt)target;
            // Runs at most once. When sc.b() holds, the runnable starts on a new thread, this
            // receiver unregisters from the context returned by sc.a(), and target is cleared. A
            // later broadcast then finds null and does nothing.
            if ((sc != null) && sc.b()) {
                if ((Log.isLoggable("FirebaseMessaging", Log.DEBUG)) || ((Build.VERSION.SDK_INT == Build.VERSION_CODES.M) && (Log.isLoggable("FirebaseMessaging", Log.DEBUG)))) Log.d("FirebaseMessaging", "Connectivity changed. Starting background sync.");
                kt sc2 = (kt)target; new Thread(sc2).start(); ((kt)target).a().unregisterReceiver(this); target = null;
            } } break;
            // A null intent or action is ignored. Each recognised action acts only for one kind of
            // the dispatching callback and ignores the other.
            case 17: if (intent != null) { String action = intent.getAction(); if (action != null) switch (action) {
                // Kind 0 ignores becoming-noisy. Other kinds pause the surface view's player, and
                // throw if exoPlayer was never set.
                case "android.media.AUDIO_BECOMING_NOISY": { DispatchingCallback dispatching = (DispatchingCallback)(Callback)target; switch (dispatching.kind) { case 0: break; default: {
                    ExoPlayer player = ((FlutterSurfaceView)dispatching.target).exoPlayer; if (player == null) { Intrinsics.throwUninitializedPropertyAccessException("exoPlayer"); throw null; } player.setPlayWhenReady(false); break; } } } break;
                case "android.intent.action.BATTERY_CHANGED": { Bundle bundle = intent.getExtras(); if (bundle != null) {
                    // The level is scaled to a percentage in integer math: level 45 with scale 50
                    // gives 4500 / 50 = 90. A missing scale reads as 0, and the division then
                    // throws ArithmeticException.
                    Callback callback = (Callback)target; int level = (bundle.getInt("level") * 100) / bundle.getInt("scale");
                    DispatchingCallback dispatching = (DispatchingCallback)callback;
                    // Kind 0 ignores battery updates. Other kinds update both the icon and the
                    // text.
                    switch (dispatching.kind) { case 0: break; default: { FlutterSurfaceView view = (FlutterSurfaceView)dispatching.target;
                        PlayerMenuBinding menuBinding = view.binding; if (menuBinding == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }
                        // The drawable's level is set to the 0 to 100 percentage, not the raw
                        // battery level.
                        Drawable drawable = menuBinding.batteryIcon.getDrawable(); if (drawable != null) { drawable.setLevel(level); }
                        menuBinding = view.binding; if (menuBinding == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }
                        menuBinding.batteryText.setText(view.getString(R.string.flutter_battery_percen, level)); break; } }
                } } break;
                // A SERVER_STARTED broadcast without the "localhost" extra is ignored. With no
                // pending subtitle, a set resumeOnStart is consumed once and skips loadMedia() for
                // that one start.
                case "SERVER_STARTED": { if (intent.getStringExtra("localhost") == null) break; DispatchingCallback dispatching = (DispatchingCallback)(Callback)target; switch (dispatching.kind) { case 0: { FlutterActivityEvents events = (FlutterActivityEvents)dispatching.target;
                    // A pending subtitle is added and nothing is loaded. Unit stays null only when
                    // no subtitle is pending, which selects the resume-or-load step.
                    Unit unit = null; if (events.getPendingSubtitle() != null) {events.addSubtitleTrack(); unit = Unit.INSTANCE; } if (unit == null) {if (events.getResumeOnStart()) {events.setResumeOnStart(false); } else {events.loadMedia(); } } break; } default: break; } } break;
                // With a pending subtitle, the failure is shown in a snackbar and the subtitle is
                // dropped. Otherwise it is shown as a toast and the screen closes.
                case "SERVER_FAILED": { DispatchingCallback dispatching = (DispatchingCallback)(Callback)target; switch (dispatching.kind) { case 0: { FlutterActivityEvents events = (FlutterActivityEvents)dispatching.target;
                    // The snackbar path needs binding. If binding was never set, this throws
                    // rather than falling back to the toast-and-finish path.
                    Unit unit = null; if (events.getPendingSubtitle() != null) { ToggleCheckedListener binding = events.binding; if (binding != null) { Snackbar.make(binding.root, binding.root.getResources().getText(R.string.flutter_service_running_failed), 0).show(); events.setPendingSubtitle(null); unit = Unit.INSTANCE;} else { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }} if (unit == null) {String string = events.getString(R.string.flutter_service_running_failed); Intrinsics.checkNotNullExpressionValue(string, "getString(...)"); events.showToast(string); events.releaseAndFinish(); } break; } default: break; } } break;
                default: break; } }
            break;
            // Only volume changes on the music stream pass. The volume comes from the audio
            // manager, not the intent extra, and nothing happens while holder is null. The engine
            // throws if db was never set.
            default: if (intent != null) { AudioUtils audioUtils = (AudioUtils)target; if (Intrinsics.areEqual(intent.getAction(), "android.media.VOLUME_CHANGED_ACTION") && intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", -1) == android.media.AudioManager.STREAM_MUSIC) { int streamVolume = audioUtils.audioManager.getStreamVolume(android.media.AudioManager.STREAM_MUSIC); SurfaceHolderRef ref = audioUtils.holder; if (ref != null) { FlutterSurfaceView surface = ref.surface; FlutterEngine engine = surface.db; if (engine == null) { Intrinsics.throwUninitializedPropertyAccessException("db"); throw null; } engine.setVolume(streamVolume); } } } break;
        }
    }
    public static final int defaultKind = 0;
    /**
     * Casts target to kt, so it must run before kind 16 clears target. Broadcasts received
     * afterwards take whatever branch kind selects, and kind 16 is the branch that expects a kt
     * target.
     */
    public final void registerConnectivityReceiver() {
        if ((Log.isLoggable("FirebaseMessaging", Log.DEBUG)) || ((Build.VERSION.SDK_INT == Build.VERSION_CODES.M) && (Log.isLoggable("FirebaseMessaging", Log.DEBUG)))) Log.d("FirebaseMessaging", "Connectivity change received registered");
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        kt sc = (kt)target; sc.a().registerReceiver(this, intentFilter);
    }
}
