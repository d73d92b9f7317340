/*
 * Serves three roles chosen by the constructor: dialog and volume callbacks for eight audio tests,
 * wheel-scroll dispatch with velocity tracking and a fling, and asset and executor helpers for
 * profile work. Each constructor stores its arguments in the same Any? fields and fixes testType.
 * Each method casts those fields back to the types its branch expects, so calling a method meant
 * for another role fails at the cast. Audio callbacks post localized dialogs and tasks to the main
 * looper, mostly gated by finished and the Skipped status. In the companion, dispatchWheelScroll
 * drains queued deltas, animates through userScroll and then flings, while receiveNextScroll feeds
 * later deltas into a running animation.
 */
package app.diagnostic.multimedia

import android.content.Context
import android.content.res.AssetManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.widget.V_2
import androidx.fragment.app.FragmentActivity
import animation.AnimationStates
import runner.ActionRunner as BoxEarSpeakerHandler
import diagno.tests.dispatch.PauseTask as AlertDialogTask
import diagno.tests.dispatch.SpeakerCallAction
import diagno.tests.dispatch.ViewModelCallback as BoxEarSpeakerDialogHost
import diagno.tests.dispatch.SpeakerPauseTask
import app.diagno.callbacks.TestCallback as GarneViaHandler
import app.diagno.garnevia.GarneViaDefaultAction as GarneViaAction
import app.diagno.garnevia.GarneViaIntentHandler as GarneViaDialogHost
import app.diagno.garnevia.GarneViaRunnable as GarneViaTask
import ixnelix.adapters.IxneLixFunction0 as IxneLixHandler
import ixvoto.IxneLixAction
import ixvoto.IntentLauncher as IxneLixDialogHost
import ixvoto.IxneLixRunnable as IxneLixTask
import common.LocalizedText
import common.PackedPairs
import fcheckearspeakerui.FCheckEarSpeakerAction
import fcheckearspeakerui.FCheckEarSpeakerDialogHost
import fcheckearspeakerui.FCheckEarSpeakerAction as FCheckEarSpeakerHandler
import fcheckearspeakerui.FCheckEarSpeakerTask
import diagno.mictest.BrineMexCallback as BrineMexAction
import diagno.mictest.BrineMexIntentHandler as BrineMexDialogHost
import diagno.mictest.BrineMexSkipAction as BrineMexHandler
import diagno.mictest.BrineMexTask
import fcheckspeakerui.FCheckSpeakerAction
import fcheckspeakerui.FCheckSpeakerDialogHost
import fcheckspeakerui.FCheckSpeakerAction as FCheckSpeakerHandler
import fcheckspeakerui.FCheckSpeakerTask
import gestures.ScrollLogic
import gestures.ScrollOrientation
import gestures.ScrollScopeHolder
import gestures.ScrollableNode
import gestures.WheelScrollAnimation
import gestures.WheelScrollDelta
import gestures.WheelScrollMath
import `in`.dortavel.diagno.core.types.DiagnoState
import `in`.dortavel.diagno.multimedia.tests.boxearspeaker.BoxEarSpeakerViewModel
import `in`.dortavel.diagno.multimedia.tests.garnevia.GarneViaViewModel
import `in`.dortavel.diagno.multimedia.tests.ixnelix.IxneLixViewModel
import `in`.dortavel.diagno.multimedia.tests.fcheckearspeaker.FCheckEarSpeakerViewModel
import `in`.dortavel.diagno.multimedia.tests.brinemex.BrineMexViewModel
import `in`.dortavel.diagno.multimedia.tests.fcheckspeaker.FCheckSpeakerViewModel
import `in`.dortavel.diagno.multimedia.tests.prinolia.PrinoLiaCallback
import `in`.dortavel.diagno.multimedia.tests.prinolia.PrinoLiaViewModel
import `in`.dortavel.diagno.multimedia.tests.speakermicdata.PrinoLiaDataCallback
import `in`.dortavel.diagno.multimedia.tests.speakermicdata.PrinoLiaDataViewModel
import `in`.dortavel.localization.core.LocalizationUtility
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.Serializable
import java.util.concurrent.Executor
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import localized.LocalizedContexts
import results.ResultTask
import scroll.ScrollStoppedCallback
import app.prinolia.PrinoLiaSkipAction as PrinoLiaDataHandler
import app.dorbedor.PrinoLiaAction as PrinoLiaDataAction
import app.dorbedor.PrinoLiaLauncher as PrinoLiaDataDialogHost
import app.dorbedor.PrinoLiaRunnable as PrinoLiaDataTask
import callbacks.Callback as PrinoLiaHandler
import prinolia.PrinoLiaAction
import prinolia.PrinoLiaIntentHandler as PrinoLiaDialogHost
import prinolia.PrinoLiaRunnable as PrinoLiaTask
import tracking.AxisVelocityTracker
import tracking.VelocityTrackerPair
import androidx.compose.ui.unit.Density as ScreenDensity
import `in`.dortavel.cec.app.R

