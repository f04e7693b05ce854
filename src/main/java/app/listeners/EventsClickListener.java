/*
 * Click handler for the events screen's subtitle panel and list controls, sharing that screen's
 * binding, which must be initialized before any click. The panel toggle can pause remote playback
 * and request an ad from the application's ad manager, with an AdResultCallback bound to the
 * screen. The sort toggle updates sortType and sortOrder, shows a message and refreshes the list.
 * The rescan hands the Movies directory to the media scanner along with a MediaLoadCallback whose
 * scan-finished handler refreshes the list.
 */
package app.listeners;

import android.media.MediaScannerConnection;
import android.os.Environment;
import android.util.Base64;
import android.view.View;

import checks.Checks;

import com.chd.videoplayer.R;
import ads.AdResultCallback;

import encoding.Encodings;

import io.flutter.app.FlutterActivityEvents;
import io.flutter.app.FlutterApplication;

import java.util.ArrayList;
import java.util.Collection;

import databinding.ToggleCheckedListener;

import com.google.android.material.snackbar.Snackbar;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import scanner.MediaScanCallback;

import v4.InitHolder;

/**
 * Kind selects the action: 0 toggles the panel, 1 flips the sort order, 2 closes it, and any other
 * kind rescans the Movies directory.
 */
public final class EventsClickListener implements View.OnClickListener {
    /**
     * events is copied to a local once, and each branch null-checks it with checkParam before use.
     */
    @Override
    public final void onClick(View view) {
        FlutterActivityEvents events = this.events;
        String sortLabel;
        switch (kind) {
            case 0: {
                Checks.checkParam(events, "this$0");
                ToggleCheckedListener localVariableRef2 = events.binding;
                if (localVariableRef2 == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                // An open (VISIBLE) panel is closed. Otherwise, only if isRemoteActive()
                // is true, the remote client is paused and the ad is loaded.
                if (localVariableRef2.flutterLayoutLocalSub.getVisibility() == View.VISIBLE) {
                    events.hideLocalSubLayout();
                } else {
                    if (events.isRemoteActive()) {
                        RemoteMediaClient playbackClock = events.getRemoteMediaClient();
                        if (playbackClock != null) {
                            playbackClock.pause();
                        }
                        // binding is read again after pause(), so a null here throws after the
                        // remote client has already been paused.
                        ToggleCheckedListener localVariableRef8 = events.binding;
                        if (localVariableRef8 == null) {
                            Checks.throwUninitialized("binding");
                            throw null;
                        }
                        // The loading indicator comes up before the ad request starts.
                        localVariableRef8.flutterLoading.show();
                        // The ad manager is reached through the application held by init.
                        // AdResultCallback kind 2 ties the ad result back to this screen.
                        InitHolder initHolder = events.init;
                        if (initHolder == null) {
                            Checks.throwUninitialized("init");
                            throw null;
                        }
                        ((FlutterApplication) initHolder.application).getAdManager().load(events, new AdResultCallback(events, 2));
                    }
                }
                return;
            }
            case 1: {
                Checks.checkParam(events, "this$0");
                int order = events.getSortType();
                // The sort flag and order change together: 0 becomes 1 with "ASC"; any other value
                // resets to 0 with "DESC".
                if (order == 0) {
                    events.setSortType(1);
                    events.setSortOrder("ASC");
                } else {
                    events.setSortType(0);
                    events.setSortOrder("DESC");
                }
                ToggleCheckedListener binding = events.binding;
                if (binding == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                // The loading indicator is shown before the list is refreshed further down.
                binding.flutterLoading.show();
                // The label follows the new sortType, not the old one. Both labels are stored
                // Base64-encoded and decoded with the shared charset.
                if (events.getSortType() == 1) {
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
                ToggleCheckedListener localVariableRef9 = events.binding;
                if (localVariableRef9 == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                // flutter_sort_by is a format string that receives the decoded label as its only
                // argument.
                String string = events.getString(R.string.flutter_sort_by, sortLabel);
                // The list reloads after the message is queued.
                Snackbar.make(localVariableRef9.root, string, Snackbar.LENGTH_SHORT).show();
                events.refreshStreamList();
                return;
            }
            case 2: {
                Checks.checkParam(events, "this$0");
                // Closes the panel without the remote check or the ad request that kind 0 uses.
                events.hideLocalSubLayout();
                return;
            }
            default: {
                Checks.checkParam(events, "this$0");
                // Kind 1 of MediaLoadCallback ignores loaded lists. When its scan-finished handler
                // runs, it launches PostLoadCoroutine to refresh the stream list.
                MediaLoadCallback callback = new MediaLoadCallback(events, 1);
                String[] paths = new String[1];
                // Only the public Movies directory is scanned, and its path is the single entry of
                // pathList.
                String absolutePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).getAbsolutePath();
                Checks.checkResult(absolutePath, "getAbsolutePath(...)");
                paths[0] = absolutePath;
                ArrayList pathList = Checks.arrayListOf(paths);
                // scanFile takes parallel arrays, so each MIME type is matched to the path at the
                // same index.
                Collection mimeTypes = Checks.arrayListOf(new String[]{"video/*", "text/*", "application/*"});
                // The lists are turned into arrays for scanFile. MediaScanCallback receives both
                // the callback and the path list.
                MediaScannerConnection.scanFile(events, (String[]) pathList.toArray(new String[0]), (String[]) mimeTypes.toArray(new String[0]), new MediaScanCallback(callback, pathList));
                return;
            }
        }
    }
    /**
     * kind picks the branch: 0, 1 or 2, with any other value giving the rescan.
     */
    public EventsClickListener(FlutterActivityEvents events, int i1) {
        this.kind = i1;
        this.events = events;
    }
    public final FlutterActivityEvents events;
    public final int kind;
}
