// AbortFlowException is internal to kotlinx.coroutines.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.collector

import android.app.Application
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.dalrelia.DismissSdkTask as BeltDialogListener
import app.dalrelia.FlowDismissCallback as BeltResumeCallback
import app.dalrelia.DalreLiaViewHolder as DalreLiaCoordinator
import app.dalrelia.DalreLiaFragment
import app.dispatch.MultiDispatchFunction as FragmentCallbacks
import app.diagno.fragments2.AutomaticGroupFragment as CdpResultFragment
import clicklisteners.ControllerClickListener
import com.google.gson.reflect.TypeToken
import earspeaker.EarSpeakerRunnable
import app.eval.DiagnoExpExecutor
import g1.u0_2
import `in`.dortavel.capture.camera.CaptureViewModel
import `in`.dortavel.cdp.ui.utils.CecAlertDialogHelper
import `in`.dortavel.diagno.cam.tests.fcheckphoto.FCheckPhotoCameraViewModel
import `in`.dortavel.diagno.core.analytics.model.request.CDPAnalytics
import `in`.dortavel.diagno.core.data.result.DiagnoseResult
import `in`.dortavel.diagno.core.data.result.ResultFailReason
import `in`.dortavel.diagno.core.data.result.TestResultStatus
import `in`.dortavel.diagno.core.types.DiagnoState
import `in`.dortavel.diagno.core.utils.PreferenceUtils
import `in`.dortavel.diagno.core.utils.log.CshLogger
import `in`.dortavel.diagno.core.viewmodels.BaseTestViewModel
import `in`.dortavel.diagno.device.tests.vibration.VibrationViewModel
import `in`.dortavel.diagno.diagno.groups.GroupFragment
import `in`.dortavel.diagno.diagno.viewmodel.AutomaticViewModel
import `in`.dortavel.diagno.display.tests.qcautostart.FlowType
import `in`.dortavel.diagno.display.ui.tests.oneplus.OnePlusMRITestController
import `in`.dortavel.diagno.eval.EvalWrapper
import `in`.dortavel.diagno.eval.parser.Selection
import `in`.dortavel.diagno.multimedia.tests.fcheckearspeaker.FCheckEarSpeakerViewModel
import `in`.dortavel.diagno.multimedia.tests.brinemex.BrineMexViewModel
import `in`.dortavel.diagno.multimedia.tests.fcheckspeaker.FCheckSpeakerViewModel
import `in`.dortavel.diagno.rest.Resource
import `in`.dortavel.diagno.rest.jarvisapi.F_CHECK_STATUS_ENUM
import `in`.dortavel.diagno.rest.jarvisapi.defect.NetworkResult as DefectNetworkResult
import `in`.dortavel.diagno.rest.jarvisapi.part.DiagnoSessionResponse
import `in`.dortavel.diagno.rest.jarvisapi.response.RenderConfigResponse
import `in`.dortavel.diagno.rest.jarvisapi.response.TxnStatusResponse
import `in`.dortavel.diagno.rest.network.CshNetHelper
import `in`.dortavel.diagno.ui.base.dialogs.AlertDialogHelper
import `in`.dortavel.diagno.ui.base.fragments.FoldableManager
import `in`.dortavel.pdd.common.fragment.PreviewFragment
import `in`.dortavel.pdd.common.remote.model.NetworkResult
import `in`.dortavel.pdd.common.remote.model.PddEndResponse
import `in`.dortavel.prefetcher.common.CSHPrefetchResult
import json.GsonHolder as GsonProvider
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import diagno.ui.tests.TestButtonClickHandler as ManualTestController
import app.brinemex.FrequencyCountdown as FrequencyDetector
import app.brinemex.ViewModelAction as MicRunnable
import multitouch2.MultitouchTestFragment as FCheckMultitouchFragment
import app.diagnostics.base.BaseDiagnoActivity as PddHostActivity
import results.ErrorResult as NetworkFailure
import results.IdleResult as NetworkIdle
import results.LoadingResult as NetworkLoading
import results.SuccessResult as NetworkSuccess
import error.viewmodel.ErrorViewModel as PddStatusViewModel
import app.camera.test.ViewModelActionTask as PhotoCameraRunnable
import app.ixdatra.ui.IxdaTraFragment as RenderConfigFragment
import app.tnc.DeviceReportFragment
import app.tnc.PddStatusCheckFragment as WaitPddFragment
import jb.DefectStatusAdapter as DeviceReportAdapter
import app.support.DispatchRunnable as SharedRunnable
import speaker.SpeakerRunnable
import app.diagnostic.collect.TestBodyViewHolder
import app.ui.tests.StatusRunnable as MultitouchRunnable
import upload.UploadItem
import progress.ProgressItem as UploadState
import diagno.ui.tests.TestButtonClickHandler as VibrationTestController
import app.status.FCheckVolumeDiagnoseDelegate as VolumeButtonStatusPoller
import app.status.StatusRunnable as VolumeStatusRunnable
import `in`.dortavel.cec.app.R

/**
 * Routes every value a flow emits to one of many screens, view models or helpers, picking the
 * handler by the integer kind given at construction and casting both the value and the target to
 * the types that handler expects. Several handlers follow one status-polling pattern: LOADING is
 * ignored, and ERROR sets a one-shot flag that picks the first retry delay and a shorter delay for
 * later ones. On success they compare the response's event and sub-event keys with the target's
 * test id to advance, finish or retry the test. Other handlers forward results to LiveData,
 * preferences, adapters or dialogs. Kind and target must agree, since a mismatched pair throws
 * ClassCastException at the first cast; kind 21 aborts the collection after one value, and kind 20
 * suspends between polls.
 */