// The meaning of each field depends on testType: 1..8 are the audio tests,
// 9 drives wheel scrolling and 0 writes the device profile.
class MultimediaTestController : PrinoLiaCallback, PrinoLiaDataCallback {

    /**
     * Fixed by the constructor that ran: 1 to 8 for the audio constructors in the order they
     * appear, 9 for the scroll constructor and 0 for the asset/executor one. Every when branches
     * on it. The catch-all branch takes the type-8 path everywhere except in showDialog, where it
     * takes the type-7 path, so types 0 and 9 land there too.
     */
    @JvmField
    val testType: Int
    /**
     * For audio types only finishCallback sets it, and nothing here clears it again; while it is
     * true, dismissExternalAudioDialog and the remove-headphone dialogs do nothing. For type 9 it
     * instead marks a scroll in progress and is true only while userScroll runs.
     */
    @JvmField
    var finished: Boolean = false
    /**
     * Holds the audio test's view model for types 1 to 8, the ScrollLogic for type 9 and the
     * Executor for type 0. context likewise holds the Context, the V_2 value or the
     * ProfileDiagnostics, depending on the type.
     */
    @JvmField
    val viewModel: Any?
    @JvmField
    val context: Any?
    @JvmField
    var dialogView: Any? = null
    /**
     * Holds the handler for audio types, the unbounded WheelScrollDelta channel for type 9 and the
     * profile File for type 0.
     */
    @JvmField
    val helper: Any?
    @JvmField
    val activity: Any?
    @JvmField
    var listener: Any? = null
    /**
     * Set only by the scroll constructor: a VelocityTrackerPair that trackVelocity fills and
     * dispatchWheelScroll reads to build the fling velocity.
     */
    @JvmField
    var tracker: Any? = null
    /** The test row's view that the audio dialogs are shown over; set through rootView. */
    @JvmField
    var audioState: Any? = null
    var rootView: Any?
        get() = audioState
        set(value) { audioState = value }

    /**
     * This and the next seven constructors differ only in testType and parameter types; the dialog
     * host goes to listener and the handler to helper. Nothing in this class sets dialogView for
     * audio types, and while it is null, dismissExternalAudioDialog posts nothing.
     */
    constructor(viewModel: BoxEarSpeakerViewModel, application: Context, activity: FragmentActivity, host: BoxEarSpeakerDialogHost?, handler: BoxEarSpeakerHandler?) {
        this.testType = 1
        this.viewModel = viewModel
        this.context = application
        this.activity = activity
        this.listener = host
        this.helper = handler
    }

    constructor(viewModel: GarneViaViewModel, application: Context, activity: FragmentActivity, host: GarneViaDialogHost?, handler: GarneViaHandler?) {
        this.testType = 2
        this.viewModel = viewModel
        this.context = application
        this.activity = activity
        this.listener = host
        this.helper = handler
    }

    constructor(viewModel: IxneLixViewModel, application: Context, activity: FragmentActivity, host: IxneLixDialogHost?, handler: IxneLixHandler?) {
        this.testType = 3
        this.viewModel = viewModel
        this.context = application
        this.activity = activity
        this.listener = host
        this.helper = handler
    }

    constructor(viewModel: FCheckEarSpeakerViewModel, application: Context, activity: FragmentActivity, host: FCheckEarSpeakerDialogHost?, handler: FCheckEarSpeakerHandler?) {
        this.testType = 4
        this.viewModel = viewModel
        this.context = application
        this.activity = activity
        this.listener = host
        this.helper = handler
    }

    constructor(viewModel: BrineMexViewModel, application: Context, activity: FragmentActivity, host: BrineMexDialogHost?, handler: BrineMexHandler?) {
        this.testType = 5
        this.viewModel = viewModel
        this.context = application
        this.activity = activity
        this.listener = host
        this.helper = handler
    }

    constructor(viewModel: FCheckSpeakerViewModel, application: Context, activity: FragmentActivity, host: FCheckSpeakerDialogHost?, handler: FCheckSpeakerHandler?) {
        this.testType = 6
        this.viewModel = viewModel
        this.context = application
        this.activity = activity
        this.listener = host
        this.helper = handler
    }

