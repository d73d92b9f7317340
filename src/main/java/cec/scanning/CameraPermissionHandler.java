/*
 * Decides what happens when camera access is requested. If the CAMERA permission is already
 * granted, it sets hasCameraPermission to true. If fewer than two attempts are recorded, it asks
 * through the launcher; otherwise it sets deniedState to true. The three state holders are shared
 * with CecScanContent, which builds this handler.
 */
package cec.scanning;

import android.content.Context;

import androidx.compose.runtime.Z_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CameraPermissionHandler implements Function0 {
    public final Context $this_CecScanContent;
    public final androidx.activity.result.ActivityResultLauncher $activityResult;
    public final Z_2 $hasCameraPermission;
    public final Z_2 $attemptCount;
    public final Z_2 $deniedState;

    public CameraPermissionHandler(Context context, androidx.activity.result.ActivityResultLauncher activityResultLauncher, Z_2 hasCameraPermission, Z_2 attemptCount, Z_2 deniedState) {
        this.$this_CecScanContent = context;
        this.$activityResult = activityResultLauncher;
        this.$hasCameraPermission = hasCameraPermission;
        this.$attemptCount = attemptCount;
        this.$deniedState = deniedState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // checkSelfPermission returns 0, which is PERMISSION_GRANTED, when access is already held,
        // and then nothing is launched.
        if (androidx.core.content.ContextCompat.checkSelfPermission(this.$this_CecScanContent, "android.permission.CAMERA") == 0) {
            this.$hasCameraPermission.setValue(Boolean.TRUE);
        } else if (((Number) this.$attemptCount.getValue()).intValue() < 2) {
            this.$activityResult.launch("android.permission.CAMERA");
        } else {
            this.$deniedState.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
