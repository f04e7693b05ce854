package imaging;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * A Glide target for a drawable that is not an ImageView: the loaded drawable goes to onLoaded,
 * a failure to onLoadFailed; clearing keeps what is shown.
 */
public abstract class ImageTarget extends CustomTarget<Drawable> {
    public abstract void onLoaded(Object drawable);

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        onLoaded(resource);
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
