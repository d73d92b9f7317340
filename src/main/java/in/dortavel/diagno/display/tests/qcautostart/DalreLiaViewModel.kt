/*
 * Holds the mutable state of one auto-start QC test run and derives its settings from the current
 * TestModel's extraData, each setting falling back to a fixed default when absent. Starting wraps
 * the caller's callback through onEvent. Completing posts a SUCCESS result under resultKey and
 * then stops the test as Completed. Text can also be accumulated in preferences across calls. The
 * settings getters read dataModel on every access, so they follow whatever model it currently
 * holds.
 */
package `in`.dortavel.diagno.display.tests.qcautostart

import android.app.Application

import androidx.lifecycle.SavedStateHandle

import `in`.dortavel.diagno.core.data.models.TestModel
import `in`.dortavel.diagno.core.data.result.DiagnoseResult
import `in`.dortavel.diagno.core.data.result.TestResultStatus
import `in`.dortavel.diagno.core.types.DiagnoState
import `in`.dortavel.diagno.core.viewmodels.BaseTestViewModel

class DalreLiaViewModel(application: Application, saveState: SavedStateHandle) :
    BaseTestViewModel(application, saveState) {
    var renderConfigData: String? = null
    var offset: Long = 0
    var bheResult: String? = null
    var timeToCapture: Long = 0
    var testStartedAt: Long = 0
    var isStarted: Boolean = false

    override fun onStart(state: DiagnoState, onChange: (isSuccess: Boolean) -> Unit) {
        super.onStart(state,
        onEvent(onChange) {
            // Clears the started flag when the event fires
            isStarted = false
        });
    }

    fun onCloseSdk() {
        resultCallback?.onClosedWithoutData(true)
    }

    fun appendAndSaveString(newData: String) {
        (preference.getString("BHS_DATA", "") ?: "").also {
            preference.putString(
                "BHS_DATA", "$it$newData"
            )
        }
    }

    fun onComplete(callback: (isSuccess: Boolean) -> Unit) {
        // The result is posted before onStop runs, and the success flag reported by onStop is
        // handed on to the caller.
        postResult(DiagnoseResult(id, resultKey, TestResultStatus.SUCCESS));
        onStop(DiagnoState.Completed, false) {
            callback.invoke(it)
        }
    }

    override fun isExecuteAlways(): Boolean {
        return true
    }

    override val resultKey: String
        get() = "qcas"
    override val extRefId: String?
        get() = preference.getString("pdd_transaction_id")
    /**
     * Each getter casts dataModel.value to TestModel, so it throws if the value is null or of
     * another type.
     */
    val mode: String
        get() = (dataModel.value as TestModel).extraData?.modeKey ?: "qc_automation"

    val accountKey: String
        get() = (dataModel.value as TestModel).extraData?.accountKey ?: "ACCOUNT_KEY_PLACEHOLDER"

    val ntpServer: String
        get() = (dataModel.value as TestModel).extraData?.ntpServer ?: "pool.ntp.org"

    val ntpServerFailedCount: Int
        get() = (dataModel.value as TestModel).extraData?.ntpFailedCount ?: 5

    val timeStampCount: Int
        get() = (dataModel.value as TestModel).extraData?.timeStampCount ?: 5


    val minBatteryLevel: Int
        get() =  (dataModel.value as TestModel).extraData?.minBatteryLevel  ?: 50

    val qrType: String
        get() = (dataModel.value as TestModel).extraData?.qrType ?: "white"

    val isNewBeltFlow: Boolean
        get() = (dataModel.value as TestModel).extraData?.isNewBeltFlow ?: false

    var flowType: FlowType = FlowType.NTP_SERVER

}
