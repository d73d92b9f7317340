/*
 * Starts the multitouch flow handling as a suspend function over a CoroutineScope. Invoking it
 * collects the view model's currentStatus with a kind-0 MultitouchEventCollector, which launches
 * the other collectors. The secondary constructor passes only the view model and holder on.
 */
package app.ui.tests

import `in`.dortavel.diagno.display.tests.fcheckmultitouch.JarvisBeltMultitouchViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class MultitouchFlowLauncher(
    private val viewModel: JarvisBeltMultitouchViewModel,
    private val controller: TestViewHolder
) : suspend (CoroutineScope) -> Unit {

    /** The form TestViewHolder launches it in: no continuation yet, kind 0. */
    constructor(
        viewModel: JarvisBeltMultitouchViewModel,
        controller: TestViewHolder,
        completion: Continuation<*>?,
        kind: Int
    ) : this(viewModel, controller)

    /**
     * Suspends for as long as currentStatus is collected, without using the given scope.
     */
    override suspend fun invoke(scope: CoroutineScope) = collectCurrentStatus()

    suspend fun collectCurrentStatus() {
        viewModel.currentStatus.collect(
            MultitouchEventCollector(controller, viewModel, kind = 0)
        )
    }
}
