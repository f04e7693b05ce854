/*
 * Two one-shot layout callbacks for the player view, picked by action. Each removes itself on its
 * first call, so later layout passes never reach it.
 */
package app.media.view

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import io.flutter.embedding.android.FlutterSurfaceView

class LayoutChangeListener(val pv: FlutterSurfaceView, val action: Int): View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        when (action) {
            0 -> {
                // Removing the listener before setup means pv.screen.setup runs once, even if
                // setup causes v to lay out again.
                v.removeOnLayoutChangeListener(this)
                pv.screen.setup(pv)
            }
            else -> {
                v.removeOnLayoutChangeListener(this)

                pv.bottomBarHeight = v.height

                var layoutParam =
                    pv.binding.flutterLayoutBottom.layoutParams as ConstraintLayout.LayoutParams
                // The bottom layout sits 100 px above the measured bar. A bar 150 tall gives a
                // bottomMargin of 250.
                layoutParam.bottomMargin = pv.bottomBarHeight + 100

                pv.binding.flutterLayoutBottom.layoutParams = layoutParam
            }
        }
    }
}
