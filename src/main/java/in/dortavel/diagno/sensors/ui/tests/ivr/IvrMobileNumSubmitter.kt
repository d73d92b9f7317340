/*
 * Submits mobileNum through the repository's submitMobileNumber, wrapped by ivrSafeFlow and moved
 * to the repository's dispatcher, then observes the result as LiveData on this fragment.
 */
package `in`.dortavel.diagno.sensors.ui.tests.ivr

import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import `in`.dortavel.diagno.sensors.ui.net.ivrSafeFlow
import kotlinx.coroutines.flow.flowOn

internal suspend fun IvrTestFragment.submitMobileNum(mobileNum: String) {
    // With no repository, no request is made and no observer is added.
    val repo = repository ?: return
    val request = suspend {
        repo.submitMobileNumber(mobileNum)
    }
    // Observed on the fragment's lifecycle; the callback gets 0 here and 1 in submitMobileRid.
    ivrSafeFlow(request).flowOn(repo.dispatcher)?.asLiveData(viewModel!!.viewModelScope.coroutineContext)?.observe(this, Observer<Any?> { IvrResponseCallback(this, 0).invoke(it) })
}
