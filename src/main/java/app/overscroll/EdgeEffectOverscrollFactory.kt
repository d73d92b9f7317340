/*
 * Holds the four inputs of an overscroll factory and gives it value equality: two instances built
 * from equal context, density, color and padding compare equal and hash alike.
 */
package app.overscroll

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Density

class EdgeEffectOverscrollFactory(
    val context: Context,
    val density: Density,
    val color: Color,
    val drawPadding: PaddingValues
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The classes must match exactly; null or any other type is unequal.
        if (javaClass != other?.javaClass) return false

        other as EdgeEffectOverscrollFactory

        if (context != other.context) return false
        if (density != other.density) return false
        if (color != other.color) return false
        if (drawPadding != other.drawPadding) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds each field in with the multiplier 31, in the same order that equals compares them.
        var result = context.hashCode()
        result = 31 * result + density.hashCode()
        result = 31 * result + color.hashCode()
        result = 31 * result + drawPadding.hashCode()
        return result
    }
}
