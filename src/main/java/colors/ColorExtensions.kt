package colors

import androidx.core.graphics.ColorUtils

/**
 * This colour with its alpha replaced by [alpha] (0 to 255); the RGB part is kept.
 */
fun Int.withAlpha(alpha: Int): Int = ColorUtils.setAlphaComponent(this, alpha)

/**
 * This colour mixed toward [color]: a [ratio] of 0 keeps this colour, 1 gives [color], and 0.8
 * with white gives a light tint of it.
 */
fun Int.blend(ratio: Float, color: Int): Int = ColorUtils.blendARGB(this, color, ratio)
