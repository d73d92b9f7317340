/*
 * Wraps one LCDColorViewModel action as a no-argument function chosen by kind: 0 reads the current
 * TestUIModel, 1 pauses with DiagnoState.Paused and returns Unit, and any other value returns
 * resetStarted's result.
 */
package lcd.deadpixel

import app.diagno.actions.FunctionDispatcher
import `in`.dortavel.diagno.core.types.DiagnoState
import `in`.dortavel.diagno.display.tests.deadpixel.LCDColorViewModel
import `in`.dortavel.diagno.ui.base.models.TestUIModel
import kotlin.jvm.functions.Function0

class ViewModelAccessor(val viewModel: LCDColorViewModel, val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> viewModel.uiModel().value as TestUIModel
            1 -> {
                viewModel.onPause(DiagnoState.Paused, FunctionDispatcher(18))
                Unit
            }
            else -> LCDColorViewModel.resetStarted(viewModel)
        }
    }
}
