/*
 * Implements Compose's PlatformTextInputService for an Android View, and a battery-saver check
 * through a second constructor. The two roles store different objects in the same untyped fields,
 * and each method casts them back to what its constructor stored. For text input, keyboard
 * commands are queued in a vector and dispatched by a single FrameTask sent to a
 * Choreographer-backed executor. updateState pushes each new value to input connections held by
 * weak references and tells the InputMethodManager about a new selection, or restarts input.
 * checkBatterySaver reads PowerManager and reports to the listener.
 */
package diagno.platform.textinput

import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.graphics.Rect
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import android.view.Choreographer
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.collection.mutableVectorOf
import androidx.compose.ui.geometry.Rect as ComposeRect
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.CursorAnchorInfoController
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.PlatformTextInputService
import androidx.compose.ui.text.input.RecordingInputConnection
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputCommand
import androidx.lifecycle.LifecycleOwner
import callback2.CallDetectionListener
import component.DeviceComponent
import extract.toExtractedText
import frame.FrameTask
import inputmethod.InputMethodManagerHolder
import lazyinit.ConnectionInitializer
import power.PowerStateReceiver
import app.systemevents.SystemEventReceiver
import java.lang.ref.WeakReference
import java.util.concurrent.Executor
import kotlin.math.roundToInt
import lcd.deadpixel.ScheduledAction

// The fields are shared by two roles: the text input service (View constructor)
// and the battery saver check (Application constructor).
class AndroidTextInputSession : PlatformTextInputService {

    /**
     * Set to true only by the startInput overload that takes a value, and back to false by
     * stopInput.
     */
    var inputStarted: Boolean = false
    /**
     * The focused area in whole pixels, set by notifyFocusedRect and cleared by stopInput; the
     * battery role reads and writes it as temperatureController.
     */
    @JvmField var cursorRect: Any? = null
    /**
     * Holds a View in the text role and an Application in the battery role; each method casts it
     * to the type its role needs.
     */
    @JvmField val hostView: Any
    /**
     * Holds an InputMethodManagerHolder for text input or a CallDetectionListener for battery
     * reporting.
     */
    val delegate: Any
    /**
     * Holds an Executor that runs commands on the next frame, or the battery-changed IntentFilter.
     */
    val commandExecutor: Any
    /**
     * In the text role, entries are read as WeakReferences to RecordingInputConnection, and any
     * entry whose referent has been cleared is skipped.
     */
    val currentInputSessionRequests: ArrayList<Any?>
    var onEditCommand: Any
    var imeAction: Any
    var state: Any
    val textInputCommandQueue: Any
    /**
     * A non-null value means a FrameTask is already scheduled, so enqueueRequest does not post
     * another one.
     */
    @JvmField var pendingDispatch: Any? = null
    var imeOptions: Any? = null
    /**
     * A lazy connection initializer in the text role, or the phone state hook in the battery role.
     */
    @JvmField var lazyState: Any? = null
    @JvmField var composeHost: Any? = null

    // The names SystemEventReceiver gives the battery-saver role's callback, level list and check.
    val platformCallback: Any get() = delegate
    val sessionRefs: ArrayList<Any?> get() = currentInputSessionRequests
    fun handleBatterySaver(context: Context): Boolean = checkBatterySaver(context)

    /**
     * Battery role: the shared fields receive the filter, empty lists and two receivers built with
     * this instance, while composeHost and cursorRect stay null until they are set through
     * cpuController and temperatureController.
     */
    constructor(application: Application, callback: CallDetectionListener, phoneStateHook: Any) {
        hostView = application
        delegate = callback
        // Filter for the sticky battery broadcast, exposed as batteryFilter.
        commandExecutor = IntentFilter("android.intent.action.BATTERY_CHANGED")
        currentInputSessionRequests = ArrayList()
        onEditCommand = ArrayList<Any?>()
        imeAction = ArrayList<Any?>()
        state = ArrayList<Any?>()
        textInputCommandQueue = PowerStateReceiver(5, this)
        pendingDispatch = SystemEventReceiver(16, this)
        lazyState = phoneStateHook
        imeOptions = ArrayList<Any?>()
        // Property initializers run before this body, so this list replaces currentValue's null
        // default even though that property is declared further down.
        currentValue = ArrayList<Any?>()
    }

