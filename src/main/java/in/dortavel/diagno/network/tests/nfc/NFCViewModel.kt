/*
 * Runs the NFC diagnostic test on top of BaseTestViewModel. onStart resets the per-run flags, then
 * looks up the NFC service and adapter through a lazily created NfcState controller. It hands
 * control to the base start only when the adapter can be queried; otherwise it posts a
 * NOT_SUPPORTED failure through the controller callback. The controller reports back through
 * onControllerResult, which posts the result and stops the test. openNFCSetting pauses the test on
 * a system-settings pending state, and handleResult then resumes the test if NFC is now on, or
 * posts a failure and stops.
 */
package `in`.dortavel.diagno.network.tests.nfc

import android.app.Application
import android.content.Context
import android.nfc.NfcAdapter
import android.nfc.NfcManager
import androidx.lifecycle.SavedStateHandle
import permissions.NetworkPermissions
import `in`.dortavel.diagno.core.data.result.DiagnoseResult
import `in`.dortavel.diagno.core.data.result.ResultFailReason
import `in`.dortavel.diagno.core.data.result.TestResultStatus
import `in`.dortavel.diagno.core.types.DiagnoState
import `in`.dortavel.diagno.core.types.PermissionItem
import `in`.dortavel.diagno.core.types.StatusPendingReason
import `in`.dortavel.diagno.core.viewmodels.BaseTestViewModel
import `in`.dortavel.diagno.network.ConnectivityPermissions
import nfc.NfcState
import setting.SystemSettingAction

class NFCViewModel(application: Application, saveState: SavedStateHandle) :
    BaseTestViewModel(application, saveState) {

    override val resultKey: String
        get() = "nfc"

    /**
     * Set to true once the user returns from the settings detour; onStart clears it on every run.
     */
    var isNFCEnableRequested = false

    /**
     * onStart stores the manager and adapter on this controller, and getNFCAdapter and
     * getNFCManager read them back from it.
     */
    private val nfcController by lazy { createNfcController(this, application) }

    /**
     * Keeps openNFCSetting from opening a second settings popup; handleResult and onStart clear
     * it.
     */
    private var showingPopup: Boolean = false
    var isStarted: Boolean = false

    override fun onStart(state: DiagnoState, onChange: (Boolean) -> Unit) {
        isNFCEnableRequested = false
        showingPopup = false
        isStarted = false
        // Any exception in this lookup, including a failed cast of the service, ends the run here
        // without the base onStart being called.
        try {
            nfcController.manager = nfcController.application
                .getSystemService(Context.NFC_SERVICE) as NfcManager
            nfcController.adapter = nfcController.manager?.defaultAdapter
            // A device without an NFC adapter fails here and is reported as not supported
            nfcController.adapter!!.isEnabled
        } catch (e: Exception) {
            nfcController.callback(
                DiagnoseResult(
                    nfcController.testKey, resultKey, TestResultStatus.FAIL(ResultFailReason.NOT_SUPPORTED)
                ),
                DiagnoState.Failed, false
            )
            return
        }
        super.onStart(state, onEvent(onChange) { })
    }

    fun openNFCSetting() {
        if (showingPopup) return
        showingPopup = true
        // The pending state carries the callback that receives the settings outcome, and the test
        // stays paused until handleResult resumes or stops it.
        onPause(
            DiagnoState.Pending(
                StatusPendingReason.SystemSetting(SystemSettingAction()),
                null,
                { isSettingChanged -> handleResult(this, isSettingChanged) }
            )
        ) { }
    }

    companion object {
        const val DEFAULT_DURATION = 10000L

        @JvmField
        val requiredPermission: (Context) -> Array<PermissionItem> = {
            ConnectivityPermissions.INSTANCE.getPermissions(it, NetworkPermissions.NFC)
        }

        /** The lazy controller (also Java's ViewModelActionRunner 7): it reports through onControllerResult. */
        @JvmStatic fun createNfcController(viewModel: NFCViewModel, application: Application) =
            NfcState(viewModel.id, application, { result, state, shouldSkipPopup ->
                onControllerResult(viewModel, result, state, shouldSkipPopup)
            })
        /**
         * Posts the controller's result first, then stops with the controller's state and popup
         * flag, and always returns Unit.
         */
        @JvmStatic fun onControllerResult(viewModel: NFCViewModel, result: DiagnoseResult, state: DiagnoState, shouldSkipPopup: Boolean?): Any {
            viewModel.postResult(result)
            viewModel.onStop(state, shouldSkipPopup) { }
            return Unit
        }

        /** The outcome of the NFC settings detour (also Java's ResultDispatchLambda). */
        @JvmStatic fun handleResult(viewModel: NFCViewModel, isSettingChanged: Boolean?): Any = with(viewModel) {
            // Both flags change before the check, so a later openNFCSetting can show the popup
            // again.
            showingPopup = false
            isNFCEnableRequested = true
            // Success depends only on the adapter's current isEnabled value, and a null adapter
            // counts as off; for example, returning from settings with NFC still off gives a NONE
            // failure and a stop with the popup skipped.
            if (getNFCAdapter()?.isEnabled == true) {
                onResume(DiagnoState.Resumed) { }
            } else {
                postResult(
                    DiagnoseResult(
                        id,
                        resultKey,
                        TestResultStatus.FAIL(ResultFailReason.NONE)
                    )
                )
                onStop(DiagnoState.Failed, true) { }
            }
        }
    }

    fun getNFCAdapter(): NfcAdapter? = nfcController.adapter
    fun getNFCManager(): NfcManager? = nfcController.manager
    val fullScreenMsg get() = dataModel.value?.extraData?.fullScreenMsg
    /**
     * Falls back to DEFAULT_DURATION (10000 ms) when the data model, its extraData or the duration
     * is null.
     */
    val testDurationInMillis get() = dataModel.value?.extraData?.testDurationInMillis ?: DEFAULT_DURATION
}
