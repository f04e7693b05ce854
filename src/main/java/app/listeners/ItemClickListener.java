/*
 * List-item click handler used in two places, chosen by kind. Kind 0 serves the events screen's
 * subtitle list: the picked Media is stored as pending, then either the subtitle server is started
 * or a track is added. Other kinds serve a TrackListFragment. The fragment forwards the pick to
 * the FlutterSurfaceView reached through its view model's surface holder, either as an external
 * subtitle or as a track selection.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import checks.Checks;

import io.flutter.app.FlutterActivityEvents;
import io.flutter.app.FlutterApplication;
import io.flutter.embedding.android.FlutterSurfaceView;
import io.flutter.embedding.engine.plugins.service.ServiceAware;
import io.flutter.plugin.common.Media;

import app.media.view.SurfaceHolderRef;
import app.media.view.TrackListFragment;

import services.ServiceStarter;

import v4.InitHolder;

public final class ItemClickListener implements AdapterView.OnItemClickListener {
    @Override
    public final void onItemClick(AdapterView a, View v, int i, long l) {
        // Any kind other than 0 takes the fragment path, so the target must be a TrackListFragment
        // there.
        if (this.kind == 0) {
            FlutterActivityEvents events = (FlutterActivityEvents) this.target;
            Checks.checkParam(events, "this$0");
            // i indexes filteredItems, which MediaLoadCallback keeps in step with the displayed
            // names.
            Media selected = (Media) events.getFilteredItems().get(i);
            String mediaType = selected.getContentType();
            events.setPendingSubtitle(selected);
            // Every pick is kept as the pending subtitle; a subrip one starts the service with
            // START_SERVER. Any other content type goes to addSubtitleTrack() instead.
            if (Checks.areEqual(mediaType, "application/x-subrip")) {
                InitHolder ctx = events.init;
                if (ctx == null) {
                    Checks.throwUninitialized("init");
                    throw null;
                }
                FlutterApplication flutterApp = (FlutterApplication) ctx.application;
                // The service is addressed by class and told to START_SERVER, and ServiceStarter
                // receives the application as its context.
                Intent service = new Intent(flutterApp, ServiceAware.class);
                service.setAction("START_SERVER");
                ServiceStarter.start(flutterApp, service);
                events.hideLocalSubLayout();
            } else {
                events.addSubtitleTrack();
            }
        } else {
            TrackListFragment fragment = (TrackListFragment) this.target;
            Checks.checkParam(fragment, "this$0");
            // With tracks in the filter, position i indexes filteredTracks. Otherwise i goes to
            // selectTrack with a type chosen by tab mode: mode 1 passes 3, mode 3 passes 2, others
            // only call hideMenu().
            if (!fragment.getFilteredTracks().isEmpty()) {
                // With no surfaceHolder the click does nothing, not even hideMenu().
                SurfaceHolderRef holderRef = fragment.getViewModel().surfaceHolder;
                if (holderRef != null) {
                    Media selected = (Media) fragment.getFilteredTracks().get(i);
                    Checks.checkParam(selected, "media");
                    FlutterSurfaceView surface = holderRef.surface;
                    // The menu closes first. The subtitle path, title and enabled flag are all set
                    // before savePlayLog(false) and preparePlayer() run.
                    surface.hideMenu();
                    surface.setSubtitleUrl(selected.getPath());
                    surface.setSubtitleTitle(selected.getDisplayName());
                    surface.setSubtitleDisabled(false);
                    surface.savePlayLog(false);
                    surface.preparePlayer();
                }
            } else {
                SurfaceHolderRef holderRef = fragment.getViewModel().surfaceHolder;
                if (holderRef != null) {
                    int tabMode = fragment.getMode();
                    FlutterSurfaceView surface = holderRef.surface;
                    surface.hideMenu();
                    if (tabMode == 1) {
                        // Example: in mode 1, a tap on row 4 calls selectTrack(3, 4).
                        surface.selectTrack(3, i);
                    } else if (tabMode == 3) {
                        surface.selectTrack(2, i);
                    }
                }
            }
        }
    }
    /**
     * Kind 0 expects a FlutterActivityEvents target; any other kind expects a TrackListFragment.
     */
    public ItemClickListener(Object target, int i) {
        this.kind = i;
        this.target = target;
    }
    public final Object target;
    public final int kind;
}
