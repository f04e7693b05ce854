package app.listeners

import android.graphics.drawable.Drawable

import io.flutter.app.FlutterActivityEvents

import app.media.view.MediaViewHolder

import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * Mode 0 sizes the player container from the loaded drawable's proportions. Any other mode sets a
 * fixed 9:16 or 16:9 ratio on a MediaViewHolder poster.
 */
class AspectRatioRequestListener : b6.f_2 {
    val mode: Int
    val target: Any

    constructor(target: Any, mode: Int) {
        this.mode = mode
        this.target = target
    }

    override fun f(e: o5.a0_2?, target: c6.f_2<*>) {
    }

    override fun a(resource: Any?, model: Any, target: c6.f_2<*>?, dataSource: m5.a_2, isFirstResource: Boolean) {
        // The resource must be a Drawable; any other type throws ClassCastException here.
        val mdr = resource as Drawable
        applyAspectRatio(mdr, model, dataSource)
    }

    fun applyAspectRatio(drawable: Drawable, model: Any, dataSource: m5.a_2) {
        when (mode) {
            0 -> {
                val width = drawable.intrinsicWidth.toDouble()
                val height = drawable.intrinsicHeight.toDouble()
                // Zero or negative intrinsic sizes would give a zero or undefined ratio (a
                // ColorDrawable reports -1), so the layout is left unchanged.
                if (width <= 0 || height <= 0) {
                    return
                }
                val mediaController = target as FlutterActivityEvents
                FlutterActivityEvents.E
                val decimalFormat = DecimalFormat("#.##")
                // The ratio is rounded up to two decimals and is always the larger side over the
                // smaller, so it is at least 1. For example, 1920x1080 gives 1.7777, which becomes
                // 1.78.
                decimalFormat.roundingMode = RoundingMode.CEILING
                val format = if (width > height) {
                    width.isNaN()
                    height.isNaN()
                    width.isNaN()
                    height.isNaN()
                    width.isNaN()
                    height.isNaN()
                    width.isNaN()
                    height.isNaN()
                    decimalFormat.format(width / height)
                } else {
                    height.isNaN()
                    width.isNaN()
                    height.isNaN()
                    width.isNaN()
                    height.isNaN()
                    width.isNaN()
                    height.isNaN()
                    width.isNaN()
                    decimalFormat.format(height / width)
                }
                val dim = "H,$format:1"
                val binding = mediaController.g
                val layoutParams = binding.playerContainer.layoutParams as u.d_2
                layoutParams.G = dim
                // S is set to 0.65 only for portrait media. Landscape and square leave S as it is.
                if (width < height) {
                    layoutParams.S = 0.65f
                }
                // The params are assigned back so the view picks up the changed fields.
                mediaController.g.playerContainer.layoutParams = layoutParams
            }
            else -> {
                when {
                    // Square images fall through to the 16:9 branch.
                    drawable.intrinsicHeight > drawable.intrinsicWidth -> {
                        val dim = "H,9:16"
                        val layoutParams = (target as MediaViewHolder).poster.layoutParams as u.d_2
                        layoutParams.G = dim // set aspect ratio dynamically
                        (target as MediaViewHolder).poster.layoutParams = layoutParams
                    }
                    else -> {
                        val dim = "H,16:9"
                        val layoutParams = (target as MediaViewHolder).poster.layoutParams as u.d_2
                        layoutParams.G = dim // set aspect ratio dynamically
                        (target as MediaViewHolder).poster.layoutParams = layoutParams
                    }
                }
            }
        }
    }
}
