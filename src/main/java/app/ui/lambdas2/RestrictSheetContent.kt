package app.ui.lambdas2

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.tnc.RestrictSheetFragment
import `in`.dortavel.cdp.R
import actions.ActionRunner

/**
 * Content of the restricted-device sheet: the title, the description and a close button that
 * dismisses the sheet and hands the exit to the SDK's caller and the host activity (ActionRunner kind 24).
 */
@Composable
fun RestrictSheetContent(fragment: RestrictSheetFragment) {
    Column {
        Text(stringResource(R.string.sdk_restrict_title))
        Text(stringResource(R.string.sdk_restrict_description))
        Button(onClick = {
            fragment.dismiss()
            ActionRunner(24, fragment).invoke()
        }) {
            Text(stringResource(R.string.sdk_restrict_button))
        }
    }
}
