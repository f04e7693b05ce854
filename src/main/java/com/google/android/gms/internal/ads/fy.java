/*
 * Fills the track list page with the subtitle files a scan found. The Media objects go to
 * filteredTracks and their display names to tracks. When nothing is found, an info panel is shown
 * instead of refreshing the list.
 */
package com.google.android.gms.internal.ads;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chd.videoplayer.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import java.util.List;

import app.media.view.TrackListFragment;
import io.flutter.plugin.common.Media;
import scanning.MediaHandler;

/**
 * Result of the local subtitle scan for the track list page (kind 0): the files go to
 * filteredTracks and their names to the list; with none, the info message is shown.
 */
public final class fy implements MediaHandler {
    public final TrackListFragment fragment;
    public final int kind;

    public fy(TrackListFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onMediaLoaded(List mediaList) {
        // All changes to the lists and views are made on the UI thread, because views may only be
        // updated there.
        fragment.requireActivity().runOnUiThread(() -> {
            // Both lists are cleared first so that a repeated scan replaces the old entries
            // instead of adding to them. They stay index-aligned: name i belongs to filteredTracks
            // item i.
            fragment.getFilteredTracks().clear();
            fragment.getTracks().clear();
            for (Object item : mediaList) {
                fragment.getFilteredTracks().add(item);
                fragment.getTracks().add(((Media) item).getDisplayName());
            }
            // An empty list means the scan found no files, so the "no subtitle" message is shown
            // and refreshList is skipped.
            if (fragment.getTracks().isEmpty()) {
                ((ConstraintLayout) fragment.binding.layoutInfo).setVisibility(View.VISIBLE);
                ((ShapeableImageView) fragment.binding.iconInfo).setImageResource(R.drawable.flutter_subtitles_off_icon);
                ((MaterialTextView) fragment.binding.textInfo).setText(R.string.flutter_no_subtitle_available);
            } else {
                fragment.refreshList();
            }
        });
    }

    @Override
    public void onScanFinished() {
    }
}
