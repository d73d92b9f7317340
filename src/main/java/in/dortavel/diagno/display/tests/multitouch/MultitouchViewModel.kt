package `in`.dortavel.diagno.display.tests.multitouch

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import app.diagno.events.ResolvedUIEvent
import `in`.dortavel.diagno.core.data.models.TestModel
import `in`.dortavel.diagno.core.data.result.DiagnoseResult
import `in`.dortavel.diagno.core.data.result.ResultFailReason
import `in`.dortavel.diagno.core.data.result.TestResultStatus
import `in`.dortavel.diagno.core.events.custom.CustomUIEvent
import `in`.dortavel.diagno.core.types.DiagnoState
import `in`.dortavel.diagno.core.types.StatusPendingReason
import `in`.dortavel.diagno.core.viewmodels.BaseTestViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Multitouch (calibration) test. On resume the test waits on a custom resolver, which publishes a
 * UI event; the calibration collector then opens the multitouch fragment, whose listener below
 * posts the result.
 */
class MultitouchViewModel(
    application: Application,
    saveState: SavedStateHandle
) : BaseTestViewModel(
    application,
    saveState
) {
    override val resultKey: String
        get() = (dataModel.value as TestModel?)?.extraData?.questionId ?: "sdr"

    /** Whether the multi-finger swipe of this run was done ("mt"). */
    private var multitouchDone = false

    val calibrationCallback: CalibrationTestListener = object : CalibrationTestListener {
        override fun onRowCount(rows: Int, columns: Int) {}

        override fun onStartCalibrationTest() {}

        override fun onDoneCalibrationTest() = finish(TestResultStatus.SUCCESS, DiagnoState.Completed)

        override fun onDragFailed() = finish(TestResultStatus.FAIL(ResultFailReason.NONE), DiagnoState.Failed)

        override fun onMultitouchStart() {
            multitouchDone = true
        }

        override fun onDismissed() = finish(TestResultStatus.FAIL(ResultFailReason.NONE), DiagnoState.Failed)
    }

    /** Resolves the shown event, clears it (closing the fragment) and posts the calibration ("sdr"), drag and multitouch results. */
    private fun finish(status: TestResultStatus, state: DiagnoState) {
        (customUIEventLive.value as CustomUIEvent?)?.onResolved?.invoke(status == TestResultStatus.SUCCESS)
        customUIEventLive.value = null
        val mt = if (multitouchDone) TestResultStatus.SUCCESS else TestResultStatus.FAIL(ResultFailReason.NONE)
        postResult(listOf(DiagnoseResult(id, resultKey, status), DiagnoseResult(id, "drag", status, isResultKey = false),
            DiagnoseResult(id, "mt", mt, isResultKey = false)))
        onStop(state, true) {}
    }

    override fun onResume(state: DiagnoState, onChange: (data: Boolean) -> Unit) {
        super.onResume(state, onEvent(onChange) {
            multitouchDone = false
            val resolver = StatusPendingReason.CustomResolver { onChange -> handleCallback(this) { onChange(it == true) } }
            onPause(DiagnoState.Pending(resolver, null, {})) {}
        })
    }

    companion object {
        /** Publishes the event that opens the calibration screen; onChange hears its outcome. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun handleCallback(viewModel: MultitouchViewModel, onChange: (Boolean?) -> Unit) {
            (viewModel.customUIEventLive as MutableStateFlow<Any?>).value = ResolvedUIEvent(onChange, 3)
        }
    }
}
