/*
 * Sends the number, rid and possibly null code to submitOtpVerify by the same path as
 * submitMobileNum: ivrSafeFlow on the repository dispatcher, then LiveData in the view model's
 * scope, observed here.
 */
package `in`.dortavel.diagno.sensors.ui.tests.ivr

import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import `in`.dortavel.diagno.sensors.ui.net.ivrSafeFlow
import kotlinx.coroutines.flow.flowOn

internal suspend fun IvrTestFragment.submitMobileRid(mobileNum: String, rid: String, code: String?) {
    val repo = repository ?: return
    val request = suspend {
        repo.submitOtpVerify(mobileNum, rid, code)
    }
    ivrSafeFlow(request).flowOn(repo.dispatcher)?.asLiveData(viewModel!!.viewModelScope.coroutineContext)?.observe(this, Observer<Any?> { IvrResponseCallback(this, 1).invoke(it) })
}
