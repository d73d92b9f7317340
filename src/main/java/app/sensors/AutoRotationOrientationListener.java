/*
 * Watches device tilt and, on the first reading outside the band that matches the locked
 * orientation, records a passing auto-rotation result, asks the activity for portrait and disables
 * the listener. kind picks the route. With 0, the result goes straight to the view model and the
 * listener is reached through an OrientationListenerHolder. With any other kind, an
 * AutoRotationController finishes the test and disables the listener. Both routes build the same
 * DiagnoseResult under the id "ar".
 */
package app.sensors;

import android.view.OrientationEventListener;

import androidx.fragment.app.FragmentActivity;

import in.dortavel.diagno.core.data.result.DiagnoseResult;
import in.dortavel.diagno.core.data.result.ResultFailReason;
import in.dortavel.diagno.core.data.result.TestResultStatus;
import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.core.viewmodels.BaseTestViewModel;
import in.dortavel.diagno.sensors.tests.rotate.AutoRotationViewModel;
import in.dortavel.diagno.sensors.types.SensorTestType;

import kotlin.jvm.internal.Intrinsics;

import app.rotation.AutoRotationController;

public final class AutoRotationOrientationListener extends OrientationEventListener {
    public final FragmentActivity activity;
    /**
     * Cast to OrientationListenerHolder when kind is 0 and to AutoRotationController otherwise; a
     * holder of the other type makes onOrientationChanged throw ClassCastException.
     */
    public final Object holder;
    public final int kind;
    public final BaseTestViewModel model;
    public final int lockedOrientation;

    public AutoRotationOrientationListener(FragmentActivity fragmentActivity, int lockedOrientation, Object holder, BaseTestViewModel baseTestViewModel, int kind) {
        // Rate 3 is SensorManager.SENSOR_DELAY_NORMAL.
        super(fragmentActivity, 3);
        this.kind = kind;
        this.activity = fragmentActivity;
        this.lockedOrientation = lockedOrientation;
        this.holder = holder;
        this.model = baseTestViewModel;
    }

    @Override
    public final void onOrientationChanged(int orientation) {
        switch (kind) {
            case 0:
                // react once the device is turned out of the locked orientation
                if (orientation != ORIENTATION_UNKNOWN && (this.lockedOrientation == 1) != (290 <= orientation && orientation < 361 || orientation >= 0 && orientation < 91)) {
                    ResultFailReason noFail = ResultFailReason.NO_FAIL;
                    if (noFail != null) {
                        int statusCode = noFail.getStatusCode();
                        // The reason is looked up again from NO_FAIL's status code; checkNotNull
                        // throws if the lookup returns null, and the status is SUCCESS only when
                        // the lookup yields NO_FAIL back.
                        ResultFailReason failReason = ResultFailReason.Companion.getFailReason(statusCode);
                        Intrinsics.checkNotNull(failReason);
                        BaseTestViewModel baseTestViewModel = this.model;
                        // Only an AutoRotationViewModel receives the result; for any other model
                        // the listener is still disabled and the activity still turned to
                        // portrait.
                        boolean isAutoRotation = baseTestViewModel instanceof AutoRotationViewModel;
                        DiagnoseResult diagnoseResult = new DiagnoseResult(SensorTestType.AUTO_ROTATION.getId(), "ar", failReason == noFail ? TestResultStatus.SUCCESS.INSTANCE : new TestResultStatus.FAIL(failReason), null, null, false, 56, null);
                        if (isAutoRotation) {
                            baseTestViewModel.postResult(diagnoseResult);
                        }
                        OrientationListenerHolder orientationListenerHolder = (OrientationListenerHolder) this.holder;
                        OrientationEventListener orientationEventListener = orientationListenerHolder.orientationListener;
                        if (orientationEventListener != null) {
                            orientationEventListener.disable();
                        }
                        // 1 is ActivityInfo.SCREEN_ORIENTATION_PORTRAIT.
                        this.activity.setRequestedOrientation(1);
                    }
                    OrientationEventListener orientationEventListener = ((OrientationListenerHolder) this.holder).orientationListener;
                    if (orientationEventListener != null) {
                        orientationEventListener.disable();
                        return;
                    }
                    return;
                }
                return;
            default:
                int locked = this.lockedOrientation;
                AutoRotationController autoRotationController = (AutoRotationController) this.holder;
                if (orientation != ORIENTATION_UNKNOWN && (locked == 1) != (290 <= orientation && orientation < 361 || orientation >= 0 && orientation < 91)) {
                    ResultFailReason resultFailReason = ResultFailReason.NO_FAIL;
                    if (resultFailReason != null) {
                        int statusCode = resultFailReason.getStatusCode();
                        ResultFailReason reportedReason = ResultFailReason.Companion.getFailReason(statusCode);
                        Intrinsics.checkNotNull(reportedReason);
                        DiagnoseResult diagnoseResult = new DiagnoseResult(SensorTestType.AUTO_ROTATION.getId(), "ar", reportedReason == resultFailReason ? TestResultStatus.SUCCESS.INSTANCE : new TestResultStatus.FAIL(reportedReason), null, null, false, 56, null);
                        // The controller gets Completed when the looked-up reason is NO_FAIL and
                        // Failed otherwise, matching the SUCCESS or FAIL status put into the
                        // result.
                        autoRotationController.finishTest(this.model, diagnoseResult, reportedReason == resultFailReason ? DiagnoState.Completed.INSTANCE : DiagnoState.Failed.INSTANCE);
                        this.activity.setRequestedOrientation(1);
                    }
                    autoRotationController.disableOrientationListener();
                    return;
                }
                return;
        }
    }
}
