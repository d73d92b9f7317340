/*
 * Collects one of the mic view model's two flows into a MicVisibilityCollector bound to the
 * holder: mode 0 collects currentStatus with code 0, and any other mode collects
 * showAlertDialogForLoudVoice with code 1.
 */
package app.diagno.collectors

import app.diagno.actions.TestItemHolder
import `in`.dortavel.diagno.multimedia.tests.common.mic.AbstMicViewModel
import kotlinx.coroutines.CoroutineScope

class StatusCollector(private val scope: AbstMicViewModel, private val holder: TestItemHolder, private val mode: Int) : suspend (CoroutineScope) -> Unit {
    suspend fun run() {
        when (mode) {
            0 -> {
                this.scope.currentStatus.collect(MicVisibilityCollector(holder, 0))
            }
            else -> {
                this.scope.showAlertDialogForLoudVoice.collect(MicVisibilityCollector(holder, 1))
            }
        }
    }

    /**
     * The passed CoroutineScope is ignored, so invoking the object only runs run.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()
}
