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

/**
 * Not set in the constructor; stays null until assigned.
 */
public final class CameraTestController extends BaseDiagnoseController {
    public CameraDevice cameraDevice;

    public SurfaceHolder surfaceHolder;
    public final String testKey;
    public final Application application;
    public final String requestKey;
    public final MultiCameraType cameraType;
    public final Window window;
    public final MultiCameraCallback resultCallback;
    public final MultiCameraCallback errorCallback;
    public final MutableStateFlow busyState;
    // Same flow as busyState, exposed under a second field.
    public final MutableStateFlow busyStateView;
    public final Handler cameraHandler;
    public final Lazy cameraLazy;
    public final Handler imageReaderHandler;

    /**
     * testKey, application, requestKey and cameraType throw on null; window and both callbacks are
     * stored unchecked and may be null.
     */
    public CameraTestController(String testKey, Application application, String requestKey, MultiCameraType cameraType, Window window, MultiCameraCallback resultCallback, MultiCameraCallback errorCallback) {
        Intrinsics.checkNotNullParameter(testKey, "testKey");
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(requestKey, "requestKey");
        Intrinsics.checkNotNullParameter(cameraType, "cameraType");
        this.testKey = testKey;
        this.application = application;
        this.requestKey = requestKey;
        this.cameraType = cameraType;
        this.window = window;
        this.resultCallback = resultCallback;
        this.errorCallback = errorCallback;
        // Starts as not busy.
        this.busyState = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.busyStateView = busyState;
        // Camera work and image-reader work each get their own started HandlerThread, so a slow
        // callback on one looper does not delay the other.
        HandlerThread cameraHandlerThread = new HandlerThread("CameraThread");
        cameraHandlerThread.start();
        this.cameraHandler = new Handler(cameraHandlerThread.getLooper());
        // The initializer captures this controller; if it ran here it would see every field above
        // but not imageReaderHandler, which is assigned after.
        this.cameraLazy = LazyKt.lazy(new AlertActionLambda(29, this));
        HandlerThread imageReaderThread = new HandlerThread("imageReaderThread");
        imageReaderThread.start();
        this.imageReaderHandler = new Handler(imageReaderThread.getLooper());
    }

}