    constructor(viewModel: PrinoLiaViewModel, application: Context, activity: FragmentActivity, host: PrinoLiaDialogHost?, handler: PrinoLiaHandler?) {
        this.testType = 7
        this.viewModel = viewModel
        this.context = application
        this.activity = activity
        this.listener = host
        this.helper = handler
    }

    constructor(viewModel: PrinoLiaDataViewModel, application: Context, activity: FragmentActivity, host: PrinoLiaDataDialogHost?, handler: PrinoLiaDataHandler?) {
        this.testType = 8
        this.viewModel = viewModel
        this.context = application
        this.activity = activity
        this.listener = host
        this.helper = handler
    }

    /**
     * The scroll logic goes to viewModel, the V_2 value to context, the stop callback to activity
     * and density to listener; the scroll methods read them back from these fields.
     */
    constructor(logic: ScrollLogic?, config: V_2?, onScrollStopped: ScrollStoppedCallback?, density: ScreenDensity?) {
        this.testType = 9
        this.viewModel = logic
        this.context = config
        this.activity = onScrollStopped
        this.listener = density
        // A capacity of Int.MAX_VALUE is Channel.UNLIMITED, so sends never suspend; deltas wait
        // here until sumPendingScrolls drains them or receiveNextScroll takes one.
        this.helper = Channel<WheelScrollDelta>(Int.MAX_VALUE)
        this.tracker = VelocityTrackerPair(27)
    }

    /**
     * The executor goes to viewModel, diagnostics to context, the APK name to dialogView and the
     * output file to helper; listener and tracker stay null.
     */
    constructor(manager: AssetManager?, executor: Executor?, diagnostics: ProfileDiagnostics?, apkName: String?, profileFile: File?) {
        this.testType = 0
        this.finished = false
        this.viewModel = executor
        this.context = diagnostics
        this.dialogView = apkName
        this.helper = profileFile
        val sdk = Build.VERSION.SDK_INT
        val version: ByteArray?
        if (sdk >= 31) {
            version = ProfileVersions.versionS
        } else {
            version = when (sdk) {
                24, 25 -> ProfileVersions.versionN
                26 -> ProfileVersions.versionO
                27 -> ProfileVersions.versionOMr1
                28, 29, 30 -> ProfileVersions.versionP
                else -> null
            }
        }
        this.activity = version
    }

    /**
     * Only for test types 7 and 8. Any other type falls into the branch that casts viewModel to
     * PrinoLiaDataViewModel.
     */
    fun showHeadphoneDialog(message: String?) {
        when (testType) {
            7 -> {
                // Follows the same pause-after-post order as the type 1 to 6 branches of
                // showAlertDialogForRemoveHeadphone. The single button is labelled share_results
                // and runs PrinoLiaAction(this, 3).
                if (!finished) {
                    val utility = LocalizationUtility
                    val ctx = context as Context
                    showDialog("", message, null, null, LocalizedContexts.wrap(ctx, utility, ctx).getString(R.string.share_results), PrinoLiaAction(this, 3))
                    (viewModel as PrinoLiaViewModel).pauseController()
                }
            }
            else -> {
                if (!finished) {
                    val utility = LocalizationUtility
                    val ctx = context as Context
                    showDialogDelayed("", message, null, null, LocalizedContexts.wrap(ctx, utility, ctx).getString(R.string.share_results), PrinoLiaDataAction(this, 2))
                    (viewModel as PrinoLiaDataViewModel).pauseController()
                }
            }
        }
    }

