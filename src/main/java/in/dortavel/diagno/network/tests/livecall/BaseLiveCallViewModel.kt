package `in`.dortavel.diagno.network.tests.livecall

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import `in`.dortavel.diagno.core.data.models.PrinoLiaData
import `in`.dortavel.diagno.core.data.result.DiagnoseResult
import `in`.dortavel.diagno.core.data.result.ResultFailReason
import `in`.dortavel.diagno.core.data.result.TestResultStatus
import `in`.dortavel.diagno.core.permission.AbstPermissions
import `in`.dortavel.diagno.core.permission.PermissionHelper
import `in`.dortavel.diagno.core.types.DiagnoState
import `in`.dortavel.diagno.core.types.PermissionItem
import `in`.dortavel.diagno.core.types.StatusPendingReason
import `in`.dortavel.diagno.core.viewmodels.BaseTestViewModel
import `in`.dortavel.diagno.network.ConnectivityPermissions
import `in`.dortavel.diagno.network.tests.SimSlot
import java.util.ArrayList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import livecall.LiveCallController
import permissions.NetworkPermissions

/**
 * Base view model for the live call test.
 *
 * @param simSlot It describes which SIM card at which slot is using in the current object
 * */
open class BaseLiveCallViewModel(
    application: Application,
    savedStateHandle: SavedStateHandle,
    private val simSlot: SimSlot
) : BaseTestViewModel(application, savedStateHandle) {

    /**
     * Emits true once the required permissions are granted
     * */
    private val _permissionsGranted = MutableStateFlow(false)
    val permissionsGranted: StateFlow<Boolean> = _permissionsGranted

    /**
     * A Variable which initializes only once when the [controller] is called first time
     * [controller] is core logic of the LiveCall test
     * */
    private val controller by lazy {
        LiveCallController(
            id,
            resultKey,
            application,
            simSlot,
            { prinoLiaDataOrNull() },
            { result -> addResult(result) },
            { state -> finishWithResults(state) }
        )
    }

    private fun prinoLiaDataOrNull(): List<PrinoLiaData>? {
        // An empty list is passed on as null, so the controller sees no data the same way whether
        // the list is absent or empty.
        return dataModel.value?.extraData?.prinoLiaData?.takeIf { it.isNotEmpty() }
    }

    /**
     * [isPermissionAlreadyRequested] describes whether the permissions are requested to the user
     * */
    private var isPermissionAlreadyRequested = false
    private var isPending = false

    /**
     * @return a unique identification for a particular sub test belongs to LiveCall as a String.
     * Cannot be null or empty
     * */
    override val resultKey: String
        get() = if (simSlot == SimSlot.ONE) "lc" else "lc2"

    /**
     * A [List] which holds all the diagnose results generated during a LiveCall process
     * */
    private val mResultList = ArrayList<DiagnoseResult>()

    /**
     * To generate LiveCall [DiagnoseResult], LiveCall should have to run
     * */
    fun startDiagnoseStart() {
        // Results from a previous run are dropped so that only this run's results are posted on
        // finish.
        mResultList.clear()
        controller.startDiagnoseStart()
    }

    private fun addResult(result: DiagnoseResult) {
        mResultList += result
    }

    /**
     * Posts all collected results and stops the test with the given state
     * */
    private fun finishWithResults(state: DiagnoState) {
        // All results gathered since the last start are posted together, not one by one.
        postResult(mResultList)
        onStop(state, true) {}
    }

    fun initController(callback: LiveCallCallback?) {
        controller.initController(callback)
    }

    private fun checkPermission() {
        val hasPermissions = PermissionHelper.hasPermissions(
            getApplication<Application>(),
            AbstPermissions.toArray(requiredPermission(getApplication<Application>()))
        )
        if (hasPermissions) {
            // Permissions are rechecked on every resume, so this can become true after the user
            // grants them in a prompt.
            _permissionsGranted.value = true
        } else if (isPermissionAlreadyRequested) {
            // The user was already asked and a permission is still missing, so the test fails with
            // PERMISSION_DENIED.
            postResult(
                DiagnoseResult(
                    id, resultKey, TestResultStatus.FAIL(ResultFailReason.PERMISSION_DENIED)
                )
            )
            onStop(DiagnoState.Failed, true) {}
        } else {
            requestPermissions()
        }
    }

    private fun requestPermissions() {
        // Only one permission prompt may be open at a time. The flag is cleared in the prompt
        // callback, so repeated resumes don't stack requests.
        if (isPending) {
            return
        }
        isPending = true
        val items = requiredPermission(getApplication<Application>())
        onPause(
            DiagnoState.Pending(
                StatusPendingReason.PermissionRequired(items),
                null,
                { isAllGranted -> onPermissionResult(this, isAllGranted) }
            )
        ) {}
    }

    fun disableDND(onRequestDisable: (intent: Intent) -> Unit) {
        controller.disableDND(onRequestDisable)
    }

    fun onSkip() {
        postResult(DiagnoseResult(id, resultKey, TestResultStatus.SKIP))
        onStop(DiagnoState.Skipped, false) {}
    }

    override fun onStop(state: DiagnoState, isExceptionOccurred: Boolean?, onChange: (Boolean) -> Unit) {
        // The controller is paused and released before the base class handles the stop.
        pauseController()
        controller.releaseController()
        super.onStop(state, isExceptionOccurred, onChange)
    }

    override fun onResume(state: DiagnoState, onChange: (Boolean) -> Unit) {
        super.onResume(state, onEvent({ onChange(true) }) {
            checkPermission()
        })
    }

    override fun onPause(state: DiagnoState, onChange: (Boolean) -> Unit) {
        super.onPause(state, onEvent(onChange) {
            pauseController()
            if (state !is DiagnoState.Pending) {
                // A Pending pause (waiting on a permission prompt) only pauses the controller so
                // it can carry on after resume. Any other pause also releases it, posted to the
                // main looper so the release runs after the current pause handling has finished.
                Handler(Looper.getMainLooper()).post { runScheduled(this@BaseLiveCallViewModel) }
            }
        })
    }

    fun pauseController() {
        controller.pauseController()
    }

    companion object {
        /**
         * Permissions needed by the live call test
         * */
        @JvmField
        val requiredPermission: (Context) -> Array<PermissionItem> = {
            ConnectivityPermissions.INSTANCE.getPermissions(
                it,
                NetworkPermissions.ACCESS_FINE_LOCATION,
                NetworkPermissions.ACCESS_COARSE_LOCATION,
                NetworkPermissions.READ_PHONE_STATE,
                NetworkPermissions.RECORD_AUDIO
            )
        }

        /** The controller factory (ContextModelClickHandler kind 27): the view model's lazy controller. */
        @JvmStatic
        fun createController(viewModel: BaseLiveCallViewModel, application: Application) = viewModel.controller

        /** onPause's own step (ContextModelClickHandler kind 26): pauses, and releases unless Pending. */
        @JvmStatic
        fun handleStopState(viewModel: BaseLiveCallViewModel, state: DiagnoState) {
            viewModel.pauseController()
            if (state !is DiagnoState.Pending) {
                Handler(Looper.getMainLooper()).post {
                    viewModel.pauseController()
                    viewModel.controller.releaseController()
                }
            }
        }

        // The controller's data, result and finish callbacks, the resume step and the posted
        // release, as Java's LiveCallAction0/1 and DispatchRunnable 6 call them.
        @JvmStatic @JvmName("C") fun prinoLiaDataOf(viewModel: BaseLiveCallViewModel): Any? = viewModel.prinoLiaDataOrNull()
        @JvmStatic @JvmName("I") fun checkPermissionOnResume(viewModel: BaseLiveCallViewModel): Any = viewModel.checkPermission()
        @JvmStatic @JvmName("K") fun addResultOf(viewModel: BaseLiveCallViewModel, result: DiagnoseResult): Any = viewModel.addResult(result)
        @JvmStatic @JvmName("B") fun finishWith(viewModel: BaseLiveCallViewModel, state: DiagnoState): Any = viewModel.finishWithResults(state)
        @JvmStatic fun runScheduled(viewModel: BaseLiveCallViewModel) {
            viewModel.pauseController()
            viewModel.controller.releaseController()
        }

        // The change callbacks the stops and pauses take, which ignore the change (ViewModelResultMapper).
        @JvmStatic @JvmName("checkIfPermissionsGranted\$lambda\$1") fun ignoreGrantCheck(result: Boolean?): Any = Unit
        @JvmStatic @JvmName("requestPermissions\$lambda\$2") fun ignoreRequest(result: Boolean?): Any = Unit
        @JvmStatic @JvmName("onPermissionsResult\$lambda\$3") fun ignorePermissionResult(result: Boolean?): Any = Unit
        @JvmStatic @JvmName("checkIsPermissionGranted\$lambda\$4") fun ignoreIsGranted(result: Boolean?): Any = Unit
        @JvmStatic @JvmName("checkOverlayPermissionsIsGranted\$lambda\$8") fun ignoreOverlayCheck(result: Boolean?): Any = Unit
        @JvmStatic @JvmName("checkPermissions\$lambda\$9") fun ignoreCheck(result: Boolean?): Any = Unit

        /** The outcome of the permission request (Java's LiveCallAction1 calls it as z). */
        @JvmStatic @JvmName("z") fun onPermissionResult(viewModel: BaseLiveCallViewModel, isAllGranted: Boolean?): Any = with(viewModel) {
            isPending = false
            // A null answer counts as denied.
            if (isAllGranted == true) {
                // Marks that the user has already been asked. If the next check still
                // finds a permission missing, the test fails instead of prompting again.
                isPermissionAlreadyRequested = true
                onResume(DiagnoState.Resumed) {}
            } else {
                postResult(
                    DiagnoseResult(
                        id, resultKey, TestResultStatus.FAIL(ResultFailReason.PERMISSION_DENIED)
                    )
                )
                // Reset so that a later run prompts again instead of failing at once.
                isPermissionAlreadyRequested = false
                onStop(DiagnoState.Failed, true) {}
            }
        }
    }
}
