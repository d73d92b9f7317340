/*
 * Runs the battery soak test step. Its settings come from the TestModel held in dataModel, with
 * fixed defaults when extraData or a field is missing. Results build up in mResultList, which this
 * class only appends to, and go out through postResult. On a pass, a SUCCESS result is added,
 * posted and followed by a Completed stop. On an error, a FAIL result is posted and resultCallback
 * is told 100 ms later that the step closed without data.
 */
package `in`.dortavel.diagno_longduration.tests.soak

import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import `in`.dortavel.diagno.core.data.models.TestModel
import `in`.dortavel.diagno.core.data.result.DiagnoseResult
import `in`.dortavel.diagno.core.data.result.ResultFailReason
import `in`.dortavel.diagno.core.data.result.TestResultStatus
import `in`.dortavel.diagno.core.types.DiagnoState
import `in`.dortavel.diagno.core.viewmodels.BaseTestViewModel

class BatterySoakingViewModel(application: Application, savedStateHandle: SavedStateHandle) :
    BaseTestViewModel(application, savedStateHandle) {

    private val mResultList = mutableListOf<DiagnoseResult>()

    var isStarted = false
    override val resultKey: String
        get() = "b_soak"
    override fun isExecuteAlways(): Boolean =
        true

    /**
     * The getters cast dataModel.value to TestModel, so a null or other value throws. The default
     * run is 720 minutes, which is 12 hours.
     */
    val testTimeInMinute: Int
        get() = (dataModel.value as TestModel)
            .extraData?.testTimeInMinute ?: 720

    val threshold: Int
        get() = (dataModel.value as TestModel)
            .extraData?.threshold ?: 15

    val minBatteryLevel: Int
        get() = (dataModel.value as TestModel)
            .extraData?.minBatteryLevel ?: 50


    // Falls back to the default reasons when none are configured
    val soakingReason: List<String>
        get() = (dataModel.value as TestModel)
            .extraData?.failReasons
            ?.sortedBy { it.failReasons }?.map {
                // Each reason is sorted by its own string, so [Other, Battery Faulty] becomes
                // [Battery Faulty, Other]. takeIf turns an empty list into null, so it falls back
                // too.
                it.failReasons
            }?.takeIf { it.isNotEmpty() } ?: listOf(
            "Battery Faulty", "Battery Damaged", "Other"
        )

    fun closeOnError() {
        mResultList.add(
            DiagnoseResult(
                id,
                resultKey,
                TestResultStatus.FAIL(
                    ResultFailReason.NONE
                )
            )
        )
        postResult(mResultList)
        // The close callback runs on the main thread 100 ms after the result is posted, not right
        // away.
        Handler(Looper.getMainLooper()).postDelayed({
            resultCallback?.onClosedWithoutData(false)
        }, 100)
    }

    private fun postData(state: DiagnoState, list: List<DiagnoseResult>) {
        postResult(list)
        // The onStop override below ignores this true and derives its own value from state.
        onStop(state, true) {}
    }

    fun onCompletePass(callback: (Boolean) -> Unit) {
        mResultList.add(
            DiagnoseResult(
                id,
                resultKey,
                TestResultStatus.SUCCESS
            )
        )
        postData(DiagnoState.Completed, mResultList)
        // The callback always gets true once the stop has been requested.
        callback.invoke(true)
    }

    override fun onStart(state: DiagnoState, onChange: (Boolean) -> Unit) {
        super.onStart(
            state, onEvent(onChange) {
                isStarted = false
            })
    }

    override fun onStop(state: DiagnoState, onResult: Boolean?, onChange: (Boolean) -> Unit) {
        // The caller's onResult is dropped, and the stop value is true for every state except
        // Skipped.
        super.onStop(state, state != DiagnoState.Skipped, onChange)
    }

    companion object {
        /** The close callback closeOnError posts (TaskRunner's default kind). */
        @JvmStatic
        fun runNextStep(viewModel: BatterySoakingViewModel) {
            // Unlike closeOnError, this calls the callback at once, with no result posted and no
            // delay.
            viewModel.resultCallback?.onClosedWithoutData(false)
        }

        /** The ignored stop result of postData (TestActionDispatcher 25). */
        @JvmStatic
        fun ignoreSoakResult(@Suppress("UNUSED_PARAMETER") value: Boolean?): Any = Unit
    }
}
