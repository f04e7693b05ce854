package app.media.view

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.chd.videoplayer.R

import io.flutter.embedding.android.FlutterSurfaceView

import j4.DefaultTransition
import j4.DelayedTransitions

/**
 * One listener class for several controls, chosen by action. Any unlisted action value falls
 * through to pv.m().
 */
class ControlClickListener(val pv: FlutterSurfaceView, val action: Int): View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                pv.B = true
                pv.A(pv.getString(R.string.flutter_double_tap_unlock))
                pv.o()
            }

            1 -> pv.D(3, -1)
            2 -> pv.i()
            3 -> {
                //// show the menu option layout
                if (pv.u) {
                    // The menu opens only when pv.u is true and the menu is GONE, so clicking
                    // again while it is shown does nothing.
                    if (pv.h.flutterLayoutMenuOption.visibility == View.GONE) {
                        //// set left margin of the menu option layout
                        if (pv.M > 0) {
                            var layoutParam =
                                pv.h.flutterLayoutMenuOption.layoutParams as ConstraintLayout.LayoutParams
                            // Orientation 1 offsets the menu by pv.M. Otherwise the margin is
                            // reset to 0, so an earlier offset does not linger.
                            if (pv.l().orientation == 1) {
                                layoutParam.leftMargin = pv.M
                                pv.h.flutterLayoutMenuOption.layoutParams = layoutParam
                            } else {
                                layoutParam.leftMargin = 0
                                pv.h.flutterLayoutMenuOption.layoutParams = layoutParam
                            }
                        }

                        // The transition must start before the visibility change so the menu
                        // appears over 300 ms.
                        DelayedTransitions.begin(
                            pv.h.root,
                            DefaultTransition().apply {
                                duration = 300L
                                addTarget(pv.h.flutterLayoutMenuOption)
                            })
                        pv.h.flutterLayoutMenuOption.visibility = View.VISIBLE
                    }
                }
            }
            else -> pv.m()
        }
    }

}
