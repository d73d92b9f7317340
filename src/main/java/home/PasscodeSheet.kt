/*
 * Draws a close icon, a title, a numeric field and a submit button in a column, keeping the typed
 * code in remembered state. The icon and a verified code both hide the sheet through awaitAndHide
 * inside the given coroutineScope, but only the verified path then calls startCec on the view
 * model. Submit shows the progress dialog and hands the current code to a CdpApiClient built over
 * DiagnosticApi.
 */
package home

import android.app.Activity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import api.DiagnosticApi
import app.coroutines.T0_2
import app.home.ResultListener
import app.home.awaitAndHide
import cdp.api.clients.CdpApiClient
import `in`.dortavel.cdp.ui.main.ProgressiveDialog
import `in`.dortavel.cec.app.R
import `in`.dortavel.cec.app.ui.composescreen.homeScreen.HomeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import textfield.CashifyCECTextField
import ui.network.PasscodeResultHandler

/**
 * The home screen's passcode sheet: the starting code from the delivery agent is checked with the
 * server (PasscodeResultHandler, status 1) and only then is the sheet hidden and the CEC flow
 * started; the close icon hides the sheet.
 */
@Composable
fun PasscodeSheet(coroutineScope: CoroutineScope, viewModel: HomeViewModel, sheetState: T0_2) {
    // The cast throws a ClassCastException when the composition's context is not an Activity, and
    // the progress dialog, the API client and startCec all need one.
    val activity = LocalContext.current as Activity
    // remember keeps the code across recompositions; it starts empty and is lost once this
    // composable leaves the composition.
    var passcode by remember { mutableStateOf("") }
    Column {
        Icon(
            painterResource(R.drawable.ic_close),
            stringResource(R.string.home_passcode_close),
            Modifier.clickable { coroutineScope.launch { sheetState.awaitAndHide(viewModel) } }
        )
        Text(stringResource(R.string.home_passcode_title))
        CashifyCECTextField(
            text = passcode,
            onValueChange = { passcode = it },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            placeholderText = stringResource(R.string.home_passcode_hint)
        )
        Button(onClick = {
            val onVerified = ResultListener {
                coroutineScope.launch {
                    // Inside this one coroutine, startCec is called only after awaitAndHide
                    // returns.
                    sheetState.awaitAndHide(viewModel)
                    viewModel.startCec(activity)
                }
            }
            // PasscodeResultHandler hides the progress when the check completes.
            ProgressiveDialog.showProgress(activity)
            CdpApiClient(DiagnosticApi::class.java, activity)
                .execute(PasscodeResultHandler(activity, onVerified, activity, passcode))
        }) {
            Text(stringResource(R.string.home_passcode_submit))
        }
    }
}
