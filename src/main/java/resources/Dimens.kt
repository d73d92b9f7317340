/*
 * Reads a dimension resource through the composition's current context and returns it in dp rather
 * than pixels.
 */
package resources

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

/** Dimension resources read in a composition, in dp. */
object Dimens {
    @JvmStatic
    fun dimen(composer: Composer, id: Int): Float {
        val context = composer.consume(AndroidCompositionLocals_androidKt.b) as Context
        // getDimension gives pixels, so 48 px at density 3.0 yields 16 dp.
        return context.resources.getDimension(id) / context.resources.displayMetrics.density
    }
}
