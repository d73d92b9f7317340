package app.diagno.bridge

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.diagno.fragments2.TestListFragment
import app.localization.BackgroundTaskCoroutine

internal suspend fun TestListFragment.collectTestList() {
    // Suspends for as long as testList keeps emitting.
    testListViewModel.testList.collect(ResultsFlowCollector(this, 0))
}

internal suspend fun TestListFragment.collectOnResumed() {
    // Runs the block each time the fragment reaches RESUMED and cancels it when it drops below.
    repeatOnLifecycle(Lifecycle.State.RESUMED, BackgroundTaskCoroutine(this, null, 2))
}

/**
 * The block TestListFragment's lifecycle scope launches (PopupQueueRunnable): kind 1 collects the
 * test list, any other kind re-collects each time the fragment is resumed. The continuation
 * argument is unused.
 */
class CollectTestListCoroutine(
    private val fragment: TestListFragment,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
    private val kind: Int
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        if (kind == 1) fragment.collectTestList() else fragment.collectOnResumed()
    }
}
