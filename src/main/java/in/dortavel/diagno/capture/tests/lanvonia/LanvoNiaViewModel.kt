/*
 * Runs the "pw" test. It tracks whether the test has started, posts a success result when done and
 * hands an SDK close to the result callback. It also clears the retry count each time the test
 * stops.
 */
package `in`.dortavel.diagno.capture.tests.lanvonia

import android.app.Application
import androidx.annotation.Keep
import androidx.lifecycle.SavedStateHandle
import `in`.dortavel.diagno.core.data.models.TestModel
import `in`.dortavel.diagno.core.data.result.DiagnoseResult
import `in`.dortavel.diagno.core.data.result.TestResultStatus
import `in`.dortavel.diagno.core.types.DiagnoState
import `in`.dortavel.diagno.core.viewmodels.BaseTestViewModel

@Keep
class LanvoNiaViewModel(
    application: Application,
    saveState: SavedStateHandle
) : BaseTestViewModel(application, saveState) {

    override val resultKey: String
        get() = "pw"

    var isStarted = false

    /**
     * The callback passed up is built by onEvent from the caller's onChange and a block that sets
     * isStarted back to false.
     */
    override fun onStart(state: DiagnoState, onChange: (Boolean) -> Unit) {
        super.onStart(state, onEvent(onChange) { isStarted = false })
    }

    fun onComplete() {

        postResult(DiagnoseResult(id, resultKey, status = TestResultStatus.SUCCESS))
        onStop(DiagnoState.Completed, false) {}
    }

    fun onCloseSdk() {
        // Does nothing when no resultCallback is set.
        resultCallback?.onClosedWithoutData(true)
    }

    override val extRefId: String?
        get() = preference.getString("pdd_transaction_id")

    /**
     * The cast throws if the data model is null or is not a TestModel; a missing extraData or
     * count gives 5.
     */
    val apiErrCount: Int
        get() = (dataModel.value as TestModel).extraData?.imgApiPendingCount ?: 5

    override fun onStop(state: DiagnoState, checkTimeout: Boolean?, onChange: (Boolean) -> Unit) {
        // This runs before the base stop logic, so that logic already sees a retry count of 0.
        dataModel.value?.retryCount = 0 //reset retry count to 0
        super.onStop(state, checkTimeout, onChange)
    }


}
