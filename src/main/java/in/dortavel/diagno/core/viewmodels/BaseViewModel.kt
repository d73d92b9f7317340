/*
 * Runs the shared state machine behind each diagnostic step's view model. It holds the step's
 * current DiagnoState in a StateFlow and mirrors stable values into the SavedStateHandle. The
 * lifecycle entries onStart, onPause, onResume and onStop move the step between states. Each of
 * them validates the move, sets isLocked, and publishes either a Pending state or, in onStop, the
 * final state; the lock is released by the Pending's callback or when the stop's coroutine
 * finishes. onStart can settle a step at once, posting results and calling onStop directly, when
 * its condition, a dependency on its own id, or stored test results already decide it. Popups
 * reach the UI through customUIEventLive, and their answer flows back through the Pending's
 * callback.
 */
package `in`.dortavel.diagno.core.viewmodels

import app.state.viewmodel.PopupEvent
import `in`.dortavel.diagno.core.events.custom.CustomUIEvent
import android.app.Application
import android.view.View
import androidx.annotation.Keep
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import `in`.dortavel.diagno.core.analytics.model.request.CDPAnalytics
import `in`.dortavel.diagno.core.analytics.model.request.Event
import `in`.dortavel.diagno.core.analytics.model.request.EventData
import `in`.dortavel.diagno.core.data.result.DiagnoseResult
import `in`.dortavel.diagno.core.data.result.TestResultStatus
import `in`.dortavel.diagno.core.eval.Condition
import `in`.dortavel.diagno.core.eval.EvalManager
import `in`.dortavel.diagno.core.lifecycle.DiagnoLifeCycle
import `in`.dortavel.diagno.core.types.DiagnoState
import `in`.dortavel.diagno.core.types.EventTypes
import `in`.dortavel.diagno.core.types.ResourceState
import `in`.dortavel.diagno.core.types.StatusPendingReason
import `in`.dortavel.diagno.core.types.DiagnoStateKt.mapToCompleteDiagnoState
import `in`.dortavel.diagno.core.utils.PreferenceUtils
import `in`.dortavel.diagno.core.utils.log.CshLogger
import `in`.dortavel.localization.core.LocalizationUtility
import java.lang.ref.WeakReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Abstract base for step view models; several branches act only when the instance is also a
 * BaseTestViewModel, posting results and using its dataModel delay.
 */
