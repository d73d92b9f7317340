/*
 * DiagnoStateCollector is one FlowCollector that, depending on its fixed type code, reacts to
 * values from many diagnosis screens. Most codes receive DiagnoState lifecycle values: on Resumed
 * they build a test controller once, store it on the view holder, attach it to the item's root
 * view and then start or pause the view model's diagnosis. Other codes handle network results
 * (Resource or NetworkResult) for dialogs, activities and view models, and one code handles window
 * layout changes. Repeated Resumed emissions are kept from repeating setup by view model flags
 * such as isStarted and lastStatus, and by the helper or controller fields on the holders. Codes
 * 2, 4–11 and 15 hand off to suspending helpers that delay before starting or pausing, and any
 * unlisted code makes the collector stop at the first value a predicate accepts. The file-level
 * suppressions allow the reference to the library-internal AbortFlowException and the unchecked
 * casts to function types.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package diagnostics.collectors

import agentui.DeferredTask
import app.diagno.fragments2.EmpCodeDialogFragment
import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.window.layout.FoldingFeature
import androidx.window.layout.WindowLayoutInfo
import audiojackui.AudioJackController
import diagno.audiojack.AudioJackSupplier as AudioJackModelAction
import diagno.tests.dispatch.ViewModelCallback as BoxEarSpeakerCallback
import diagno.tests.dispatch.SpeakerPauseTask
import runner.ActionRunner as BoxEarSpeakerModelAction
import app.diagno.garnevia.GarneViaIntentHandler as GarneViaCallback
import app.diagno.garnevia.GarneViaRunnable as GarneViaTask
import app.diagno.callbacks.TestCallback as GarneViaModelAction
import ixvoto.IntentLauncher as IxneLixCallback
import ixvoto.IxneLixRunnable as IxneLixTask
import ixnelix.adapters.IxneLixFunction0 as IxneLixModelAction
import captureflow.InitBlock
import app.diagno.actions.DiagnoEffectLambda as LaunchAction
import diagnostics.TestActionRouter as PauseAction
import app.ui.transition.OneplusSetupController as DisplayTestController
import esim.livecall.EsimIntentFunction
import esim.lambdas.EsimLiveCallActions
import lambdas.EmptyAction as StatusAction
import fcheckearspeakerui.FCheckEarSpeakerAction
import fcheckearspeakerui.FCheckEarSpeakerDialogHost as FCheckEarSpeakerCallback
import fcheckearspeakerui.FCheckEarSpeakerTask
import diagno.mictest.BrineMexSkipAction as BrineMexAction
import diagno.mictest.BrineMexIntentHandler as BrineMexCallback
import diagno.mictest.BrineMexTask
import fcheckspeakerui.FCheckSpeakerAction
import fcheckspeakerui.FCheckSpeakerDialogHost as FCheckSpeakerCallback
import fcheckspeakerui.FCheckSpeakerTask
import `in`.dortavel.capture.PrimaryActivity
import `in`.dortavel.capture.PrimaryAnalyticsEventManager
import `in`.dortavel.capture.camera.CaptureViewModel
import `in`.dortavel.cdp.ui.main.MainActivity
import `in`.dortavel.diagno.core.data.enumdata.PhonePosition
import `in`.dortavel.diagno.core.types.DiagnoState
import `in`.dortavel.diagno.core.utils.PreferenceUtils
import `in`.dortavel.diagno.core.utils.log.CshLogger
import `in`.dortavel.diagno.core.viewmodels.GroupPreviewViewModel
import `in`.dortavel.diagno.core.viewmodels.GroupSummaryViewModel
import `in`.dortavel.diagno.device.tests.fcheckbutton.FCheckVolumeButtonViewModel
import `in`.dortavel.diagno.diagno.hardware.HardwareViewModel
import `in`.dortavel.diagno.display.tests.oneplus.OnePlusViewModel
import `in`.dortavel.diagno.display.tests.pddlight.AlneDexViewModel
import `in`.dortavel.diagno.display.ui.databinding.CshDisplayViewBinding
import `in`.dortavel.diagno.multimedia.tests.audiojack.AudioJackViewModel
import `in`.dortavel.diagno.multimedia.tests.boxearspeaker.BoxEarSpeakerViewModel
import `in`.dortavel.diagno.multimedia.tests.garnevia.GarneViaViewModel
import `in`.dortavel.diagno.multimedia.tests.ixnelix.IxneLixViewModel
import `in`.dortavel.diagno.multimedia.tests.common.speaker.AbstSpeakerViewModel
import `in`.dortavel.diagno.multimedia.tests.fcheckearspeaker.FCheckEarSpeakerViewModel
import `in`.dortavel.diagno.multimedia.tests.brinemex.BrineMexViewModel
import `in`.dortavel.diagno.multimedia.tests.fcheckspeaker.FCheckSpeakerViewModel
import `in`.dortavel.diagno.multimedia.tests.prinolia.PrinoLiaViewModel
import `in`.dortavel.diagno.multimedia.tests.speakermicdata.PrinoLiaDataViewModel
import `in`.dortavel.diagno.multimedia.types.MultimediaTestType
import `in`.dortavel.diagno.network.tests.livecall.esim.EsimLiveCallViewModel
import `in`.dortavel.diagno.network.tests.livecall.one.LiveCallOneViewModel
import `in`.dortavel.diagno.network.tests.livecall.two.LiveCallTwoViewModel
import `in`.dortavel.diagno.network.tests.mobile_data.MobileDataViewModel
import `in`.dortavel.diagno.network.tests.nfc.NFCViewModel
import `in`.dortavel.diagno.network.tests.sim.Sim1ViewModel
import `in`.dortavel.diagno.network.tests.sim.Sim2ViewModel
import `in`.dortavel.diagno.rest.Resource
import `in`.dortavel.diagno.rest.jarvisapi.F_CHECK_STATUS_ENUM
import `in`.dortavel.diagno.rest.jarvisapi.JarvisRepository
import `in`.dortavel.diagno.rest.jarvisapi.response.AgentValidationResponse
import `in`.dortavel.diagno.rest.network.CshNetHelper
import `in`.dortavel.diagno.sensors.tests.fcheckend.FcheckEndViewModel
import `in`.dortavel.diagno.ui.base.databinding.CshTestListItemLayoutBinding
import `in`.dortavel.diagno.ui.base.fragments.FoldableManager
import `in`.dortavel.pdd.common.remote.model.NetworkResult
import `in`.dortavel.pdd.common.remote.model.PDDConfigV2
import `in`.dortavel.pdd.common.remote.model.PddEndResponse
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.launch
import app.defect.adapter.ClickDispatcher as ClickAction
import app.diagno.logging.DiagnoCallbackPresenter
import speed.NetworkSpeedViewHolder as LiveCallDelegate
import livecallone.LiveCallOneCallback
import livecallone.LiveCallOneCallback as LiveCallTwoCallback
import mediaactions.MediaAction
import app.diagnostic.multimedia.MultimediaTestController
import app.diagnostic.collect.TestBodyViewHolder
import uidata.MobileDataCoroutine as MobileDataBlock
import actions.ActionRunner as NetworkAction
import results.ErrorResult
import results.ExceptionResult
import results.LoadingResult
import results.SuccessResult
import app.support2.MultiTypeHandler as NfcController
import app.tnc.PddStatusCheckFragment as PddTxnFragment
import app.tnc.ActionDispatcher as ViewModelAction
import alnedex.AlneDexViewHolder as AlneDexDelegate
import alnedex.AlneDexFragment as AlneDexDialog
import simcontrol.SimController
import status.ConnectivityStatusViewHolder as SimDelegate
import app.dorbedor.PrinoLiaLauncher as PrinoLiaDataCallback
import app.dorbedor.PrinoLiaRunnable as PrinoLiaDataTask
import app.prinolia.PrinoLiaSkipAction as PrinoLiaDataModelAction
import prinolia.PrinoLiaIntentHandler as PrinoLiaCallback
import prinolia.PrinoLiaRunnable as PrinoLiaTask
import callbacks.Callback as PrinoLiaModelAction
import app.diagno.speaker.SpeakerActionCallback as SpeakerAction
import app.diagno.speaker.SpeakerIntentLambda
import app.diagno.speaker.SpeakerTestPresenter
import app.diagno.speaker.FoldableTestItemHolder
import app.diagno.speaker.PauseDiagnoRunnable
import speakervm.SpeakerModelAction
import app.diagnostic.collect.LambdaDispatcher as HostAction
import app.diagno.timer.TestItemViewHolder
import fingerprint.ui.FingerprintTestViewHolder
import fingerprint.ui.FingerprintTestViewHolder as TestViewDelegate
import app.status.FCheckVolumeDiagnoseDelegate
import app.status.StatusRunnable as VolumeButtonTask
import app.volume.VolumeSkipAction
import `in`.dortavel.cec.app.R

/**
 * A FlowCollector shared by many screens; [type] selects which emission handler runs,
 * [target] and [payload] are the objects that handler works on.
 */
