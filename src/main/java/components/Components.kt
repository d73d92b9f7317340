package components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The soft shadow strip above a pinned bottom bar, elevation dp high. */
@Composable
fun ShadowView(modifier: Modifier = Modifier, elevation: Int) {
    Box(modifier = modifier.height(elevation.dp)) {}
}

/**
 * A confirm dialog: an optional title, the message, the confirm button and, when showCancel is
 * set, the cancel button. It is drawn in place, so there is no outside to tap: onDismiss is
 * kept for hosts that close it another way.
 */
@Composable
fun AlertDialogView(
    title: String?,
    message: String,
    onDismiss: () -> Unit,
    confirmText: String,
    onConfirm: () -> Unit,
    showConfirm: Boolean,
    cancelText: String,
    onCancel: () -> Unit,
    showCancel: Boolean
) {
    Column {
        if (title != null) {
            Text(text = title)
        }
        Text(text = message)
        Row {
            if (showCancel) {
                Button(onClick = onCancel) { Text(text = cancelText) }
            }
            if (showConfirm) {
                Button(onClick = onConfirm) { Text(text = confirmText) }
            }
        }
    }
}
