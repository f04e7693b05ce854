/*
 * Passes each frame's animated value to target together with the factor fixed at construction.
 */
package ui.animation.config;

import android.animation.ValueAnimator;

public final class ValueUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final AnimationTarget target;
    public final float factor;

    public ValueUpdateListener(AnimationTarget target, float factor) {
        this.target = target;
        this.factor = factor;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The animated value must be a Float, or this cast fails.
        var progress = (float) animation.getAnimatedValue();
        target.update(progress, factor);
    }
}
