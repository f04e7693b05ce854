/*
 * Holds one shared LinearInterpolator so callers can reuse it instead of creating their own.
 */
package anim;

import android.view.animation.LinearInterpolator;

/** Shared interpolators. */
public final class Interpolators {
    private Interpolators() {
    }

    public static final LinearInterpolator linear = new LinearInterpolator();
}
