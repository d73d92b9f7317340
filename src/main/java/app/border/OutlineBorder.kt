package app.border

import a0.z
import androidx.compose.ui.graphics.Color

/** The outline of the IMEI sheet's reset button: a border of width dp in color. */
fun outlineBorder(width: Int, color: Color): z = z(width.toFloat(), color)
