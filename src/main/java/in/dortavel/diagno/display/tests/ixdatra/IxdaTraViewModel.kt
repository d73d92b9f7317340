/*
 * Gives a test its mode, account and jarvis mode keys from the TestModel's extra data, each with a
 * fixed default, and reports under a fixed result key. Completing the test goes through onStop,
 * which this class overrides to zero the retry count before the base class handles the stop.
 */
package `in`.dortavel.diagno.display.tests.ixdatra

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import `in`.dortavel.diagno.core.data.models.TestModel
import `in`.dortavel.diagno.core.types.DiagnoState
import `in`.dortavel.diagno.core.viewmodels.BaseTestViewModel

class IxdaTraViewModel(
    application: Application,
    saveState: SavedStateHandle
) : BaseTestViewModel(
    application,
    saveState
) {
    var isStarted: Boolean = false

    fun getMode(): String {
        return (dataModel.value as TestModel).extraData?.modeKey ?: "ch_box"
    }

    fun getAccountKey(): String {
        return (dataModel.value as TestModel).extraData?.accountKey ?: "cscanmini_lhx"
    }

    fun getJarvisMode(): String {
        return (dataModel.value as TestModel).extraData?.jarvisModeKey ?: "retail_box"
    }

    override val resultKey: String
        get() = "bq"

    override fun onStart(
        state: DiagnoState,
        onChange: (data: Boolean) -> Unit
    ) {
        super.onStart(state, onEvent(onChange) {
            isStarted = false
        })
    }

    fun onComplete() {
        // Ends the test as Completed without a system error, with a listener that ignores the
        // outcome.
        return onStop(DiagnoState.Completed, false) {}
    }

    override fun onStop(state: DiagnoState, isSystemError: Boolean?, onChange: (data: Boolean) -> Unit) {
        (dataModel.value as TestModel?)?.retryCount = 0
        super.onStop(state, isSystemError, onChange)
    }

    companion object {
        /** onStart's start step (also Java's IxdaTraAction): the test is not started yet. */
        @JvmStatic fun resetStarted(viewModel: IxdaTraViewModel): Any {
            viewModel.isStarted = false
            return Unit
        }
    }
}
