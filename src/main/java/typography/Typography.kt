package typography

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import textmodel.TextProps

/** Body text in the regular weight. */
@Composable
fun RegularText(props: TextProps) {
    Text(text = props.text, modifier = props.modifier, color = props.color, fontSize = props.fontSize)
}

/** Body text in the medium weight, for values the user should notice (the QR code's expiry). */
@Composable
fun MediumText(props: TextProps) {
    Text(text = props.text, modifier = props.modifier, color = props.color, fontSize = props.fontSize, fontWeight = FontWeight.Medium)
}
