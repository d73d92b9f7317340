/*
 * Holds the inputs and the running outcome of one camera diagnostic test, and turns them into a
 * DiagnoseResult for the onComplete callback. checkCameraSupport asks the package manager whether
 * the needed camera feature exists. When it is missing, checkCameraSupport records NOT_SUPPORTED
 * and reports at once. reportResult treats a null failStatus as success and any other value as
 * failure, and it serialises resultDetails to JSON as the result's widget value.
 */
package app.camera3;

import B.G_2;
import B.T_2;

import android.app.Application;
import android.content.pm.PackageManager;
import android.view.Window;

import androidx.camera.view.PreviewView;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;

import in.dortavel.diagno.cam.tests.CameraType;
import in.dortavel.diagno.core.controllers.BaseDiagnoseController;
import in.dortavel.diagno.core.data.result.DiagnoseResult;
import in.dortavel.diagno.core.data.result.ResultFailReason;
import in.dortavel.diagno.core.data.result.TestResultStatus;
import in.dortavel.diagno.core.types.DiagnoState;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function2;

public final class CameraDiagnoseController extends BaseDiagnoseController {

    public final Application application;
    public final PreviewView previewView;
    public final LifecycleOwner lifecycleOwner;
    public final String testKey;
    public final String resultKey;
    public final double timeoutSeconds;
    public final int index;
    public final CameraType cameraType;
    public final Window window;
    public final Function2 onComplete;
    /**
     * The executor is single-threaded, so tasks submitted to it run one at a time in submission
     * order.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Gson turns this map into the result's widget value, and an empty map becomes {}.
     */
    public final HashMap resultDetails = new HashMap<>();
    public T_2 tertiaryHelper;
    public G_2 secondaryHelper;
    /**
     * This starts as FAIL with reason NONE, not null, so reportResult reports failure unless it is
     * set to null first.
     */
    public TestResultStatus.FAIL failStatus = new TestResultStatus.FAIL(ResultFailReason.NONE);

    public CameraDiagnoseController(
            String testKey,
            Application application,
            String resultKey,
            double timeoutSeconds,
            int index,
            CameraType cameraType,
            Window window,
            Function2 onComplete,
            PreviewView previewView,
            LifecycleOwner lifecycleOwner
    ) {
        super();
        this.testKey = testKey;
        this.application = application;
        this.resultKey = resultKey;
        this.timeoutSeconds = timeoutSeconds;
        this.index = index;
        this.cameraType = cameraType;
        this.window = window;
        this.onComplete = onComplete;
        this.previewView = previewView;
        this.lifecycleOwner = lifecycleOwner;
    }

    // send the collected result to the completion callback
    public final void reportResult() {
        // Status and state both come from failStatus. Null gives SUCCESS with Completed; otherwise
        // the stored FAIL is used with Failed.
        TestResultStatus resultStatus = failStatus == null ? TestResultStatus.SUCCESS.INSTANCE : failStatus;
        String widgetValue = new Gson().toJson(resultDetails);
        DiagnoseResult result = new DiagnoseResult(
                testKey,
                resultKey,
                resultStatus,
                null,
                widgetValue,
                false,
                40,
                null
        );
        DiagnoState state = failStatus == null
                ? (DiagnoState) DiagnoState.Completed.INSTANCE
                : (DiagnoState) DiagnoState.Failed.INSTANCE;
        // The callback is invoked directly on the calling thread.
        onComplete.invoke(result, state);
    }

    // return if camera is supported or not; an unsupported camera is reported as NOT_SUPPORTED
    public final boolean checkCameraSupport() {
        boolean hasCamera;
        // Switches on the raw ordinal. Ordinal 1 checks the front-camera feature, 0 and 2 check
        // the general camera feature, and any other ordinal throws NoWhenBranchMatchedException.
        switch (cameraType.ordinal()) {
            case 1:
                hasCamera = application.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT);
                break;
            case 0:
            case 2:
                hasCamera = application.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        if (!hasCamera) {
            // NOT_SUPPORTED is stored and reported only while failStatus is non-null. Once it is
            // null, false is returned with no report.
            if (failStatus != null) {
                failStatus = new TestResultStatus.FAIL(ResultFailReason.NOT_SUPPORTED);
                reportResult();
            }
            return false;
        }
        return true;
    }

}
