package callbacks

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.diagno.fragments.ShowNamedFragment
import app.diagno.fragments2.TestListFragment
import `in`.dortavel.diagno.diagno.fragments.OnResultWithoutData
import `in`.dortavel.diagno.diagno.viewmodel.DiagnoViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Told by the employee-code dialog of AppLog.openDiagnoScreen (kind 19): once the code is accepted,
 * the quick test list opens in the view model's container, bound to its tests as it is in quick mode
 * without a code.
 */
class EmpCodeCallback(
    @JvmField val kind: Int,
    @JvmField val fragment: Fragment,
    @JvmField val diagnoViewModel: DiagnoViewModel
) : OnResultWithoutData {

    override fun onSuccess() {
        val testListFragment = TestListFragment()
        testListFragment.bindViewModel(diagnoViewModel)
        fragment.lifecycleScope.launchWhenResumed(
            ShowNamedFragment(fragment, diagnoViewModel, testListFragment, "DIAGNO_TEST_LIST_FRAGMENT", null) as suspend CoroutineScope.() -> Unit
        )
    }

    // The dialog's close button only dismisses it, so nothing is undone here.
    override fun onReset() {
    }
}
