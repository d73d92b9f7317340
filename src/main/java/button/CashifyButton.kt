/*
 * Material 3 button whose label comes from a string resource. An unspecified background color and
 * a radius of zero or less fall back to the library's default container colors and shape.
 */
package button

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

/** A filled button labelled with the string resource textRes; a tap runs onClick. */
@Composable
fun CashifyButton(
    onClick: () -> Unit,
    backGroundColor: Color = Color.Unspecified,
    textColor: Color = Color.Unspecified,
    cornerRadius: Dp = Dp(0f),
    textRes: Int,
    textSize: TextUnit? = null,
    btnModifier: Modifier = Modifier
) {
    // Only the container color is set on the button's colors. An unspecified textColor leaves the
    // Text using the content color those colors provide.
    Button(
        onClick = onClick,
        modifier = btnModifier,
        colors = if (backGroundColor.isSpecified) ButtonDefaults.buttonColors(containerColor = backGroundColor) else ButtonDefaults.buttonColors(),
        shape = if (cornerRadius > Dp(0f)) RoundedCornerShape(cornerRadius) else ButtonDefaults.shape
    ) {
        // A null textSize becomes TextUnit.Unspecified, so the Text takes its size from the
        // current text style.
        Text(text = stringResource(textRes), color = textColor, fontSize = textSize ?: TextUnit.Unspecified)
    }
}