    /**
     * Both checks run at call time, and the per-type task is posted to the main looper 100 ms
     * later. This method does not check them again before the task runs, so a finishCallback in
     * that window does not stop the post.
     */
    override fun dismissExternalAudioDialog() {
        when (testType) {
            1 -> if (!finished && (dialogView as View?) != null) {
                Handler(Looper.getMainLooper()).postDelayed(SpeakerPauseTask(this, 1), 100L)
            }
            2 -> if (!finished && (dialogView as View?) != null) {
                Handler(Looper.getMainLooper()).postDelayed(GarneViaTask(this, 2), 100L)
            }
            3 -> if (!finished && (dialogView as View?) != null) {
                Handler(Looper.getMainLooper()).postDelayed(IxneLixTask(this, 0), 100L)
            }
            4 -> if (!finished && (dialogView as View?) != null) {
                Handler(Looper.getMainLooper()).postDelayed(FCheckEarSpeakerTask(this, 1), 100L)
            }
            5 -> if (!finished && (dialogView as View?) != null) {
                Handler(Looper.getMainLooper()).postDelayed(BrineMexTask(this, 0), 100L)
            }
            6 -> if (!finished && (dialogView as View?) != null) {
                Handler(Looper.getMainLooper()).postDelayed(FCheckSpeakerTask(this, 2), 100L)
            }
            7 -> if (!finished && (dialogView as View?) != null) {
                Handler(Looper.getMainLooper()).postDelayed(PrinoLiaTask(this, 1), 100L)
            }
            else -> if (!finished && (dialogView as View?) != null) {
                Handler(Looper.getMainLooper()).postDelayed(PrinoLiaDataTask(this, 0), 100L)
            }
        }
    }

    /**
     * The type-8 counterpart of showDialog, with the same 200 ms delay and Skipped check. Here
     * viewModel is always cast to PrinoLiaDataViewModel and the task gets 8 as its last argument,
     * so only a type-8 controller can call it.
     */
    fun showDialogDelayed(title: String?, message: String?, positiveText: String?, positiveAction: PrinoLiaDataAction?, negativeText: String?, negativeAction: Function0<*>?) {
        if ((viewModel as PrinoLiaDataViewModel).currentStatus.value == DiagnoState.Skipped) return
        Handler(Looper.getMainLooper()).postDelayed(AlertDialogTask(this, title, message, positiveText, negativeText, positiveAction, negativeAction, 8), 200L)
    }

    /**
     * The else branch casts to PrinoLiaViewModel, so test type 8 must go through
     * showDialogDelayed instead. The skip check is made at call time, and the dialog is posted 200
     * ms later.
     */
    fun showDialog(title: String?, message: String?, positiveText: String?, positiveAction: Function0<*>?, negativeText: String?, negativeAction: Function0<*>?) {
        when (testType) {
            // The trailing AlertDialogTask argument is 0 to 5 for types 1 to 6 and 7 for every
            // other type; 8 is passed only from showDialogDelayed.
            1 -> if ((viewModel as BoxEarSpeakerViewModel).currentStatus.value != DiagnoState.Skipped) {
                Handler(Looper.getMainLooper())
                    .postDelayed(AlertDialogTask(this, title, message, positiveText, negativeText, positiveAction, negativeAction, 0), 200L)
            }
            2 -> if ((viewModel as GarneViaViewModel).currentStatus.value != DiagnoState.Skipped) {
                Handler(Looper.getMainLooper())
                    .postDelayed(AlertDialogTask(this, title, message, positiveText, negativeText, positiveAction, negativeAction, 1), 200L)
            }
            3 -> if ((viewModel as IxneLixViewModel).currentStatus.value != DiagnoState.Skipped) {
                Handler(Looper.getMainLooper())
                    .postDelayed(AlertDialogTask(this, title, message, positiveText, negativeText, positiveAction, negativeAction, 2), 200L)
            }
            4 -> if ((viewModel as FCheckEarSpeakerViewModel).currentStatus.value != DiagnoState.Skipped) {
                Handler(Looper.getMainLooper())
                    .postDelayed(AlertDialogTask(this, title, message, positiveText, negativeText, positiveAction, negativeAction, 3), 200L)
            }
            5 -> if ((viewModel as BrineMexViewModel).currentStatus.value != DiagnoState.Skipped) {
                Handler(Looper.getMainLooper())
                    .postDelayed(AlertDialogTask(this, title, message, positiveText, negativeText, positiveAction, negativeAction, 4), 200L)
            }
            6 -> if ((viewModel as FCheckSpeakerViewModel).currentStatus.value != DiagnoState.Skipped) {
                Handler(Looper.getMainLooper())
                    .postDelayed(AlertDialogTask(this, title, message, positiveText, negativeText, positiveAction, negativeAction, 5), 200L)
            }
            else -> if ((viewModel as PrinoLiaViewModel).currentStatus.value != DiagnoState.Skipped) {
                Handler(Looper.getMainLooper())
                    .postDelayed(AlertDialogTask(this, title, message, positiveText, negativeText, positiveAction, negativeAction, 7), 200L)
            }
        }
    }

    /**
     * Only raises the flag; tasks that other callbacks have already posted stay queued.
     */
    override fun finishCallback() {
        finished = true
    }

