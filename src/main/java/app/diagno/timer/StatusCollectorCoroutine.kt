package app.diagno.timer

import androidx.fragment.app.FragmentActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.diagnostic.collect.StateCollector
import `in`.dortavel.diagno.display.tests.selvavik.SelvaVikViewModel

internal class StatusCollectorCoroutine(
    private val viewModel: SelvaVikViewModel,
    private val navigator: TestItemViewHolder,
    private val fragmentManager: FragmentActivity,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The form the launch site uses: the last argument is the continuation slot of a compiled
     * coroutine body and is always null there, so it is not kept.
     */
    constructor(
        viewModel: SelvaVikViewModel,
        navigator: TestItemViewHolder,
        fragmentManager: FragmentActivity,
        completion: Continuation<*>?,
    ) : this(viewModel, navigator, fragmentManager)

    override suspend fun invoke(scope: CoroutineScope) = run()

    /**
     * Suspends while currentStatus is collected; returns only when the flow completes or this
     * coroutine is cancelled.
     */
    suspend fun run() {
        viewModel.currentStatus.collect(StateCollector(viewModel, navigator, 2, fragmentManager))
    }
}
