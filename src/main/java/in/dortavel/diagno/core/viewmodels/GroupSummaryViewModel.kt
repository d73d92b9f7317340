/*
 * Holds a group's child test view models, parent group view model and title, which loadList sets
 * together, and runs the group step through the base test view model's lifecycle. onStart passes
 * the base class a wrapped callback that also clears isStarted, and onComplete stops with the
 * Completed state and relays success to the caller.
 */
package `in`.dortavel.diagno.core.viewmodels

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import `in`.dortavel.diagno.core.data.models.TestModel
import `in`.dortavel.diagno.core.types.DiagnoState

class GroupSummaryViewModel(application: Application, saveState: SavedStateHandle):
    BaseTestViewModel(application,saveState) {
    var testList: List<BaseTestViewModel> = listOf()
    var groupViewModel: BaseGroupViewModel? = null
    var groupTitle: String? = null
    var isStarted: Boolean = false

    override fun onStart(state: DiagnoState, onChange: (Boolean) -> Unit) {
        super.onStart(state, onEvent(onChange) {
            isStarted = false
        })
    }

    fun shouldBypassRetest(): Boolean {
        // Yields false when extraData or its flag is null.
        return (dataModel.value as TestModel).extraData?.shouldBypassRetest ?: false
    }

    var groupRetryCount: Int=0
    var isGroupRetry: Boolean=true  //setting default value
    /**
     * A group summary stores its result under its own id.
     */
    override val resultKey: String
        get() = id

    /**
     * Unlike shouldBypassRetest, the nullable cast lets a null model, extraData or flag all fall
     * back to true.
     */
    private fun getTestRetry() = (dataModel.value as TestModel?)?.extraData?.isGroupRetry ?: true

    fun onComplete(callBack: (Boolean) -> Unit) {
        onStop(DiagnoState.Completed, false){isSuccess->
            callBack(isSuccess)
        }
    }

    fun loadList(testList: List<BaseTestViewModel>, groupViewModel: BaseGroupViewModel, groupTitle: String?) {
        this.testList = testList
        this.groupViewModel = groupViewModel
        this.groupTitle = groupTitle
        // The retry flag is read again from the current model on each load.
        isGroupRetry=getTestRetry()
    }
}
