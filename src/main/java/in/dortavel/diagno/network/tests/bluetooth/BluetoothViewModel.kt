/*
 * Runs the Bluetooth diagnostic as a test view model. Each resume goes through onResume, which
 * hands startTest to the base class. startTest checks the runtime permissions, an app-op check,
 * whether there is an adapter and whether it is on, then posts one DiagnoseResult keyed "btd" and
 * stops. When the user must act, it pauses instead with a Pending state, either a permission
 * request or a Bluetooth settings action, whose onChange calls onResume again. Two flags, cleared
 * by onStart, record that those pauses were already made, so a later pass fails or goes on instead
 * of asking again.
 */
package `in`.dortavel.diagno.network.tests.bluetooth

import diagno.compat.AppOpsChecker
import permissions.NetworkPermissions
import settings.BluetoothSettingsAction

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.os.Build

import androidx.lifecycle.SavedStateHandle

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

class BluetoothViewModel(
    application: Application, savedStateHandle: SavedStateHandle
) : BaseTestViewModel(application, savedStateHandle) {

    companion object {

        /**
         * The same list is used for the hasPermissions check in startTest and for the permission
         * pause. On API 31 (S) and above, BLUETOOTH_CONNECT is added to BLUETOOTH, so both the
         * check and the request cover two entries there and only one below.
         */
        @JvmField
        val requiredPermission: (Context) -> Array<PermissionItem> = {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                ConnectivityPermissions.INSTANCE.getPermissions(it, NetworkPermissions.BLUETOOTH, NetworkPermissions.BLUETOOTH_CONNECT)
            } else {
                ConnectivityPermissions.INSTANCE.getPermissions(it, NetworkPermissions.BLUETOOTH)
            }
        }

        /** The initializer of the view model's lazy controller (ScreenFactory 28). */
        @JvmStatic
        fun createController(): AppOpsChecker = AppOpsChecker()

        // The settings and permission outcomes Java's lambda groups (BluetoothActionCallback) hand
        // back: either way the test resumes, the permission one marking the request as made.
        @JvmStatic fun onEnableBluetoothResult(viewModel: BluetoothViewModel, result: Boolean?): Any =
            viewModel.onResume(DiagnoState.Resumed) {}
        /**
         * The flag is set before onResume, so if the permission is still missing on the next pass
         * it posts PERMISSION_DENIED rather than pausing for it again.
         */
        @JvmStatic fun onPermissionRequestResult(viewModel: BluetoothViewModel, result: Boolean?): Any {
            viewModel.isPermissionAlreadyRequested = true
            viewModel.onResume(DiagnoState.Resumed) {}
            return Unit
        }

        // The change callbacks the pauses and stops take, which ignore the change
        // (ViewModelResultMapper, TestActionRouter).
        @JvmStatic @JvmName("checkPermissionsOnInit\$lambda\$0") fun ignoreInitCheck(result: Boolean?): Any = Unit
        @JvmStatic @JvmName("requestEnableBluetooth\$lambda\$1") fun ignoreEnableRequest(result: Boolean?): Any = Unit
        @JvmStatic @JvmName("enableBluetooth\$lambda\$2") fun ignoreEnable(result: Boolean?): Any = Unit
        @JvmStatic @JvmName("enablePermission\$lambda\$3") fun ignorePermission(result: Boolean?): Any = Unit
        @JvmStatic @JvmName("checkPermissions\$lambda\$4") fun ignoreCheck4(result: Boolean?): Any = Unit
        @JvmStatic @JvmName("checkPermissions\$lambda\$5") fun ignoreCheck5(result: Boolean?): Any = Unit
        @JvmStatic @JvmName("checkPermissions\$lambda\$6") fun ignoreCheck6(result: Boolean?): Any = Unit
        @JvmStatic fun onEnableBluetoothHandled(result: Boolean?): Any = Unit
        @JvmStatic fun onPermissionRequestHandled(result: Boolean?): Any = Unit
        @JvmStatic fun turnOnWifi(result: Boolean?): Any = Unit
        @JvmStatic fun turnOnBluetooth(result: Boolean?): Any = Unit
    }

    /**
     * Set by the app-op branch of startTest, by the permission pause's onChange and by
     * onPermissionRequestResult. It is cleared only in onStart. Once it is true, a missing
     * permission ends the test and a denied app op no longer pauses.
     */
    private var isPermissionAlreadyRequested: Boolean = false

    /**
     * Limits the Bluetooth settings pause to one per start. It is consulted only on API 33 and
     * above.
     */
    private var isEnableBluetoothRequested: Boolean = false

    private var extraData: HashMap<String, Any> = HashMap()

    /**
     * Typed Any and compared with == 1 in startTest. That comparison uses equals, so only a value
     * equal to the Int 1 allows the settings pause.
     */
    private val isManualInteractionAllowed: Any

    /**
     * Built on the first startTest pass that finds the required permissions granted, then reused
     * for later passes.
     */
    private val controller: AppOpsChecker by lazy {
        AppOpsChecker()
    }

    /**
     * Read once when the view model is constructed. Later changes to dataModel do not affect this
     * value.
     */
    init {
        // Falls back to 1 (allowed) when the test model carries no setting
        isManualInteractionAllowed = dataModel.value?.extraData?.isManualInteractionAllowed ?: 1
    }

    /**
     * Called only after startTest has set isEnableBluetoothRequested. If the adapter is still off
     * when the test resumes, that pass posts FAIL(NONE) instead of opening settings again.
     */
    private fun enableBluetooth() {

        val stateManualPending = DiagnoState.Pending(
            reason = StatusPendingReason.SystemSetting(BluetoothSettingsAction()),
            fromState = DiagnoState.Resumed,
            onChange = {
                onResume(DiagnoState.Resumed) {}
            }
        )

        onPause(stateManualPending) {}

    }

    /**
     * Reached from two places: runtime permissions missing, and permissions granted but the app-op
     * check denied.
     */
    private fun requestBluetoothPermission() {

        // Unlike enableBluetooth, this keeps the current status as fromState. The callback sets
        // the flag, so the next pass reports PERMISSION_DENIED instead of asking again.
        val pauseStatus = DiagnoState.Pending(
            reason = StatusPendingReason.PermissionRequired(requiredPermission(getApplication())),
            fromState = currentStatus.value,
            onChange = {
                isPermissionAlreadyRequested = true
                onResume(DiagnoState.Resumed) {}
            }
        )

        onPause(
            state = pauseStatus,
            onChange = {}
        )

    }

    /**
     * Each branch either pauses and returns with no result, or posts exactly one result and calls
     * onStop. Order matters: permissions, then app op, then adapter presence, then enabled state.
     */
    private fun startTest() {

        val hasRequiredPermission = PermissionHelper.hasPermissions(
            getApplication(),
            AbstPermissions.toArray(requiredPermission(getApplication()))
        )

        if (hasRequiredPermission) {

            // This runs only when the runtime permissions are present, so it cannot mask a missing
            // permission.
            val isPermitted = controller.isLocationAllowed(getApplication<Application>())

            // A denied app op is given one more pass before the test goes on
            if (!isPermitted) {

                // On the first denial the flag is set, the permission pause is made and the method
                // returns with no result. Resuming from the pause calls startTest again, which finds
                // the flag set and goes on with the test.
                if (!isPermissionAlreadyRequested) {

                    isPermissionAlreadyRequested = true

                    requestBluetoothPermission()

                    return
                }

            }

        } else {

            // Trace: pass 1 finds permissions missing and pauses. The pause's onChange sets the
            // flag and resumes. Pass 2 still finds them missing and ends here with
            // PERMISSION_DENIED.
            if (isPermissionAlreadyRequested) {

                postResult(
                    mutableListOf(
                        DiagnoseResult(
                            testKey = id,
                            key = resultKey,
                            status = TestResultStatus.FAIL(ResultFailReason.PERMISSION_DENIED),
                        )
                    )
                )

                onStop(DiagnoState.Failed, true) {}

                return

            }

            // The flag is not set here but in the pause's onChange. A pass that resumes without
            // that callback running will ask again.
            requestBluetoothPermission()

            return

        }

        val context = getApplication<Application>()

        val bluetoothManager = context.getSystemService(BluetoothManager::class.java)

        // A null service or a null adapter both lead to the NOT_SUPPORTED result below.
        val bluetoothAdapter = bluetoothManager?.adapter

        if (bluetoothAdapter == null) {

            postResult(
                mutableListOf(
                    DiagnoseResult(
                        testKey = id,
                        key = resultKey,
                        status = TestResultStatus.FAIL(ResultFailReason.NOT_SUPPORTED),
                    )
                )
            )

            onStop(DiagnoState.Failed, true) {}

            return

        }

        if (!bluetoothAdapter.isEnabled) {

            // S_V2 is API 32, so this branch covers API 33 and above. There the user is sent to
            // settings instead of enable() being called.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {

                if (!isEnableBluetoothRequested && isManualInteractionAllowed == 1) {

                    isEnableBluetoothRequested = true

                    enableBluetooth()

                    return

                }

                // Reached when the settings pause was already made this run, or when manual
                // interaction is not allowed.
                postResult(
                    mutableListOf(
                        DiagnoseResult(
                            testKey = id,
                            key = resultKey,
                            status = TestResultStatus.FAIL(ResultFailReason.NONE),
                        )
                    )
                )

                onStop(DiagnoState.Failed, true) {}

                return

            } else {

                // API 32 and below: the adapter can be switched on directly

                val hasPermission = PermissionHelper.hasPermission(
                    getApplication(),
                    Manifest.permission.BLUETOOTH_ADMIN
                )

                // Without BLUETOOTH_ADMIN, this path cannot call enable() and posts FAIL(NONE).
                if (hasPermission) {

                    // BluetoothAdapter.enable() needs the BLUETOOTH_ADMIN permission
                    val isSuccess = bluetoothAdapter.enable()

                    // The result follows enable()'s return value. That value reports whether
                    // turning on was started, not that the adapter finished turning on.
                    postResult(
                        mutableListOf(
                            DiagnoseResult(
                                testKey = id,
                                key = resultKey,
                                status = if (isSuccess) {
                                    TestResultStatus.SUCCESS
                                } else {
                                    TestResultStatus.FAIL(ResultFailReason.NONE)
                                },
                            )
                        )
                    )

                    // Called whether or not enable() succeeded, leaving the adapter off as it was
                    // found.
                    bluetoothAdapter.disable()

                    if (isSuccess) {

                        onStop(DiagnoState.Completed, true) {}

                    } else {

                        onStop(DiagnoState.Failed, true) {}

                    }

                    // Returns before updateExtraData, so extraData is not filled on this path.
                    return

                } else {

                    postResult(
                        mutableListOf(
                            DiagnoseResult(
                                testKey = id,
                                key = resultKey,
                                status = TestResultStatus.FAIL(ResultFailReason.NONE),
                            )
                        )
                    )

                    onStop(DiagnoState.Failed, true) {}

                    return

                }

            }

        }

        // Reached only when the adapter was already on. Name and state are recorded before the
        // SUCCESS result is posted.
        updateExtraData(bluetoothAdapter)

        postResult(
            mutableListOf(
                DiagnoseResult(
                    testKey = id,
                    key = resultKey,
                    status = TestResultStatus.SUCCESS,
                )
            )
        )

        onStop(DiagnoState.Completed, true) {}

    }

    private fun updateExtraData(bluetoothAdapter: BluetoothAdapter) {

        extraData["name"] = bluetoothAdapter.name

        extraData["isEnable"] = bluetoothAdapter.isEnabled

    }

    /**
     * Used as the key of every DiagnoseResult this test posts.
     */
    override val resultKey: String
        get() = "btd"

    /**
     * The flags are cleared after super.onStart, so each new run may make one permission pause and
     * one settings pause again.
     */
    override fun onStart(state: DiagnoState, onChange: (recreate: Boolean) -> Unit) {

        super.onStart(state, onChange)

        isPermissionAlreadyRequested = false

        isEnableBluetoothRequested = false

    }

    override fun onResume(state: DiagnoState, onChange: (recreate: Boolean) -> Unit) {

        // Every resume goes through here, including the companion callbacks and the pause
        // callbacks. The caller's onChange and startTest are combined by onEvent before super
        // receives them.
        super.onResume(state, onEvent(onChange) { startTest() })

    }

}
