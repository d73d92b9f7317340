/*
 * Routes values from many flows through one collector class: the private constructor stores a case
 * number and three untyped slots, and emit branches on that number and casts the slots back to the
 * types that case expects. Most cases react only to DiagnoState.Resumed: they create a controller
 * on a view holder if it is missing, mark the view model as started, and then pause, start or show
 * the test. Cases 6, 13 and 20 handle Resource results with delayed retries, and case 14 logs or
 * records a background save. Cases 17, 19 and 21 act as flow operators: drop-while, emitting under
 * a fixed context, and cancel-previous-then-launch. Slots filled with the wrong types make the
 * casts throw ClassCastException when emit runs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.diagnostic.collect

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import app.tnc.ActionDispatcher as ModelAction
import androidx.fragment.app.FragmentActivity
import backlight.BacklightHelper
import androidx.biometric.BiometricPrompt as BiometricPromptHelper
import devicereport.ActionFunction as BoxEndAction
import controller.BoxQrController as IxdaTraController
import camera.CameraRetryTask
import app.flow.TestSessionState as SelvaVikController
import lcd.deadpixel.ViewModelAccessor as ColorCallback
import lcd.deadpixel.OverscrollEffects as ColorTestController
import app.brightness.BlinkDialogFragment as FullScreenDialogFragment
import app.binding2.DiagnoActionHandler
import faceid.FaceIdAction
import faceid.FingerprintHelperLocal
import fingerprint.ui.FingerprintTestViewHolder
import `in`.dortavel.diagno.cam.tests.fcheckphoto.FCheckPhotoCameraViewModel
import `in`.dortavel.diagno.capture.tests.CaptureHelpViewModel
import `in`.dortavel.diagno.capture.tests.lanvonia.LanvoNiaViewModel
import `in`.dortavel.diagno.capture.ui.tests.lanvonia.LanvoNiaViewHolder
import `in`.dortavel.diagno.core.data.enumdata.PhonePosition
import `in`.dortavel.diagno.core.types.DiagnoState
import `in`.dortavel.diagno.core.utils.log.CshLogger
import `in`.dortavel.diagno.core.viewmodels.ResultViewModel
import `in`.dortavel.diagno.device.tests.sdcard.SDCardViewModel
import `in`.dortavel.diagno.display.tests.boxend.BoxEndViewModel
import `in`.dortavel.diagno.display.tests.boxpdd.BoxPddViewModel
import `in`.dortavel.diagno.display.tests.ixdatra.IxdaTraViewModel
import `in`.dortavel.diagno.display.tests.selvavik.SelvaVikViewModel
import `in`.dortavel.diagno.display.tests.deadpixel.LCDColorViewModel
import `in`.dortavel.diagno.display.tests.lcdbacklight.LCDBacklightViewModel
import `in`.dortavel.diagno.multimedia.tests.common.mic.AbstMicViewModel
import `in`.dortavel.diagno.multimedia.tests.fcheckearspeaker.FCheckEarSpeakerViewModel
import `in`.dortavel.diagno.rest.Resource
import `in`.dortavel.diagno.rest.jarvisapi.F_CHECK_STATUS_ENUM
import `in`.dortavel.diagno.rest.network.CshNetHelper
import `in`.dortavel.diagno.sensors.tests.faceid.FaceIdViewModel
import `in`.dortavel.diagno.sensors.tests.fingerprint.FingerprintViewModel
import `in`.dortavel.diagno.sensors.tests.light.LightViewModel
import `in`.dortavel.diagno.sensors.tests.lightsecondary.LightSecondaryViewModel
import `in`.dortavel.diagno.sensors.tests.proximity.ProximityViewModel
import `in`.dortavel.diagno.sensors.tests.rotate.AutoRotationViewModel
import `in`.dortavel.diagno.ui.base.databinding.CshTestListItemLayoutBinding
import `in`.dortavel.diagno.ui.base.fragments.FoldableManager
import `in`.dortavel.diagno.ui.multimedia.views.CshVisualizerView
import `in`.dortavel.localization.core.LocalizationUtility
import app.diagno.actions.IxdaTraAction
import app.diagno.actions.NoOpStateCallback
import app.diagno.actions.TestItemHolder
import app.diagnostic.collect.LambdaDispatcher as ActionFunction
import app.diagnostic.collect.CompletionHandler as TestController
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.withContextUndispatched
import kotlinx.coroutines.internal.threadContextElements
import kotlinx.coroutines.launch
import latest.NewValueCancellation
import light.LightTestViewHolder
import app.diagno.logging.DiagnoCallbackPresenter as SecondaryDiagnoCallbackPresenter
import app.diagno.tests.MicModelAction
import app.diagno.collectors.MicStatusRunnable
import app.binding2.DiagnoActionHandler as PddTransactionAction
import retry.RetryAction
import retry.TestItemRetry
import app.rotation.AutoRotationController
import app.scan.ScanHandler
import app.diagno.timer.ScreenActionHandler as CopyScreenCallback
import app.diagno.timer.TestItemViewHolder
import sdcard.SdCardChecker
import speaker.SpeakerRetryTask
import app.camera.TaskRunner as RotationTask
import app.fcheck.DispatchFunction as VisualizerAction
import alerts.AlertActionLambda as VisualizerCallback
import `in`.dortavel.cec.app.R

/**
 * The meaning of target, payload and extra depends entirely on caseIndex. The secondary
 * constructors only reorder their arguments into these slots, so the same object can sit in target
 * for one case and in payload for another.
 */
