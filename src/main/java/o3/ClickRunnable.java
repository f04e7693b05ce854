package o3;

import android.view.View;

import com.google.android.material.textview.MaterialTextView;

import app.media.view.TrackListFragment;

/**
 * Click on the sort label of the local subtitle list (kind 9): flips the order DESC / ASC, shows
 * it and loads the list again.
 */
public final class ClickRunnable implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        TrackListFragment fragment = (TrackListFragment) target;
        fragment.setSortOrder("DESC".equals(fragment.getSortOrder()) ? "ASC" : "DESC");
        ((MaterialTextView) fragment.binding.sortOrder).setText(fragment.getSortOrder());
        fragment.fetchTracks();
    }
}
