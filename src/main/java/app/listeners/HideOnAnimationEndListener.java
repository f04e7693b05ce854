/*
 * Animator listener that hides the gesture hint on the events screen once an animation ends. The
 * other callbacks only null-check their argument.
 */
package app.listeners;

import android.animation.Animator;
import android.view.View;

import checks.Checks;

import io.flutter.app.FlutterActivityEvents;

import databinding.ToggleCheckedListener;

public final class HideOnAnimationEndListener implements Animator.AnimatorListener {
    @Override
    public final void onAnimationCancel(Animator animation) {
        // No action on cancel; checkParam only rejects a null animator.
        Checks.checkParam(animation, "p0");
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        Checks.checkParam(animation, "p0");
        ToggleCheckedListener localVariableRef = this.events.binding;
        if (localVariableRef == null) {
            Checks.throwUninitialized("binding");
            throw null;
        }
        // GONE, so the hint stops taking layout space. Animator also calls
        // onAnimationEnd after a cancel, so the hint is hidden either way.
        localVariableRef.flutterLayoutGestureView.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
        Checks.checkParam(animation, "p0");
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        Checks.checkParam(animation, "p0");
    }
    /**
     * The events screen must have its binding set by the time the animation ends, or
     * onAnimationEnd throws.
     */
    public HideOnAnimationEndListener(FlutterActivityEvents events) {
        this.events = events;
    }
    public final FlutterActivityEvents events;
}
