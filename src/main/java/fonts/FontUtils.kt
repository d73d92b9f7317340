package fonts

import android.content.Context
import android.graphics.Typeface
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat

/**
 * Loads the app's bundled fonts.
 */
object FontUtils {
    /**
     * The typeface of the font resource [fontRes], or null when it cannot be loaded (the view
     * then keeps its default typeface).
     */
    fun loadFont(@FontRes fontRes: Int, context: Context): Typeface? = ResourcesCompat.getFont(context, fontRes)
}
