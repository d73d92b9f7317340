/*
 * Feeds every value emitted by the mic view model's currentStatus flow to a StateCollector built
 * from the holder, the model, code 12 and the visualizer view.
 */
package app.diagno.collectors

import app.diagno.actions.TestItemHolder
import app.diagnostic.collect.StateCollector
import `in`.dortavel.diagno.multimedia.tests.common.mic.AbstMicViewModel
import `in`.dortavel.diagno.ui.multimedia.views.CshVisualizerView
import kotlinx.coroutines.CoroutineScope

class VisualizerCollector(private val scope: AbstMicViewModel, private val holder: TestItemHolder, private val view: CshVisualizerView) : suspend (CoroutineScope) -> Unit {
    suspend fun run() {
        val model = this.scope
        val currentStatus = model.currentStatus
        currentStatus.collect(StateCollector(holder, model, 12, view))
    }

    /**
     * The CoroutineScope argument is unused, and invoking the object simply suspends in run while
     * collection lasts.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()
}