    /**
     * Only this constructor sets delegate to a InputMethodManagerHolder and creates the controller and
     * command queue, so the text input methods work only on instances built from a View.
     */
    constructor(view: View, composeView: AndroidComposeView) {
        val manager = InputMethodManagerHolder(view)
        // Choreographer.getInstance returns the calling thread's instance, so this constructor
        // must run on a thread that has a Looper.
        val choreographer = Choreographer.getInstance()
        // Every command is deferred to the next frame callback instead of running inline.
        val executor = Executor { command -> choreographer.postFrameCallback { command.run() } }
        hostView = view
        delegate = manager
        commandExecutor = executor
        onEditCommand = { _: List<EditCommand> -> }
        imeAction = { _: ImeAction -> }
        state = TextFieldValue("", TextRange.Zero)
        imeOptions = ImeOptions.Default
        currentInputSessionRequests = ArrayList()
        // Built on first access without synchronization, so it must be read from a single thread.
        lazyState = lazy(LazyThreadSafetyMode.NONE, ConnectionInitializer(16, this))
        // Shares the same InputMethodManagerHolder stored in delegate.
        composeHost = CursorAnchorInfoController(composeView, delegate as InputMethodManagerHolder)
        textInputCommandQueue = mutableVectorOf<TextInputCommand>()
    }

    override fun updateState(oldValue: TextFieldValue?, newValue: TextFieldValue) {
        // Compares against the stored state, not oldValue; for example, a stored selection of 2..2
        // and a new one of 3..3 make needUpdateSelection true.
        val selectionUnchanged = (state as TextFieldValue).selection == newValue.selection
        val needUpdateSelection = !(selectionUnchanged && (state as TextFieldValue).composition == newValue.composition)
        state = newValue
        // Each live connection gets the new value before either branch below runs.
        for (index in 0 until currentInputSessionRequests.size) {
            val connection = (currentInputSessionRequests[index] as WeakReference<*>).get() as RecordingInputConnection?
            if (connection != null) {
                connection.textFieldValue = newValue
            }
        }
        val controller = composeHost as CursorAnchorInfoController
        // Clears the whole layout snapshot under the controller's lock; only
        // updateTextLayoutResult fills it in again.
        synchronized(controller.lock) {
            controller.textFieldValue = null
            controller.offsetMapping = null
            controller.textLayoutResult = null
            controller.textFieldToRootTransform = {}
            controller.innerTextFieldBounds = null
            controller.decorationBoxBounds = null
        }

        // When the value is unchanged, the IME is told only about a selection or composition that
        // differs from the stored state.
        if (oldValue == newValue) {
            if (needUpdateSelection) {
                val manager = delegate as InputMethodManagerHolder
                val selectionStart = newValue.selection.min
                val selectionEnd = newValue.selection.max
                // state already holds newValue at this point, and -1 means there is no
                // composition: a null composition yields -1 and -1.
                val compositionStart = (state as TextFieldValue).composition?.min ?: -1
                val compositionEnd = (state as TextFieldValue).composition?.max ?: -1
                ((manager.imm as Lazy<*>).value as InputMethodManager)
                    .updateSelection(manager.view as View, selectionStart, selectionEnd, compositionStart, compositionEnd)
                return
            }
        } else {
            // A text change restarts input, and so does a composition change with an unchanged
            // selection; a null oldValue never restarts and falls through to the loop below.
            if (oldValue != null && (oldValue.text != newValue.text ||
                    oldValue.selection == newValue.selection && oldValue.composition != newValue.composition)
            ) {
                val manager = delegate as InputMethodManagerHolder
                ((manager.imm as Lazy<*>).value as InputMethodManager).restartInput(manager.view as View)
                return
            }
            // Otherwise each active connection gets the value, an extracted-text update if it is
            // monitoring, and a selection update.
            for (index in 0 until currentInputSessionRequests.size) {
                val connection = (currentInputSessionRequests[index] as WeakReference<*>).get() as RecordingInputConnection?
                if (connection != null) {
                    val current = state as TextFieldValue
                    val manager = delegate as InputMethodManagerHolder
                    if (connection.isActive) {
                        connection.textFieldValue = current
                        if (connection.extractedTextMonitorMode) {
                            // The token from the connection's own extracted-text request is passed
                            // back so that the IME can match the update to that request.
                            val token = connection.currentExtractedTextRequestToken
                            val text = current.toExtractedText()
                            ((manager.imm as Lazy<*>).value as InputMethodManager)
                                .updateExtractedText(manager.view as View, token, text)
                        }
                        val compositionStart = current.composition?.min ?: -1
                        val compositionEnd = current.composition?.max ?: -1
                        val selectionStart = current.selection.min
                        val selectionEnd = current.selection.max
                        ((manager.imm as Lazy<*>).value as InputMethodManager)
                            .updateSelection(manager.view as View, selectionStart, selectionEnd, compositionStart, compositionEnd)
                    }
                }
            }
        }
    }

