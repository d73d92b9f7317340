/*
 * Groups a palette as one plain Int per named UI role, with no logic of its own.
 */
package `in`.dortavel.diagno.ui.base.theme

import androidx.annotation.Keep

@Keep
data class ColorPalette(
    val primary: Int,
    val primary_700: Int,
    val secondary: Int,
    val success: Int,
    val warning: Int,
    val error: Int,
    val title: Int,
    val subTitle: Int,
    val text: Int,
    val cardTitle: Int,
    val cardSubTitle: Int,
    val cardText: Int,
    val background: Int,
    val iconBackground: Int,
    val cardBackground: Int,
    val buttonBackground: Int,
    val border: Int,
    val shadow: Int,
    val disabled: Int,
    val bottomCardBg: Int,
    val bottomCardTopLine: Int
)
