package textfield

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** The rule between the input fields and the submit button of the IMEI sheet. */
@Composable
fun CashifyDivider(modifier: Modifier = Modifier, thickness: Dp = Dp(1f)) {
    HorizontalDivider(modifier = modifier, thickness = thickness)
}