class DiagnoStateCollector(
        val type: Int,
        val target: Any?,
        val payload: Any?
) : FlowCollector<Any?> {

    // Same as the primary constructor, with target and payload given in reverse order
    constructor(type: Int, payload: Any?, target: Any?, reversed: Boolean) : this(type, target, payload)

    /**
     * Flow collection calls emit once per upstream value and waits for it to return before
     * delivering the next one. The delay calls in the helpers therefore hold back later values,
     * and any exception thrown here, including a failed cast, ends the collection.
     */
    override suspend fun emit(value: Any?) {
        // type is fixed at construction, so a collector instance runs the same handler for its
        // whole life. Codes 4 to 11 and 15 share a second dispatch on the same code, and any code
        // not listed falls into the first-match branch at the end.
        when (type) {
            // ── FcheckEndViewModel: pause once after the first resume ───────────
            0 -> {
                // A type 0 collector must be attached to a flow of DiagnoState. A value of another
                // type throws ClassCastException here and ends the collection.
                val state = value as DiagnoState
                val vm = target as FcheckEndViewModel
                // isStarted turns the pause into a one-time action for this view model. The first
                // Resumed sets it, and later Resumed emissions see true and do nothing.
                if (state is DiagnoState.Resumed && !vm.isStarted) {
                    vm.isStarted = true
                    // HostAction with code 3 is handed to onPause as its (Boolean) -> Unit
                    // callback. The unchecked cast succeeds as long as HostAction implements that
                    // function type.
                    vm.onPause(DiagnoState.Paused, HostAction(3, payload as TestBodyViewHolder, vm) as (Boolean) -> Unit)
                }
            }
            // ── AlneDexViewModel: show the dialog on the first resume ───────────
            1 -> {
                // In this branch target is the view model and payload the AlneDex holder. Casting
                // a different object throws before any state changes.
                val vm = target as AlneDexViewModel
                if ((value as DiagnoState) is DiagnoState.Resumed && !vm.isStarted) {
                    // The flag is set before the host check, so a Resumed that arrives while
                    // fragmentManager is null marks the test started without showing the dialog.
                    // Later Resumed values will not try again.
                    vm.isStarted = true
                    val delegate = payload as AlneDexDelegate
                    val activity = delegate.fragmentManager
                    if (activity != null) {
                        val name = AlneDexDialog::class.java.name
                        val dialog = AlneDexDialog()
                        // The dialog is linked to the view model and to the holder, which acts as
                        // its listener. It receives these references before it is added, so they
                        // are already in place when the fragment manager attaches it.
                        dialog.viewModel = vm
                        // delegate.fragment must be set before the transaction, which reads it with
                        // !!.
                        delegate.fragment = dialog
                        dialog.listener = delegate
                        // A non-cancelable dialog is not closed by the back key or by a touch
                        // outside it, so it stays up until its own code dismisses it.
                        dialog.isCancelable = false
                        // commitAllowingStateLoss lets the add go through even when the host has
                        // already saved its instance state. If the state is restored later, this
                        // transaction can be lost.
                        activity.supportFragmentManager.beginTransaction()
                                .add(delegate.fragment!!, name)
                                .commitAllowingStateLoss()
                    }
                }
            }

            // ── OnePlusViewModel ────────────────────────────────────────────────
            2 -> {
                // handleOnePlusState suspends, for 400 ms on the pause path, so this emit returns
                // only after that work is done.
                handleOnePlusState(value as DiagnoState)
            }

            // ── AudioJackViewModel ──────────────────────────────────────────────
            3 -> {
                // Here payload is the view model and target the holder, the reverse of cases 0 and
                // 1. Both constructors exist, so which object goes where depends on the order used
                // at the call site.
                val vm = payload as AudioJackViewModel
                val delegate = target as TestItemViewHolder
                val state = value as DiagnoState
                // Start marks any existing controller inactive. The check at the end of the
                // Resumed branch then sees isActive false and starts the diagnosis again on the
                // next Resumed.
                if (state is DiagnoState.Start) {
                    (delegate.helper as AudioJackController?)?.isActive = false
                }
                if (state is DiagnoState.Resumed) {
                    // If an earlier controller's view is still attached to a window, PostedTask 25
                    // is queued on the main looper. It runs after this emission has finished, not
                    // inline.
                    val previous = delegate.helper as AudioJackController?
                    if (previous != null) {
                        val view = previous.attachedView
                        if (view != null && view.isAttachedToWindow) {
                            // Handler.post puts the task at the end of the main queue, so it runs
                            // after the current main-thread work and not inside this suspend call.
                            Handler(Looper.getMainLooper()).post(tasks.PostedTask(25, previous))
                        }
                    }
                    // The controller is created once per holder. With no lifecycle owner, helper
                    // stays null, initController is skipped and the diagnosis does not start.
                    if (delegate.helper == null) {
                        val activity = delegate.lifecycleOwner
                        delegate.helper = if (activity != null) {
                            AudioJackController(vm, activity, activity, AudioJackModelAction(vm, 1))
                        } else null
                    }
                    val controller = delegate.helper as AudioJackController?
                    if (controller != null) vm.initController(controller)
                    (delegate.helper as AudioJackController?)?.rootView =
                            (delegate.itemBinding as CshTestListItemLayoutBinding).root
                    // The helper is read again after setup. For example, a controller left active
                    // by an earlier start returns false for !isActive, so startDiagnoseStart is
                    // not called a second time.
                    val current = delegate.helper as AudioJackController?
                    if (current != null && !current.isActive) vm.startDiagnoseStart()
                }
            }

            // ── Multimedia tests: set up the controller on resume, then start ───
            4, 5, 6, 7, 8, 9, 10, 11, 15 -> {
                // value must be a DiagnoState. The second dispatch in handleMultimediaState picks
                // the per-test branch with the same type code.
                handleMultimediaState(value as DiagnoState)
            }

            // ── GroupPreviewViewModel ───────────────────────────────────────────
            12 -> {
                val state = value as DiagnoState
                val delegate = payload as TestItemViewHolder
                val vm = target as GroupPreviewViewModel
                // Unlike cases 0 and 13, a missing helper also passes the guard. A holder whose
                // helper was cleared pauses again on its next Resumed even after isStarted was
                // set.
                if (state is DiagnoState.Resumed && (!vm.isStarted || delegate.helper == null)) {
                    vm.isStarted = true
                    // HostAction code 23 is passed as onPause's (Boolean) -> Unit callback, with
                    // this holder and view model.
                    vm.onPause(DiagnoState.Paused, HostAction(23, delegate, vm) as (Boolean) -> Unit)
                }
            }

            // ── GroupSummaryViewModel state listener ────────────────────────────
            13 -> {
                // Like case 0, the pause runs once per view model. The first Resumed sets
                // isStarted and later ones are ignored.
                val state   = value as DiagnoState
                val vm      = target as GroupSummaryViewModel
                if (state is DiagnoState.Resumed && !vm.isStarted) {
                    vm.isStarted = true
                    // Code 24 selects the HostAction behaviour for this holder and summary view
                    // model.
                    vm.onPause(DiagnoState.Paused, HostAction(24, payload as TestItemViewHolder, vm) as (Boolean) -> Unit)
                }
            }

            // ── Employee code dialog – agent validation response ────────────────
            14 -> {
                // value is a Resource from the agent validation call. payload is a String that is
                // saved on success.
                val dialog = target as EmpCodeDialogFragment
                val resource = value as Resource<*>
                // LOADING emissions change nothing, so the progress dialog stays up until an ERROR
                // or a non-loading result arrives.
                if (resource.status != Resource.Status.LOADING) {
                    if (resource.status == Resource.Status.ERROR) {
                        // The error text is computed before the context check, so it exists
                        // whether or not the toast and log are shown.
                        val msg = CshNetHelper.INSTANCE.getErrorMessageAndCode(resource.errorResponse)
                        // A null context means the fragment is not attached to a host. Logging and
                        // the toast are skipped then, because Toast needs a Context.
                        if (dialog.context != null) {
                            dialog.dismissProgressDialog()
                            CshLogger.d(EmpCodeDialogFragment::class.java.name, msg)
                            dialog.context?.let { Toast.makeText(it, msg, Toast.LENGTH_SHORT).show() }
                        }
                        // Dismissing here also covers the case where the context was null and the
                        // block above was skipped.
                        dialog.dismissProgressDialog()
                    } else {
                        // Any status other than LOADING and ERROR takes this path. The progress
                        // dialog is dismissed and the input is cleared before the response is
                        // inspected.
                        dialog.dismissProgressDialog()
                        dialog.binding?.inputEmpCode?.text?.clear()
                        // access == 1 is the accepted case. Null data or any other access value
                        // falls through to the error text below.
                        val data = resource.data as AgentValidationResponse?
                        if (data != null && data.access == 1) {
                            dialog.binding?.tvError?.visibility = View.GONE
                            dialog.binding?.inputEmpCode?.text?.clear()
                            dialog.context?.let { ctx ->
                                PreferenceUtils(ctx).putString("pref_agent", payload as String?)
                            }
                            // dismiss runs before onSuccess, so the result callback sees the
                            // dialog already closing.
                            dialog.dismiss()
                            dialog.resultCallback?.onSuccess()
                            // This return skips the error display below.
                            return
                        }
                        // The same message is shown for null data and for a rejected access value.
                        dialog.binding?.tvError?.visibility = View.VISIBLE
                        dialog.binding?.tvError?.setText(R.string.dialog_error)
                    }
                }
            }

            // ── HardwareViewModel – folding feature of the window layout ────────
            16 -> {
                // value is a WindowLayoutInfo and payload a Context, which is used for the
                // flip-device check.
                val vm = target as HardwareViewModel
                val layoutInfo = value as WindowLayoutInfo
                val features = layoutInfo.displayFeatures
                // foldable is true when at least one display feature is a FoldingFeature in the
                // FLAT or HALF_OPENED state and the device is not a flip device. For example, one
                // HALF_OPENED fold on a non-flip device gives true, while an empty feature list
                // gives false and isFlipDevice is never called.
                val foldable = features.isNotEmpty() && features.any {
                    val folding = it as? FoldingFeature
                    // Features that are not FoldingFeature cast to null. Their null state matches
                    // neither constant, so they never make the result true.
                    folding?.state == FoldingFeature.State.FLAT || folding?.state == FoldingFeature.State.HALF_OPENED
                } && !vm.isFlipDevice(payload as Context)
                // The current hardware state is copied with the new foldable flag and written back
                // to the backing flow. Other fields come from the arguments exactly as they are
                // passed.
                vm._hardwareState.value = app.dispatch.HardwareState.copy(vm._hardwareState.value as app.dispatch.HardwareState, null, null, foldable, 7)
            }

            // ── EsimLiveCallViewModel ───────────────────────────────────────────
            17 -> {
                val state = value as DiagnoState
                val vm = target as EsimLiveCallViewModel
                val delegate = payload as TestItemViewHolder
                // Both the Resumed state and granted permissions are needed. A Resumed without
                // permissions does nothing, and the next Resumed checks again.
                if (state == DiagnoState.Resumed && vm.permissionsGranted.value) {
                    // The presenter is built once per holder. It gets the view model, the
                    // lifecycle owner as both context arguments, an EsimIntentFunction for this
                    // holder and EsimLiveCallActions code 3.
                    if (delegate.helper == null) {
                        val activity = delegate.lifecycleOwner
                        var created: DiagnoCallbackPresenter? = null
                        if (activity != null) {
                            created = DiagnoCallbackPresenter(vm, activity, activity, EsimIntentFunction(vm, delegate), EsimLiveCallActions(vm, 3))
                        }
                        // helper is assigned and passed to initController even when no lifecycle
                        // owner was found, so the view model can receive a null controller.
                        delegate.helper = created
                        vm.initController(created)
                    }
                    (delegate.helper as DiagnoCallbackPresenter?)?.lastMessage =
                            (delegate.itemBinding as CshTestListItemLayoutBinding).root
                    // The start runs only when a presenter exists. NetworkAction code 4 with this
                    // holder is its () -> Unit callback.
                    if (delegate.helper != null) {
                        vm.startDiagnoseStart(NetworkAction(4, delegate) as () -> Unit)
                    }
                }
            }

            // ── LiveCallOneViewModel ────────────────────────────────────────────
            18 -> {
                val state = value as DiagnoState
                val vm = target as LiveCallOneViewModel
                // The live-call delegate keeps its presenter in controller rather than helper, and
                // it supplies both the activity and the binding.
                val delegate = payload as LiveCallDelegate
                if (state == DiagnoState.Resumed && vm.permissionsGranted.value) {
                    // The presenter is created once. Later Resumed emissions reuse it, refresh its
                    // lastMessage view and start the diagnosis again.
                    if (delegate.controller == null) {
                        val activity = delegate.activity
                        var created: DiagnoCallbackPresenter? = null
                        if (activity != null) {
                            // LiveCallOneCallback gets the view model and holder, and
                            // NetworkAction code 7 gets the view model.
                            created = DiagnoCallbackPresenter(vm, activity, activity, LiveCallOneCallback(vm, delegate), NetworkAction(7, vm))
                        }
                        delegate.controller = created
                        vm.initController(created)
                    }
                    // The root view is reassigned on every accepted Resumed, so the presenter
                    // follows the holder's current binding.
                    delegate.controller?.lastMessage = delegate.binding.root
                    // Without an activity no presenter exists, and the diagnosis does not start.
                    if (delegate.controller != null) vm.startDiagnoseStart()
                }
            }

            // ── LiveCallTwoViewModel ────────────────────────────────────────────
            19 -> {
                val state = value as DiagnoState
                val vm = target as LiveCallTwoViewModel
                val delegate = payload as LiveCallDelegate
                // This branch mirrors case 18 for the second line. The same permission and Resumed
                // checks apply.
                if (state == DiagnoState.Resumed && vm.permissionsGranted.value) {
                    if (delegate.controller == null) {
                        val activity = delegate.activity
                        var created: DiagnoCallbackPresenter? = null
                        if (activity != null) {
                            // The callback class is the one imported under a second name, and
                            // NetworkAction code 9 is used.
                            created = DiagnoCallbackPresenter(vm, activity, activity, LiveCallTwoCallback(vm, delegate), NetworkAction(9, vm))
                        }
                        delegate.controller = created
                        vm.initController(created)
                    }
                    // As in case 18, the root is refreshed before each start.
                    delegate.controller?.lastMessage = delegate.binding.root
                    if (delegate.controller != null) vm.startDiagnoseStart()
                }
            }

            // ── MobileDataViewModel – restart the job on every start ────────────
            20 -> {
                // Only Start emissions act here. Resumed and other states leave any running job
                // alone.
                if ((value as DiagnoState) is DiagnoState.Start) {
                    val delegate = target as FingerprintTestViewHolder
                    val vm = payload as MobileDataViewModel
                    (delegate.pendingJob as Job?)?.cancel(null)
                    // The block runs in viewModelScope, so it outlives the holder's view and is
                    // cancelled when the view model is cleared or at the next Start.
                    delegate.pendingJob = vm.viewModelScope.launch(block = MobileDataBlock(vm, delegate, null, 0))
                }
            }

            // ── NFCViewModel ────────────────────────────────────────────────────
            21 -> {
                // The activity comes from the body holder's host. The safe cast gives null when
                // there is no host.
                val host = payload as TestBodyViewHolder
                val activity = host.host as androidx.fragment.app.FragmentActivity?
                val vm = target as NFCViewModel
                // This branch reads isStarted but does not set it. Each Resumed while it is false
                // can launch another block.
                if ((value as DiagnoState) is DiagnoState.Resumed && !vm.isStarted) {
                    if (host.controller == null) {
                        // The NFC controller is created once, and only when an activity is
                        // present.
                        host.controller = if (activity != null) NfcController(activity, vm) else null
                    }
                    // launchWhenResumed runs the block while the activity is at least RESUMED and
                    // suspends it below that. A null activity skips the launch.
                    activity?.lifecycleScope?.launchWhenResumed(LaunchAction(host, vm, null, 12) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                }
            }

            // ── MainActivity – PDD end result ───────────────────────────────────
            22 -> {
                // value is a NetworkResult for the PDD end call, and target is the main activity.
                val result = value as NetworkResult<*>
                val activity = target as MainActivity
                when (result) {
                    is ExceptionResult<*> -> activity.setLoading(false)
                    is LoadingResult<*> -> activity.setLoading(false)
                    is ErrorResult<*> -> { activity.setLoading(false); activity.showError(result.reason) }
                    is SuccessResult<*> -> {
                        activity.setLoading(false)
                        // An opsc value of -1 leads to the transaction fragment. Any other value
                        // calls onPddEnded.
                        if ((result.data as PddEndResponse).opsc == -1) {
                            // This non-null cast needs payload to be a String. A null payload
                            // throws at this point.
                            val pddTxnId = payload as String
                            val fragment: Fragment = PddTxnFragment().apply {
                                val args = Bundle()
                                // The transaction id reaches the fragment through its arguments
                                // under the key KEY_PDD_TXN, so it survives fragment recreation.
                                args.putString("KEY_PDD_TXN", pddTxnId)
                                arguments = args
                            }
                            activity.replaceFragment(fragment, null)
                        } else activity.onPddEnded()
                    }
                }
            }

            // ── PrimaryActivity – PDD end result ────────────────────────────────
            23 -> {
                // The id may be null here, unlike case 22, and it is passed as it is to InitBlock
                // and DeferredTask.
                val pddTxnId = payload as String?
                val result = value as NetworkResult<*>
                // In this branch only exception and success results change anything.
                val activity = target as PrimaryActivity
                when (result) {
                    is ExceptionResult<*> -> activity.viewModel.value.mIsLoading.postValue(false)
                    is SuccessResult<*> -> {
                        // Only the INITIATED state relaunches the init block. Other success states
                        // fetch the config unless retryPendingPdd resumes a pending final id.
                        // Error and loading results change nothing here.
                        if ((result.data as PddEndResponse).currentState == "INITIATED") {
                            // InitBlock is launched in the activity view model's scope with false
                            // as its first argument and the transaction id.
                            activity.viewModel.value.viewModelScope.launch(
                                    block = InitBlock(false, activity, null, pddTxnId, null)
                            )
                            // DeferredTask code 22 runs 200 ms later on the main looper, after
                            // InitBlock has been launched.
                            Handler(Looper.getMainLooper()).postDelayed(DeferredTask(22, activity, pddTxnId), 200L)
                        } else {
                            // retryPendingPdd returns whether it took over. When it returns false,
                            // the config is fetched using the flow type already decided in the
                            // view model.
                            if (!activity.retryPendingPdd())
                                activity.getPddConfig(activity, activity.viewModel.value.flowTypeDecided, null)
                        }
                    }
                    else -> Unit
                }
            }

            // ── Sim1ViewModel ───────────────────────────────────────────────────
            24 -> {
                val state = value as DiagnoState
                val delegate = payload as SimDelegate
                val vm = target as Sim1ViewModel
                // Same pattern as the live-call branches: the test needs a Resumed state and
                // granted permissions.
                if (state == DiagnoState.Resumed && vm.permissionsGranted.value) {
                    if (delegate.controller == null) {
                        val activity = delegate.activity
                        var created: SimController? = null
                        if (activity != null) {
                            // SimController gets NetworkAction code 17 for the first SIM slot.
                            created = SimController(vm, activity, activity, NetworkAction(17, vm))
                        }
                        delegate.controller = created
                        vm.initController(created)
                    }
                    // The root view is updated on every accepted Resumed before the start.
                    delegate.controller?.rootView = delegate.binding.root
                    // The diagnosis restarts on each accepted Resumed while a controller exists.
                    if (delegate.controller != null) vm.startDiagnoseStart()
                }
            }

            // ── Sim2ViewModel ───────────────────────────────────────────────────
            25 -> {
                val state = value as DiagnoState
                val delegate = payload as SimDelegate
                val vm = target as Sim2ViewModel
                // Mirrors case 24 for the second SIM, with the same guards.
                if (state == DiagnoState.Resumed && vm.permissionsGranted.value) {
                    if (delegate.controller == null) {
                        val activity = delegate.activity
                        var created: SimController? = null
                        if (activity != null) {
                            // NetworkAction code 18 distinguishes this controller's action from
                            // the first SIM's code 17.
                            created = SimController(vm, activity, activity, NetworkAction(18, vm))
                        }
                        delegate.controller = created
                        vm.initController(created)
                    }
                    // As in case 24, the binding root is reattached before starting.
                    delegate.controller?.rootView = delegate.binding.root
                    if (delegate.controller != null) vm.startDiagnoseStart()
                }
            }

            // ── CaptureViewModel – PDD config response ──────────────────────────
            26 -> {
                // value is the PDD config NetworkResult, and postValue lets these updates reach
                // LiveData from a background thread.
                val result = value as NetworkResult<*>
                val vm = target as CaptureViewModel
                when (result) {
                    is ExceptionResult<*>    -> vm.mIsLoading.postValue(false)
                    is LoadingResult<*>      -> Unit
                    is ErrorResult<*>        -> vm.mOnError.postValue(result.reason)
                    is SuccessResult<*> -> {
                        // The config is posted even when it is null. The cast below needs it
                        // non-null.
                        vm._pddRetryResponse.postValue(result.data as PDDConfigV2?)
                        // The analytics calls are skipped when the analytics instance is null. The
                        // pddTxnId read, however, happens before that check.
                        PrimaryAnalyticsEventManager.INSTANCE.analytics?.onPddTransactionId((result.data as PDDConfigV2).pddTxnId)
                        // Event code 6 is sent with the payload string, which may be null.
                        PrimaryAnalyticsEventManager.INSTANCE.analytics?.onEvent(6, payload as String?)
                    }
                }
            }

            // ── FCheckVolumeButtonViewModel – start the test on resume ──────────
            27 -> {
                // The holder stores the volume-button delegate in helper, and the view model
                // tracks progress in lastStatus.
                val delegate = payload as TestItemViewHolder
                val vm = target as FCheckVolumeButtonViewModel
                if ((value as DiagnoState) is DiagnoState.Resumed) {
                    val lastStatus = vm.lastStatus
                    // A null or blank lastStatus means the test has not started. Once lastStatus
                    // is set to start below, later Resumed values skip this whole block.
                    if (lastStatus == null || lastStatus.isBlank()) {
                        val previous = delegate.helper as FCheckVolumeDiagnoseDelegate?
                        if (previous != null) {
                            val view = previous.externalAudioDialog
                            if (view != null && view.isAttachedToWindow) {
                                // An earlier delegate whose external dialog is still attached gets
                                // VolumeButtonTask code 3 posted on the main looper.
                                Handler(Looper.getMainLooper()).post(VolumeButtonTask(previous, 3))
                            }
                        }
                        vm.lastStatus = "start"
                        if (delegate.helper == null) {
                            val activity: Activity? = delegate.lifecycleOwner
                            delegate.helper = if (activity != null) {
                                FCheckVolumeDiagnoseDelegate(vm, activity.application, VolumeSkipAction(vm, 1), activity)
                            } else null
                            // initController runs whenever the delegate is created here, including
                            // when no activity was available and helper stayed null.
                            vm.initController()
                        }
                        val controller = delegate.helper as FCheckVolumeDiagnoseDelegate?
                        if (controller != null) {
                            val application = controller.application
                            val root = (delegate.itemBinding as CshTestListItemLayoutBinding).root
                            controller.isCompleted = false
                            controller.retried = false
                            controller.dialogView = root
                            // txnId is cleared and then replaced with the repository value, so a
                            // failed lookup leaves null and not a stale id.
                            controller.txnId = null
                            controller.isClosing = false
                            val txnId = JarvisRepository.getTxnId(application)
                            controller.txnId = txnId
                            // A missing id shows a long toast but does not stop the flow, and
                            // TEST_START is still sent.
                            if (txnId.isNullOrEmpty()) {
                                Toast.makeText(application, "Txn id can't be null", Toast.LENGTH_LONG).show()
                            }
                            // The TEST_START status is sent before the alert callback is set on
                            // the view model.
                            controller.sendStatus(F_CHECK_STATUS_ENUM.TEST_START.value)
                            vm.setAlertCallback(controller)
                        }
                    }
                }
            }

            // ── FCheck volume button – status update response ───────────────────
            28 -> {
                // value is the Resource from a status update. payload is the status that was sent,
                // and target is the delegate that sent it.
                val resource = value as Resource<*>
                val status = payload as String?
                val controller = target as FCheckVolumeDiagnoseDelegate
                if (resource.status != Resource.Status.LOADING) {
                    if (resource.status == Resource.Status.ERROR) {
                        // Retry once after 2 s; on a second failure hand over after 500 ms
                        if (!controller.retried) {
                            controller.retried = true
                            // DeferredTask code 26 carries the same status, so the retry repeats
                            // the update that failed.
                            Handler(Looper.getMainLooper()).postDelayed(DeferredTask(26, controller, status), 2000L)
                        } else {
                            Handler(Looper.getMainLooper()).postDelayed(VolumeButtonTask(controller, 2), 500L)
                        }
                    } else if (status == F_CHECK_STATUS_ENUM.FCHECK_CLOSE_TEST.value) {
                        controller.viewModel.onComplete(true, null)
                    } else {
                        // Any other successful update resets the retry budget and submits the
                        // transaction id through the delegate's companion helper.
                        controller.retried = false
                        FCheckVolumeDiagnoseDelegate.submitTxnId(controller)
                    }
                }
            }

            // ── Stop collecting at the first value matching the predicate ───────
            else -> {
                // In this branch target must be a suspend predicate and payload a Ref.ObjectRef
                // that receives the match.
                val predicate = target as suspend (Any?) -> Boolean
                // A value that does not match returns normally and collection continues. If
                // nothing matches, the ref keeps whatever the caller put in it.
                if (predicate(value)) {
                    (payload as Ref.ObjectRef<Any?>).element = value
                    // The exception carries this collector as its owner. A caller that catches it
                    // can tell its own early stop from one thrown by another collector and end
                    // collection without an error.
                    throw AbortFlowException(this)
                }
            }
        }
    }

    // ── State handlers ────────────────────────────────────────────────────────

    suspend fun handleOnePlusState(state: DiagnoState) {
        // target is the OnePlus view model and payload the display holder. The holder's position
        // field stores the display controller, and its pendingJob field stores the test id.
        val vm = target as OnePlusViewModel
        val delegate = payload as TestViewDelegate
        // Non-Resumed states have no effect on this test.
        if (state !is DiagnoState.Resumed) return
        // The first Resumed, or any Resumed while no controller exists, does setup and returns.
        // Once isStarted is true and a controller exists, a Resumed waits 400 ms and then pauses.
        if (!vm.isStarted || delegate.position == null) {
            if (delegate.position == null) {
                // The controller is built only when pendingJob holds a non-empty string test id.
                // Otherwise position stays null and setup runs again on the next Resumed.
                val testId = delegate.pendingJob as String?
                if (!testId.isNullOrEmpty()) {
                    val activity = delegate.activity
                    delegate.position = if (activity != null) {
                        // The controller gets the test id, the activity as both context arguments,
                        // the view model and ViewModelAction code 5.
                        DisplayTestController(delegate.pendingJob as String, activity, activity, vm, ViewModelAction(5, vm))
                    } else null
                }
            }
            // isStarted is set even when no controller was built. Because the guard also checks
            // for a missing controller, a later Resumed still comes back to setup.
            vm.isStarted = true
            (delegate.position as DisplayTestController?)?.rootView = delegate.binding.root
            (delegate.authState as CshDisplayViewBinding).startButton.setOnClickListener(ClickAction(3, delegate))
            // Setup returns without pausing, so the pause happens on a later Resumed.
            return
        }
        // delay suspends, so this emit, and the next value from the flow, wait the 400 ms.
        delay(400)
        // PauseAction code 17 is the (Boolean) -> Unit callback given to onPause.
        vm.onPause(DiagnoState.Paused, PauseAction(17) as (Boolean) -> Unit)
    }

    /**
     * Dispatches on type a second time. Type 15 reaches the else branch, which handles
     * PrinoLiaDataViewModel.
     */
    // The Java continuations of the multimedia tests resume this under the name handleTestState.
    @JvmName("handleTestState")
    suspend fun handleMultimediaState(state: DiagnoState) {
        // All branches here except 10 share the same steps: clear helper on Start, ignore states
        // other than Resumed and missing permissions, poke a still-attached earlier dialog, skip a
        // finished controller, build the controller once, attach the item root, wait 300 ms and
        // start.
        when (type) {
            // ── BoxEarSpeakerViewModel ──────────────────────────────────────────
            4 -> {
                val delegate = target as TestItemViewHolder
                // Clearing helper on Start makes the next Resumed build a new controller. The
                // Start value then returns at the guard below, because it is not Resumed.
                if (state is DiagnoState.Start) delegate.helper = null
                if (state != DiagnoState.Resumed || !(payload as BoxEarSpeakerViewModel).permissionsGranted.value) return
                val previous = delegate.helper as MultimediaTestController?
                if (previous != null) {
                    val view = previous.dialogView as View?
                    if (view != null && view.isAttachedToWindow) {
                        // SpeakerPauseTask code 0 is queued for an earlier controller whose dialog
                        // view is still attached. It runs after this emission, on the main looper.
                        Handler(Looper.getMainLooper()).post(SpeakerPauseTask(previous, 0))
                    }
                }
                val current = delegate.helper as MultimediaTestController?
                if (current != null && current.finished) return
                val vm = payload as BoxEarSpeakerViewModel
                if (current == null) {
                    val activity = delegate.lifecycleOwner
                    val created = if (activity != null) {
                        // The controller gets the view model, the lifecycle owner as both context
                        // arguments, a callback bound to this holder and a model action with code
                        // 1.
                        MultimediaTestController(vm, activity, activity, BoxEarSpeakerCallback(vm, delegate), BoxEarSpeakerModelAction(vm, 1))
                    } else null
                    delegate.helper = created
                    // initController receives the new controller, or null when there was no
                    // lifecycle owner.
                    vm.initController(created)
                }
                (delegate.helper as MultimediaTestController?)?.rootView =
                        (delegate.itemBinding as CshTestListItemLayoutBinding).root
                // After the 300 ms wait, helper is read again. The start is skipped when no
                // controller could be created.
                delay(300)
                if (delegate.helper != null) vm.startDiagnoseStart()
            }

            // ── GarneViaViewModel ─────────────────────────────────────────────────
            5 -> {
                val delegate = target as TestItemViewHolder
                if (state is DiagnoState.Start) delegate.helper = null
                // Same guards as case 4. Without granted permissions, a Resumed leaves the cleared
                // or existing helper as it is.
                if (state != DiagnoState.Resumed || !(payload as GarneViaViewModel).permissionsGranted.value) return
                val previous = delegate.helper as MultimediaTestController?
                if (previous != null) {
                    val view = previous.dialogView as View?
                    if (view != null && view.isAttachedToWindow) {
                        // GarneViaTask code 0 is posted for an earlier controller whose dialog
                        // view is still attached.
                        Handler(Looper.getMainLooper()).post(GarneViaTask(previous, 0))
                    }
                }
                val current = delegate.helper as MultimediaTestController?
                if (current != null && current.finished) return
                val vm = payload as GarneViaViewModel
                if (current == null) {
                    val activity = delegate.lifecycleOwner
                    val created = if (activity != null) {
                        // This branch stores the new controller on the holder but does not pass it
                        // to initController.
                        MultimediaTestController(vm, activity, activity, GarneViaCallback(vm, delegate), GarneViaModelAction(vm, 1))
                    } else null
                    delegate.helper = created
                }
                (delegate.helper as MultimediaTestController?)?.rootView =
                        (delegate.itemBinding as CshTestListItemLayoutBinding).root
                // The start follows the 300 ms wait and is skipped when no controller was created.
                delay(300)
                if (delegate.helper != null) vm.startDiagnoseStart()
            }

            // ── IxneLixViewModel ─────────────────────────────────────────────
            6 -> {
                val delegate = target as TestItemViewHolder
                if (state is DiagnoState.Start) delegate.helper = null
                // Same guards as case 4. A type mismatch in payload throws at the cast.
                if (state != DiagnoState.Resumed || !(payload as IxneLixViewModel).permissionsGranted.value) return
                val previous = delegate.helper as MultimediaTestController?
                if (previous != null) {
                    val view = previous.dialogView as View?
                    if (view != null && view.isAttachedToWindow) {
                        // IxneLixTask code 1 is queued for an earlier controller whose dialog view
                        // is still attached.
                        Handler(Looper.getMainLooper()).post(IxneLixTask(previous, 1))
                    }
                }
                val current = delegate.helper as MultimediaTestController?
                if (current != null && current.finished) return
                val vm = payload as IxneLixViewModel
                if (current == null) {
                    val activity = delegate.lifecycleOwner
                    val created = if (activity != null) {
                        // The controller pairs an IxneLix callback bound to this holder with an
                        // IxneLix model action with code 1.
                        MultimediaTestController(vm, activity, activity, IxneLixCallback(vm, delegate), IxneLixModelAction(vm, 1))
                    } else null
                    delegate.helper = created
                    vm.initController(created)
                }
                (delegate.helper as MultimediaTestController?)?.rootView =
                        (delegate.itemBinding as CshTestListItemLayoutBinding).root
                // The 300 ms wait comes after attaching the root and before starting.
                delay(300)
                if (delegate.helper != null) vm.startDiagnoseStart()
            }

            // ── FCheckEarSpeakerViewModel ───────────────────────────────────────
            7 -> {
                val vm = payload as FCheckEarSpeakerViewModel
                val delegate = target as TestItemViewHolder
                if (state is DiagnoState.Start) delegate.helper = null
                // Start resets helper, but not lastStatus, which decides below whether this test
                // may start again.
                if (state != DiagnoState.Resumed || !vm.permissionsGranted.value) return
                val previous = delegate.helper as MultimediaTestController?
                if (previous != null) {
                    val view = previous.dialogView as View?
                    if (view != null && view.isAttachedToWindow) {
                        // FCheckEarSpeakerTask code 0 is posted for an earlier controller whose
                        // dialog view is still attached.
                        Handler(Looper.getMainLooper()).post(FCheckEarSpeakerTask(previous, 0))
                    }
                }
                val current = delegate.helper as MultimediaTestController?
                if (current != null && current.finished) return
                // Already started once
                val lastStatus = vm.lastStatus
                // Once lastStatus has been set to start below, every later Resumed returns here,
                // even after Start has cleared helper.
                if (!lastStatus.isNullOrEmpty()) return
                if (delegate.helper == null) {
                    val activity = delegate.lifecycleOwner
                    val created = if (activity != null) {
                        // FCheckEarSpeakerAction with code 0 is the model action here, not code 1
                        // as in cases 4 to 6.
                        MultimediaTestController(vm, activity, activity, FCheckEarSpeakerCallback(vm, delegate), FCheckEarSpeakerAction(vm, 0))
                    } else null
                    delegate.helper = created
                    vm.initController(created)
                }
                (delegate.helper as MultimediaTestController?)?.rootView =
                        (delegate.itemBinding as CshTestListItemLayoutBinding).root
                delay(300)
                // lastStatus is written after the delay and before the helper check. A Resumed
                // without a controller still marks the test as started.
                vm.lastStatus = "start"
                // StatusAction code 22 is passed as startDiagnoseStart's () -> Unit callback.
                if (delegate.helper != null) vm.startDiagnoseStart(StatusAction(22) as () -> Unit)
            }

            // ── BrineMexViewModel ──────────────────────────────────────────────
            8 -> {
                val vm = payload as BrineMexViewModel
                val delegate = target as TestItemViewHolder
                if (state is DiagnoState.Start) delegate.helper = null
                // Same guards as case 7, with the BrineMex view model holding lastStatus.
                if (state != DiagnoState.Resumed || !vm.permissionsGranted.value) return
                val previous = delegate.helper as MultimediaTestController?
                if (previous != null) {
                    val view = previous.dialogView as View?
                    if (view != null && view.isAttachedToWindow) {
                        // BrineMexTask code 2 is posted for an earlier controller whose dialog
                        // view is still attached.
                        Handler(Looper.getMainLooper()).post(BrineMexTask(previous, 2))
                    }
                }
                val current = delegate.helper as MultimediaTestController?
                if (current != null && current.finished) return
                // Already started once
                val lastStatus = vm.lastStatus
                // As in case 7, a non-empty lastStatus blocks any further start from this
                // collector.
                if (!lastStatus.isNullOrEmpty()) return
                if (delegate.helper == null) {
                    val activity = delegate.lifecycleOwner
                    val created = if (activity != null) {
                        // The new controller is stored on the holder. This branch does not call
                        // initController.
                        MultimediaTestController(vm, activity, activity, BrineMexCallback(vm, delegate), BrineMexAction(vm, 0))
                    } else null
                    delegate.helper = created
                }
                (delegate.helper as MultimediaTestController?)?.rootView =
                        (delegate.itemBinding as CshTestListItemLayoutBinding).root
                delay(300)
                // lastStatus becomes start before the helper check, so the guard above holds from
                // now on.
                vm.lastStatus = "start"
                if (delegate.helper != null) vm.startDiagnoseStart()
            }

            // ── FCheckSpeakerViewModel ──────────────────────────────────────────
            9 -> {
                val vm = payload as FCheckSpeakerViewModel
                val delegate = target as TestItemViewHolder
                if (state is DiagnoState.Start) delegate.helper = null
                // Same guards as case 7, for the speaker variant.
                if (state != DiagnoState.Resumed || !vm.permissionsGranted.value) return
                val previous = delegate.helper as MultimediaTestController?
                if (previous != null) {
                    val view = previous.dialogView as View?
                    if (view != null && view.isAttachedToWindow) {
                        // FCheckSpeakerTask code 0 is queued for an earlier controller whose
                        // dialog view is still attached.
                        Handler(Looper.getMainLooper()).post(FCheckSpeakerTask(previous, 0))
                    }
                }
                val current = delegate.helper as MultimediaTestController?
                if (current != null && current.finished) return
                // Already started once
                val lastStatus = vm.lastStatus
                // A non-empty lastStatus stops the setup, and start happens at most once per view
                // model through this path.
                if (!lastStatus.isNullOrEmpty()) return
                if (delegate.helper == null) {
                    val activity = delegate.lifecycleOwner
                    val created = if (activity != null) {
                        // FCheckSpeakerAction code 0 is the model action, and the callback is
                        // bound to this holder.
                        MultimediaTestController(vm, activity, activity, FCheckSpeakerCallback(vm, delegate), FCheckSpeakerAction(vm, 0))
                    } else null
                    delegate.helper = created
                    vm.initController(created)
                }
                (delegate.helper as MultimediaTestController?)?.rootView =
                        (delegate.itemBinding as CshTestListItemLayoutBinding).root
                delay(300)
                vm.lastStatus = "start"
                // Like case 7, start gets StatusAction code 22 as its callback.
                if (delegate.helper != null) vm.startDiagnoseStart(StatusAction(22) as () -> Unit)
            }

            // ── AbstSpeakerViewModel ────────────────────────────────────────────
            10 -> {
                val delegate = target as FoldableTestItemHolder
                // Start only resets speechFinished on the current presenter, and does not remove
                // it.
                if (state is DiagnoState.Start) {
                    delegate.statusCollector?.speechFinished = false
                }
                // This branch has no permission check, unlike the other multimedia branches.
                if (state !is DiagnoState.Resumed) return
                val previous = delegate.statusCollector
                if (previous != null) {
                    val view = previous.alertDialogView
                    if (view != null && view.isAttachedToWindow) {
                        // PauseDiagnoRunnable code 1 is posted when the earlier presenter's alert
                        // dialog view is still attached.
                        Handler(Looper.getMainLooper()).post(PauseDiagnoRunnable(previous, 1))
                    }
                }
                val vm = payload as AbstSpeakerViewModel
                // Unlike the other branches, a new presenter is built on every Resumed and
                // replaces the stored one.
                val activity = delegate.lifecycleOwner
                val created: SpeakerTestPresenter?
                if (activity != null) {
                    // qcBinding is preferred and numBinding is the fallback. With neither, a blank
                    // View on the activity becomes the presenter's root.
                    val binding = delegate.qcBinding ?: delegate.numBinding
                    val root = binding?.root ?: View(activity)
                    // The presenter receives two model actions, codes 1 and 2, an intent lambda
                    // bound to this holder and MediaAction code 23.
                    created = SpeakerTestPresenter(
                            vm, activity, activity, root,
                            SpeakerModelAction(vm, 1), SpeakerModelAction(vm, 2),
                            SpeakerIntentLambda(vm, delegate), MediaAction(22, vm)
                    )
                } else {
                    created = null
                }
                delegate.statusCollector = created
                if (created != null) {
                    val view = created.containerView
                    // The non-null assertions throw if containerView lacks these ids. The replay
                    // button is re-enabled for each new presenter.
                    view.findViewById<View>(R.id.cshReplayBtn)!!.isEnabled = true
                    view.findViewById<View>(R.id.cshReplayBtn)!!.setOnClickListener(ClickAction(6, created))
                    // The presenter itself is the click listener for the numbered text buttons.
                    view.findViewById<TextView>(R.id.tvOne)!!.setOnClickListener(created)
                    view.findViewById<TextView>(R.id.tvTwo)!!.setOnClickListener(created)
                    view.findViewById<TextView>(R.id.tvThree)!!.setOnClickListener(created)
                    view.findViewById<TextView>(R.id.tvFour)!!.setOnClickListener(created)
                    val controllerVm = created.viewModel
                    // maxCount decides how many buttons are wired. With maxCount 1, tvOne to
                    // tvFour get listeners. Any other value also wires tvFive to tvEight.
                    if (controllerVm.maxCount != 1) {
                        view.findViewById<TextView>(R.id.tvFive)!!.setOnClickListener(created)
                        view.findViewById<TextView>(R.id.tvSix)!!.setOnClickListener(created)
                        view.findViewById<TextView>(R.id.tvSeven)!!.setOnClickListener(created)
                        view.findViewById<TextView>(R.id.tvEight)!!.setOnClickListener(created)
                    }
                    vm.initController(created)
                    // The restart runs right after initController, with SpeakerAction code 4 for
                    // this presenter as its callback.
                    controllerVm.reStartTest(SpeakerAction(created, 4) as () -> Unit)
                }
                // rootView comes from the holder's itemBinding, not from the binding chosen for
                // the presenter's container.
                delegate.statusCollector?.rootView = delegate.itemBinding.root
                val current = delegate.statusCollector
                // No presenter, or one whose speech has finished, ends the handler before the
                // delay.
                if (current == null || current.speechFinished) return
                delay(300)
                // On API 30+ the ear speaker test waits for the phone position instead
                if (Build.VERSION.SDK_INT >= 30) {
                    // On API 30 and above, only the ear-speaker test id takes this path. Other
                    // speaker tests go on to start directly.
                    if ((payload as AbstSpeakerViewModel).id == MultimediaTestType.EAR_SPEAKER.id) {
                        if (delegate.foldableManager == null) {
                            // lifecycleOwner was non-null when the presenter was created in this
                            // call, which the non-null assertion depends on.
                            val host = delegate.lifecycleOwner!!
                            delegate.foldableManager =
                                    FoldableManager(host, payload as AbstSpeakerViewModel, delegate, PhonePosition.CLOSE)
                        }
                        // The ear-speaker test returns here without highlighting buttons or
                        // calling startDiagnoseStart.
                        return
                    }
                }
                val controller = delegate.statusCollector
                if (controller != null) {
                    val view = controller.containerView
                    // The same maxCount split as in the wiring above decides whether four or eight
                    // buttons are highlighted before the start.
                    controller.highlightButton(R.id.tvOne, view)
                    controller.highlightButton(R.id.tvTwo, view)
                    controller.highlightButton(R.id.tvThree, view)
                    controller.highlightButton(R.id.tvFour, view)
                    if (controller.viewModel.maxCount != 1) {
                        controller.highlightButton(R.id.tvFive, view)
                        controller.highlightButton(R.id.tvSix, view)
                        controller.highlightButton(R.id.tvSeven, view)
                        controller.highlightButton(R.id.tvEight, view)
                    }
                    (payload as AbstSpeakerViewModel).startDiagnoseStart(MediaAction(23, delegate))
                }
            }

            // ── PrinoLiaViewModel ─────────────────────────────────────────────
            11 -> {
                val delegate = target as TestItemViewHolder
                if (state is DiagnoState.Start) delegate.helper = null
                // Same guards as case 4, applied to the PrinoLia view model.
                if (state != DiagnoState.Resumed || !(payload as PrinoLiaViewModel).permissionsGranted.value) return
                val previous = delegate.helper as MultimediaTestController?
                if (previous != null) {
                    val view = previous.dialogView as View?
                    if (view != null && view.isAttachedToWindow) {
                        // PrinoLiaTask code 2 is queued for an earlier controller whose dialog
                        // view is still attached.
                        Handler(Looper.getMainLooper()).post(PrinoLiaTask(previous, 2))
                    }
                }
                val current = delegate.helper as MultimediaTestController?
                if (current != null && current.finished) return
                val vm = payload as PrinoLiaViewModel
                if (current == null) {
                    val activity = delegate.lifecycleOwner
                    var created: MultimediaTestController? = null
                    if (activity != null) {
                        // The controller is built with a PrinoLia callback bound to this holder
                        // and a model action with code 1.
                        created = MultimediaTestController(vm, activity, activity, PrinoLiaCallback(vm, delegate), PrinoLiaModelAction(vm, 1))
                    }
                    delegate.helper = created
                    vm.initController(created)
                }
                (delegate.helper as MultimediaTestController?)?.rootView =
                        (delegate.itemBinding as CshTestListItemLayoutBinding).root
                delay(300)
                // MediaAction code 25 with this holder is given as the start callback.
                if (delegate.helper != null) vm.startDiagnoseStart(MediaAction(25, delegate))
            }

            // ── PrinoLiaDataViewModel ─────────────────────────────────────────
            else -> {
                val delegate = target as TestItemViewHolder
                if (state is DiagnoState.Start) delegate.helper = null
                // Same guards as case 4, applied to the PrinoLiaData view model.
                if (state != DiagnoState.Resumed || !(payload as PrinoLiaDataViewModel).permissionsGranted.value) return
                val previous = delegate.helper as MultimediaTestController?
                if (previous != null) {
                    val view = previous.dialogView as View?
                    if (view != null && view.isAttachedToWindow) {
                        // PrinoLiaDataTask code 2 is posted for an earlier controller whose dialog
                        // view is still attached.
                        Handler(Looper.getMainLooper()).post(PrinoLiaDataTask(previous, 2))
                    }
                }
                val current = delegate.helper as MultimediaTestController?
                if (current != null && current.finished) return
                val vm = payload as PrinoLiaDataViewModel
                if (current == null) {
                    val activity = delegate.lifecycleOwner
                    var created: MultimediaTestController? = null
                    if (activity != null) {
                        // The data variant uses its own callback and skip action classes, with
                        // code 1.
                        created = MultimediaTestController(vm, activity, activity, PrinoLiaDataCallback(vm, delegate), PrinoLiaDataModelAction(vm, 1))
                    }
                    delegate.helper = created
                    vm.initController(created)
                }
                (delegate.helper as MultimediaTestController?)?.rootView =
                        (delegate.itemBinding as CshTestListItemLayoutBinding).root
                delay(300)
                // MediaAction code 27 with this holder is given as the start callback, distinct
                // from code 25 in case 11.
                if (delegate.helper != null) vm.startDiagnoseStart(MediaAction(27, delegate))
            }
        }
    }
}
