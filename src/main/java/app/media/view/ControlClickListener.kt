package app.media.view

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.chd.videoplayer.R

import io.flutter.embedding.android.FlutterSurfaceView

import androidx.transition.AutoTransition
import androidx.transition.TransitionManager

/**
 * One listener class for several controls, chosen by action. Any unlisted action value falls
 * through to pv.hideMenu().
 */
class ControlClickListener(val pv: FlutterSurfaceView, val action: Int): View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                pv.locked = true
                pv.showToast(pv.getString(R.string.flutter_double_tap_unlock))
                pv.updateLock()
            }

            1 -> pv.selectTrack(3, -1)
            2 -> pv.exitPlayer()
            3 -> {
                //// show the menu option layout
                if (pv.uiFlag) {
                    // The menu opens only when pv.uiFlag is true and the menu is GONE, so clicking
                    // again while it is shown does nothing.
                    if (pv.binding.flutterLayoutMenuOption.visibility == View.GONE) {
                        //// set left margin of the menu option layout
                        if (pv.cutoutHeight > 0) {
                            var layoutParam =
                                pv.binding.flutterLayoutMenuOption.layoutParams as ConstraintLayout.LayoutParams
                            // Rotation 1 offsets the menu by pv.cutoutHeight. Otherwise the margin is
                            // reset to 0, so an earlier offset does not linger.
                            if (pv.windowManager.defaultDisplay.rotation == 1) {
                                layoutParam.leftMargin = pv.cutoutHeight
                                pv.binding.flutterLayoutMenuOption.layoutParams = layoutParam
                            } else {
                                layoutParam.leftMargin = 0
                                pv.binding.flutterLayoutMenuOption.layoutParams = layoutParam
                            }
                        }

                        // The transition must start before the visibility change so the menu
                        // appears over 300 ms.
                        TransitionManager.beginDelayedTransition(
                            pv.binding.root,
                            AutoTransition().apply {
                                duration = 300L
                                addTarget(pv.binding.flutterLayoutMenuOption)
                            })
                        pv.binding.flutterLayoutMenuOption.visibility = View.VISIBLE
                    }
                }
            }
            else -> pv.hideMenu()
        }
    }

}
