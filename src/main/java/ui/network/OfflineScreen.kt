package ui.network

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import `in`.dortavel.cec.app.R

/**
 * The offline view of the network status screen: the no-internet message and a retry button that
 * calls [onRetry].
 */
@Composable
fun OfflineScreen(onRetry: () -> Unit) {
    Column(Modifier) {
        Text(stringResource(R.string.no_internet_message))
        Button(onClick = onRetry) {
            Text(stringResource(R.string.retry))
        }
    }
}