class ResultCollector(
    @JvmField val kind: Int,
    @JvmField val target: Any,
) : FlowCollector<Any?> {
    /**
     * Dispatches on kind alone. The value is only checked by the casts and is-checks inside each
     * branch, so a value of the wrong type for its kind throws rather than being skipped. Any kind
     * not listed, including negatives, falls through to the final else handler.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // The cast is nullable, so a null emission is stored as null in latest rather than
                // skipped.
                val qcLocal = value as CollectedValue?
                val viewModel = target as ValueHolder
                viewModel.latest.set(qcLocal)
            }
            1 -> {
                val networkResult = value as DefectNetworkResult<*>?
                val fragment = target as RenderConfigFragment
                // Only the Error and Success subtypes act; any other subtype, and a null value,
                // reach the empty else branch.
                when (networkResult) {
                    is DefectNetworkResult.Error -> {
                        fragment.dismissProgress()
                        // The toast needs an attached context and is skipped when the fragment is
                        // detached, but finishFlow below still runs.
                        fragment.context?.let {
                            Toast.makeText(it, networkResult.message.toString(), Toast.LENGTH_SHORT).show()
                        }
                        fragment.finishFlow()
                    }
                    is DefectNetworkResult.Success -> {
                        fragment.dismissProgress()
                        val response = networkResult.data as RenderConfigResponse
                        val uuid = response.pddTxnId
                        // When the response carries no pddTxnId nothing further happens, and the
                        // progress was already dismissed above.
                        if (uuid != null) {
                            // Once a transaction id exists, parentId is required; a null parentId
                            // throws NullPointerException here, before any request or preference
                            // write.
                            val uuid2 = fragment.parentId!!
                            if (fragment.viewModel != null) {
                                // These are the attributes sent with the transaction request:
                                // platform Android, the device model and OS release from Build,
                                // the mode, the source and the id. appVersion is added only while
                                // the fragment has a context.
                                val hashMap = mutableMapOf<String, String>()
                                hashMap["platform"] = "Android"
                                hashMap["deviceModel"] = Build.MODEL
                                hashMap["pddTxnId"] = uuid
                                hashMap["mode"] = fragment.channel
                                hashMap["source"] = fragment.appName
                                hashMap["os_version"] = Build.VERSION.RELEASE
                                fragment.context?.let {
                                    hashMap["appVersion"] = CDPAnalytics.INSTANCE.getAppVersionName(it)
                                }
                                val jarvisRepository = fragment.repository
                                if (jarvisRepository != null) {
                                    val generateTxnId = jarvisRepository.generateTxnId(
                                        uuid,
                                        uuid2,
                                        fragment.appName,
                                        null,
                                        hashMap
                                    )
                                    if (generateTxnId != null) {
                                        // asLiveData collects the returned flow in the view model
                                        // scope's context, and only while the LiveData has an
                                        // active observer.
                                        val liveData = generateTxnId.asLiveData(
                                            fragment.viewModel!!.viewModelScope.coroutineContext
                                        )
                                        val callback = FragmentCallbacks(15, fragment, uuid)
                                        // Observing with the fragment as lifecycle owner removes
                                        // the observer when the fragment is destroyed.
                                        liveData.observe(fragment, Observer { callback(it) })
                                    }
                                }
                            }
                            // The transaction id is saved under pdd_transaction_id even when the
                            // view model or repository is null and no request was made. apply
                            // writes to disk asynchronously.
                            val edit = fragment.preferenceUtils.preferences.edit()
                            edit.putString("pdd_transaction_id", uuid)
                            edit.apply()
                        }
                    }
                    else -> {}
                }
            }
            2 -> {
                // Only a Resumed state acts; other states, and values that are not DiagnoState,
                // are ignored.
                if (value is DiagnoState.Resumed) {
                    val view = (target as TestBodyViewHolder).controller as ManualTestController?
                    if (view != null) {
                        val rootView = view.view as View
                        // Every lookup is asserted non-null, so a layout without cshReplayBtn,
                        // tvOne or tvTwo throws here. The two labels get listeners built with
                        // codes 0 and 1 for the same controller.
                        rootView.findViewById<View>(R.id.cshReplayBtn)!!.visibility = View.GONE
                        rootView.findViewById<View>(R.id.tvOne)!!.setOnClickListener(ControllerClickListener(view, 0))
                        rootView.findViewById<View>(R.id.tvTwo)!!.setOnClickListener(ControllerClickListener(view, 1))
                    }
                }
            }
            3 -> {
                val resource = value as Resource<*>
                val view = target as FCheckMultitouchFragment
                val handler = view.handler
                when (resource.status) {
                    Resource.Status.LOADING -> {}
                    // hasSentStatus records that one error already happened. The first error posts
                    // runnable code 0 after 2000 ms, and later consecutive errors post code 1
                    // after 500 ms; a non-error result clears the flag.
                    Resource.Status.ERROR -> if (!view.hasSentStatus) {
                        view.hasSentStatus = true
                        handler.postDelayed(MultitouchRunnable(view, 0), 2000)
                    } else {
                        handler.postDelayed(MultitouchRunnable(view, 1), 500)
                    }
                    else -> {
                        view.hasSentStatus = false
                        // The branches below act only when the response belongs to this test, by
                        // comparing eventKey with testId. Anything unmatched drops to the 2000 ms
                        // re-poll at the end.
                        if ((resource.data as TxnStatusResponse?)?.eventKey == view.testId) {
                            if ((resource.data as TxnStatusResponse?)?.subEventKey == F_CHECK_STATUS_ENUM.SWIPE_COMPLETED.value) {
                                // SWIPE_COMPLETED restarts the coroutine and returns, which skips
                                // the re-poll.
                                view.launchCoroutine()
                                return
                            }
                            if ((resource.data as TxnStatusResponse?)?.subEventKey == F_CHECK_STATUS_ENUM.TEST_END.value) {
                                val extraData = (resource.data!! as TxnStatusResponse).extraData
                                // Only a literal Boolean true counts as retry capable. A missing
                                // key, a null extraData or the string "true" all give false.
                                val retry = extraData?.get("retry_capability") as? Boolean
                                val retryCapability = retry == true
                                // While dragging, TEST_END either asks to close the test with true
                                // or, without retry capability, reports the calibration as done.
                                if (view.isDragging) {
                                    if (retryCapability) {
                                        view.sendStatus(F_CHECK_STATUS_ENUM.FCHECK_CLOSE_TEST.value, null, true)
                                        return
                                    } else {
                                        view.listener?.onDoneCalibrationTest()
                                        return
                                    }
                                } else {
                                    // A TEST_END after the one allowed retry closes the test with
                                    // false. isRetryDone is set before the retry branch, so at
                                    // most one reset happens per view model. With a null viewModel
                                    // both the check and the assignment do nothing, so that case
                                    // always takes the retry path.
                                    if (view.viewModel?.isRetryDone == true) {
                                        view.sendStatus(F_CHECK_STATUS_ENUM.FCHECK_CLOSE_TEST.value, null, false)
                                        return
                                    }
                                    view.viewModel?.isRetryDone = true
                                    if (retryCapability) {
                                        val touchCalibrationView = view.binding.touchCalibrationView
                                        // Clearing every cell's selection and allDone, then
                                        // invalidating, redraws an empty grid before the coroutine
                                        // starts again.
                                        for (cell in touchCalibrationView.cells) {
                                            (cell as app.ui.tests.HitArea).selected = false
                                        }
                                        touchCalibrationView.allDone = false
                                        touchCalibrationView.invalidate()
                                        view.launchCoroutine()
                                        return
                                    } else {
                                        view.listener?.onDragFailed()
                                        return
                                    }
                                }
                            }
                        }
                        // This is reached by success results that are not a handled sub-event,
                        // including other tests' responses, so polling continues every 2 s.
                        handler.postDelayed(MultitouchRunnable(view, 5), 2000)
                    }
                }
            }
            4 -> {
                val resource = value as Resource<*>
                val viewModel = target as FCheckEarSpeakerViewModel
                when (resource.status) {
                    Resource.Status.LOADING -> {}
                    // This uses the same flag scheme as the multitouch branch: the first error
                    // posts runnable code 0 after 2000 ms, and later errors post code 1 after 500
                    // ms.
                    Resource.Status.ERROR -> if (!viewModel.hasGetRetried) {
                        viewModel.hasGetRetried = true
                        viewModel.handler.postDelayed(EarSpeakerRunnable(viewModel, 0), 2000)
                    } else {
                        viewModel.handler.postDelayed(EarSpeakerRunnable(viewModel, 1), 500)
                    }
                    else -> {
                        viewModel.hasGetRetried = false
                        // A response that is not for this test, is neither PLAY nor TEST_END, or
                        // lacks its payload calls retryStatus to poll again.
                        if ((resource.data as TxnStatusResponse?)?.eventKey == viewModel.id) {
                            if ((resource.data as TxnStatusResponse?)?.subEventKey == F_CHECK_STATUS_ENUM.PLAY.value) {
                                val extraData = (resource.data!! as TxnStatusResponse).extraData
                                val file = extraData?.get("file") as? String
                                if (file != null) {
                                    // A resource id of 0 means the file name has no matching
                                    // sound. That case is logged and treated like a missing
                                    // payload.
                                    val resourceFromFileName = viewModel.getResourceIdFromFileName(file)
                                    if (resourceFromFileName != 0) {
                                        // The current sound is stopped before the new one starts,
                                        // so two never play at once. PLAYING is then reported with
                                        // the same file name in the payload.
                                        viewModel.stopSound()
                                        viewModel.playSound(resourceFromFileName)
                                        viewModel.sendStatusLocal(F_CHECK_STATUS_ENUM.PLAYING.value, mutableMapOf("file" to file))
                                    } else {
                                        CshLogger.e(
                                            "FCheckEarSpeakerViewModel",
                                            "Failed to find resource for file: $file",
                                            null
                                        )
                                        viewModel.retryStatus()
                                    }
                                } else {
                                    viewModel.retryStatus()
                                }
                            } else if ((resource.data as TxnStatusResponse?)?.subEventKey == F_CHECK_STATUS_ENUM.TEST_END.value) {
                                viewModel.stopSound()
                                // result must be a Boolean: true completes with SUCCESS, false
                                // completes with FAIL and reason NONE, and a missing or
                                // non-Boolean value polls again. The sound is stopped before any
                                // of these outcomes.
                                val resultValue = (resource.data!! as TxnStatusResponse).extraData?.get("result")
                                val success = resultValue as? Boolean
                                if (success != null) {
                                    if (success) {
                                        viewModel.onComplete(TestResultStatus.SUCCESS, DiagnoState.Completed, null)
                                        return
                                    } else {
                                        viewModel.onComplete(TestResultStatus.FAIL(ResultFailReason.NONE), DiagnoState.Failed, null)
                                        return
                                    }
                                } else {
                                    viewModel.retryStatus()
                                }
                            } else {
                                viewModel.retryStatus()
                            }
                        } else {
                            viewModel.retryStatus()
                        }
                    }
                }
            }
            5 -> {
                var bool: Boolean? = null
                val resource = value as Resource<*>
                val viewModel = target as BrineMexViewModel
                when (resource.status) {
                    Resource.Status.LOADING -> {}
                    // Unlike the 2000 ms first wait in other branches, the first error retries at
                    // once. Later errors post runnable code 0 after 500 ms on a new Handler bound
                    // to the main looper.
                    Resource.Status.ERROR -> if (!viewModel.hasGetRetried) {
                        viewModel.hasGetRetried = true
                        viewModel.retryStatus()
                    } else {
                        val mainLooper = Looper.getMainLooper()
                        Handler(mainLooper).postDelayed(MicRunnable(viewModel, 0), 500)
                    }
                    else -> {
                        viewModel.hasGetRetried = false
                        if ((resource.data as TxnStatusResponse?)?.eventKey == viewModel.id) {
                            if ((resource.data as TxnStatusResponse?)?.subEventKey == F_CHECK_STATUS_ENUM.SETUP_COMPLETED.value) {
                                // frequency must be a list whose first element is a Double, e.g.
                                // [1000.0] gives 1000.0. An empty list, a missing key or an
                                // integer element such as 1000 gives null and a retry.
                                val frequencyList = (resource.data!! as TxnStatusResponse).extraData?.get("frequency") as? List<*>
                                val frequency = frequencyList?.getOrNull(0) as? Double
                                if (frequency != null) {
                                    val micController = viewModel.controller
                                    // The recorder is stopped before the permission check, so when
                                    // RECORD_AUDIO is not granted it stays stopped and no
                                    // detection starts. When the permission is granted, the
                                    // recorder restarts and a detector starts for the target
                                    // frequency.
                                    micController.recorder.stop()
                                    if (ContextCompat.checkSelfPermission(
                                            micController.application,
                                            "android.permission.RECORD_AUDIO"
                                        ) == PackageManager.PERMISSION_GRANTED
                                    ) {
                                        micController.recorder.start()
                                        FrequencyDetector(micController, frequency).start()
                                    }
                                } else {
                                    viewModel.retryStatus()
                                }
                            } else if ((resource.data as TxnStatusResponse?)?.subEventKey == F_CHECK_STATUS_ENUM.TEST_END.value) {
                                val extraData = (resource.data!! as TxnStatusResponse).extraData
                                // The posted result is the retry_capability flag: true gives true
                                // and false gives false. A missing or non-Boolean value leaves
                                // bool null, which gives false.
                                val retry = extraData?.get("retry_capability") as? Boolean
                                val booleanValue: Boolean
                                if (retry != null) {
                                    bool = retry
                                }
                                if (bool != null) {
                                    booleanValue = bool
                                } else {
                                    booleanValue = bool == true
                                }
                                viewModel.postResultData(booleanValue)
                            } else {
                                viewModel.retryStatus()
                            }
                        } else {
                            viewModel.retryStatus()
                        }
                    }
                }
            }
            6 -> {
                val resource = value as Resource<*>
                val viewModel = target as FCheckSpeakerViewModel
                when (resource.status) {
                    Resource.Status.LOADING -> {}
                    // The first error retries at once; later errors post runnable code 0 after 500
                    // ms on the view model's handler.
                    Resource.Status.ERROR -> if (!viewModel.hasGetRetried) {
                        viewModel.hasGetRetried = true
                        viewModel.retryStatus()
                    } else {
                        viewModel.handler.postDelayed(SpeakerRunnable(viewModel, 0), 500)
                    }
                    else -> {
                        viewModel.hasGetRetried = false
                        if ((resource.data as TxnStatusResponse?)?.eventKey == viewModel.id) {
                            if ((resource.data as TxnStatusResponse?)?.subEventKey == F_CHECK_STATUS_ENUM.PLAY.value) {
                                val file = (resource.data!! as TxnStatusResponse).extraData?.get("file") as? String
                                if (file != null) {
                                    val resourceFromFileName = viewModel.getResourceIdFromFileName(file)
                                    if (resourceFromFileName != 0) {
                                        viewModel.stopSound()
                                        viewModel.playSound(resourceFromFileName)
                                        viewModel.sendStatusLocal(F_CHECK_STATUS_ENUM.PLAYING.value, mutableMapOf("file" to file))
                                    } else {
                                        CshLogger.e(
                                            "FCheckSpeakerViewModel",
                                            "Failed to find resource for file: $file",
                                            null
                                        )
                                        viewModel.retryStatus()
                                    }
                                } else {
                                    viewModel.retryStatus()
                                }
                            } else if ((resource.data as TxnStatusResponse?)?.subEventKey == F_CHECK_STATUS_ENUM.TEST_END.value) {
                                viewModel.stopSound()
                                // Both result and retry_capability are read as Booleans. A missing
                                // result polls again without pausing the controller.
                                val resultValue = ((resource.data!! as TxnStatusResponse).extraData?.get("result") as? Boolean)
                                val retry = (resource.data!! as TxnStatusResponse).extraData?.get("retry_capability") as? Boolean
                                val retryCapability = retry == true
                                if (resultValue != null) {
                                    // The controller is paused before every outcome below.
                                    viewModel.pauseController()
                                    if (resultValue) {
                                        // A pass with retry capability asks to close the test with
                                        // true instead of completing; a pass without it completes
                                        // as SUCCESS.
                                        if (retryCapability) {
                                            viewModel.sendStatusLocal(F_CHECK_STATUS_ENUM.FCHECK_CLOSE_TEST.value, null, true)
                                            return
                                        } else {
                                            viewModel.onComplete(TestResultStatus.SUCCESS, DiagnoState.Completed, null)
                                            return
                                        }
                                    } else if (viewModel.isRetryDone) {
                                        viewModel.sendStatusLocal(F_CHECK_STATUS_ENUM.FCHECK_CLOSE_TEST.value, null, false)
                                        return
                                    } else {
                                        // isRetryDone is set before retry capability is checked,
                                        // so at most one retry is offered. A retry rebuilds the
                                        // controller through getController, runs its onCreate and
                                        // sends TEST_START. A failure without retry capability
                                        // completes as FAIL.
                                        viewModel.isRetryDone = true
                                        if (retryCapability) {
                                            viewModel.stopSpeakerTest()
                                            viewModel.controller = viewModel.getController()
                                            viewModel.controller?.onCreate()
                                            viewModel.sendStatusLocal(F_CHECK_STATUS_ENUM.TEST_START.value, null)
                                            return
                                        } else {
                                            viewModel.onComplete(TestResultStatus.FAIL(ResultFailReason.NONE), DiagnoState.Failed, null)
                                            return
                                        }
                                    }
                                } else viewModel.retryStatus()
                            } else {
                                viewModel.retryStatus()
                            }
                        } else {
                            viewModel.retryStatus()
                        }
                    }
                }
            }
            7 -> {
                val arrayList = value as ArrayList<*>?
                val testViewModel = target as BaseTestViewModel
                testViewModel.updateResultCodeFromDiagnoResult()
            }
            8 -> {
                val windowLayoutInfo = value as androidx.window.layout.WindowLayoutInfo
                val foldableManager = target as FoldableManager
                // Only FoldingFeature entries among the display features are passed on. An empty
                // list is still passed, so the manager also sees the case with no fold.
                foldableManager.handleWindowLayoutInfo(windowLayoutInfo.displayFeatures.filterIsInstance<androidx.window.layout.FoldingFeature>())
            }
            9 -> {
                val viewModel = target as OnePlusMRITestController
                val resource = value as Resource<*>
                when (resource.status) {
                    Resource.Status.LOADING -> {}
                    // Any network error ends the test as FAIL with reason NONE and state Failed.
                    Resource.Status.ERROR -> {
                        val resultData = DiagnoseResult(viewModel.testKey, viewModel.resultKey, TestResultStatus.FAIL(ResultFailReason.NONE))
                        viewModel.onComplete.invoke(resultData, DiagnoState.Failed)
                    }
                    else -> {
                        val mriSessionId = (resource.data as DiagnoSessionResponse?)?.sessionId
                        // The session id is stored under mriSessionId only when present and
                        // non-empty; a null or empty id leaves any earlier stored value in place.
                        if (!mriSessionId.isNullOrEmpty()) {
                            val applicationContext = viewModel.getApplication().applicationContext
                            val editor = PreferenceUtils(applicationContext).preferences.edit()
                            editor.putString("mriSessionId", (resource.data as DiagnoSessionResponse?)?.sessionId)
                            editor.apply()
                        }
                        val overallStatus = (resource.data as DiagnoSessionResponse?)?.overallStatus
                        // Only an overallStatus of 0 means a pass. For example, 0 completes as
                        // SUCCESS, while 1, 2 or a missing value complete as FAIL.
                        if (overallStatus != null && overallStatus == 0) {
                            val resultData = DiagnoseResult(viewModel.testKey, viewModel.resultKey, TestResultStatus.SUCCESS)
                            viewModel.onComplete.invoke(resultData, DiagnoState.Completed)
                        } else {
                            val resultData = DiagnoseResult(viewModel.testKey, viewModel.resultKey, TestResultStatus.FAIL(ResultFailReason.NONE))
                            viewModel.onComplete.invoke(resultData, DiagnoState.Failed)
                        }
                    }
                }
            }
            10 -> {
                val liveData = target as MutableLiveData<Any?>
                // Error logs its message and posts null, so observers see no URL. Progress updates
                // are dropped, and Success posts the file URL. postValue may be called off the
                // main thread, and several posts before the main thread runs deliver only the last
                // value.
                when (val result = value as CSHPrefetchResult) {
                    is CSHPrefetchResult.Error -> {
                        CshLogger.e("ERROR_PREFETCHER", result.message)
                        liveData.postValue(null)
                    }
                    is CSHPrefetchResult.Progress -> {}
                    is CSHPrefetchResult.Success -> liveData.postValue(result.fileUrl)
                }
            }
            11 -> {
                val resource = value as Resource<*>
                val photoCameraViewModel = target as FCheckPhotoCameraViewModel
                when (resource.status) {
                    Resource.Status.LOADING -> {}
                    // Each error path records a marker through appendAndSaveString before
                    // retrying. The first error retries at once, and later errors post runnable
                    // code 0 after 500 ms.
                    Resource.Status.ERROR -> if (!photoCameraViewModel.hasGetRetried) {
                        photoCameraViewModel.appendAndSaveString("getStatusLocalError1")
                        photoCameraViewModel.hasGetRetried = true
                        photoCameraViewModel.retryStatus()
                    } else {
                        photoCameraViewModel.appendAndSaveString("getStatusLocalError2")
                        photoCameraViewModel.handler.postDelayed(PhotoCameraRunnable(photoCameraViewModel, 0), 500)
                    }
                    else -> {
                        // hasGetRetried is reset only for responses of this test, so an error that
                        // follows another test's response still takes the 500 ms path.
                        if ((resource.data as TxnStatusResponse?)?.eventKey == photoCameraViewModel.id) {
                            photoCameraViewModel.hasGetRetried = false
                            if ((resource.data as TxnStatusResponse?)?.subEventKey == F_CHECK_STATUS_ENUM.TAKE_PHOTO.value) {
                                val extraData = (resource.data as TxnStatusResponse?)?.extraData
                                // photoKey is stored on the view model before validation, so a
                                // null or empty key also stays there while the status is polled
                                // again.
                                photoCameraViewModel.photoKey = extraData?.get("photo_key") as? String
                                val photoKey = photoCameraViewModel.photoKey
                                if (photoKey == null || photoKey.isEmpty()) {
                                    photoCameraViewModel.appendAndSaveString("photoKeyNull")
                                    photoCameraViewModel.retryStatus()
                                } else {
                                    // A valid key marks the surface as created and posts runnable
                                    // code 1 after 1500 ms.
                                    photoCameraViewModel._isSurfaceCreated.value = true
                                    photoCameraViewModel.handler.postDelayed(PhotoCameraRunnable(photoCameraViewModel, 1), 1500)
                                }
                            } else if ((resource.data as TxnStatusResponse?)?.subEventKey == F_CHECK_STATUS_ENUM.TEST_END.value) {
                                photoCameraViewModel.endTest()
                            } else {
                                photoCameraViewModel.retryStatus()
                            }
                        } else if ((resource.data as TxnStatusResponse?)?.subEventKey == F_CHECK_STATUS_ENUM.TEST_END.value) {
                            photoCameraViewModel.initiateCamera()
                        } else {
                            photoCameraViewModel.retryStatus()
                        }
                    }
                }
            }
            12 -> {
                val resource = value as Resource<*>
                val fragment = target as CdpResultFragment
                when (resource.status) {
                    Resource.Status.LOADING -> {}
                    Resource.Status.ERROR -> {
                        // The toast text comes from the response's error body and is skipped when
                        // the fragment is detached. The progress dialog is dismissed either way.
                        fragment.context?.let { Toast.makeText(it, CshNetHelper.INSTANCE.getErrorMessageAndCode(resource.errorResponse), Toast.LENGTH_SHORT).show() }
                        val progressDialogHelper = fragment.progressDialogHelper
                        if (progressDialogHelper != null && progressDialogHelper.isShowing) {
                            progressDialogHelper.dismiss()
                        }
                    }
                    else -> {
                        val progressDialogHelper = fragment.progressDialogHelper
                        if (progressDialogHelper != null && progressDialogHelper.isShowing) {
                            progressDialogHelper.dismiss()
                        }
                        // Results are posted only while the fragment has a context; the progress
                        // dialog is closed first in both outcomes.
                        fragment.context?.let {
                            fragment.postCdpResults(it)
                        }
                    }
                }
            }
            13 -> {
                val permissions = value as Array<String>
                val groupFragment = target as GroupFragment
                val nonNullAdapter = groupFragment.groupAdapter
                // The adapter gets the group's current test view models. A runnable with code 2 is
                // then posted to the RecyclerView, so it runs in a later main-thread message,
                // after this method returns.
                nonNullAdapter.submitList(groupFragment.groupViewModel.testViewModels)
                groupFragment.binding.recyclerView.post(SharedRunnable(2, groupFragment))
                // States are reset to the runnable retest set before onStart is invoked directly
                // on the fragment.
                groupFragment.groupViewModel.setStates(DiagnoState.runnableRetestStates())
                groupFragment.onStart()
            }
            14 -> {
                val bool = value as Boolean
                val function1LiveData = target as Function0<*>
                // The function runs only for true; false emissions do nothing.
                if (bool) {
                    function1LiveData.invoke()
                }
            }
            15 -> {
                val list = value as List<*>
                val fragment = target as PreviewFragment
                val nonNullAdapter = fragment.uploadListAdapter
                // For every upload row, the emitted list is searched for a state with the same
                // key, so the cost is rows times states. Rows without a match keep their state.
                // E.g. a row with key a and state 1 becomes state 2 when the list holds a with 2.
                for (item in nonNullAdapter.data as List<*>) {
                    val b = item as UploadItem
                    val it = list.find { a -> (a as UploadState).key == b.key } as UploadState?
                    if (it != null) {
                        val updated = it.state
                        if (b.state != updated) {
                            b.state = updated
                        }
                    }
                }
                // The whole list is redrawn after every emission, even when no state changed.
                nonNullAdapter.notifyDataSetChanged()
            }
            16 -> {
                // Any Number is accepted and narrowed to Float. E.g. an Int 3 becomes 3.0f and a
                // Double 0.25 becomes 0.25f.
                val floatViewModel = (value as Number).toFloat()
                val fBinding = target as u0_2
                fBinding.x.floatValue = floatViewModel
            }
            17 -> {
                val networkTester = value as NetworkResult<*>
                val view = target as WaitPddFragment
                // Idle, Loading, Failure and Success all hide the host's loading indicator when a
                // callback is attached.
                when (networkTester) {
                    is NetworkIdle -> {
                        val callback3 = view.callback
                        if (callback3 != null) {
                            (callback3 as PddHostActivity).showLoading(false)
                        }
                    }
                    is NetworkLoading -> {
                        val callback3 = view.callback
                        if (callback3 != null) {
                            (callback3 as PddHostActivity).showLoading(false)
                        }
                    }
                    is NetworkFailure -> {
                        val callback3 = view.callback
                        if (callback3 != null) {
                            (callback3 as PddHostActivity).showLoading(false)
                        }
                        // A Failure must carry an exception; a null one throws here.
                        val exception = networkTester.exception!!
                        // With a structured error, its message and the first eight characters of
                        // its request id are used, e.g. abcdef123456 shows as r_id: abcdef12.
                        // Otherwise the exception message is used and the id is null, which the
                        // template prints as null. An empty id or the text null shows as empty.
                        val string = if (exception.hasError()) exception.error?.message else exception.message
                        val requestId = if (exception.hasError()) exception.error?.requestId?.take(8) else null
                        val shownRequestId = if (requestId != null && requestId.isEmpty() || requestId == "null") "" else requestId
                        val string2 = "r_id: $shownRequestId\n$string"
                        CecAlertDialogHelper.INSTANCE.showAlertDialog(view.requireActivity(), view.mResourceProvider.getString(R.string.error_title), string2)
                        Log.d("CecWaitPddFragment", string2)
                    }
                    is NetworkSuccess -> {
                        val callback3 = view.callback
                        if (callback3 != null) {
                            (callback3 as PddHostActivity).showLoading(false)
                        }
                        // An opsc of -1 only hides the loading indicator. Any other value shows
                        // the success toast and calls onReject on the callback.
                        if ((networkTester.data as PddEndResponse).opsc != -1) {
                            view.context?.let {
                                Toast.makeText(it, view.mResourceProvider.getString(R.string.upload_success), Toast.LENGTH_SHORT).show()
                            }
                            view.callback?.onReject()
                        }
                    }
                }
            }
            18 -> showReportResult(value)
            19 -> {
                val viewModel = target as CaptureViewModel
                val networkResult = value as NetworkResult<*>
                // Loading and Idle change nothing, and Failure posts its exception. Success sets
                // statusApiResponse through value, which LiveData allows only on the main thread,
                // unlike the postValue used for errors.
                if (networkResult !is NetworkLoading) {
                    if (networkResult is NetworkFailure) {
                        viewModel.onErrorWS.postValue(networkResult.exception)
                    } else if (networkResult is NetworkSuccess) {
                        (viewModel.statusApiResponse as MutableLiveData<Any?>).value = networkResult.data
                    }
                }
            }
            20 -> pollTestStatus(value as Resource<*>)
            21 -> {
                (target as Ref.ObjectRef<Any?>).element = value
                throw AbortFlowException(this)
            }
            22 -> {
                val holder = target as TestBodyViewHolder
                // Only Resumed acts. The controller's buttons are rebound first, then the four
                // vibration buttons refresh their state from the root view before the timer
                // restarts and the test starts again.
                if (value is DiagnoState.Resumed) {
                    val view = holder.controller as VibrationTestController?
                    if (view != null) {
                        view.bindButtons()
                    }
                    val state = holder.controller as VibrationTestController?
                    if (state != null) {
                        val initialViewModel = state.viewModel as VibrationViewModel
                        val rootView = state.view
                        state.updateVibrationButtonState(R.id.tvOne, rootView)
                        state.updateVibrationButtonState(R.id.tvTwo, rootView)
                        state.updateVibrationButtonState(R.id.tvThree, rootView)
                        state.updateVibrationButtonState(R.id.tvFour, rootView)
                        initialViewModel.reStartTimer()
                        initialViewModel.startVibrationTest()
                    }
                }
            }
            23 -> {
                val holder = target as TestBodyViewHolder
                // For a Resumed state this takes the same steps as kind 22: rebinding, refreshing
                // four button states, restarting the timer and starting the test.
                if (value is DiagnoState.Resumed) {
                    val view = holder.controller as VibrationTestController?
                    if (view != null) {
                        view.bindButtons()
                    }
                    val state = holder.controller as VibrationTestController?
                    if (state != null) {
                        val initialViewModel = state.viewModel as VibrationViewModel
                        val rootView = state.view
                        state.updateVibrationButtonState(R.id.tvOne, rootView)
                        state.updateVibrationButtonState(R.id.tvTwo, rootView)
                        state.updateVibrationButtonState(R.id.tvThree, rootView)
                        state.updateVibrationButtonState(R.id.tvFour, rootView)
                        initialViewModel.reStartTimer()
                        initialViewModel.startVibrationTest()
                    }
                }
            }
            24 -> {
                val diagnoState = value as DiagnoState?
                val viewModel = target as AutomaticViewModel
                // A completed test is counted only while the count differs from the total, so the
                // count stops at totalTests. With 5 tests, the fifth completion moves the count to
                // 5 and later completions leave it there. The percentage is recomputed after each
                // increment.
                if (DiagnoState.Companion.completeState().contains(diagnoState) && viewModel.completedTests != viewModel.totalTests) {
                    viewModel.completedTests++
                    viewModel._percentage.value = viewModel.calculatePercentage()
                }
            }
            25 -> {
                val variables = value as Map<String, String>
                val viewModel = target as DiagnoExpExecutor
                val selection = Selection.INSTANCE.getSelection(variables)
                EvalWrapper.INSTANCE.setVariables(viewModel.parser, selection)
            }
            26 -> {
                val fragment = target as p0.o_2
                // The call is made only on SDK 34 or later; on older versions the emission has no
                // effect.
                if (Build.VERSION.SDK_INT >= 34) {
                    fragment.t().startStylusHandwriting(fragment.y as View)
                }
            }
            27 -> {
                val networkResult = value as NetworkResult<*>
                val viewModel = target as PddStatusViewModel
                // Idle clears mIsLoading and Loading changes nothing. Failure posts the exception
                // to the error LiveData from getErrorFrom, and Success posts the response data to
                // endResponse. All of these use postValue, so they may run off the main thread.
                when (networkResult) {
                    is NetworkIdle -> {
                        viewModel.mIsLoading.postValue(false)
                    }
                    is NetworkLoading -> {}
                    is NetworkFailure -> {
                        PddStatusViewModel.getErrorFrom(viewModel).postValue(networkResult.exception)
                    }
                    is NetworkSuccess -> {
                        (viewModel.endResponse as MutableLiveData<Any?>).postValue(networkResult.data)
                    }
                }
            }
            28 -> {
                val eventKey = value as e0.h_2?
                val baseFragment = target as F0.t_2
                // Three subtypes are added whole and four are removed by their a value. A null
                // value or any other subtype matches no branch and has no effect.
                when (eventKey) {
                    is e0.f_2 -> {
                        baseFragment.add(eventKey)
                    }
                    is e0.g_2 -> {
                        baseFragment.remove(eventKey.a)
                    }
                    is e0.d_2 -> {
                        baseFragment.add(eventKey)
                    }
                    is e0.e_2 -> {
                        baseFragment.remove(eventKey.a)
                    }
                    is e0.k_2 -> {
                        baseFragment.add(eventKey)
                    }
                    is e0.l_2 -> {
                        baseFragment.remove(eventKey.a)
                    }
                    is e0.j -> {
                        baseFragment.remove(eventKey.a)
                    }
                }
            }
            else -> {
                // Any kind not matched above lands here, including negative kinds.
                val resource = value as Resource<*>
                val viewModel = target as DalreLiaFragment
                when (resource.status) {
                    Resource.Status.LOADING -> {}
                    Resource.Status.ERROR -> {
                        val progressDialog = viewModel.progressDialog
                        // The progress dialog is dismissed before the error dialog opens.
                        if (progressDialog != null && progressDialog.isShowing) {
                            progressDialog.dismiss()
                        }
                        val errorResponse = resource.errorResponse
                        val errorMessageAndCode = CshNetHelper.INSTANCE.getErrorMessageAndCode(errorResponse)
                        viewModel.context?.let {
                            val localizedResources = viewModel.localizedResources
                            val errorTitle = localizedResources?.getString(R.string.error_title)
                            val errorOkButton = localizedResources?.getString(R.string.error_ok_button)
                            val errorRetryButton = localizedResources?.getString(R.string.cancel)
                            // The dialog offers OK and cancel, wired to listener codes 0 and 1.
                            // When a dialog is returned the method stops, so the close path below
                            // runs only when the fragment has no context or no dialog was created.
                            val alertDialog = AlertDialogHelper.showAlertDialog(it, errorTitle, errorMessageAndCode, errorOkButton, true, errorRetryButton, BeltDialogListener(viewModel, 0), BeltDialogListener(viewModel, 1), false, null)
                            if (alertDialog != null) {
                                return
                            }
                        }
                        val sessionStore = viewModel.resultHost
                        if (sessionStore != null) {
                            val model = viewModel.viewModel
                            val coordinator = sessionStore as DalreLiaCoordinator
                            // Closing first notifies the model, then dismisses one coordinator
                            // dialog chosen by flowType. NTP_SERVER closes the primary dialog,
                            // EVENT_TYPE the secondary, and other flow types dismiss none.
                            model.onCloseSdk()
                            when (model.flowType) {
                                FlowType.NTP_SERVER -> coordinator.primaryDialog?.dismiss()
                                FlowType.EVENT_TYPE -> coordinator.secondaryDialog?.dismiss()
                            }
                        }
                    }
                    else -> {
                        val progressDialog = viewModel.progressDialog
                        if (progressDialog != null && progressDialog.isShowing) {
                            progressDialog.dismiss()
                        }
                        val sessionStore = viewModel.resultHost
                        if (sessionStore != null) {
                            val model = viewModel.viewModel
                            val coordinator = sessionStore as DalreLiaCoordinator
                            // On success the model resumes with state Resumed, and its callback
                            // result goes to a resume callback built from the model and the
                            // coordinator. Without a result host nothing resumes.
                            model.onResume(DiagnoState.Resumed) { BeltResumeCallback(model, coordinator, 0).invoke(it) }
                        }
                    }
                }
            }
        }
    }

    /**
     * The failure path matches kind 17: hide loading and show a dialog with the shortened request
     * id. On success it keeps the full response, builds a filtered copy and binds whichever one
     * the switch selects.
     */
    private suspend fun showReportResult(value: Any?) {
        val result = value as NetworkResult<*>
        val fragment = target as DeviceReportFragment
        when (result) {
            is NetworkIdle -> {
                fragment.listener?.let { (it as PddHostActivity).showLoading(false) }
            }
            is NetworkLoading -> {
                fragment.listener?.let { (it as PddHostActivity).showLoading(false) }
            }
            is NetworkFailure -> {
                fragment.listener?.let { (it as PddHostActivity).showLoading(false) }
                val exception = result.exception!!
                val message = if (exception.hasError()) exception.error?.message else exception.message
                val requestId = if (exception.hasError()) exception.error?.requestId?.take(8) else null
                val shownRequestId = if (requestId != null && requestId.isEmpty() || requestId == "null") "" else requestId
                val dialogMessage = "r_id: $shownRequestId\n$message"
                // resourceProvider is nullable here, so the dialog title may be null when no
                // provider is set.
                CecAlertDialogHelper.INSTANCE.showAlertDialog(fragment.requireActivity(), fragment.resourceProvider?.getString(R.string.error_title), dialogMessage)
                Log.d("CecWaitPddFragment", dialogMessage)
            }
            is NetworkSuccess -> {
                fragment.listener?.let { (it as PddHostActivity).showLoading(false) }
                val response = result.data as PddEndResponse
                fragment.pddEndResponse = response
                // Deep copy through JSON so the filtering below leaves the full response untouched.
                val gson = GsonProvider.gson
                val filtered: PddEndResponse? = gson.fromJson(gson.toJson(response), object : TypeToken<PddEndResponse>() {}.type)
                // Within each status only defects with sc equal to 1 are kept, then statuses left
                // with no defects are dropped. E.g. statuses A [sc 1, sc 0] and B [sc 0] become
                // just A [sc 1].
                filtered?.pddImageStatusList?.forEach { status ->
                    status.defect = status.defect.filter { it.sc == 1 }
                }
                if (filtered != null) {
                    filtered.pddImageStatusList = filtered.pddImageStatusList.filter { it.defect.isNotEmpty() }
                }
                fragment.fallbackResponse = filtered
                val fullResponse = fragment.pddEndResponse
                // With the switch off, the full response backs a new adapter; with it on, the
                // filtered copy does. Either way the adapter is stored on the fragment and gets
                // the resource provider before it is attached to the list.
                if (!fragment.binding.idSwitch.isChecked && fullResponse != null) {
                    val adapter = DeviceReportAdapter(fragment, fullResponse.pddImageStatusList, fragment)
                    fragment.adapter = adapter
                    adapter.resourceProvider = fragment.resourceProvider
                    fragment.binding.cdpDeviceReportList.adapter = adapter
                } else if (fragment.binding.idSwitch.isChecked) {
                    val filteredResponse = fragment.fallbackResponse
                    if (filteredResponse != null) {
                        val adapter = DeviceReportAdapter(fragment, filteredResponse.pddImageStatusList, fragment)
                        fragment.adapter = adapter
                        adapter.resourceProvider = fragment.resourceProvider
                        fragment.binding.cdpDeviceReportList.adapter = adapter
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Handles one volume-button status poll. emit suspends for the 2 s wait at the end, so the
     * collector takes no further value until the next poll is submitted.
     */
    suspend fun pollTestStatus(resource: Resource<*>) {
        val poller = target as VolumeButtonStatusPoller
        val viewModel = poller.viewModel
        when (resource.status) {
            Resource.Status.LOADING -> return
            Resource.Status.ERROR -> {
                // First error waits 2000 ms and later errors 500 ms, until a non-error result
                // clears retried.
                if (!poller.retried) {
                    poller.retried = true
                    Handler(Looper.getMainLooper()).postDelayed(VolumeStatusRunnable(poller, 0), 2000L)
                } else {
                    Handler(Looper.getMainLooper()).postDelayed(VolumeStatusRunnable(poller, 1), 500L)
                }
                return
            }
            else -> {
                poller.retried = false
                // Only a TEST_END for this test ends polling; anything else falls through to the
                // delayed resubmit.
                if ((resource.data as TxnStatusResponse?)?.eventKey == viewModel.id) {
                    if ((resource.data as TxnStatusResponse?)?.subEventKey == F_CHECK_STATUS_ENUM.TEST_END.value) {
                        // Only a literal Boolean true counts as retry capable; a missing or
                        // non-Boolean value gives false.
                        val retry = (resource.data!! as TxnStatusResponse).extraData?.get("retry_capability") as? Boolean
                        val retryCapability = retry == true
                        // When both volume buttons were pressed the test passes. With retry
                        // capability it asks to close the test; otherwise it completes with true.
                        if (viewModel._volumeUpClicked.value == true && viewModel._volumeDownClicked.value == true) {
                            if (retryCapability) {
                                poller.sendStatus(F_CHECK_STATUS_ENUM.FCHECK_CLOSE_TEST.value)
                                return
                            } else {
                                viewModel.onComplete(true, null)
                                return
                            }
                        } else {
                            // Without both presses, the first TEST_END sets isClosing and then
                            // either restarts with TEST_START or completes with true. A later
                            // TEST_END while isClosing is set asks to close the test.
                            if (poller.isClosing) {
                                poller.sendStatus(F_CHECK_STATUS_ENUM.FCHECK_CLOSE_TEST.value)
                                return
                            }
                            poller.isClosing = true
                            if (retryCapability) {
                                poller.sendStatus(F_CHECK_STATUS_ENUM.TEST_START.value)
                                return
                            } else {
                                viewModel.onComplete(true, null)
                                return
                            }
                        }
                    }
                }
                // delay is cancellable, so cancelling the collecting coroutine stops the loop
                // here, before the next poll is submitted.
                delay(2000L)
                VolumeButtonStatusPoller.submitTxnId(poller)
            }
        }
    }
}