    /**
     * Returns a stream over the asset's file descriptor, or null when openFd throws
     * FileNotFoundException; any other IOException goes to the caller.
     */
    @Throws(IOException::class)
    fun openAssetStream(manager: AssetManager, name: String): FileInputStream? {
        return try {
            val stream = manager.openFd(name).createInputStream()
            stream
        } catch (e: FileNotFoundException) {
            val message = e.message
            // openFd cannot hand out a descriptor for an asset stored compressed in the APK. When
            // the exception message says "compressed", context is cast to ProfileDiagnostics and
            // told before null is returned. An exception without a message, or any other cause,
            // returns null without notice.
            if (message != null && message.contains("compressed")) {
                (context as ProfileDiagnostics).onProfileCompressed()
            }
            null
        }
    }

    /**
     * Wraps the code and payload in a ResultTask and hands it to the Executor held in viewModel,
     * so only a type-0 controller can call it; the thread and timing depend on that executor.
     */
    fun dispatchOnExecutor(code: Int, data: Serializable?) {
        (viewModel as Executor).execute(ResultTask(this, code, data, 1))
    }

    /**
     * Splits the delta's packed Long into two Float bit patterns: the high 32 bits become the
     * horizontal sample and the low 32 bits the vertical one, both at the delta's time. For
     * example, the value (Float.toBits(3f).toLong() shl 32) or (Float.toBits(-1.5f).toLong() and
     * 0xffffffffL) adds 3.0 horizontally and -1.5 vertically.
     */
    fun trackVelocity(delta: WheelScrollDelta) {
        val velocityTracker = tracker as VelocityTrackerPair
        val time = delta.timeMillis
        val value = delta.value
        (velocityTracker.horizontal as AxisVelocityTracker).addDataPoint(Float.fromBits((value shr 32).toInt()), time)
        (velocityTracker.vertical as AxisVelocityTracker).addDataPoint(Float.fromBits((value and 0xffffffffL).toInt()), time)
    }

    /**
     * Keeps finished true for as long as logic.scroll runs. coroutineScope does not return until
     * every coroutine started in its scope has completed.
     */
    suspend fun userScroll(logic: ScrollLogic, animation: WheelScrollAnimation) {
        finished = true
        coroutineScope { logic.scroll(animation) }
        finished = false
    }

    /**
     * Asks the earpiece question with an earpiece_yes button and a cancel button, each bound to a
     * per-type action with its own integer. Types 1 to 7 go through showDialog and all others
     * through showDialogDelayed. There is no finished check here, so the question is still posted
     * after finishCallback unless the status is Skipped.
     */
    override fun requestToDisableDND() {
        when (testType) {
            1 -> {
                val utility = LocalizationUtility
                val ctx = context as Context
                showDialog(null, LocalizedText.resolve(R.string.earpiece_question, ctx, ctx, utility, "getString(...)"),
                    LocalizedContexts.wrap(ctx, utility, ctx).getString(R.string.earpiece_yes), SpeakerCallAction(this, 2),
                    LocalizedContexts.wrap(ctx, utility, ctx).getString(R.string.cancel), SpeakerCallAction(this, 3))
            }
            2 -> {
                val utility = LocalizationUtility
                val ctx = context as Context
                showDialog(null, LocalizedText.resolve(R.string.earpiece_question, ctx, ctx, utility, "getString(...)"),
                    LocalizedContexts.wrap(ctx, utility, ctx).getString(R.string.earpiece_yes), GarneViaAction(this, 2),
                    LocalizedContexts.wrap(ctx, utility, ctx).getString(R.string.cancel), GarneViaAction(this, 3))
            }
            3 -> {
                val utility = LocalizationUtility
                val ctx = context as Context
                showDialog(null, LocalizedText.resolve(R.string.earpiece_question, ctx, ctx, utility, "getString(...)"),
                    LocalizedContexts.wrap(ctx, utility, ctx).getString(R.string.earpiece_yes), IxneLixAction(this, 0),
                    LocalizedContexts.wrap(ctx, utility, ctx).getString(R.string.cancel), IxneLixAction(this, 3))
            }
            4 -> {
                val utility = LocalizationUtility
                val ctx = context as Context
                showDialog(null, LocalizedText.resolve(R.string.earpiece_question, ctx, ctx, utility, "getString(...)"),
                    LocalizedContexts.wrap(ctx, utility, ctx).getString(R.string.earpiece_yes), FCheckEarSpeakerAction(this, 3),
                    LocalizedContexts.wrap(ctx, utility, ctx).getString(R.string.cancel), FCheckEarSpeakerAction(this, 4))
            }
            5 -> {
                val utility = LocalizationUtility
                val ctx = context as Context
                showDialog(null, LocalizedText.resolve(R.string.earpiece_question, ctx, ctx, utility, "getString(...)"),
                    LocalizedContexts.wrap(ctx, utility, ctx).getString(R.string.earpiece_yes), BrineMexAction(this, 3),
                    LocalizedContexts.wrap(ctx, utility, ctx).getString(R.string.cancel), BrineMexAction(this, 4))
            }
            6 -> {
                val utility = LocalizationUtility
                val ctx = context as Context
                showDialog(null, LocalizedText.resolve(R.string.earpiece_question, ctx, ctx, utility, "getString(...)"),
                    LocalizedContexts.wrap(ctx, utility, ctx).getString(R.string.earpiece_yes), FCheckSpeakerAction(this, 1),
                    LocalizedContexts.wrap(ctx, utility, ctx).getString(R.string.cancel), FCheckSpeakerAction(this, 2))
            }
            7 -> {
                val utility = LocalizationUtility
                val ctx = context as Context
                showDialog(null, LocalizedText.resolve(R.string.earpiece_question, ctx, ctx, utility, "getString(...)"),
                    LocalizedContexts.wrap(ctx, utility, ctx).getString(R.string.earpiece_yes), PrinoLiaAction(this, 1),
                    LocalizedContexts.wrap(ctx, utility, ctx).getString(R.string.cancel), PrinoLiaAction(this, 2))
            }
            else -> {
                val utility = LocalizationUtility
                val ctx = context as Context
                showDialogDelayed(null, LocalizedText.resolve(R.string.earpiece_question, ctx, ctx, utility, "getString(...)"),
                    LocalizedContexts.wrap(ctx, utility, ctx).getString(R.string.earpiece_yes), PrinoLiaDataAction(this, 3),
                    LocalizedContexts.wrap(ctx, utility, ctx).getString(R.string.cancel), PrinoLiaDataAction(this, 4))
            }
        }
    }

