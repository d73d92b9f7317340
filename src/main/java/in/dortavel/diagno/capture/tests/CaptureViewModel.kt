/*
 * Reports the outcome of a capture test and ends it. Each outcome method posts one DiagnoseResult,
 * built from the test id and the "capture" key. It then calls onStop with a matching DiagnoState
 * and a callback that does nothing. The second argument to onStop is true, except in onSkipped,
 * which passes its own flag. extRefId reads the transaction id from preferences, and the companion
 * object supplies the camera permission list.
 */
package `in`.dortavel.diagno.capture.tests

import android.app.Application
import android.content.Context
import androidx.annotation.Keep
import androidx.lifecycle.SavedStateHandle
import handler.AsyncHandler
import `in`.dortavel.diagno.capture.CapturePermissions
import `in`.dortavel.diagno.core.data.models.PddConfigModel
import `in`.dortavel.diagno.core.data.result.DiagnoseResult
import `in`.dortavel.diagno.core.data.result.ResultFailReason
import `in`.dortavel.diagno.core.data.result.ResultPendingReason
import `in`.dortavel.diagno.core.data.result.TestResultStatus
import `in`.dortavel.diagno.core.types.DiagnoState
import `in`.dortavel.diagno.core.types.PermissionItem
import `in`.dortavel.diagno.core.viewmodels.BaseTestViewModel

open class CaptureViewModel(
    application: Application,
    saveState: SavedStateHandle
) : BaseTestViewModel(application, saveState) {

    /**
     * Every result this class posts uses this key, so results from the different outcome methods
     * share one slot.
     */
    override val resultKey: String
        get() = "capture"

    // Falls back to the temporary transaction id when the regular one is missing or empty
    override val extRefId: String?
        get() {
            val transactionId = preference.getString("pdd_transaction_id")
            return if (!transactionId.isNullOrEmpty()) transactionId else preference.getString("pdd_transaction_id_temp")
        }

    var isRetry: Boolean = false

    /**
     * Returns null as soon as the data model, its extraData or pddConfig is null.
     */
    fun pddConfig(): PddConfigModel? = dataModel.value?.extraData?.pddConfig

    /**
     * The optional message travels as extraData; a null message gives a result with no extra data.
     */
    fun onSuccess(msg: String? = null) {
        postResult(DiagnoseResult(id, resultKey, status = TestResultStatus.SUCCESS, extraData = msg))
        onStop(DiagnoState.Completed, true) {}
    }

    /**
     * sdkClose goes to onStop as its second argument, so a plain skip passes false, while the
     * other outcomes always pass true.
     */
    fun onSkipped(sdkClose: Boolean = false) {
        postResult(DiagnoseResult(id, resultKey, status = TestResultStatus.SKIP))
        onStop(DiagnoState.Skipped, sdkClose) {}
    }

    fun onFailed() {

        postResult(
            DiagnoseResult(
                testKey = id,
                key = resultKey,
                status = TestResultStatus.FAIL(reason = ResultFailReason.NONE),
            )
        )
        onStop(DiagnoState.Failed, true) {}
    }

    /**
     * Uses the WAITING_RESULT reason, and the test then stops with DiagnoState.Failed and true,
     * just as onFailed does.
     */
    fun onPending(msg: String? = null) {
        postResult(
            DiagnoseResult(
                testKey = id,
                key = resultKey,
                status = TestResultStatus.PENDING(ResultPendingReason.WAITING_RESULT),
                extraData = msg
            )
        )
        onStop(DiagnoState.Failed, true) {}
    }

    @Keep
    companion object {
        /**
         * The lambda builds a fresh array on each call, asking CapturePermissions for the items
         * tied to AsyncHandler.CAMERA for the given Context.
         */
        val requiredPermission: (Context) -> Array<PermissionItem> = { CapturePermissions.INSTANCE.getPermissions(it,
            AsyncHandler.CAMERA
        ) }

        /** The ignoring change callback its stops take (Java's ViewModelDispatcher). */
        @JvmStatic fun handleBooleanResult(result: Boolean?): Any = Unit
    }
}
