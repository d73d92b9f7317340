/*
 * Runs the SD card test's status collection as a suspending function of a CoroutineScope, so it
 * can be passed directly as a coroutine body; invoking it forwards every status the view model
 * emits to a StateCollector.
 */
package diagno.device.sdcard

import androidx.fragment.app.FragmentActivity
import app.diagnostic.collect.TestBodyViewHolder
import app.diagnostic.collect.StateCollector
import `in`.dortavel.diagno.device.tests.sdcard.SDCardViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Holds only what StateCollector needs and passes it on unchanged.
 */
class SDCardStatusCollector(
    val viewModel: SDCardViewModel,
    val binding: TestBodyViewHolder,
    val fragmentManager: FragmentActivity
) : suspend (CoroutineScope) -> Unit {
    // The form TestBodyViewHolder launches: the completion it passes is always null.
    constructor(
        viewModel: SDCardViewModel,
        binding: TestBodyViewHolder,
        fragmentManager: FragmentActivity,
        completion: Continuation<*>?
    ) : this(viewModel, binding, fragmentManager)

    override suspend fun invoke(scope: CoroutineScope) = collectStatus()

    suspend fun collectStatus() {
        viewModel.run {
            // Suspends for as long as currentStatus keeps emitting; each status is handed to the
            // StateCollector built here.
            currentStatus.collect(StateCollector(viewModel, binding, 18, fragmentManager))
        }
    }
}
