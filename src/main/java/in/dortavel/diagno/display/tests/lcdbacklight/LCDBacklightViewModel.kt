package `in`.dortavel.diagno.display.tests.lcdbacklight

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import `in`.dortavel.diagno.core.data.models.TestModel
import `in`.dortavel.diagno.core.types.DiagnoState
import `in`.dortavel.diagno.core.viewmodels.BaseTestViewModel

/**
 * Backlight test: the first resume shows the full-screen blink dialog (started is set then), and
 * every start clears the flag so the dialog shows again.
 */
class LCDBacklightViewModel(
    application: Application,
    saveState: SavedStateHandle
) : BaseTestViewModel(
    application,
    saveState
) {
    private var started: Boolean = false

    fun isStarted(): Boolean = started

    fun setStarted(value: Boolean) {
        started = value
    }

    fun resetStartedLCDBacklight() {
        started = false
    }

    fun getQuestionId(): String = resultKey

    override val resultKey: String
        get() = (dataModel.value as TestModel?)?.extraData?.questionId ?: "lcd_backlight"

    override fun onStart(
        state: DiagnoState,
        onChange: (data: Boolean) -> Unit
    ) {
        super.onStart(state, onEvent(onChange) {
            resetStartedLCDBacklight()
        })
    }
}
