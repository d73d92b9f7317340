package app.diagno.actions

import android.os.Handler
import android.os.Looper
import app.dalrelia.BlinkDialogFragment
import app.collector.ResultCollector
import app.dalrelia.ResourceCollector
import app.hardware.util.HardwareUtils
import app.status.FCheckVolumeDiagnoseDelegate
import app.status.StatusRunnable
import app.telephony.MobileDataChecker
import `in`.dortavel.diagno.cam.tests.photo.rear.RearCameraViewModel
import `in`.dortavel.diagno.core.data.result.ResultFailReason
import `in`.dortavel.diagno.core.data.result.TestResultStatus
import `in`.dortavel.diagno.core.types.DiagnoState
import `in`.dortavel.diagno.core.viewmodels.BaseViewModel
import `in`.dortavel.diagno.diagno.hardware.HardwareViewModel
import `in`.dortavel.diagno.display.ui.tests.oneplus.OnePlusMRITestController
import `in`.dortavel.diagno.rest.Resource
import `in`.dortavel.diagno.rest.jarvisapi.BOXTXNSTATUS
import `in`.dortavel.diagno.rest.jarvisapi.response.TxnStatusResponse
import `in`.dortavel.diagno.ui.base.fragments.FoldableManager
import `in`.dortavel.diagno_longduration.tests.connectivity.LongConnectivityViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import popups.ActivePopup
import torch.TorchTestController
import kotlin.coroutines.Continuation

/**
 * Coroutine bodies launched by the test screens and controllers; [kind] selects which one runs and
 * [target] is the object that launched it. The continuation argument is always null at launch.
 */
class DiagnoTaskContinuation(
    private val target: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            // Follows the window layout for as long as the manager's job lives.
            6 -> {
                val manager = target as FoldableManager
                manager.windowInfoTracker.windowLayoutInfo(manager.activity).collect(ResultCollector(8, manager))
            }
            // Without an activity no pending state can be shown to the user, so each one is
            // answered as declined.
            7 -> {
                (target as BaseViewModel).currentStatus.collect { state ->
                    if (state is DiagnoState.Pending) state.onChange.invoke(false)
                }
            }
            // Device info could not be read: sending without a capacity reports the failure.
            8 -> {
                (target as OnePlusMRITestController).sendMriData(null, null)
            }
            // Cellular is on and Wi-Fi is off: the test passes when that connection reaches the
            // internet.
            9 -> {
                val checker = target as MobileDataChecker
                if (HardwareUtils.hasValidInternetAccess(checker.app)) {
                    checker.onComplete(DiagnoState.Completed, TestResultStatus.SUCCESS)
                } else {
                    checker.onComplete(DiagnoState.Failed, TestResultStatus.FAIL(ResultFailReason.NONE))
                }
            }
            // The popup's time runs out: an unanswered popup counts as a wrong answer.
            12 -> {
                val popup = target as ActivePopup
                delay(popup.timeoutMs)
                if (!popup.processed) {
                    popup.processed = true
                    popup.isSelected = false
                    popup.onComplete.invoke(false)
                }
            }
            // Blinks the torch the drawn number of times, half a second per toggle.
            14 -> {
                val controller = target as TorchTestController
                controller.flashlight?.blinkFlash(controller.flashCount, 500L)
            }
            // The diagnostics run has been set up, so the hardware screen is told to close.
            15 -> (target as HardwareViewModel)._shouldDismiss.emit(true)
            // Reads the box status: TEST_END completes the test, an error shows the status error,
            // anything else reads again after 2000 ms.
            20 -> {
                val delegate = target as FCheckVolumeDiagnoseDelegate
                val txnId = delegate.txnId ?: return
                delegate.viewModel.getStatusLocal(txnId)?.collect { resource ->
                    resource as Resource<TxnStatusResponse>
                    val handler = Handler(Looper.getMainLooper())
                    when (resource.status) {
                        Resource.Status.LOADING -> Unit
                        Resource.Status.ERROR -> handler.post(StatusRunnable(delegate, 1))
                        else -> if (resource.data?.subEventKey == BOXTXNSTATUS.TEST_END.value) {
                            delegate.viewModel.onComplete(true, null)
                        } else {
                            handler.postDelayed(StatusRunnable(delegate, 0), 2000L)
                        }
                    }
                }
            }
            21 -> (target as LongConnectivityViewModel).controller.collectSignals()
            // One status read; ResourceCollector branch 0 decides whether to poll again.
            28 -> {
                val fragment = target as BlinkDialogFragment
                fragment.repository?.getTxnStatusLocal(fragment.transactionId!!, BlinkDialogFragment::class.java.simpleName)
                    ?.collect(ResourceCollector(0, fragment))
            }
            // The camera starts once the permissions are granted.
            29 -> {
                val model = target as RearCameraViewModel
                model.permissionsGranted.collect { granted ->
                    if (granted) model.initiateCamera()
                }
            }
            else -> throw IllegalArgumentException("unknown task kind $kind")
        }
    }
}
