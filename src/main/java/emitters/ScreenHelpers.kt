package emitters

import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext

/**
 * Steps that screens share: a dimension resource in dp for a composition, an IMEI check, and an
 * int clamp.
 */
object ScreenHelpers {
    /** The dimension id in dp, read through the composition's Context. */
    @JvmStatic
    fun dimen(composer: androidx.compose.runtime.k_2?, id: Int): Float {
        val context = (composer as Composer).consume(LocalContext)
        val resources = context.resources
        return resources.getDimension(id) / resources.displayMetrics.density
    }

    /**
     * True when the first run of 15 digits in code passes the Luhn check that IMEIs carry in
     * their last digit.
     */
    @JvmStatic
    fun isValidImei(code: String): Boolean {
        val digits = Regex("\\d{15}").find(code)?.value ?: return false
        var sum = 0
        for (index in digits.indices) {
            var digit = digits[index] - '0'
            // Every second digit, counted from the left starting at the second, is doubled.
            if (index % 2 == 1) {
                digit *= 2
                if (digit > 9) digit -= 9
            }
            sum += digit
        }
        return sum % 10 == 0
    }

    @JvmStatic
    fun clamp(value: Int, min: Int, max: Int): Int = if (value < min) min else if (value > max) max else value
}
