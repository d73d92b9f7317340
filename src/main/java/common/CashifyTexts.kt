package common

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit

/**
 * A line of body text: the string resource textRes when given, else text, in fontColour at
 * fontSize.
 */
@Composable
fun CashifyText(
    modifier: Modifier = Modifier,
    text: String = "",
    textRes: Int? = null,
    fontSize: TextUnit? = null,
    fontColour: Color = Color.Unspecified,
    lineHeight: TextUnit? = null,
    textAlign: TextAlign? = null
) {
    Text(
        text = if (textRes != null) stringResource(textRes) else text,
        modifier = modifier,
        color = fontColour,
        fontSize = fontSize ?: TextUnit.Unspecified,
        lineHeight = lineHeight ?: TextUnit.Unspecified,
        textAlign = textAlign
    )
}

/** A field label or link: the string resource textRes in fontColour at fontSize. */
@Composable
fun CashifyLabel(
    modifier: Modifier = Modifier,
    textRes: Int,
    fontSize: TextUnit? = null,
    fontColour: Color = Color.Unspecified,
    textAlign: TextAlign? = null
) {
    Text(
        text = stringResource(textRes),
        modifier = modifier,
        color = fontColour,
        fontSize = fontSize ?: TextUnit.Unspecified,
        textAlign = textAlign
    )
}
