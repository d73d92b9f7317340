package actions;

import android.content.Context;
import android.hardware.camera2.CameraManager;

import app.camera4.CameraTestController;

import kotlin.jvm.functions.Function0;

/**
 * A no-argument initializer whose kind selects the value: 29 is the camera service of the
 * CameraTestController in target (its cameraManager lazy).
 */
public final class AlertActionLambda implements Function0 {
    public final int kind;
    public final Object target;

    public AlertActionLambda(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        CameraTestController controller = (CameraTestController) this.target;
        return (CameraManager) controller.context.getSystemService(Context.CAMERA_SERVICE);
    }
}
