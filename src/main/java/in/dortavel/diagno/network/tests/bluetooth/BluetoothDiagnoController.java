/*
 * Checks Bluetooth once and reports the outcome through a callback as one DiagnoseResult tagged
 * with the stored test and result keys. startTest first checks the permissions listed by
 * BluetoothViewModel.requiredPermission. It then looks up the adapter and tries to switch it on
 * only when it is off and the platform still allows that. Each path through startTest invokes
 * onPushData exactly once.
 */
package in.dortavel.diagno.network.tests.bluetooth;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.os.Build;

import androidx.annotation.Keep;

import in.dortavel.diagno.core.controllers.BaseDiagnoseController;
import in.dortavel.diagno.core.data.result.DiagnoseResult;
import in.dortavel.diagno.core.data.result.ResultFailReason;
import in.dortavel.diagno.core.data.result.TestResultStatus;
import in.dortavel.diagno.core.permission.AbstPermissions;
import in.dortavel.diagno.core.permission.PermissionHelper;
import in.dortavel.diagno.core.types.PermissionItem;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

@Keep
public final class BluetoothDiagnoController extends BaseDiagnoseController {

    @NotNull
    private final String testKey;
    @NotNull
    private final Application application;
    @NotNull
    private final String resultKey;


    public BluetoothDiagnoController(@NotNull String testKey, @NotNull Application application, @NotNull String resultKey) {
        super();
        this.testKey = testKey;
        this.application = application;
        this.resultKey = resultKey;
    }

    @NotNull
    public final Application getApplication() {
        return this.application;
    }

    /**
     * Every branch ends in one onPushData call, so a caller can count on receiving exactly one
     * result for each startTest call.
     */
    public final void startTest(@NotNull Function1 onPushData) {
        Application application = this.application;
        AbstPermissions.Companion companion = AbstPermissions.INSTANCE;
        // If any required permission is missing, the adapter is never touched and the result is a
        // failure with reason PERMISSION_DENIED.
        if (!PermissionHelper.hasPermissions(application, companion.toArray((PermissionItem[]) BluetoothViewModel.requiredPermission.invoke(this.application)))) {
            onPushData.invoke(new DiagnoseResult(this.testKey, this.resultKey, new TestResultStatus.FAIL(ResultFailReason.PERMISSION_DENIED), null, null, false, 56, null));
            return;
        }
        // getSystemService may return null, and the platform returns a null adapter on devices
        // without Bluetooth; both cases end in the null check below.
        BluetoothManager bluetoothManager = (BluetoothManager) this.application.getSystemService(BluetoothManager.class);
        BluetoothAdapter adapter = bluetoothManager != null ? bluetoothManager.getAdapter() : null;
        if (adapter == null) {
            // A missing manager or adapter is reported as a plain failure with reason NONE, not as
            // a permission problem.
            onPushData.invoke(new DiagnoseResult(this.testKey, this.resultKey, new TestResultStatus.FAIL(ResultFailReason.NONE), null, null, false, 56, null));
        } else if (!adapter.isEnabled()) {
            // From Android 13 on, apps can no longer switch Bluetooth on themselves
            if (Build.VERSION.SDK_INT > 32) {
                onPushData.invoke(new DiagnoseResult(this.testKey, this.resultKey, new TestResultStatus.FAIL(ResultFailReason.NONE), null, null, false, 56, null));
            } else if (PermissionHelper.hasPermission(this.application, "android.permission.BLUETOOTH_ADMIN")) {
                // enable() returning true only means the switch-on request was accepted, so
                // SUCCESS is reported without waiting for the adapter to reach its on state.
                if (adapter.enable()) {
                    onPushData.invoke(new DiagnoseResult(this.testKey, this.resultKey, TestResultStatus.SUCCESS.INSTANCE, null, null, false, 56, null));
                } else {
                    onPushData.invoke(new DiagnoseResult(this.testKey, this.resultKey, new TestResultStatus.FAIL(ResultFailReason.NONE), null, null, false, 56, null));
                }
            } else {
                onPushData.invoke(new DiagnoseResult(this.testKey, this.resultKey, new TestResultStatus.FAIL(ResultFailReason.NONE), null, null, false, 56, null));
            }
        } else {
            // An adapter that is already on passes without any further action.
            onPushData.invoke(new DiagnoseResult(this.testKey, this.resultKey, TestResultStatus.SUCCESS.INSTANCE, null, null, false, 56, null));
        }

    }
}
