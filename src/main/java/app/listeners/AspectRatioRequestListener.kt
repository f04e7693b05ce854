/*
 * Resizes a view to the shape of an image once Glide has loaded it, and lets load failures pass
 * through untouched. The mode passed to the constructor decides the target type. Mode 0 treats the
 * target as a FlutterActivityEvents and gives its player container a ratio computed from the
 * drawable's intrinsic size. Any other mode treats the target as a MediaViewHolder and snaps its
 * poster to a fixed 9:16 or 16:9. Both callbacks return false, so Glide still finishes its own
 * handling of the target.
 */
package app.listeners

import android.graphics.drawable.Drawable

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import io.flutter.app.FlutterActivityEvents

import app.media.view.MediaViewHolder

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class AspectRatioRequestListener : RequestListener<Drawable> {
    /**
     * A mode that doesn't match the real type of target makes the cast in applyAspectRatio throw
     * ClassCastException when the image loads.
     */
    val mode: Int
    val target: Any

    constructor(target: Any, mode: Int) {
        this.mode = mode
        this.target = target
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        return false
    }

    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        applyAspectRatio(resource, model, dataSource)
        return false
    }

    fun applyAspectRatio(drawable: Drawable, model: Any, dataSource: DataSource) {
        when (mode) {
            0 -> {
                val width = drawable.intrinsicWidth.toDouble()
                val height = drawable.intrinsicHeight.toDouble()
                // Drawables with no intrinsic size report -1, and a zero would divide by zero, so
                // the layout is left as it is.
                if (width <= 0 || height <= 0) {
                    return
                }
                val mediaController = target as FlutterActivityEvents
                // Root-locale symbols keep the point as the decimal separator in the ratio string.
                val decimalFormat = DecimalFormat("#.##", DecimalFormatSymbols(Locale.ROOT))
                // CEILING rounds the ratio up to two decimals: 1920x1080 gives 1.777… and formats
                // as "1.78", while an exact 2.0 formats as "2".
                decimalFormat.roundingMode = RoundingMode.CEILING
                // The larger side is divided by the smaller, so the ratio is never below 1; a
                // 1080x1920 portrait image also yields "1.78".
                val format = if (width > height) {
                    decimalFormat.format(width / height)
                } else {
                    decimalFormat.format(height / width)
                }
                // The leading "H," makes ConstraintLayout derive the height from the ratio, giving
                // for example "H,1.78:1".
                val dim = "H,$format:1"
                val binding = mediaController.binding
                val layoutParams = binding.playerContainer.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.dimensionRatio = dim
                // The width percent is set to 0.65 only for portrait media; landscape and square keep theirs.
                if (width < height) {
                    layoutParams.matchConstraintPercentWidth = 0.65f
                }
                // The changed params are assigned back to the view so that it lays itself out
                // again.
                mediaController.binding.playerContainer.layoutParams = layoutParams
            }
            else -> {
                when {
                    // Only a strictly taller image takes 9:16; square images, and those whose
                    // sizes are both unknown (-1), fall through to 16:9.
                    drawable.intrinsicHeight > drawable.intrinsicWidth -> {
                        val dim = "H,9:16"
                        val layoutParams = (target as MediaViewHolder).poster.layoutParams as ConstraintLayout.LayoutParams
                        layoutParams.dimensionRatio = dim // set aspect ratio dynamically
                        (target as MediaViewHolder).poster.layoutParams = layoutParams
                    }
                    else -> {
                        val dim = "H,16:9"
                        val layoutParams = (target as MediaViewHolder).poster.layoutParams as ConstraintLayout.LayoutParams
                        layoutParams.dimensionRatio = dim // set aspect ratio dynamically
                        (target as MediaViewHolder).poster.layoutParams = layoutParams
                    }
                }
            }
        }
    }
}
