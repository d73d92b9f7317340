/*
 * Holds the setup for one camera diagnostic run: the test and result keys, the camera type, the
 * window, two callbacks and a boolean busy flow. The constructor also starts two named
 * HandlerThreads, one for camera work and one for image-reader work, and wraps each looper in a
 * Handler so later calls can post work off the calling thread. The camera manager value is not
 * built here; the lazy wrapper creates it on first access.
 */
package app.camera4;

import kotlin.LazyKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import app.elverel.ui.MultiCameraCallback;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;
import android.hardware.camera2.CameraDevice;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.SurfaceHolder;
import android.view.Window;

import actions.AlertActionLambda;

import kotlin.Lazy;

import in.dortavel.diagno.cam.tests.MultiCameraType;
import in.dortavel.diagno.core.controllers.BaseDiagnoseController;

public final class CameraTestController extends BaseDiagnoseController {
    /**
     * Not set by the constructor, so this and surfaceHolder stay null until a caller assigns them.
     */
    public CameraDevice camera;

    public SurfaceHolder surfaceHolder;
    public final String id;
    public final Application context;
    public final String resultKey;
    public final MultiCameraType cameraType;
    public final Window window;
    public final MultiCameraCallback onResult;
    public final MultiCameraCallback onStateChange;
    public final MutableStateFlow busyState;
    // Same flow as busyState, exposed under a second field.
    public final MutableStateFlow surfaceCreated;
    public final Handler cameraHandler;
    public final Lazy cameraManager;
    public final Handler imageReaderHandler;

    /**
     * Only the first four parameters are null-checked, so window and both callbacks may be null;
     * the errorCallback argument is stored as onStateChange.
     */
    public CameraTestController(String testKey, Application application, String requestKey, MultiCameraType cameraType, Window window, MultiCameraCallback resultCallback, MultiCameraCallback errorCallback) {
        Intrinsics.checkNotNullParameter(testKey, "testKey");
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(requestKey, "requestKey");
        Intrinsics.checkNotNullParameter(cameraType, "cameraType");
        this.id = testKey;
        this.context = application;
        this.resultKey = requestKey;
        this.cameraType = cameraType;
        this.window = window;
        this.onResult = resultCallback;
        this.onStateChange = errorCallback;
        this.busyState = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.surfaceCreated = busyState;
        // The thread must be started before getLooper, which returns null for a thread that is not
        // alive.
        HandlerThread cameraHandlerThread = new HandlerThread("CameraThread");
        cameraHandlerThread.start();
        this.cameraHandler = new Handler(cameraHandlerThread.getLooper());
        // The lambda built with selector 29 and this controller does not run until the lazy value
        // is first read.
        this.cameraManager = LazyKt.lazy(new AlertActionLambda(29, this));
        HandlerThread imageReaderThread = new HandlerThread("imageReaderThread");
        imageReaderThread.start();
        this.imageReaderHandler = new Handler(imageReaderThread.getLooper());
    }

}
