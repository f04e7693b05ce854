/*
 * Inflates the deep-link screen layout without a parent. It then looks up its progress indicator,
 * two images, title and two buttons once each by id.
 */
package preview;

import android.view.LayoutInflater;
import android.view.View;

import com.chd.videoplayer.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of the deep-link screen (layout flutter_activity_delegate).
 */
public final class ProgressBinding {
    public final View root;
    public final CircularProgressIndicator progress;
    public final ShapeableImageView tallImage;
    public final ShapeableImageView wideImage;
    public final MaterialTextView title;
    public final MaterialButton play;
    public final MaterialButton download;

    private ProgressBinding(View root) {
        this.root = root;
        // findViewById returns null for an id the layout does not contain, so these fields can be
        // null.
        this.progress = root.findViewById(R.id.progress);
        this.tallImage = root.findViewById(R.id.tall_image);
        this.wideImage = root.findViewById(R.id.wide_image);
        this.title = root.findViewById(R.id.title);
        this.play = root.findViewById(R.id.play);
        this.download = root.findViewById(R.id.download);
    }

    public static ProgressBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root comes back detached and the caller
        // must add it to a view hierarchy.
        return new ProgressBinding(inflater.inflate(R.layout.flutter_activity_delegate, null, false));
    }
}