    /**
     * Posts the per-type task without delay, so it runs on a later main-looper turn. There is no
     * finished or Skipped check.
     */
    override fun requestToIncreaseVolume() {
        when (testType) {
            1 -> Handler(Looper.getMainLooper()).post(SpeakerPauseTask(this, 2))
            2 -> Handler(Looper.getMainLooper()).post(GarneViaTask(this, 1))
            3 -> Handler(Looper.getMainLooper()).post(IxneLixTask(this, 2))
            4 -> Handler(Looper.getMainLooper()).post(FCheckEarSpeakerTask(this, 2))
            5 -> Handler(Looper.getMainLooper()).post(BrineMexTask(this, 1))
            6 -> Handler(Looper.getMainLooper()).post(FCheckSpeakerTask(this, 1))
            7 -> Handler(Looper.getMainLooper()).post(PrinoLiaTask(this, 0))
            else -> Handler(Looper.getMainLooper()).post(PrinoLiaDataTask(this, 1))
        }
    }

    /**
     * Types 1 to 6 repeat inline what showHeadphoneDialog does for types 7 and 8: resolve
     * earpiece_message, then, only if not finished, post a dialog whose only button reads
     * share_results and pause that test's controller.
     */
    override fun showAlertDialogForRemoveHeadphone() {
        when (testType) {
            1 -> {
                val utility = LocalizationUtility
                val ctx = context as Context
                val message = LocalizedText.resolve(R.string.earpiece_message, ctx, ctx, utility, "getString(...)")
                // The message is resolved before this check, so localization runs even when
                // finished is true and nothing is shown.
                if (!finished) {
                    // pauseController runs right after the post, so the pause comes before the
                    // delayed dialog task runs. The pause also happens when showDialog drops the
                    // dialog because the status is Skipped.
                    showDialog("", message, null, null, LocalizedContexts.wrap(ctx, utility, ctx).getString(R.string.share_results), SpeakerCallAction(this, 4))
                    (viewModel as BoxEarSpeakerViewModel).pauseController()
                }
            }
            2 -> {
                val utility = LocalizationUtility
                val ctx = context as Context
                val message = LocalizedText.resolve(R.string.earpiece_message, ctx, ctx, utility, "getString(...)")
                if (!finished) {
                    showDialog("", message, null, null, LocalizedContexts.wrap(ctx, utility, ctx).getString(R.string.share_results), GarneViaAction(this, 4))
                    (viewModel as GarneViaViewModel).pauseController()
                }
            }
            3 -> {
                val utility = LocalizationUtility
                val ctx = context as Context
                val message = LocalizedText.resolve(R.string.earpiece_message, ctx, ctx, utility, "getString(...)")
                if (!finished) {
                    showDialog("", message, null, null, LocalizedContexts.wrap(ctx, utility, ctx).getString(R.string.share_results), IxneLixAction(this, 4))
                    (viewModel as IxneLixViewModel).pauseController()
                }
            }
            4 -> {
                val utility = LocalizationUtility
                val ctx = context as Context
                val message = LocalizedText.resolve(R.string.earpiece_message, ctx, ctx, utility, "getString(...)")
                if (!finished) {
                    showDialog("", message, null, null, LocalizedContexts.wrap(ctx, utility, ctx).getString(R.string.share_results), FCheckEarSpeakerAction(this, 2))
                    (viewModel as FCheckEarSpeakerViewModel).pauseController()
                }
            }
            5 -> {
                val utility = LocalizationUtility
                val ctx = context as Context
                val message = LocalizedText.resolve(R.string.earpiece_message, ctx, ctx, utility, "getString(...)")
                if (!finished) {
                    showDialog("", message, null, null, LocalizedContexts.wrap(ctx, utility, ctx).getString(R.string.share_results), BrineMexAction(this, 2))
                    (viewModel as BrineMexViewModel).pauseController()
                }
            }
            6 -> {
                val utility = LocalizationUtility
                val ctx = context as Context
                val message = LocalizedText.resolve(R.string.earpiece_message, ctx, ctx, utility, "getString(...)")
                if (!finished) {
                    showDialog("", message, null, null, LocalizedContexts.wrap(ctx, utility, ctx).getString(R.string.share_results), FCheckSpeakerAction(this, 3))
                    (viewModel as FCheckSpeakerViewModel).pauseController()
                }
            }
            7 -> {
                val utility = LocalizationUtility
                val ctx = context as Context
                showHeadphoneDialog(LocalizedText.resolve(R.string.earpiece_message, ctx, ctx, utility, "getString(...)"))
            }
            else -> {
                val utility = LocalizationUtility
                val ctx = context as Context
                showHeadphoneDialog(LocalizedText.resolve(R.string.earpiece_message, ctx, ctx, utility, "getString(...)"))
            }
        }
    }

