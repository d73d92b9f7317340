package dialogs

import `in`.dortavel.diagno.core.types.DiagnoState
import simcontrol.SimController

/**
 * The buttons of a SIM row's insert-SIM prompt (MultiDispatchFunction arity 8): kind 2 closes it
 * and resumes the test, kind 3 closes it and skips the test.
 */
class DialogCallbackHandler(private val controller: SimController, private val kind: Int) : () -> Unit {
    override fun invoke() {
        controller.dialogView = null
        if (kind == 2) {
            controller.viewModel.onResume(DiagnoState.Resumed) { }
        } else {
            controller.onSkip()
        }
    }
}
