package app.layout

import app.ui.tests.TestViewHolder
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import `in`.dortavel.diagno.display.tests.multitouchsecondary.MultitouchSecondaryViewModel

class TelroZaObserver(
    val viewModel: MultitouchSecondaryViewModel,
    val holder: TestViewHolder,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {

    /** The form Java launch callers use; the completion is the coroutine's own, so it is not kept. */
    constructor(
        viewModel: MultitouchSecondaryViewModel,
        holder: TestViewHolder,
        completion: Continuation<*>?,
        kind: Int
    ) : this(viewModel, holder, kind)

    override suspend fun invoke(scope: CoroutineScope) = run()

    /**
     * Each collector gets the kind matching its flow, so its casts fit that flow's values.
     */
    suspend fun run(): Unit = when (kind) {
        // collect currentStatus
0 -> viewModel.currentStatus.collect(SecondaryEventCollector(0, holder, viewModel))
        // collect releaseResources
1 -> viewModel.releaseResources.collect(SecondaryEventCollector(1, holder, viewModel))
        // collect customUIEvent
        else -> viewModel.customUIEvent.collect(SecondaryEventCollector(2, holder, viewModel))
    }
}
