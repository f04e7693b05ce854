package app.listeners;

import android.view.View;
import android.widget.BaseAdapter;

import checks.Checks;

import io.flutter.app.FlutterActivityEvents;
import io.flutter.plugin.common.Media;

import java.util.List;

import databinding.ToggleCheckedListener;

import app.receiver.ContinuationHelper;

import scanning.MediaHandler;

import kotlinx.coroutines.Dispatchers;

/**
 * Kind 0 only handles loaded results. Any other kind only reacts to the end of a scan, launching
 * PostLoadCoroutine on a main-thread scope (it changes views).
 */
public final class MediaLoadCallback implements MediaHandler {
    @Override
    public final void onScanFinished() {
        if (this.kind == 0) {
            return;
        }
        FlutterActivityEvents events = this.events;
        ContinuationHelper.launch(ContinuationHelper.scopeOf(Dispatchers.getMain()), null, new PostLoadCoroutine(events, null), 3);
    }
    @Override
    public final void onMediaLoaded(List mediaList) {
        if (this.kind == 0) {
            FlutterActivityEvents flutterActivity = this.events;
            ToggleCheckedListener binding = flutterActivity.binding;
            if (binding == null) {
                Checks.throwUninitialized("binding");
                throw null;
            }
            binding.flutterLoading.hide();
            // filteredItems is set before the empty check, so it holds the latest result, even an
            // empty one.
            flutterActivity.setFilteredItems(mediaList);
            // The names of an earlier load are dropped, so each row matches filteredItems.
            flutterActivity.getItems().clear();
            ToggleCheckedListener localVariableRef11;
            if (mediaList.isEmpty()) {
                ToggleCheckedListener localVariableRef9 = flutterActivity.binding;
                if (localVariableRef9 == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                // An empty result shows only the empty view: the list is told and hidden.
                flutterActivity.getArrAdapter().notifyDataSetChanged();
                localVariableRef9.flutterListViewLocalSub.setVisibility(View.GONE);
                localVariableRef9.flutterConstraintLayoutInfoEmpty.setVisibility(View.VISIBLE);
                return;
            } else {
                for (Media localVariableRef4 : (List<Media>) (List) flutterActivity.getFilteredItems()) {
                    flutterActivity.getItems().add(localVariableRef4.getDisplayName());
                }
                BaseAdapter adp = flutterActivity.arrAdapter;
                if (adp == null) {
                    Checks.throwUninitialized("arrAdapter");
                    throw null;
                }
                adp.notifyDataSetChanged();
                localVariableRef11 = flutterActivity.binding;
                if (localVariableRef11 == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                localVariableRef11.flutterListViewLocalSub.setVisibility(View.VISIBLE);
            }
        }
    }
    @Override
    public final void onMediaAdded(Media media) {
    }
    public MediaLoadCallback(FlutterActivityEvents events, int i) {
        this.kind = i;
        this.events = events;
    }
    public final int kind;
    public final FlutterActivityEvents events;
}