class StateCollector private constructor(
    val caseIndex: Int,
    val target: Any?,
    val payload: Any?,
    val extra: Any?
) : FlowCollector<Any?> {

    /**
     * Builds case 17, a drop-while operator. The flag goes to target, the downstream collector to
     * payload and the predicate to extra. The flag should start false, or the predicate is never
     * consulted.
     */
    constructor(
        matched: Ref.BooleanRef,
        downstream: FlowCollector<Any?>,
        predicate: suspend (Any?) -> Boolean
    ) : this(17, matched, downstream, predicate)

    /**
     * The activity is stored in extra, where the cases that read extra cast it back to
     * FragmentActivity. The caller chooses caseIndex and must pair it with the target and payload
     * types that case casts to.
     */
    constructor(target: Any?, activity: FragmentActivity, payload: Any?, caseIndex: Int) :
        this(caseIndex, target, payload, activity)

    /**
     * Keeps the caller's caseIndex and only moves it to the first slot, so any case can be built
     * with arbitrary slot contents.
     */
    constructor(target: Any?, payload: Any?, caseIndex: Int, extra: Any?) :
        this(caseIndex, target, payload, extra)

    /**
     * Always builds case 5. The model goes to target, the holder to payload and the activity to
     * extra, which matches the casts in that branch.
     */
    internal constructor(holder: TestItemViewHolder, model: LCDBacklightViewModel, activity: FragmentActivity) :
        this(5, model, holder, activity)

    /**
     * Builds case 19. The thread-context value and the lambda that wraps downstream are both
     * computed once here, so every emit reuses them rather than recomputing them per value.
     */
    constructor(downstream: FlowCollector<Any?>, context: CoroutineContext) :
        this(19, context, threadContextElements(context), emitRef(downstream))

    /**
     * Handles a collected value with the handler selected by [caseIndex].
     */
    override suspend fun emit(value: Any?) {
        // Any index that is not listed, including values above 21 or below 0, falls into the final
        // else branch and is treated as a BoxEnd view model.
        when (caseIndex) {
            0 -> {
                val holder = payload as TestBodyViewHolder
                val model = target as BoxPddViewModel
                // A Resumed value does nothing when the model is already started and a controller
                // exists. It acts on the first resume, or again whenever the controller is still
                // null.
                if (value is DiagnoState.Resumed && (!model.isStarted() || holder.controller == null)) {
                    model.setStarted(true)

                    // The controller is created only when holder.host is a non-null
                    // FragmentActivity. If host is null, the started flag is already true but the
                    // controller stays null, so the next Resumed value enters this branch again
                    // and retries creation.
                    if (holder.controller == null) {
                        val act = holder.host as FragmentActivity?
                        if (act != null) {
                            holder.controller = TestController(act, model, PddCallback(model, 0))
                        }
                    }

                    // Reads the controller back from the holder so that both a newly created
                    // controller and one left by an earlier resume get the pause call.
                    val controller = holder.controller as TestController?
                    if (controller != null) {
                        (controller.viewModel as BoxPddViewModel).onPause(
                            DiagnoState.Paused,
                            ActionFunction(0, controller, extra as FragmentActivity) as (Boolean) -> Unit
                        )
                    }
                }
            }
            1 -> {
                val model = target as IxdaTraViewModel
                val holder = payload as TestItemHolder
                // Uses the same guard as case 0, keyed on holder.jobs. With the model started and
                // jobs already set, a Resumed value is ignored.
                if (value is DiagnoState.Resumed && (!model.isStarted || holder.jobs == null)) {
                    model.isStarted = true

                    if (holder.jobs == null) {
                        // Without a fragment no controller is built, and the pause below is
                        // skipped because jobs is still null.
                        if (holder.fragment != null) {
                            val controllerCallback = IxdaTraAction(model, 0)
                            // holder.listBinding and holder.detailBinding must both be Strings, or these casts
                            // throw.
                            val testKey = holder.listBinding as String
                            val resultKey = holder.detailBinding as String
                            // The controller is configured through property assignments after
                            // construction. It is stored on the holder only after all four fields
                            // are set.
                            val created = IxdaTraController()
                            created.viewModel = model
                            created.callback = controllerCallback
                            created.testKey = testKey
                            created.resultKey = resultKey
                            holder.jobs = created
                        }
                    }

                    val controller = holder.jobs as IxdaTraController?
                    if (controller != null) {
                        (controller.viewModel as IxdaTraViewModel).onPause(
                            DiagnoState.Paused,
                            ActionFunction(1, controller, extra as FragmentActivity) as (Boolean) -> Unit
                        )
                    }
                }
            }
            2 -> {
                // resumeAfterDelay branches on caseIndex again. Index 2 takes its SelvaVik path.
                resumeAfterDelay(value as DiagnoState)
            }
            3 -> {
                val activity = extra as FragmentActivity
                val holder = payload as TestItemViewHolder
                val model = target as FaceIdViewModel
                // Both a Resumed value and a passing preCheck are required; otherwise this branch
                // does nothing.
                if (value is DiagnoState.Resumed && model.preCheck()) {

                    // The helper is created only once per holder. The views, biometric wrapper and
                    // prompt below are rebuilt on every qualifying resume because the let block
                    // runs whenever a helper exists.
                    if (holder.helper == null) {
                        holder.helper = FingerprintHelperLocal(model, activity)
                    }

                    (holder.helper as FingerprintHelperLocal?)?.let { helper ->
                        model.initView(FaceIdAction(helper, activity, 0), FaceIdAction(helper, activity, 1))
                        // Init BiometricPrompt wrapper
                        helper.biometric = BiometricPromptHelper(
                            activity,
                            model.executor!!,
                            model.authenticationCallback
                        )

                        // Setup prompt content
                        val localString =
                            LocalizationUtility.getLocalizedResources(activity, activity.resources)
                        // The configured builder's buildPrompt result, not the builder itself, is
                        // what gets stored as resultListener and later posted.
                        helper.resultListener = ScanHandler(8).apply {
                            // The prompt title, the negative button text and no confirmation.
                            target = localString.getString(R.string.scan_title)
                            owner = localString.getString(R.string.cancel)
                            closed = false
                        }.buildPrompt()
                    }

                    if (holder.helper != null) {
                        (holder.itemBinding as CshTestListItemLayoutBinding).root
                    }

                    // Posts the prompt when face hardware is supported
                    (holder.helper as FingerprintHelperLocal?)?.let { helper ->
                        helper.biometric?.let { biometric ->
                            val prompt = helper.resultListener
                            // If either the prompt or face hardware support is missing, nothing is
                            // posted and no prompt appears for this resume.
                            if (prompt != null && model.isFaceHwSupported()) {
                                // Posting to the main looper runs the handler after the current
                                // main-thread work rather than inside this emit call.
                                Handler(Looper.getMainLooper()).post(
                                    DiagnoActionHandler(model, biometric, 1, prompt)
                                )
                            }
                        }
                    }
                }
            }
            4 -> {
                val model = payload as FingerprintViewModel
                val holder = target as FingerprintTestViewHolder
                if (value is DiagnoState.Resumed) {
                    // When the holder is already in the required position, authentication UI
                    // starts at once with no foldable handling.
                    if (holder.position == model.getReqPosition()) {
                        holder.initAuthenticationUi(model)
                    } else {
                        // On API 30 (R) and higher, a FoldableManager is created for the required
                        // position, and only if none is pending. Below R the UI starts directly
                        // even when the positions differ.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

                            if (holder.pendingJob == null) {
                                holder.pendingJob = FoldableManager(
                                    extra as FragmentActivity,
                                    model,
                                    holder,
                                    model.getReqPosition()
                                )
                            }
                        } else {
                            holder.initAuthenticationUi(model)
                        }
                    }
                }
            }
            5 -> {
                val activity = extra as FragmentActivity
                val holder = payload as TestItemViewHolder
                val model = target as LCDBacklightViewModel
                if (value is DiagnoState.Resumed) {
                    // The first resume marks the model started and shows the dialog. Every later
                    // resume posts DiagnoActionHandler with index 3 to the main looper instead.
                    if (!model.isStarted()) {
                        val helper = holder.helper as BacklightHelper
                        val view = (holder.itemBinding as CshTestListItemLayoutBinding).root
                        model.setStarted(true)
                        val tag = FullScreenDialogFragment::class.java.name
                        val dialog = FullScreenDialogFragment()
                        dialog.viewModel = model
                        helper.dialog = dialog
                        // The dialog's callback keeps the helper, the activity and the item root
                        // view. Index 14 is passed as given.
                        dialog.callback = TestController(helper, activity, 14, view)
                        // The user cannot dismiss the dialog with back or an outside touch; it
                        // closes only through code.
                        dialog.isCancelable = false
                        // If the activity is finishing or destroyed, the model is still marked
                        // started and the dialog stays assigned to the helper but is never added.
                        // A later resume then takes the posting branch.
                        if (!activity.isFinishing && !activity.isDestroyed) {
                            val transaction = activity.supportFragmentManager.beginTransaction()
                            val shown = helper.dialog as FullScreenDialogFragment?
                            transaction.add(shown!!, tag)
                            // commitAllowingStateLoss avoids the IllegalStateException that commit
                            // throws after the activity has saved its state, at the cost of
                            // possibly losing the transaction.
                            transaction.commitAllowingStateLoss()
                        }
                    } else {
                        Handler(Looper.getMainLooper()).post(
                            DiagnoActionHandler(
                                holder,
                                model,
                                3,
                                activity
                            )
                        )
                    }
                }
            }

            6 -> {
                val resource = value as Resource<*>
                val trg = payload as String
                val mp = extra as Map<*, *>
                val clazz = this.target as FCheckEarSpeakerViewModel
                // LOADING values are ignored. Only ERROR and terminal non-error results change
                // state.
                if (resource.status == Resource.Status.LOADING) {

                } else if (resource.status == Resource.Status.ERROR) {
                    // The first error sets hasSendRetried and resends after 2000 ms. A second
                    // consecutive error posts SpeakerRetryTask after 500 ms. For example, ERROR,
                    // ERROR, SUCCESS gives a resend, then the fallback task, then the flag is
                    // cleared.
                    if (!clazz.hasSendRetried) {
                        clazz.hasSendRetried = true
                        clazz.handler.postDelayed(
                            DiagnoActionHandler(clazz, trg, 4, mp),
                            2000
                        )
                    } else {
                        clazz.handler.postDelayed(
                            SpeakerRetryTask(clazz, 2),
                            500
                        )
                    }
                } else {
                    // Any status other than LOADING or ERROR clears the retry flag, so the next
                    // error again gets one resend.
                    clazz.hasSendRetried = false
                    clazz.getStatusLocal()
                }
            }
            7 -> {
                val model = payload as LightViewModel
                val holder = target as LightTestViewHolder
                if (value is DiagnoState.Resumed) {
                    // On R and higher, a FoldableManager waiting for the CLOSE position is created
                    // once per holder, and later resumes do nothing. Below R the test starts
                    // immediately.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        if (holder.controller == null) {
                            holder.controller = FoldableManager(
                                extra as FragmentActivity,
                                model,
                                holder,
                                PhonePosition.CLOSE
                            )
                        }
                    } else {
                        model.startTest()
                    }
                }
            }
            8 -> {
                resumeAfterDelay(value as DiagnoState)
            }
            9 -> {
                val model = payload as LightSecondaryViewModel
                val holder = target as LightTestViewHolder
                if (value is DiagnoState.Resumed) {
                    // Same flow as case 7, but this FoldableManager waits for the OPEN position.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        if (holder.controller == null) {
                            holder.controller = FoldableManager(
                                extra as FragmentActivity,
                                model,
                                holder,
                                PhonePosition.OPEN
                            )
                        }
                    } else {
                        model.startTest()
                    }
                }
            }
            10 -> {
                val model = payload as ProximityViewModel
                val holder = target as LightTestViewHolder
                if (value is DiagnoState.Resumed) {
                    // Same flow as case 7 for the proximity model, also waiting for the CLOSE
                    // position.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        if (holder.controller == null) {
                            holder.controller = FoldableManager(
                                extra as FragmentActivity,
                                model,
                                holder,
                                PhonePosition.CLOSE
                            )
                        }
                    } else {
                        model.startTest()
                    }
                }
            }
            11 -> {
                val model = target as AutoRotationViewModel
                if (value is DiagnoState.Resumed) {
                    // This branch never sets the started flag itself. It reads isStarted to choose
                    // between starting the rotation test and posting RotationTask with index 16.
                    if (!model.isStarted()) {
                        val holder = payload as TestItemViewHolder
                        val act = extra as FragmentActivity
                        (holder.helper as AutoRotationController).startRotationTest(
                            act,
                            model,
                            (holder.itemBinding as CshTestListItemLayoutBinding).root,
                            null
                        )
                    } else {
                        Handler(Looper.getMainLooper()).post(
                            RotationTask(16, model)
                        )
                    }
                }
            }
            12 -> {
                val holder = target as TestItemHolder
                // The order matters here: the status runnable is posted for an existing presenter
                // before a missing one is created. On the first resume jobs is null, so nothing is
                // posted.
                if (value is DiagnoState.Resumed) {
                    (holder.jobs as SecondaryDiagnoCallbackPresenter?)?.let { controller ->
                        val controllerView = controller.dialogView as View?
                        if (controllerView != null && controllerView.isAttachedToWindow) {
                            Handler(Looper.getMainLooper()).post(
                                MicStatusRunnable(
                                    controller,
                                    1
                                )
                            )
                        }
                    }
                    val model = payload as AbstMicViewModel
                    val view = extra as CshVisualizerView
                    if (holder.jobs == null) {
                        // The presenter is created only if the holder has a fragment; otherwise
                        // jobs stays null and the next two steps are skipped.
                        holder.jobs = holder.fragment?.let { act ->
                            SecondaryDiagnoCallbackPresenter(
                                model, act,
                                VisualizerAction(22, view),
                                MicModelAction(model, 3),
                                VisualizerCallback(21, view)
                            )
                        }
                    }
                    (holder.jobs as SecondaryDiagnoCallbackPresenter?)?.let { cnt ->
                        cnt.settingsRef = (holder.listBinding as CshTestListItemLayoutBinding).root
                    }
                    (holder.jobs as SecondaryDiagnoCallbackPresenter?)?.let { cnt ->
                        (cnt.viewModel as AbstMicViewModel).startDiagnose(cnt, cnt)
                    }
                }
            }
            13 -> {
                val resource = value as Resource<*>
                val trg = payload as String
                // Unlike case 6, extra may be null here, and a null map is passed through to the
                // resend handler.
                val mp = extra as Map<*, *>?
                val clazz = this.target as FCheckPhotoCameraViewModel
                if (resource.status == Resource.Status.LOADING) {

                } else if (resource.status == Resource.Status.ERROR) {
                    // The retry policy matches case 6: one resend after 2000 ms, then
                    // CameraRetryTask after 500 ms on the next error. Each path also records a
                    // marker string.
                    if (!clazz.hasSendRetried) {
                        clazz.appendAndSaveString("sendStatusLocal")
                        clazz.hasSendRetried = true
                        clazz.handler.postDelayed(
                            DiagnoActionHandler(clazz, trg, 11, mp),
                            2000
                        )
                    } else {
                        clazz.appendAndSaveString("sendStatusLocal2")
                        clazz.handler.postDelayed(
                            CameraRetryTask(clazz, 2),
                            500
                        )
                    }
                } else {
                    clazz.hasSendRetried = false
                    // On success, a close-test status ends the test through closeOnError; every
                    // other status calls retryStatus.
                    if (trg == F_CHECK_STATUS_ENUM.FCHECK_CLOSE_TEST.value) {
                        clazz.appendAndSaveString("sendStatusLocal3")
                        clazz.closeOnError()
                    } else {
                        clazz.retryStatus()
                    }
                }
            }
            14 -> {
                val resource = value as Resource<*>
                val testIds = extra as ArrayList<String>
                // The scope is used only for its class name, which serves as the log tag.
                val tag = this.target as CoroutineScope

                // LOADING values are ignored. Errors are only logged; a success records the saved
                // ids through updateResult.
                if (resource.status != Resource.Status.LOADING) {
                    if (resource.status == Resource.Status.ERROR) {
                        val errorMsg = CshNetHelper.INSTANCE.getErrorMessageAndCode(resource.errorResponse)
                        CshLogger.e(tag.javaClass.name, "Error saving result: $errorMsg")
                    } else {
                        val data = payload as ResultViewModel
                        data.updateResult(testIds)
                        CshLogger.d(tag.javaClass.name, "Background save completed for testIds: $testIds")
                    }
                }
            }
            15 -> {
                val state = value
                val model = target as CaptureHelpViewModel
                val act = extra as FragmentActivity
                // The started flag is set before the preference lookup, so this runs at most once
                // per model while isStarted stays true.
                if (state is DiagnoState.Resumed && !model.isStarted()) {
                    model.setStarted(true)
                    val pref = act.getSharedPreferences(
                        "PREFERENCES_SDK",
                        Context.MODE_PRIVATE
                    )
                    val txid = pref?.getString("pdd_transaction_id", null)
                    // A stored, non-empty transaction id makes the model pause with the
                    // transaction action. A null or empty id completes the model directly.
                    if (!txid.isNullOrEmpty()) {
                        (payload as TestItemViewHolder).let { trg ->
                            model.onPause(
                                DiagnoState.Paused,
                                PddTransactionAction(trg, model, act, txid) as (Boolean) -> Unit
                            )
                        }
                    } else {
                        model.onComplete()
                    }
                }
            }
            16 -> {
                if (value is DiagnoState.Resumed) {
                    val holder = payload as LanvoNiaViewHolder
                    val model = target as LanvoNiaViewModel
                    // When the model is started but the holder has no uiController, the controller
                    // is initialized and started again.
                    if (!model.isStarted || holder.uiController == null) {
                        model.isStarted = true
                        holder.initController(model)
                        // If initController leaves uiController null, the safe call skips the
                        // start. The model remains marked started.
                        holder.uiController?.startDiagnose(extra as FragmentActivity)
                    }
                }
            }
            17 -> {
                // Skips values while the predicate holds, then forwards every value
                val isFirst = target as Ref.BooleanRef
                // The flag records that the predicate has failed once. From then on, values pass
                // straight downstream without calling the predicate.
                if (isFirst.element) {
                    (payload as FlowCollector<Any?>).emit(value)
                } else {
                    val p = extra as suspend (Any?) -> Boolean

                    // For example, with the predicate value < 3 and the values 1, 2, 5, 1: 1 and 2
                    // are dropped, 5 sets the flag and is forwarded, and the last 1 is forwarded
                    // unchecked.
                    if (p(value)) return
                    isFirst.element = true
                    (payload as FlowCollector<Any?>).emit(value)
                }
            }
            18 -> {
                val model = target as SDCardViewModel
                if (value is DiagnoState.Resumed) {
                    // Only the first resume starts the SD card check. The holder's controller must
                    // be an SdCardChecker or the cast throws.
                    if (!model.isStarted()) {
                        model.setStarted(true)
                        ((payload as TestBodyViewHolder).controller as SdCardChecker).checkSdCard(
                            extra as FragmentActivity, model
                        )
                    }
                }
            }
            19 -> {
                // Emits downstream in the stored context without dispatching
                withContextUndispatched(
                    target as CoroutineContext,
                    value,
                    payload!!,
                    extra as suspend (Any?) -> Unit
                )
            }
            20 -> {
                val resource = value as Resource<*>
                val trg = payload as String
                val mp = extra as Map<*, *>
                val clazz = this.target as TestItemRetry
                if (resource.status == Resource.Status.LOADING) {

                } else if (resource.status == Resource.Status.ERROR) {
                    // Errors are counted in attempts. Starting from 0, the first five errors each
                    // resend after 2000 ms, and the sixth consecutive error posts RetryAction
                    // after 500 ms instead.
                    if (clazz.attempts < 5) {
                        clazz.attempts++
                        Handler(Looper.getMainLooper()).postDelayed(
                            DiagnoActionHandler(clazz, trg, 16, mp),
                            2000
                        )
                    } else {
                        Handler(Looper.getMainLooper()).postDelayed(RetryAction(clazz, 3), 500)
                    }
                } else {
                    // A terminal non-error result resets the counter, so a later failure run again
                    // gets five resends.
                    clazz.attempts = 0
                    clazz.fetchStatus()
                }
            }
            21 -> {
                // Cancels and joins the previous job before launching the block for the new value
                val holder = target as Ref.ObjectRef<Job?>
                val job = holder.element
                // Cancelling with NewValueCancellation and then joining suspends this emit until
                // the previous block has finished. When values are emitted one at a time, two
                // blocks started here never run at once.
                if (job != null) {
                    job.cancel(NewValueCancellation())
                    job.join()
                }
                val scope = payload as CoroutineScope
                val block = extra as suspend (Any?) -> Unit
                // The new job is stored in the shared ref so the next value can cancel it. The
                // block runs in the given scope, not in the collector's coroutine.
                holder.element = scope.launch { block(value) }
            }
            else -> {
                val model = target as BoxEndViewModel
                if (value is DiagnoState.Resumed) {
                    // The BoxEnd model pauses only on its first resume. BoxEndAction is given the
                    // holder, the model, index 14 and the activity.
                    if (!model.isStarted()) {
                        model.setStarted(true)
                        val holder = payload as TestBodyViewHolder
                        val act = extra as FragmentActivity
                        model.onPause(
                            DiagnoState.Paused,
                            BoxEndAction(holder, model, 14, act) as (Boolean) -> Unit
                        )
                    }
                }
            }
        }
    }

    /**
     * On the first start, or when the controller is missing, this builds the controller and pauses
     * with it. Every other resume waits 400 ms and then pauses with
     * NoOpStateCallback(17). Values other than Resumed are ignored.
     */
    suspend fun resumeAfterDelay(state: DiagnoState) {
        // Index 2 takes the SelvaVik path, and every other index takes the LCD colour path; emit
        // calls this only for cases 2 and 8.
        when (caseIndex) {
            2 -> {
                val holder = payload as TestItemViewHolder
                val model = target as SelvaVikViewModel
                if (state !is DiagnoState.Resumed) return
                // The controller is built only when it is missing. The started flag is set after
                // it is built, so if building throws the model stays unstarted.
                if (!model.isStarted() || holder.helper as SelvaVikController? == null) {
                    if (holder.helper as SelvaVikController? == null) {
                        // On this path the holder's itemBinding must be a String, which becomes
                        // the controller's session id.
                        val testKey = holder.itemBinding as String
                        val resultKey = model.resultKey
                        val callback = CopyScreenCallback(0, holder, model)
                        val created = SelvaVikController()
                        created.sessionId = testKey
                        created.testName = resultKey
                        created.callback = callback
                        holder.helper = created
                    }
                    model.setStarted(true)
                    val controller = holder.helper as SelvaVikController?
                    if (controller != null) {
                        model.onPause(
                            DiagnoState.Paused,
                            ActionFunction(2, controller, extra as FragmentActivity) as (Boolean) -> Unit
                        )
                    }
                    // Returning here skips the 400 ms delay, so the first resume pauses without
                    // waiting.
                    return
                }
                // The delay suspends emit itself. With sequential collection, the next upstream
                // value is not handled until this pause call has run.
                delay(400)
                model.onPause(DiagnoState.Paused, NoOpStateCallback(17))
            }
            else -> {
                val holder = payload as TestItemHolder
                val model = target as LCDColorViewModel
                if (state !is DiagnoState.Resumed) return
                // Uses the same guard as the SelvaVik path, but keyed on holder.jobs and the
                // model's isStarted property.
                if (!model.isStarted || holder.jobs as ColorTestController? == null) {
                    if (holder.jobs as ColorTestController? == null) {
                        // holder.detailBinding must be the list-item binding and holder.listBinding the test
                        // key String.
                        val root = (holder.detailBinding as CshTestListItemLayoutBinding).root
                        val testKey = holder.listBinding as String
                        val activity = holder.fragment
                        // The question id, blink duration, tap flag and colour array are read
                        // once, when the controller is built. Later resumes reuse that controller
                        // and do not read them again.
                        holder.jobs = ColorTestController(
                            root,
                            testKey,
                            activity,
                            model.questionId,
                            model.blinkDurationInMillies(),
                            model.isTapToBlink,
                            model.colorArray,
                            ColorCallback(model, 0),
                            ModelAction(2, model),
                            ColorCallback(model, 1)
                        )
                    }
                    // The started flag is set only after any missing controller has been created,
                    // so a failed creation leaves the model unstarted.
                    model.isStarted = true
                    val controller = holder.jobs as ColorTestController?
                    if (controller != null) {
                        model.onPause(
                            DiagnoState.Paused,
                            ActionFunction(14, controller, extra as FragmentActivity) as (Boolean) -> Unit
                        )
                    }
                    return
                }
                delay(400)
                // Resumes after the first one wait 400 ms and then pause with
                // NoOpStateCallback(17), whose index is passed as given.
                model.onPause(DiagnoState.Paused, NoOpStateCallback(17))
            }
        }
    }

    private companion object {
        /**
         * Wraps downstream.emit as a suspend lambda that keeps a reference to downstream, so case
         * 19 can pass it as the block to run under the stored context.
         */
        fun emitRef(downstream: FlowCollector<Any?>): suspend (Any?) -> Unit = { downstream.emit(it) }
    }
}
