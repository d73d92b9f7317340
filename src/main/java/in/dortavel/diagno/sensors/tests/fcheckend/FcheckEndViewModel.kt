/*
 * Holds the state of the fcheck end test. Starting the test clears isStarted through the change
 * callback handed to the base class. It also builds a local repository from the stored IP address,
 * which getStatusLocal uses to query a transaction's status.
 */
package `in`.dortavel.diagno.sensors.tests.fcheckend

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import `in`.dortavel.diagno.core.data.models.TestModel
import `in`.dortavel.diagno.core.types.DiagnoState
import `in`.dortavel.diagno.core.utils.PreferenceUtils
import `in`.dortavel.diagno.core.viewmodels.BaseTestViewModel
import `in`.dortavel.diagno.rest.Resource
import `in`.dortavel.diagno.rest.jarvisapi.JarvisLocalRepository
import `in`.dortavel.diagno.rest.jarvisapi.response.TxnStatusResponse
import kotlinx.coroutines.flow.Flow

class FcheckEndViewModel(private val application: Application, saveState: SavedStateHandle) :
    BaseTestViewModel(application, saveState) {

    var isStarted = false
    override val resultKey: String
        get() = "qcae"

    private var repositoryLocal: JarvisLocalRepository? = null

    override fun onStart(state: DiagnoState, onChange: (Boolean) -> Unit) {
        super.onStart(state, onEvent(onChange) {
            isStarted = false
        })
        // Runs after super.onStart. Each start replaces the repository when an IP address is
        // stored and keeps the earlier one otherwise.
        setupRepository()
    }

    private fun setupRepository() {
        PreferenceUtils(application).ipAddress?.let {
            repositoryLocal = JarvisLocalRepository(application, it)
        }
    }

    /**
     * Returns null, not an empty flow, while no repository has been built.
     */
    fun getStatusLocal(txnId: String): Flow<Resource<TxnStatusResponse>>? {
       return repositoryLocal?.getTxnStatusLocal(txnId, this.javaClass.simpleName)
    }

    fun onComplete() {
        onStop(DiagnoState.Completed, false) {}
    }

    fun onCloseSdk() {
        resultCallback?.onClosedWithoutData(true)
    }

    fun getApiErrCount(): Int {
        // Falls back to 5 when extraData or imgApiPendingCount is null. If the model value is null
        // or not a TestModel, the cast throws.
        return (dataModel.value as TestModel).extraData?.imgApiPendingCount ?: 5
    }
}