    override fun startInput() {
        enqueueRequest(TextInputCommand.StartInput)
    }

    override fun showSoftwareKeyboard() {
        enqueueRequest(TextInputCommand.ShowKeyboard)
    }

    override fun stopInput() {
        // Replaces the callbacks with no-ops and drops the focused rect before queuing StopInput;
        // the stop itself is only queued here.
        inputStarted = false
        onEditCommand = { _: List<EditCommand> -> }
        imeAction = { _: ImeAction -> }
        cursorRect = null
        enqueueRequest(TextInputCommand.StopInput)
    }

    override fun updateTextLayoutResult(
        textFieldValue: TextFieldValue,
        offsetMapping: OffsetMapping,
        textLayoutResult: TextLayoutResult,
        textFieldToRootTransform: (Matrix) -> Unit,
        innerTextFieldBounds: ComposeRect,
        decorationBoxBounds: ComposeRect
    ) {
        val controller = composeHost as CursorAnchorInfoController
        // Stores the full snapshot atomically, and pushes cursor anchor info right away only if an
        // immediate request is pending or monitoring is on.
        synchronized(controller.lock) {
            controller.textFieldValue = textFieldValue
            controller.offsetMapping = offsetMapping
            controller.textLayoutResult = textLayoutResult
            controller.textFieldToRootTransform = textFieldToRootTransform
            controller.innerTextFieldBounds = innerTextFieldBounds
            controller.decorationBoxBounds = decorationBoxBounds
            if (controller.hasPendingImmediateRequest || controller.monitorEnabled) {
                controller.updateCursorAnchorInfo()
            }
        }
    }

    override fun startInput(
        value: TextFieldValue,
        imeOptions: ImeOptions,
        onEditCommand: (List<EditCommand>) -> Unit,
        imeAction: (ImeAction) -> Unit
    ) {
        // Stores the value, options and callbacks before queuing StartInput, so they are in place
        // when the queued command is handled.
        inputStarted = true
        state = value
        this.imeOptions = imeOptions
        this.onEditCommand = onEditCommand
        this.imeAction = imeAction
        enqueueRequest(TextInputCommand.StartInput)
    }

    override fun hideSoftwareKeyboard() {
        enqueueRequest(TextInputCommand.HideKeyboard)
    }

    override fun notifyFocusedRect(rect: ComposeRect) {
        // roundToInt rounds ties upward, so for example 10.5 becomes 11 and 10.4 becomes 10.
        cursorRect = Rect(rect.left.roundToInt(), rect.top.roundToInt(), rect.right.roundToInt(), rect.bottom.roundToInt())
        // The host view is scrolled only while the connection list is empty, and
        // requestRectangleOnScreen receives a copy rather than the stored rect.
        if (currentInputSessionRequests.isEmpty()) {
            val focusedRect = cursorRect as Rect?
            if (focusedRect != null) {
                (hostView as View).requestRectangleOnScreen(Rect(focusedRect))
            }
        }
    }

