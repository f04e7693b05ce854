/*
 * Media-scan callback for the main activity's video list, with kind choosing which event matters.
 * Kind 0 reloads the videos once a scan finishes and ignores loaded lists. Any other kind ignores
 * the end of the scan, appends each loaded item to the adapter, then scrolls to the top. Both
 * kinds ignore added-item events.
 */
package app.listeners;

import androidx.recyclerview.widget.RecyclerView;

import checks.Checks;

import io.flutter.app.FlutterActivity;
import io.flutter.plugin.common.Media;

import java.util.ArrayList;
import java.util.List;

import app.media.view.MediaAdapter;

import scanning.MediaHandler;

import db.TrackBinding;

public final class MediaListCallback implements MediaHandler {
    @Override
    public final void onScanFinished() {
        switch (kind) {
            case 0: {
                FlutterActivity activity = this.activity;
                activity.loadVideos();
                return;
            }
            default:
                return;
        }
    }
    @Override
    public final void onMediaLoaded(final List mediaList) {
        switch (kind) {
            case 0:
                return;
            default: {
                MediaAdapter adp = activity.adapter;
                if (adp == null) {
                    Checks.throwUninitialized("adapter");
                    throw null;
                }
                // Each item is appended and announced on its own. With 5 items already present,
                // two new ones are inserted at positions 5 and 6.
                for (Media media : (List<Media>) mediaList) {
                    ArrayList arrayList = adp.items;
                    int i2 = arrayList.size();
                    arrayList.add(media);
                    adp.notifyItemInserted(i2);
                }
                TrackBinding handler = activity.binding;
                if (handler == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                // Scrolls to the first row after all inserts are done, so the view starts at the
                // top of the list.
                Object localVariableRef = handler.recyclerView;
                ((RecyclerView) localVariableRef).scrollToPosition(0);
                return;
            }
        }
    }
    @Override
    public final void onMediaAdded(Media media) {
    }
    /**
     * kind 0 selects the reload path; any other value selects the append path.
     */
    public MediaListCallback(FlutterActivity activity, int i) {
        kind = i;
        this.activity = activity;
    }

        public final int kind;
        public final FlutterActivity activity;


}
