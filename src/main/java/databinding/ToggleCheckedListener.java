/*
 * Keeps the views of one screen layout in final fields that the constructor sets once, with no
 * behaviour of its own. Twenty-five views come in as arguments and fill twenty-six fields, because
 * the poster view is stored twice, under flutterPoster and playerContainer. Anything that reads a
 * field gets exactly the object the caller passed, or null if null was passed.
 */
package databinding;

import android.widget.ListView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.mediarouter.app.MediaRouteButton;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

/** View binding of layout flutter_activity_events (the cast screen). */
public final class ToggleCheckedListener {
    /**
     * The top-level layout; nothing here checks that the other views sit inside it, since each
     * arrives as its own argument.
     */
    public final ConstraintLayout root;
    public final MaterialTextView flutterBatteryOptimizeMsg;
    public final ConstraintLayout flutterConstraintLayoutInfoEmpty;
    public final MaterialTextView flutterDuration;
    public final ShapeableImageView flutterGestureIcon;
    public final MaterialTextView flutterGesturePercen;
    public final LinearProgressIndicator flutterGestureProgress;
    /**
     * Four image views of one type in a row, each stored from the argument in the same position;
     * swapping two at the call site still compiles and silently mislabels them.
     */
    public final ShapeableImageView flutterIconCloseLocalSub;
    public final ShapeableImageView flutterIconPlayPause;
    public final ShapeableImageView flutterIconReloadLocalSub;
    public final ShapeableImageView flutterIconSortLocalSub;
    public final AppCompatImageView flutterIconSubEmbed;
    public final AppCompatImageView flutterIconSubLocal;
    /**
     * Three layout containers of one type follow in order, as open to a silent swap as the image
     * views above.
     */
    public final ConstraintLayout flutterLayoutGesture;
    public final ConstraintLayout flutterLayoutGestureView;
    public final ConstraintLayout flutterLayoutLocalSub;
    public final ListView flutterListViewLocalSub;
    public final CircularProgressIndicator flutterLoading;
    public final MaterialTextView flutterMediaInfo;
    public final MediaRouteButton flutterMediaRouteBtn;
    public final MaterialTextView flutterPosition;
    /**
     * The only view held twice; see the playerContainer assignment in the constructor.
     */
    public final ShapeableImageView flutterPoster;
    /** The poster box AspectRatioRequestListener sizes (same view as flutterPoster). */
    public final ShapeableImageView playerContainer;
    public final AppCompatSeekBar flutterProgress;
    public final MaterialTextView flutterTitle;
    public final MaterialToolbar flutterToolbar;

    /**
     * Takes the views in field order minus playerContainer, which has no parameter; with so many
     * same-typed neighbours, only the caller's argument order ties each view to its field.
     */
    public ToggleCheckedListener(ConstraintLayout root, MaterialTextView flutterBatteryOptimizeMsg, ConstraintLayout flutterConstraintLayoutInfoEmpty, MaterialTextView flutterDuration, ShapeableImageView flutterGestureIcon, MaterialTextView flutterGesturePercen, LinearProgressIndicator flutterGestureProgress, ShapeableImageView flutterIconCloseLocalSub, ShapeableImageView flutterIconPlayPause, ShapeableImageView flutterIconReloadLocalSub, ShapeableImageView flutterIconSortLocalSub, AppCompatImageView flutterIconSubEmbed, AppCompatImageView flutterIconSubLocal, ConstraintLayout flutterLayoutGesture, ConstraintLayout flutterLayoutGestureView, ConstraintLayout flutterLayoutLocalSub, ListView flutterListViewLocalSub, CircularProgressIndicator flutterLoading, MaterialTextView flutterMediaInfo, MediaRouteButton flutterMediaRouteBtn, MaterialTextView flutterPosition, ShapeableImageView flutterPoster, AppCompatSeekBar flutterProgress, MaterialTextView flutterTitle, MaterialToolbar flutterToolbar) {
        // No argument is checked, so a missing view stays null until a field is dereferenced.
        this.root = root;
        this.flutterBatteryOptimizeMsg = flutterBatteryOptimizeMsg;
        this.flutterConstraintLayoutInfoEmpty = flutterConstraintLayoutInfoEmpty;
        this.flutterDuration = flutterDuration;
        this.flutterGestureIcon = flutterGestureIcon;
        this.flutterGesturePercen = flutterGesturePercen;
        this.flutterGestureProgress = flutterGestureProgress;
        this.flutterIconCloseLocalSub = flutterIconCloseLocalSub;
        this.flutterIconPlayPause = flutterIconPlayPause;
        this.flutterIconReloadLocalSub = flutterIconReloadLocalSub;
        this.flutterIconSortLocalSub = flutterIconSortLocalSub;
        this.flutterIconSubEmbed = flutterIconSubEmbed;
        this.flutterIconSubLocal = flutterIconSubLocal;
        this.flutterLayoutGesture = flutterLayoutGesture;
        this.flutterLayoutGestureView = flutterLayoutGestureView;
        this.flutterLayoutLocalSub = flutterLayoutLocalSub;
        this.flutterListViewLocalSub = flutterListViewLocalSub;
        this.flutterLoading = flutterLoading;
        this.flutterMediaInfo = flutterMediaInfo;
        this.flutterMediaRouteBtn = flutterMediaRouteBtn;
        this.flutterPosition = flutterPosition;
        this.flutterPoster = flutterPoster;
        // Reuses the poster argument, so both fields name one object and a change made through
        // either shows on the other; editing this assignment alone makes them differ.
        this.playerContainer = flutterPoster;
        this.flutterProgress = flutterProgress;
        this.flutterTitle = flutterTitle;
        this.flutterToolbar = flutterToolbar;
    }
}
