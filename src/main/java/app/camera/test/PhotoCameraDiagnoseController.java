/*
 * Holds the state of one photo-camera diagnosis and ends it. checkPreconditions runs first: it
 * renews the executor if it was shut down, then checks the package manager for the camera feature,
 * failing at once if the feature is missing. complete() turns status and the extras map into a
 * DiagnoseResult and a DiagnoState, shuts the executor down and hands both to completionCallback.
 */
package app.camera.test;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.Camera;

import android.app.Application;
import android.content.pm.PackageManager;
import android.view.Window;

import androidx.camera.view.PreviewView;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function2;

import in.dortavel.diagno.cam.tests.CameraType;
import in.dortavel.diagno.cam.tests.fcheckphoto.FCheckPhotoCameraViewModel;
import in.dortavel.diagno.core.controllers.BaseDiagnoseController;
import in.dortavel.diagno.core.data.result.DiagnoseResult;
import in.dortavel.diagno.core.data.result.ResultFailReason;
import in.dortavel.diagno.core.data.result.TestResultStatus;
import in.dortavel.diagno.core.types.DiagnoState;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function1;

import kotlin.NoWhenBranchMatchedException;

public final class PhotoCameraDiagnoseController extends BaseDiagnoseController {
    public final Function2 completionCallback;
    public final Application application;
    public final CameraType cameraType;
    public final int cameraId;
    public boolean captureInProgress;

    public ImageCapture cameraController;
    public Camera cameraSession;
    public final double durationSeconds;

    public final HashMap extras = new HashMap();
    /**
     * Single-thread executor passed to takePicture for the capture callbacks. It is not final
     * because checkPreconditions swaps in a new one.
     */
    public ExecutorService executor = Executors.newSingleThreadExecutor();
    public final LifecycleOwner lifecycleOwner;
    public final PreviewView previewView;
    public final String resultKey;
    public final Function1 statusListener;
    /**
     * Starts as a FAIL with reason NONE, not null, so complete() reports Failed unless this field
     * is set to null first. Null is the only value that maps to SUCCESS and Completed.
     */
    public TestResultStatus.FAIL status = new TestResultStatus.FAIL(ResultFailReason.NONE);
    public final String testKey;
    public final FCheckPhotoCameraViewModel viewModel;
    public final Window window;

    public PhotoCameraDiagnoseController(
            FCheckPhotoCameraViewModel viewModel,
            String testKey,
            Application application,
            String resultKey,
            double durationSeconds,
            int cameraId,
            CameraType cameraType,
            Window window,
            Function1 statusListener,
            Function2 completionCallback,
            PreviewView previewView,
            LifecycleOwner lifecycleOwner
    ) {
        this.viewModel = viewModel;
        this.testKey = testKey;
        this.application = application;
        this.resultKey = resultKey;
        this.durationSeconds = durationSeconds;
        this.cameraId = cameraId;
        this.cameraType = cameraType;
        this.window = window;
        this.statusListener = statusListener;
        this.completionCallback = completionCallback;
        this.previewView = previewView;
        this.lifecycleOwner = lifecycleOwner;
    }

    public final void complete() {
        FCheckPhotoCameraViewModel fCheckPhotoCameraViewModel = this.viewModel;
        if (fCheckPhotoCameraViewModel != null) {
            fCheckPhotoCameraViewModel.appendAndSaveString("completeTest");
        }
        // A null status is read as success, giving result SUCCESS and state Completed. Any FAIL is
        // passed through as the result status with state Failed.
        TestResultStatus testResultStatus = this.status;
        if (testResultStatus == null) {
            testResultStatus = TestResultStatus.SUCCESS.INSTANCE;
        }
        // Extras are serialised with Gson at this moment, so entries added after complete() do not
        // reach the result.
        DiagnoseResult diagnoseResult = new DiagnoseResult(this.testKey, this.resultKey, testResultStatus, null, new Gson().toJson(this.extras), false, 40, null);
        DiagnoState diagnoState = this.status == null ? DiagnoState.Completed.INSTANCE : DiagnoState.Failed.INSTANCE;
        Function2 actionDispatcher = this.completionCallback;
        // The executor is shut down before the callback runs. Tasks already queued may finish, but
        // new submissions are rejected until checkPreconditions creates a new executor.
        this.executor.shutdown();
        actionDispatcher.invoke(diagnoseResult, diagnoState);
    }

    /**
     * Returns true when the device reports the needed feature. On false the test has already been
     * failed and completed, so callers must not start a capture.
     */
    public final boolean checkPreconditions() {
        boolean z;
        // complete() shuts the executor down, so a later run on this controller gets a new one.
        if (this.executor.isShutdown()) {
            this.executor = Executors.newSingleThreadExecutor();
        }
        PackageManager packageManager = this.application.getPackageManager();
        // Switches on the raw ordinal: 0 and 2 check FEATURE_CAMERA, 1 checks
        // FEATURE_CAMERA_FRONT, and any other ordinal throws NoWhenBranchMatchedException. For
        // example, ordinal 1 on a device with no front camera gives z false.
        int ordinal = this.cameraType.ordinal();
        switch (ordinal) {
            case 0:
            case 2:
                z = packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA);
                break;
            case 1:
                z = packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        if (!z) {
            FCheckPhotoCameraViewModel fCheckPhotoCameraViewModel = this.viewModel;
            if (fCheckPhotoCameraViewModel != null) {
                fCheckPhotoCameraViewModel.appendAndSaveString("preCondition_noHardware");
            }
            // Status is set before complete() because complete() reads it to pick the result and
            // the state.
            this.status = new TestResultStatus.FAIL(ResultFailReason.INITIALIZATION_ERROR);
            complete();
            return false;
        }

        return true;
    }

    /** The preview use case bound with the capture (dispatch.DispatchRunnable kind 5). */
    public androidx.camera.core.Preview preview;
}
