/*
 * Runs one diagnostic test around a lazily built controller and gates it on audio permissions,
 * plus phone state permission on newer Android. On resume, checkPermission either marks
 * permissions granted, fails the test, or pauses in a Pending state whose callback goes to
 * onPrinoLiaFlag. The isPermissionAlreadyRequested flag, shared by checkPermission and
 * onPrinoLiaFlag, ensures a second missing-permission check fails instead of asking again. Results
 * reach the base class through postResult followed by onStop, from denial, skip, or the
 * controller's own completion callback, and each stop also posts controller.stop to the main
 * looper.
 */
package `in`.dortavel.diagno.multimedia.tests.prinolia

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import androidx.lifecycle.SavedStateHandle
import `in`.dortavel.diagno.core.data.models.TestModel
import `in`.dortavel.diagno.core.data.result.DiagnoseResult
import `in`.dortavel.diagno.core.data.result.ResultFailReason
import `in`.dortavel.diagno.core.data.result.TestResultStatus
import `in`.dortavel.diagno.core.permission.AbstPermissions
import `in`.dortavel.diagno.core.permission.PermissionHelper
import `in`.dortavel.diagno.core.types.DiagnoState
import `in`.dortavel.diagno.core.types.PermissionItem
import `in`.dortavel.diagno.core.types.StatusPendingReason
import `in`.dortavel.diagno.core.viewmodels.BaseTestViewModel
import `in`.dortavel.diagno.multimedia.MultimediaPermissions
import java.util.ArrayList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.enummap.PermissionType
import diagno.prinolia.PrinoLiaDiagnoseController

class PrinoLiaViewModel(
    application: Application,
    private val savedStateHandle: SavedStateHandle
) : BaseTestViewModel(application, savedStateHandle) {

    companion object {
        // From Android 12 on the phone state permission is requested as well
        @JvmField
        val requiredPermission: (Context) -> Array<PermissionItem> = {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                MultimediaPermissions.INSTANCE.getPermissions(
                    it,
                    PermissionType.RECORD_AUDIO,
                    PermissionType.READ_PHONE_STATE
                )
            } else {
                MultimediaPermissions.INSTANCE.getPermissions(it, PermissionType.RECORD_AUDIO)
            }
        }


        /** The controller factory (ContextModelClickHandler kind 20): the view model's lazy controller. */
        @JvmStatic
        fun createController(viewModel: PrinoLiaViewModel, application: Application) = viewModel.controller

        /** The outcome of the permission request (also Java's DispatchFunction 23). */
        @JvmStatic fun onPrinoLiaFlag(viewModel: PrinoLiaViewModel, granted: Boolean?): Any = with(viewModel) {
            // A null result takes the else branch, so it is treated exactly like an explicit
            // denial.
            if (granted == true) {
                // Set before onResume, so if checkPermission still finds permissions missing it
                // fails the test rather than requesting again in a loop.
                isPermissionAlreadyRequested = true
                onResume(state = DiagnoState.Resumed) {}
            } else {
                postResult(
                    result = DiagnoseResult(
                        testKey = id,
                        key = resultKey,
                        status = TestResultStatus.FAIL(reason = ResultFailReason.PERMISSION_DENIED)
                    )
                )
                // Cleared after posting the failure, so a later resume of this view model would
                // ask for permissions again.
                isPermissionAlreadyRequested = false
                onStop(state = DiagnoState.Failed, completed = true) {}
            }
        }
    }

    override val resultKey: String
        get() = "smr"

    /**
     * False means a missing permission triggers a request, and true means it ends the test with
     * PERMISSION_DENIED.
     */
    private var isPermissionAlreadyRequested = false

    private val _permissionsGranted = MutableStateFlow(value = false)
    /**
     * Only checkPermission writes this flow, and it only ever sets it to true.
     */
    val permissionsGranted: StateFlow<Boolean> = _permissionsGranted

    /**
     * Built on first use, so prinoLiaData is read from dataModel at that moment, not at
     * construction.
     */
    private val controller by lazy {
        PrinoLiaDiagnoseController(
            id,
            application,
            resultKey,
            (dataModel.value as TestModel?)?.extraData?.prinoLiaData,
            { results: ArrayList<DiagnoseResult>, state: DiagnoState ->
                postResult(results)
                onStop(state, completed = true) {}
            }
        )
    }

    private fun checkPermission() {
        // PermissionHelper takes the converted array, while the Pending state in
        // requestPermissions carries the raw PermissionItem array.
        val permissions = AbstPermissions.toArray(requiredPermission(getApplication<Application>()))
        if (PermissionHelper.hasPermissions(getApplication<Application>(), permissions)) {
            _permissionsGranted.value = true
        } else {
            // This branch runs when permissions are still missing after onPrinoLiaFlag reported a
            // grant.
            if (isPermissionAlreadyRequested) {
                postResult(
                    result = DiagnoseResult(
                        testKey = id,
                        key = resultKey,
                        status = TestResultStatus.FAIL(reason = ResultFailReason.PERMISSION_DENIED)
                    )
                )
                onStop(DiagnoState.Failed, completed = true) {}
            } else {
                requestPermissions()
            }
        }
    }

    private fun requestPermissions() {
        val permissions = requiredPermission(getApplication<Application>())
        // A Pending state makes the onPause override skip the posted controller.stop, so the
        // controller is only released while the permission prompt is shown.
        onPause(
            state = DiagnoState.Pending(
                StatusPendingReason.PermissionRequired(permissions),
                null,
                { granted -> onPrinoLiaFlag(this, granted) }
            )
        ) {}
    }

    fun disableDND(onRequestDisable: (Intent) -> Unit) {
        val notificationManager =
            controller.application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The settings intent is only handed to the caller when policy access is missing, and the
        // caller is the one that starts it.
        if (!notificationManager.isNotificationPolicyAccessGranted) {
            val intent = Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS)
            onRequestDisable(intent)
        }
    }

    fun initController(callback: PrinoLiaCallback?) {
        controller.initController(callback)
    }

    override fun onPause(state: DiagnoState, onChange: (Boolean) -> Unit) {
        // Release runs synchronously on every pause, while stop is deferred and skipped for
        // Pending states.
        pauseController()
        if (state !is DiagnoState.Pending) {
            Handler(Looper.getMainLooper()).post {
                controller.stop()
            }
        }
        super.onPause(state, onChange)
    }

    override fun onResume(state: DiagnoState, onChange: (Boolean) -> Unit) {
        // checkPermission is passed to onEvent as the second handler, so permissions are rechecked
        // as part of resuming.
        super.onResume(state, onEvent({ onChange(true) }, { checkPermission() }))
    }

    fun pauseController() {
        controller.release()
    }

    fun startDiagnoseStart(onShowCallAlert: () -> Unit) {
        controller.startDiagnoseStart(onShowCallAlert)
    }

    fun onSkip() {
        postResult(
            DiagnoseResult(
                testKey = id,
                key = resultKey,
                status = TestResultStatus.SKIP
            )
        )
        // This is the only stop path here that passes completed = false.
        onStop(DiagnoState.Skipped, completed = false) {}
    }

    override fun onStop(state: DiagnoState, completed: Boolean?, onChange: (Boolean) -> Unit) {
        // The post defers controller.stop, so when called on the main thread, super.onStop runs
        // before the controller stops.
        Handler(Looper.getMainLooper()).post {
            controller.stop()
        }
        super.onStop(state, completed, onChange)
    }
}
