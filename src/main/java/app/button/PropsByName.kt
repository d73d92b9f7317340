package app.button

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import app.ui.color.ColorUtils
import app.ui.font.RelativeLineTo
import app.ui.style.TextStyle
import app.ui.text.DefectClickHandler
import app.ui.unit.SmoothCubicTo

/*
 * CshTextProps and ButtonProps in the form the Kotlin screens build them: sizes, colours and
 * modifiers as Compose values, packed here into the longs and floats the two classes hold (a text
 * size keeps its sp type in the upper 32 bits and its value's float bits in the lower 32; a colour
 * is its packed value).
 */

private fun packSp(size: TextUnit): Long = (1L shl 32) or (size.value.toRawBits().toLong() and 0xffffffffL)

/**
 * The text settings by name, under either spelling the screens use (sizeSp or textSize, textRes or
 * stringResId, textColor or color, maxLines or maxLine); a missing text shows the string resource, a missing colour is
 * the default one.
 */
fun CshTextProps(
    sizeSp: TextUnit? = null,
    text: String? = null,
    textRes: Int? = null,
    textColor: Color? = null,
    lineHeight: TextUnit? = null,
    maxLines: Int? = null,
    modifier: Modifier = Modifier,
    textSize: TextUnit? = null,
    stringResId: Int? = null,
    color: Color? = null,
    maxLine: Int? = null,
): CshTextProps = CshTextProps(
    packSp(sizeSp ?: textSize ?: TextUnit(14f)), text ?: "", null, textRes ?: stringResId,
    (textColor ?: color)?.value ?: ColorUtils.DEFAULT_COLOR, lineHeight?.let { SmoothCubicTo(packSp(it)) }, 3,
    RelativeLineTo.DEFAULT, TextStyle.DEFAULT, maxLines ?: maxLine ?: 2, modifier
)

/** The positional form with defaults (flags as in the Java constructor). */
fun CshTextProps(
    textSize: TextUnit,
    text: String?,
    annotatedText: DefectClickHandler?,
    textResId: Int?,
    textColor: Color,
    lineHeight: SmoothCubicTo?,
    textAlign: Int,
    modifier: Modifier,
    flags: Int,
): CshTextProps = CshTextProps(
    packSp(textSize), text ?: "", annotatedText, textResId, textColor.value, lineHeight, textAlign, modifier, flags
)

/** The button settings with Compose values (mask as in the Java constructor). */
fun ButtonProps(
    text: String?,
    annotatedText: q1.g_2?,
    textResId: Int?,
    textSize: TextUnit,
    backgroundColor: Color?,
    textColor: Color,
    modifier: Modifier,
    contentPadding: g0.K_2?,
    enabled: Boolean,
    border: a0.z?,
    cornerRadius: Dp,
    elevation: Float,
    iconSize: Float,
    mask: Int,
): ButtonProps = ButtonProps(
    text, annotatedText, textResId, packSp(textSize), backgroundColor?.let { O0.p_2(it.value) }, textColor.value,
    modifier, contentPadding, enabled, border, cornerRadius.value, elevation, iconSize, mask
)
