/*
 * Draws a single-line text field with a border and an optional minimum height, whose text is owned
 * by the caller. It shows text and passes each edit to onValueChange, so the field changes only
 * when the caller passes the new text back. A decoration box pads the content, aligns it to the
 * start and centers it vertically, and shows placeholderText while text is empty.
 */
package textfield

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

/** A one-line bordered input of the IMEI sheet: shows text, hands each edit to onValueChange, hints with placeholderText while empty. */
@Composable
fun CashifyCECTextField(
    text: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    keyboardOptions: KeyboardOptions = KeyboardOptions(),
    placeholderText: String = "",
    fontSize: TextUnit = TextUnit(14f),
    textColor: Color = Color.Unspecified,
    contentPadding: PaddingValues = PaddingValues(),
    borderColor: Color = Color.Gray,
    borderWidth: Dp = Dp(1f),
    minHeight: Dp = Dp(0f),
    cursorColor: Color = Color.Black
) {
    // border comes after defaultMinSize, so it is drawn around the whole minimum-height area; the
    // default minHeight of 0 adds no minimum.
    BasicTextField(
        value = text,
        onValueChange = onValueChange,
        modifier = modifier.defaultMinSize(minHeight = minHeight).border(borderWidth, borderColor),
        textStyle = TextStyle(color = textColor, fontSize = fontSize),
        keyboardOptions = keyboardOptions,
        singleLine = true,
        cursorBrush = SolidColor(cursorColor),
        decorationBox = { inner: @Composable () -> Unit ->
            Box(Modifier.padding(contentPadding), contentAlignment = Alignment.CenterStart) {
                // The placeholder uses textColor at half alpha, so it looks fainter than typed
                // text. It is composed before inner, so the input draws over it.
                if (text.isEmpty()) Text(placeholderText, color = textColor.copy(alpha = 0.5f), fontSize = fontSize)
                // inner is the editable text itself; it must be called inside the padded box, or
                // no input is shown.
                inner()
            }
        }
    )
}
