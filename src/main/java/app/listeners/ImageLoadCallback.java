/*
 * Receives the result of a poster image load for the delegate screen and chooses where to show it.
 * A loaded drawable with a non-positive width or height is replaced by the placeholder colour.
 * Otherwise its intrinsic size decides the view: landscape goes to wideImage, square or portrait
 * to tallImage. A failed load shows the placeholder in tallImage. Both paths reset the delegate's
 * busy flag first, the same flag RetryClickListener checks before acting.
 */
package app.listeners;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import checks.Checks;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import imaging.ImageTarget;

import io.flutter.app.FlutterActivityDelegate;

import preview.ProgressBinding;

/**
 * Image callback for the delegate's preview. It always clears m and hides the progress
 * indicator. It then puts the loaded image or the placeholder into one of two image views.
 */
public final class ImageLoadCallback extends ImageTarget {
        /**
         * The placeholder ColorDrawable goes into tallImage, which is then shown, and wideImage is
         * left untouched.
         */
        @Override
        public final void onLoadFailed(Drawable placeholderDrawable) {
                FlutterActivityDelegate delegate = this.delegate;
                // busy is cleared before the binding check, so it is reset even when the binding is
                // missing and the method throws.
                delegate.busy = false;
                // binding is read again before each use, and every read throws if the binding was
                // never initialized.
                ProgressBinding callback = delegate.binding;
                if (callback == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                ((CircularProgressIndicator) callback.progress).hide();
                ProgressBinding customBinding = delegate.binding;
                if (customBinding == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                ((ShapeableImageView) customBinding.tallImage).setImageDrawable(this.placeholder);
                ProgressBinding callbackRef = delegate.binding;
                if (callbackRef == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                ShapeableImageView localVariableRef = (ShapeableImageView) callbackRef.tallImage;
                // setVisibility(0) is View.VISIBLE.
                localVariableRef.setVisibility(0);
        }
        /**
         * loadedDrawable must be a Drawable; any other type fails the cast.
         */
        @Override
        public final void onLoaded(Object loadedDrawable) {
                Drawable dr = (Drawable) loadedDrawable;
                FlutterActivityDelegate delegate = this.delegate;
                // Reset before any view work, matching onLoadFailed.
                delegate.busy = false;
                ProgressBinding callback = delegate.binding;
                if (callback == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                ((CircularProgressIndicator) callback.progress).hide();
                // Intrinsic sizes are -1 for drawables that have none, such as a ColorDrawable,
                // and the checks below send those to the placeholder.
                double f = (double) dr.getIntrinsicWidth();
                double f2 = (double) dr.getIntrinsicHeight();
                // Example: a width of -1 or 0 takes this branch whatever the height is.
                if (f <= ((double) 0)) {
                    ProgressBinding customBinding = delegate.binding;
                    if (customBinding == null) {
                        Checks.throwUninitialized("binding");
                        throw null;
                    }
                    ((ShapeableImageView) customBinding.tallImage).setImageDrawable(this.placeholder);
                    ProgressBinding callbackRef = delegate.binding;
                    if (callbackRef == null) {
                        Checks.throwUninitialized("binding");
                        throw null;
                    }
                    ShapeableImageView localVariableRef2 = (ShapeableImageView) callbackRef.tallImage;
                    localVariableRef2.setVisibility(0);
                } else {
                    // Reached only with a positive width; a height of 0 or -1 still falls back to
                    // the placeholder.
                    if (f2 <= ((double) 0)) {
                        ProgressBinding customBinding = delegate.binding;
                        if (customBinding == null) {
                            Checks.throwUninitialized("binding");
                            throw null;
                        }
                        ((ShapeableImageView) customBinding.tallImage).setImageDrawable(this.placeholder);
                        ProgressBinding callbackRef = delegate.binding;
                        if (callbackRef == null) {
                            Checks.throwUninitialized("binding");
                            throw null;
                        }
                        ShapeableImageView localVariableRef2 = (ShapeableImageView) callbackRef.tallImage;
                        localVariableRef2.setVisibility(0);
                    } else {
                        // Only strictly wider images qualify: 1920x1080 goes to wideImage, while
                        // 1080x1920 and 500x500 go to tallImage.
                        if (f > f2) {
                            ProgressBinding customBinding = delegate.binding;
                            if (customBinding == null) {
                                Checks.throwUninitialized("binding");
                                throw null;
                            }
                            ((ShapeableImageView) customBinding.wideImage).setImageDrawable(dr);
                            ProgressBinding callbackRef = delegate.binding;
                            if (callbackRef == null) {
                                Checks.throwUninitialized("binding");
                                throw null;
                            }
                            ShapeableImageView localVariableRef2 = (ShapeableImageView) callbackRef.wideImage;
                            // Only the chosen view is made visible, and the other keeps whatever
                            // visibility it had.
                            localVariableRef2.setVisibility(0);
                        } else {
                            ProgressBinding customBinding = delegate.binding;
                            if (customBinding == null) {
                                Checks.throwUninitialized("binding");
                                throw null;
                            }
                            ((ShapeableImageView) customBinding.tallImage).setImageDrawable(dr);
                            ProgressBinding callbackRef = delegate.binding;
                            if (callbackRef == null) {
                                Checks.throwUninitialized("binding");
                                throw null;
                            }
                            ShapeableImageView localVariableRef2 = (ShapeableImageView) callbackRef.tallImage;
                            localVariableRef2.setVisibility(0);
                        }
                    }
                }
        }
    /**
     * placeholder is the drawable shown for failed or sizeless images, and delegate supplies busy
     * and binding.
     */
    public ImageLoadCallback(FlutterActivityDelegate delegate, ColorDrawable placeholder) {
        this.delegate = delegate;
        this.placeholder = placeholder;
    }
    public final FlutterActivityDelegate delegate;
    public final ColorDrawable placeholder;
}
