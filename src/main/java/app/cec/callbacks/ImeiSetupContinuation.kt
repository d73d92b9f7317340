/*
 * Registers the result and dismiss callbacks, loads IMEI data, enters processing when asked, then
 * suspends collecting uiEvent and shows each message as a long toast.
 */
package app.cec.callbacks

import android.content.Context
import android.widget.Toast
import `in`.dortavel.cdp.ui.composeScreens.cecImeiDialog.CecImeiViewModel

internal suspend fun CecImeiViewModel.setupImei(
    onResult: (Any?) -> Unit,
    onDismiss: () -> Unit,
    context: Context,
    shouldFetchImei: Boolean?
) {
    setOnResultAvailable(onResult)
    setOnDismiss(onDismiss)
    loadImeiData(context)
    // A null flag counts as false.
    if (shouldFetchImei == true) updateWorkflowState(CecImeiState.PROCESSING_STATE)
    val applicationContext = context.applicationContext ?: return
    uiEvent.collect {
        Toast.makeText(applicationContext, it.message, Toast.LENGTH_LONG).show()
    }
}
