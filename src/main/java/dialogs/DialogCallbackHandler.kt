package dialogs

import `in`.dortavel.diagno.core.types.DiagnoState
import simcontrol.SimController

/**
 * The buttons of a SIM row's insert-SIM prompt (MultiDispatchFunction arity 8, ResultDispatchLambda
 * 19): kinds 0 and 2 close it and resume the test, kinds 1 and 3 close it and skip the test.
 */
class DialogCallbackHandler(private val controller: SimController, private val kind: Int) : () -> Unit {
    override fun invoke() {
        controller.dialogView = null
        if (kind == 0 || kind == 2) {
            controller.viewModel.onResume(DiagnoState.Resumed) { }
        } else {
            controller.onSkip()
        }
    }
}
