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
