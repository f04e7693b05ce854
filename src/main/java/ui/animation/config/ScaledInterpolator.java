/*
 * Maps start linearly onto 0.4 to 1 and ignores end, so 0.5 gives 0.7.
 */
package ui.animation.config;

import android.view.animation.LinearInterpolator;

import anim.Interpolators;

public final class ScaledInterpolator extends ParserFactory {
    public ScaledInterpolator() {
        super();
    }

    @Override
    public final float curve(float start, float end) {
        LinearInterpolator linear = Interpolators.linear;
        return start * 0.6f + 0.4f;
    }
}
