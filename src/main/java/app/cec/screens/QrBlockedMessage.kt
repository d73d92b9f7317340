package app.cec.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/** The message that replaces the QR screen when a lock (MDM, finance, Google, root, IMEI) blocks the device. */
@Composable
fun BlockedDeviceMessage(message: String) {
    Text(text = message, modifier = Modifier.testTag("blocked_device_message"))
}