@Keep
abstract class BaseViewModel(application: Application, private val saveState: SavedStateHandle) :
    AndroidViewModel(application), DiagnoLifeCycle {

    var priority: Int = 0
    /**
     * Guards against overlapping transitions: while true, onStart, onPause and onResume return
     * without calling onChange, and onStop answers false, except that a Skipped stop arriving over
     * a Pending state clears it first.
     */
    @JvmField
    var isLocked = false
    /**
     * The getter keeps the name getIsLoadedToQueue for Java callers; resetLoadedToQueue sets it
     * back to false.
     */
    @get:JvmName("getIsLoadedToQueue")
    var isLoadedToQueue = false
    /**
     * Held weakly, so this view model does not keep the View reachable; getParentView returns null
     * once the View is collected.
     */
    @JvmField
    var parentView: WeakReference<View>? = null

    /**
     * Expression checked by onStart and updateConditionalTests; when it matches, its resultCode
     * selects the status posted.
     */
    var condition: Condition? = null
    /**
     * Cleared at every onStart and set true only when that start was settled by a matching
     * expression.
     */
    var isPassedExpression = false
    /**
     * One-shot pass that lets the next onStop skip isValidateState after an expression decided the
     * result; onStop clears it.
     */
    private var isValidExpression = false

    //region variable for updating customUIEventLive
    var customUIEventLive = MutableStateFlow<CustomUIEvent?>(null)
    /**
     * Read-only view of the popup and custom event channel that showAlertMessage writes to.
     */
    val customUIEvent: StateFlow<CustomUIEvent?> = customUIEventLive
    //endregion

    //  region Resource live data
    val releaseResourcesLive = MutableStateFlow(ResourceState.NONE)
    /**
     * Read-only view; resetData puts the backing flow back to NONE at each onStart.
     */
    val releaseResources:StateFlow<ResourceState> = releaseResourcesLive
    //  endregion

    private var preferencesUtils: PreferenceUtils? = null

    /**
     * Seeded once from the saved handle, so a recreated view model resumes at its last non-Pending
     * state; after that, saveState writes changes to the handle and nothing reads them back.
     */
    private val _currentState = MutableStateFlow(saveState.getStateFlow<DiagnoState>(CURRENT_STATUS, DiagnoState.None).value)
    val currentStatus: StateFlow<DiagnoState> = _currentState

    /**
     * Seeded the same way from the saved handle; setAllCompleted keeps both copies in step.
     */
    private val _isAllTestCompleted = MutableStateFlow(saveState.getStateFlow(ALL_TEST_COMPLETE, false).value)
    private val isAllTestCompleted: StateFlow<Boolean> = _isAllTestCompleted

    var pendingJob: Job? = null
    var completeJob:Job?=null
    var resumedJob: Job? = null

    /**
     * Per-id repeat counters, cleared at every onStart through resetData.
     */
    private val repeatDataMap: HashMap<String, Int> = HashMap()
    /**
     * An id that has never been updated counts as 0.
     */
    fun getRepeatCount(id: String) = repeatDataMap[id] ?: 0
    /**
     * The first call for an id stores 1.
     */
    fun updateRepeatCount(id: String) {
        repeatDataMap[id] = getRepeatCount(id) + 1
    }

    /**
     * Returns the StateFlow itself rather than its current Boolean.
     */
    fun isAllTestCompleted() = isAllTestCompleted

    /**
     * Collecting a StateFlow never completes, so this suspends until its coroutine is cancelled.
     * It calls callback(true) for every Completed, Failed, Skipped or Retest value it sees and
     * callback(false) for None. Paused, Resumed, Start, Stopped, Suspended and Pending are
     * ignored.
     */
    suspend fun onCompleteState(callback: Callback<Boolean>) {
        _currentState.collect { state: DiagnoState ->
            when (state) {
                is DiagnoState.Completed, is DiagnoState.Failed, is DiagnoState.Skipped, is DiagnoState.Retest -> callback(true)
                is DiagnoState.Paused, is DiagnoState.Resumed, is DiagnoState.Start, is DiagnoState.Stopped, is DiagnoState.Suspended -> return@collect
                is DiagnoState.None -> callback(false)
                is DiagnoState.Pending -> return@collect
            }
        }
    }

    /**
     * Pending states, which hold callback lambdas, are never written, so the saved value stays at
     * the last stable state.
     */
    private fun saveState() {
        val state: DiagnoState = _currentState.value
        if (state is DiagnoState.Pending) return
        saveState[CURRENT_STATUS] = state
    }

    /**
     * Sets the state directly, with no validation and no change to isLocked.
     */
    open fun resetTo(state: DiagnoState = DiagnoState.None) {
        _currentState.value = state
        saveState()
    }

    /**
     * Replaces the state only when its eventType is a different instance from the current one; for
     * example, Completed while already Completed is a no-op. A Pending always replaces a Pending,
     * so a newer callback supersedes the older one.
     */
    fun setCurrentStatus(eventType: DiagnoState) {
        val state: DiagnoState = _currentState.value
        if (eventType.eventType !== state.eventType) {
            _currentState.value = eventType
            saveState()
        } else {
            if (eventType is DiagnoState.Pending && state is DiagnoState.Pending) {
                _currentState.value = eventType
                saveState()
            }
        }
    }


    // Runs execute only when the event was not handled, then always passes the result on
    fun onEvent(next: Callback<Boolean>, execute: () -> Unit): Callback<Boolean> = {
        if (it == false) execute.invoke()
        next(it)
    }


    /**
     * Pauses the step by publishing a Pending state and waiting for the UI to resolve it through
     * the Pending's callback.
     */
    override fun onPause(state: DiagnoState, onChange: Callback<Boolean>) {
        CshLogger.d("BaseViewModel", "onPause before $id, ${this.isLocked}")
        // A locked call returns without answering onChange.
        if (isLocked) return
        // An invalid transition answers false at once and leaves the lock untouched.
        if (!isValidateState(state)) {
            onChange(false)
            return
        }
        this.isLocked = true
        // An incoming Pending keeps its reason, origin state and customConfig; only a lock release
        // is added before its own onChange, and onPause's onChange is never called on this branch.
        if (state is DiagnoState.Pending) {
            setCurrentStatus(
                DiagnoState.Pending(
                    state.reason,
                    state.fromState,
                    { hasExecuted ->
                        this.isLocked = false
                        state.onChange(hasExecuted)
                    },
                    state.customConfig
                )
            )
        } else {
            // Any other state is wrapped in a UIEvent Pending. When the UI reports false (not
            // handled), the requested state is applied, and the result is then always passed to
            // onChange.
            setCurrentStatus(
                DiagnoState.Pending(
                    StatusPendingReason.UIEvent,
                    state,
                    { hasExecuted ->
                        this.isLocked = false
                        onEvent(onChange) {
                            setCurrentStatus(state)
                        }(hasExecuted)
                    }
                )
            )
        }
    }

    /**
     * Same pattern as the non-Pending branch of onPause: lock, publish a UIEvent Pending, and on
     * an unhandled result apply the requested state.
     */
    override fun onResume(state: DiagnoState, onChange: Callback<Boolean>) {
        CshLogger.d("BaseViewModel", "onResume before $id, ${this.isLocked}")
        if (isLocked) return
        if (!isValidateState(state)) {
            onChange(false)
            return
        }
        this.isLocked = true
        setCurrentStatus(
            DiagnoState.Pending(
                StatusPendingReason.UIEvent,
                state,
                { hasExecuted ->
                    this.isLocked = false
                    onEvent(onChange) {
                        setCurrentStatus(state)
                    }(hasExecuted)
                }
            )
        )
    }

    /**
     * Either settles the step straight away from expressions or parks it in a UIEvent Pending like
     * onResume.
     */
    override fun onStart(state: DiagnoState, onChange: Callback<Boolean>) {
        CshLogger.d("BaseTestViewModel", "onStart $id")
        if (isLocked) return
        // Repeat counts and resource state are reset before any expression is evaluated.
        resetData()
        isPassedExpression = false
        val hasPassedExpression = validateDependency()
        // A null match result counts as not passed.
        var isExpressionPassed = condition?.match(EvalManager.executor) == true
        if (isExpressionPassed || hasPassedExpression) isExpressionPassed = true
        else {
            // Fallback check: each #{key} == number pair in the expression is compared with the
            // stored test results, and a single match is enough.
            condition?.expression?.let {
                val map = extractKeyValueSafe(it)
                if (!isExpressionPassed && anyMatchFound(map)) {
                    isExpressionPassed = true
                }
            }
        }
        // The shortcut applies only to a BaseTestViewModel in None or a retest state; any other
        // case takes the Pending path below.
        if (isExpressionPassed && this is BaseTestViewModel && (currentStatus.value == DiagnoState.None || currentStatus.value in DiagnoState.retestStates())) {
            val resultFromExpression = TestResultStatus.getResultFromCode(condition?.resultCode)
            var updated = true
            // Three ids post fixed SUCCESS results for each of their sub-keys, and the condition's
            // result code is not used for them.
            when (id) {
                "multitouch" -> {
                    postResult(
                        listOf(
                            getMTResult("sdr", true),
                            getMTResult("drag"),
                            getMTResult("mt")
                        )
                    )
                }
                "multitouch_secondary" -> {
                    postResult(
                        listOf(
                            getMTResult("sdrs", true),
                            getMTResult("drags"),
                            getMTResult("mts")
                        )
                    )
                }
                "stress" -> {
                    postResult(
                        listOf(
                            getStressResult("st_b"),
                            getStressResult("st_cpu"),
                            getStressResult("st_tmp"),
                            getStressResult("st_bl")
                        )
                    )
                }
                else -> updated = false
            }

            // Other ids post one result, and only when the condition's resultCode maps to a
            // status.
            if (!updated && resultFromExpression != null) {
                postResult(DiagnoseResult(testKey = this.id, key = this.resultKey, status = resultFromExpression))
            }
            // Analytics failures are swallowed, so they cannot stop the step from being settled.
            try {
                CDPAnalytics.INSTANCE.addEvent(
                    Event("test_start_${this.id}", System.currentTimeMillis(), EventData(this.id, resultKey)),
                    getApplication()
                )
            } catch (e: Exception) {
            }
            if (resultFromExpression != null) updateResultCodeFromDiagnoResult()
            // isValidExpression lets the onStop below pass isValidateState. The stop has no delay,
            // and its outcome is ignored.
            isPassedExpression = true
            isValidExpression = true
            onStop(mapToCompleteDiagnoState(resultFromExpression), false) { }
        } else {
            // Normal start: validate the move, lock, and wait on a Pending state whose unhandled
            // result applies the requested state.
            if (!isValidateState(state)) {
                onChange(false)
                return
            }
            isLocked = true
            setCurrentStatus(
                DiagnoState.Pending(
                    StatusPendingReason.UIEvent,
                    state,
                    { hasExecuted ->
                        this.isLocked = false
                        onEvent(onChange) {
                            setCurrentStatus(state)
                        }(hasExecuted)
                    }
                )
            )
        }
    }

    /**
     * Ends the step. The new state, the lock release and onChange(true) come together after an
     * optional delay.
     */
    override fun onStop(state: DiagnoState, withDelay: Boolean?, onChange: Callback<Boolean>) {
        CshLogger.d("BaseViewModel", "onStop withDelay $id, $withDelay")
        // A skip may break into a Pending held by a UI event or popup, so the lock is dropped
        // first.
        if (state === DiagnoState.Skipped && _currentState.value is DiagnoState.Pending) this.isLocked =
            false
        if (isLocked) {
            onChange(false)
            return
        }
        // The expression pass from onStart or updateConditionalTests bypasses the terminal-state
        // check once.
        if (!isValidExpression && !isValidateState(state)) {
            onChange(false)
            return
        }
        isValidExpression = false
        this.isLocked = true
        // A skipped test records SKIP before the state changes.
        if (this is BaseTestViewModel && state === DiagnoState.Skipped) {
            postResult(
                DiagnoseResult(
                    testKey = this.id,
                    key = this.resultKey,
                    status = TestResultStatus.SKIP
                )
            )
        }
        // The lock stays set for the whole delay, so other transitions are refused until the
        // coroutine finishes.
        viewModelScope.launch {
            // A null delay from a view model that is not a test means no wait.
            if (withDelay == true) delay(getResultDelay() ?: 0L)
            setCurrentStatus(state)
            isLocked = false
            onChange(true)
        }
    }

    /**
     * Every stress sub-result is marked as a result key.
     */
    private fun getStressResult(key: String) =
        DiagnoseResult(
            testKey = this.id,
            key = key,
            status = TestResultStatus.SUCCESS,
            isResultKey = true
        )

    /**
     * Only the entry flagged as the stop type is marked as a result key.
     */
    private fun getMTResult(key: String, isStopType: Boolean = false) =
        DiagnoseResult(
            testKey = this.id,
            key = key,
            status = TestResultStatus.SUCCESS,
            isResultKey = isStopType
        )

    /**
     * Returns null for view models that are not tests. Otherwise it uses the configured delay when
     * it is non-negative; a missing value or -1 gives 500 ms, and 0 gives 0.
     */
    fun getResultDelay() =
        if (this !is BaseTestViewModel) null
        else (dataModel.value?.resultDelayInMilles?.takeIf { it >= 0 }
            ?: 500L)

    /**
     * Overriding this to return true turns off only the own-id dependency shortcut in onStart; the
     * condition checks still run.
     */
    open fun isExecuteAlways() = false

    /**
     * Builds "(#{id} == 1)" for this step's id and evaluates it with the shared executor; only a
     * true result counts as passed.
     */
    private fun validateDependency(): Boolean {
        if (isExecuteAlways()) return false
        val viewModel = this
        val depCondition = Condition("(#{" + viewModel.id + "} == 1)")
        return depCondition.match(EvalManager.executor) == true
    }

    /**
     * Blocks moves only out of a terminal state. From Completed, Skipped, Failed, Retest,
     * Suspended or Stopped, another listed state, Paused or Resumed is rejected, and a state whose
     * eventType is outside the list is allowed. From any other state, every move is allowed.
     */
    private fun isValidateState(newState: DiagnoState): Boolean {
        val oldState = currentStatus.value
        val terminalStates = arrayOf(
            EventTypes.COMPLETED,
            EventTypes.SKIPPED,
            EventTypes.FAILED,
            EventTypes.RETEST,
            EventTypes.SUSPENDED,
            EventTypes.STOPPED
        )
        if (oldState.eventType in terminalStates) {
            if (newState.eventType in terminalStates) {
                return false
            }
            if (newState is DiagnoState.Paused || newState is DiagnoState.Resumed) {
                return false
            }
        }
        return true
    }

    /**
     * Collects each #{key} == digits pair: "#{a} == 1 || #{b}==2" gives {a=1, b=2}. A repeated key
     * keeps its last value, and null or blank input gives an empty map.
     */
    private fun extractKeyValueSafe(input: String?): Map<String, String> {
        if (input.isNullOrBlank()) return emptyMap()
        return try {
            val regex = Regex("""#\{([a-zA-Z0-9_]+)\}\s*==\s*([0-9]+)""")
            val result = mutableMapOf<String, String>()
            regex.findAll(input).forEach { matchResult ->
                val (key, value) = matchResult.destructured
                result[key] = value
            }
            result
        } catch (e: Exception) {
            e.printStackTrace()
            emptyMap()
        }
    }

    /**
     * Reads the "test_results" JSON string from preferences and compares values as strings,
     * stopping at the first equal pair. A missing key does not match, and any parse error gives
     * false.
     */
    private fun anyMatchFound(map: Map<String, String>): Boolean {
        return try {
            val results = preference.getString("test_results", JSONObject().toString()) ?: return false
            val json = JSONObject(results)
            map.any { (key, value) ->
                json.has(key) && json.getString(key) == value
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }


    /**
     * Pauses the step with a CustomResolver Pending whose resolver publishes a PopupEvent carrying
     * the resolver's callback, so the UI's answer resolves the Pending and releases the lock. If
     * the step is already locked, onPause returns and no popup appears. The default second right
     * button shows the localized cancel label.
     */
    fun showAlertMessage(
        title: String? = null, leftButtonText: String?, rightButtonText: String?,
        leftButtonClick: (() -> Unit)?,
        rightButtonText2: String? = LocalizationUtility
            .getLocalizedResources(getApplication(), getApplication<Application>().resources)
            .getString(R.string.cancel),
        rightButtonClick2: (() -> Unit)? = {
            if (this is BaseTestViewModel) {
                // Default action: record SKIP, then stop as Skipped, which onStop accepts even
                // while the popup's Pending holds the lock.
                postResult(
                    DiagnoseResult(
                        testKey = this.id,
                        key = this.resultKey,
                        status = TestResultStatus.SKIP
                    )
                )
                onStop(DiagnoState.Skipped, false) { }
            }
        },
        isHideProceed: Boolean = false
    ) {
        onPause(
            DiagnoState.Pending(
               StatusPendingReason.CustomResolver { callback ->
                   this@BaseViewModel.customUIEventLive.value = PopupEvent(
                        this@BaseViewModel,
                       title,
                       leftButtonText,
                       rightButtonText,
                       rightButtonText2,
                       isHideProceed,
                       leftButtonClick,
                       rightButtonClick2,
                       callback
                   )
                },
               null,
               { }
            ),
            { }
        )

    }

    /**
     * Settles another test from its own condition: when the condition matches and that test is in
     * None or a retest state, posts the mapped result if there is one and stops the test without
     * delay. There is no dependency check, no stored-results fallback and no special ids here.
     */
    fun updateConditionalTests(testViewModel: BaseTestViewModel) {
        val condition = testViewModel.condition
        val hasPassedExpression = condition?.match(EvalManager.executor) == true
        if (hasPassedExpression && (testViewModel.currentStatus.value == DiagnoState.None || testViewModel.currentStatus.value in DiagnoState.retestStates())) {
            val resultFromExpression =
                TestResultStatus.getResultFromCode(condition?.resultCode)
            if (resultFromExpression != null)
                testViewModel.postResult(
                    DiagnoseResult(
                        testKey = testViewModel.id,
                        key = testViewModel.resultKey,
                        status = resultFromExpression
                    )
                )
            isValidExpression = true
            testViewModel.onStop(mapToCompleteDiagnoState(resultFromExpression), false) { }
        }
    }

    /**
     * Set through setUIModel and used for the test keys, analytics names and dependency
     * expression.
     */
    var id: String = ""
    @JvmField
    var isAutoNext = true
    private var uiModel = MutableLiveData<EventUIModel>()
    /**
     * A null model leaves uiModel unchanged but still resets id to the empty string.
     */
    fun setUIModel(model: EventUIModel?) {
        model?.let {
            uiModel.value = it
        }
        this.id = model?.id ?: ""
    }

    /** Clears the repeat counts and resets the resource state. */
    private fun resetData() {
        resetRepeatMap()
        releaseResourcesLive.value = ResourceState.NONE
    }

    private fun resetRepeatMap() {
        repeatDataMap.clear()
    }

    /**
     * Updates the flow and writes the same value to the saved handle, so a restore sees it.
     */
    fun setAllCompleted(status: Boolean) {
        _isAllTestCompleted.value = status
        saveState[ALL_TEST_COMPLETE] = isAllTestCompleted.value
    }

    fun resetLoadedToQueue() {
        isLoadedToQueue = false
    }

    fun setParentView(view: View) {
        parentView = WeakReference(view)
    }

    fun getParentView(): View? {
        return parentView?.get()
    }

    /**
     * Created on first access and reused afterwards.
     */
    val preference: PreferenceUtils get() {
        return preferencesUtils ?: PreferenceUtils(getApplication()).also { this.preferencesUtils = it }
    }
    /**
     * Returns the mutable LiveData itself.
     */
    fun uiModel() = uiModel

    /**
     * Keys in the SavedStateHandle for the stable state and the all-completed flag.
     */
    companion object {
        const val ALL_TEST_COMPLETE = "all_test_complete"
        const val CURRENT_STATUS = "current_status"

        /** onEvent's callback (LambdaDispatcher kind 12): execute runs only when unhandled, next always. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun resolveResult(execute: Function0<*>, next: Function1<*, *>, result: Boolean?): Any? {
            if (result == false) execute.invoke()
            return (next as (Boolean?) -> Any?)(result)
        }

        /** A passed-on Pending's callback (LambdaDispatcher kind 13): releases the lock, then answers it. */
        @JvmStatic
        fun onStopResult(viewModel: BaseViewModel, state: DiagnoState, result: Boolean?): Any? {
            // The state must be a Pending; any other state fails the cast.
            viewModel.isLocked = false
            (state as DiagnoState.Pending).onChange(result == true)
            return Unit
        }

        // The ignoring change callbacks the stops and alerts take, under the names Java's
        // FunctionDispatcher calls them by.
        @JvmStatic @JvmName("h") fun ignoreChangeH(result: Boolean?): Any = Unit
        @JvmStatic @JvmName("i") fun ignoreChangeI(result: Boolean?): Any = Unit
        @JvmStatic @JvmName("j") fun ignoreChangeJ(result: Boolean?): Any = Unit
        @JvmStatic @JvmName("l") fun ignoreChangeL(result: Boolean?): Any = Unit
        @JvmStatic @JvmName("n") fun ignoreChangeN(result: Boolean?): Any = Unit
    }
}
