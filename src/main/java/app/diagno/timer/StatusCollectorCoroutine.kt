package app.diagno.timer

import androidx.fragment.app.FragmentActivity
import app.diagnostic.collect.StateCollector
import `in`.dortavel.diagno.display.tests.selvavik.SelvaVikViewModel

internal class StatusCollectorCoroutine(
    private val viewModel: SelvaVikViewModel,
    private val navigator: TestItemViewHolder,
    private val fragmentManager: FragmentActivity,
) {
    /**
     * Suspends while currentStatus is collected; returns only when the flow completes or this
     * coroutine is cancelled.
     */
    suspend fun run() {
        viewModel.currentStatus.collect(StateCollector(viewModel, navigator, 2, fragmentManager))
    }
}