    companion object {

        /**
         * Reverses the raw delta if the type-9 controller's logic requires it and turns it into an
         * offset. performScroll then applies it in the scope's nested scroll scope with source 1,
         * and the offset it returns is reversed and converted back to a Float.
         */
        @JvmStatic
        fun scrollByDelta(controller: MultimediaTestController, scope: ScrollScopeHolder, delta: Float): Float {
            val logic = controller.viewModel as ScrollLogic
            val offset = logic.floatToOffset(logic.reverseIfNeeded(delta))
            val scopeLogic = scope.logic
            return logic.offsetToFloat(logic.reverseOffsetIfNeeded(ScrollLogic.performScroll(scopeLogic, scopeLogic.nestedScope, offset, 1)))
        }

        /**
         * Handles one wheel event end to end: merges it with every queued delta, stops if the
         * merged amount is low, and otherwise animates the scroll through userScroll before
         * flinging. The call returns once the animated scroll returns.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        suspend fun dispatchWheelScroll(
            controller: MultimediaTestController,
            logic: ScrollLogic,
            delta: WheelScrollDelta,
            deltaScale: Float,
            speedLimit: Float,
        ) {
            val sum = Ref.ObjectRef<WheelScrollDelta>()
            sum.element = delta
            // The first delta is tracked alone, but all queued deltas are tracked as one combined
            // sample, so a burst adds at most two points.
            controller.trackVelocity(delta)
            val pending = sumPendingScrolls(controller.helper as Channel<WheelScrollDelta>)
            if (pending != null) {
                controller.trackVelocity(pending)
                // Merge order is the incoming delta first, then the queued sum.
                sum.element = sum.element.combine(pending)
            }
            val target = Ref.FloatRef()
            // target holds the merged amount in logic's float space. The animation shares it
            // through this FloatRef, just as it shares sum and animationState through ObjectRefs,
            // and receiveNextScroll rewrites all three.
            target.element = logic.offsetToFloat(logic.reverseOffsetIfNeeded(sum.element.value))
            // A low merged delta returns before any scroll or fling, although its samples are
            // already in the trackers.
            if (WheelScrollMath.isLowDelta(target.element)) {
                return
            }
            val animationState = Ref.ObjectRef<Any?>()
            // Each dispatch starts from a new animation state, and receiveNextScroll resets it the
            // same way whenever a delta arrives.
            animationState.element = AnimationStates.create(30, 0.0f)
            controller.userScroll(logic, WheelScrollAnimation(target, animationState, sum, deltaScale, controller, speedLimit, logic, null))

            // speedLimit plays no part in the tracked velocity here; it only caps the fallback
            // below.
            val velocityTracker = controller.tracker as VelocityTrackerPair
            var velocity = PackedPairs.pack(
                (velocityTracker.horizontal as AxisVelocityTracker).calculateVelocity(Float.MAX_VALUE),
                (velocityTracker.vertical as AxisVelocityTracker).calculateVelocity(Float.MAX_VALUE)
            )
            // Worked example of the fallback: with target 250 and speedLimit 10, speed is min(2.5,
            // 10) = 2.5 and signed is ±2500, with the sign set by reverseIfNeeded. With target
            // -4000, speed is capped at 10 and signed is ±10000.
            if (velocity == 0L) {
                // No tracked velocity: derive one from the remaining scroll distance
                val speed = Math.min(Math.abs(target.element) / 100, speedLimit)
                val signed = logic.reverseIfNeeded(Math.signum(target.element)) * speed * 1000
                velocity = if (signed == 0.0f) {
                    0L
                } else {
                    // The derived velocity lies on the logic's own axis, and the other component
                    // is zero.
                    if (logic.orientation == ScrollOrientation.Horizontal) PackedPairs.pack(signed, 0.0f) else PackedPairs.pack(0.0f, signed)
                }
            }
            val stopCallback = controller.activity as ScrollStoppedCallback
            val node = stopCallback.node as ScrollableNode
            val flingVelocity = velocity
            // The fling runs as a separate coroutine on the node owner's scope and is not awaited,
            // so cancelling this call afterwards does not cancel it.
            node.owner.scope().launch { node.fling(flingVelocity) }
        }

        /**
         * Waits up to timeoutMillis for the next queued delta and, if one arrives, restarts the
         * shared animation inputs from it. It returns true only when that delta is not low. A
         * negative timeout returns false without touching the channel. A zero timeout makes
         * withTimeoutOrNull give up at once, so false is returned.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        suspend fun receiveNextScroll(
            controller: MultimediaTestController,
            sum: Ref.ObjectRef<WheelScrollDelta>,
            target: Ref.FloatRef,
            logic: ScrollLogic,
            animationState: Ref.ObjectRef<Any?>,
            timeoutMillis: Long,
        ): Boolean {
            if (timeoutMillis < 0L) {
                return false
            }
            val next = withTimeoutOrNull(timeoutMillis) {
                (controller.helper as Channel<WheelScrollDelta>).receive()
            }
            val hasMore: Boolean
            if (next != null) {
                // The new delta replaces the running sum instead of adding to it. Only
                // shouldApplyImmediately carries over from the old sum, and target is recomputed
                // from the new value alone.
                val applyImmediately = sum.element.shouldApplyImmediately
                val value = next.value
                val time = next.timeMillis
                sum.element = WheelScrollDelta(applyImmediately, value, time)
                target.element = logic.offsetToFloat(logic.reverseOffsetIfNeeded(value))
                animationState.element = AnimationStates.create(30, 0.0f)
                controller.trackVelocity(next)
                // A low delta still resets the state and is tracked, but ends the animation loop
                // by reporting false.
                hasMore = !WheelScrollMath.isLowDelta(target.element)
            } else {
                hasMore = false
            }
            return hasMore
        }

        /**
         * Drains the channel without suspending and folds everything into one delta in arrival
         * order, as (d1 combine d2) combine d3. Returns null when nothing is queued.
         */
        @JvmStatic
        fun sumPendingScrolls(channel: Channel<WheelScrollDelta>): WheelScrollDelta? {
            val next = { channel.tryReceive().getOrNull() }
            var sum: WheelScrollDelta? = null
            // The sequence ends at the first tryReceive that yields nothing, whether the channel
            // is empty or closed. Deltas sent while it is draining are taken too.
            val pending = iterator {
                while (true) {
                    yield(next() ?: break)
                }
            }
            while (pending.hasNext()) {
                var delta = pending.next()
                if (sum != null) {
                    // The first element has no sum yet, so it is taken unchanged.
                    delta = sum.combine(delta)
                }
                sum = delta
            }
            return sum
        }
    }
}
