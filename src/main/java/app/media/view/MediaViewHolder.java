/*
 * Holds the three views of one media row, taken from a VideoInfoBinding. The binding's root
 * becomes the item view and click target, its secondary view the poster image and its primary view
 * the title text. Each is null-checked once here, so onBindViewHolder can use the fields directly.
 */
package app.media.view;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import app.receiver.VideoInfoBinding;
import nullcheck.NullChecks;

public final class MediaViewHolder extends RecyclerView.ViewHolder {
    public final MaterialTextView title;
    public final ShapeableImageView poster;
    public final ConstraintLayout root;

    public MediaViewHolder(VideoInfoBinding binding) {
        // The same root becomes RecyclerView's itemView and is also kept in root for the click
        // listener.
        super((ConstraintLayout) binding.root);
        ConstraintLayout layoutRoot = (ConstraintLayout) binding.root;
        NullChecks.checkExpressionNotNull(layoutRoot, "getRoot(...)");

        root = layoutRoot;

        ShapeableImageView flutterPoster = (ShapeableImageView) binding.secondaryView;
        NullChecks.checkExpressionNotNull(flutterPoster, "flutterPoster");
        this.poster = flutterPoster;

        MaterialTextView flutterContentTitle = (MaterialTextView) binding.primaryView;
        NullChecks.checkExpressionNotNull(flutterContentTitle, "flutterContentTitle");
        this.title = flutterContentTitle;
    }
}
