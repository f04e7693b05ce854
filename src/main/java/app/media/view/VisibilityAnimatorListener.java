/*
 * Hides one of two player panels when an animation ends. Mode 0 hides the surface's primary panel,
 * and any other mode hides the secondary panel. The surface's binding must be set before the
 * animation finishes, or the end callback throws through the null-check helper.
 */
package app.media.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import io.flutter.embedding.android.FlutterSurfaceView;

import nullcheck.NullChecks;
import playerui.PlayerMenuBinding;

public final class VisibilityAnimatorListener extends AnimatorListenerAdapter {
    public final FlutterSurfaceView surface;
    public final int mode;

    public VisibilityAnimatorListener(FlutterSurfaceView view, int mode) {
        super();
        this.mode = mode;
        this.surface = view;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // Only 0 is matched, so mode 1 and every other value fall to the default branch.
        switch (mode) {
            case 0: {
                NullChecks.checkParameterNotNull(animation, "animation");
                super.onAnimationEnd(animation);

                FlutterSurfaceView view = this.surface;
                PlayerMenuBinding binding = view.binding;

                if (binding != null) {
                    // 8 is View.GONE, so the panel stops taking layout space as well as drawing.
                    binding.primaryPanel.setVisibility(8);
                } else {
                    NullChecks.throwUninitializedProperty("binding");
                    throw null;
                }
                return;
            }

            default: {
                NullChecks.checkParameterNotNull(animation, "animation");
                super.onAnimationEnd(animation);
                PlayerMenuBinding binding = this.surface.binding;

                if (binding != null) {
                    // Same rule as the primary panel: the binding must exist when the animation
                    // ends, otherwise the helper throws.
                    binding.secondaryPanel.setVisibility(8);
                } else {
                    NullChecks.throwUninitializedProperty("binding");
                    throw null;
                }
                return;
            }
        }
    }
}
