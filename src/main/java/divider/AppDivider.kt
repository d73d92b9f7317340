package divider

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A full-width rule, thickness dp thick, between the QR screen's sections. */
@Composable
fun AppDivider(modifier: Modifier = Modifier, thickness: Int) {
    HorizontalDivider(modifier = modifier, thickness = thickness.dp)
}
