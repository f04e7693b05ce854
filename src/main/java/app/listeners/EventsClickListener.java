package app.listeners;

import android.media.MediaScannerConnection;
import android.os.Environment;
import android.util.Base64;
import android.view.View;

import checks.Checks;

import com.chd.videoplayer.R;
import com.google.android.gms.internal.ads.ki0;

import encoding.Encodings;

import io.flutter.app.FlutterActivityEvents;
import io.flutter.app.FlutterApplication;

import java.util.ArrayList;
import java.util.Collection;

import mainscreen.MainBinding;

import notices.Snackbars;

import playback.PlaybackClock;

import scanning.MediaScanCallback;

import startup.InitHolder;

/**
 * Kind selects the action: 0 toggles the panel, 1 flips the sort order, 2 calls m(), and any other
 * kind rescans the Movies directory.
 */
public final class EventsClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        FlutterActivityEvents events = this.events;
        String sortLabel;
        switch (kind) {
            case 0: {
                int i = FlutterActivityEvents.E;
                Checks.checkParam(events, "this$0");
                MainBinding localVariableRef2 = events.g;
                if (localVariableRef2 == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                // 0 is View.VISIBLE, so an open panel is closed via m(). Otherwise, and only if
                // o() returns true, the clock is paused and b().show() is called.
                if (localVariableRef2.panel.getVisibility() == 0) {
                    events.m();
                } else {
                    if (events.o()) {
                        PlaybackClock playbackClock = events.l;
                        if (playbackClock != null) {
                            playbackClock.pause();
                        }
                        MainBinding localVariableRef8 = events.g;
                        if (localVariableRef8 == null) {
                            Checks.throwUninitialized("binding");
                            throw null;
                        }
                        localVariableRef8.progress.d();
                        InitHolder initHolder = events.h;
                        if (initHolder == null) {
                            Checks.throwUninitialized("init");
                            throw null;
                        }
                        ((FlutterApplication) initHolder.application).b().show(events, new ki0(events, 2));
                    }
                }
                return;
            }
            case 1: {
                int i = FlutterActivityEvents.E;
                Checks.checkParam(events, "this$0");
                int order = events.t;
                // t and s change together: t 0 becomes 1 with "ASC". Any other value, not just 1,
                // resets to 0 with "DESC".
                if (order == 0) {
                    events.t = 1;
                    events.s = "ASC";
                } else {
                    events.t = 0;
                    events.s = "DESC";
                }
                MainBinding binding = events.g;
                if (binding == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                binding.progress.d();
                // The label follows the new t, not the old one. Both labels are stored
                // Base64-encoded and decoded with the shared charset.
                if (events.t == 1) {
                    byte[] decodedBytes = Base64.decode("QS1a", 0);
                    java.nio.charset.Charset charset = Encodings.CHARSET;
                    Checks.checkResult(decodedBytes, "decode(...)");
                    sortLabel = new String(decodedBytes, charset);
                } else {
                    byte[] decodedBytes = Base64.decode("TGF0ZXN0", 0);
                    java.nio.charset.Charset charset = Encodings.CHARSET;
                    Checks.checkResult(decodedBytes, "decode(...)");
                    sortLabel = new String(decodedBytes, charset);
                }
                MainBinding localVariableRef9 = events.g;
                if (localVariableRef9 == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                String string = events.getString(R.string.flutter_sort_by, sortLabel);
                // -1 is the short snackbar duration. p() runs after the message is queued.
                Snackbars.make(localVariableRef9.root, string, -1).show();
                events.p();
                return;
            }
            case 2: {
                int i = FlutterActivityEvents.E;
                Checks.checkParam(events, "this$0");
                events.m();
                return;
            }
            default: {
                int i = FlutterActivityEvents.E;
                Checks.checkParam(events, "this$0");
                MediaLoadCallback callback = new MediaLoadCallback(events, 1);
                String[] paths = new String[1];
                // Only the public Movies directory is scanned. Results go to a kind-1
                // MediaLoadCallback, which launches PostLoadCoroutine when the scan finishes.
                String absolutePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).getAbsolutePath();
                Checks.checkResult(absolutePath, "getAbsolutePath(...)");
                paths[0] = absolutePath;
                ArrayList pathList = Checks.arrayListOf(paths);
                Collection mimeTypes = Checks.arrayListOf(new String[]{"video/*", "text/*", "application/*"});
                MediaScannerConnection.scanFile(events, (String[]) pathList.toArray(new String[0]), (String[]) mimeTypes.toArray(new String[0]), new MediaScanCallback(callback, pathList));
                return;
            }
        }
    }
    public EventsClickListener(FlutterActivityEvents events, int i1) {
        this.kind = i1;
        this.events = events;
    }
    public final FlutterActivityEvents events;
    public final int kind;
}