    // Reports the battery saver to the callback when it is on; Xiaomi devices also check their own setting.
    fun checkBatterySaver(context: Context): Boolean {
        val callback = delegate as CallDetectionListener
        // "power" is the value of Context.POWER_SERVICE.
        val manager = context.getSystemService("power") as PowerManager
        // On this manufacturer a present vendor setting decides on its own: any value other than 1
        // returns false without asking PowerManager, and only a missing setting falls back to
        // isPowerSaveMode.
        if (Build.MANUFACTURER.equals("Xiaomi", ignoreCase = true)) {
            try {
                // The setting is read from the Application in hostView, not from the context
                // argument; a value of 1 returns true even when isPowerSaveMode is false, and
                // passes that false on to the callback.
                if (Settings.System.getInt((hostView as Application).contentResolver, "POWER_SAVE_MODE_OPEN") == 1) {
                    callback.onComponentOnOff(DeviceComponent.BATTERY_SAVER, manager.isPowerSaveMode, 0)
                    return true
                }
            } catch (e: Settings.SettingNotFoundException) {
                if (manager.isPowerSaveMode) {
                    callback.onComponentOnOff(DeviceComponent.BATTERY_SAVER, manager.isPowerSaveMode, 0)
                    return true
                }
            }
        } else if (manager.isPowerSaveMode) {
            callback.onComponentOnOff(DeviceComponent.BATTERY_SAVER, manager.isPowerSaveMode, 0)
            return true
        }
        // A false result means nothing was reported to the callback.
        return false
    }

    /**
     * Only the first command after a dispatch posts a FrameTask; later commands join the queue
     * until something sets pendingDispatch back to null.
     */
    @Suppress("UNCHECKED_CAST")
    fun enqueueRequest(command: TextInputCommand) {
        (textInputCommandQueue as MutableVector<TextInputCommand>).add(command)
        if (pendingDispatch as FrameTask? == null) {
            val task = FrameTask(16, this)
            (commandExecutor as Executor).execute(task)
            pendingDispatch = task
        }
    }

    // The names LongDurationViewModel gives the battery-saver role's parts (Application
    // constructor): the listener, the application, the sample lists, the component receiver, the
    // two stress samplers, the phone state receiver and the battery sampling task.
    @JvmField var currentValue: Any? = null
    @JvmField var batteryTimer: Any? = null
    /**
     * Uses the default synchronized lazy, so only one ScheduledAction is ever built even if
     * several threads read it.
     */
    val batteryTask: Any by lazy { ScheduledAction(5, this) }
    val listener: Any get() = delegate
    val context: Any get() = hostView
    val batteryFilter: Any get() = commandExecutor
    val batteryLevels: ArrayList<Any?> get() = currentInputSessionRequests
    val batteryHistory: Any get() = imeAction
    val cpuHistory: Any get() = onEditCommand
    val temperatureHistory: Any get() = state
    /**
     * This is the same object as pendingDispatch, which is the SystemEventReceiver in the battery
     * role.
     */
    val componentReceiver: Any? get() = pendingDispatch
    /**
     * These setters write through to the shared fields, so in the text role they would replace
     * cursorRect, composeHost or lazyState.
     */
    var temperatureController: Any?
        get() = cursorRect
        set(value) { cursorRect = value }
    var cpuController: Any?
        get() = composeHost
        set(value) { composeHost = value }
    var phoneStateReceiver: Any?
        get() = lazyState
        set(value) { lazyState = value }
    /**
     * checkBatterySaver, handleBatterySaver and this method all give the same result.
     */
    fun checkPowerSaveMode(context: Context): Boolean = checkBatterySaver(context)
}
