package app.preview;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import app.core.CameraInternalInfo;

/** Stand-in for a CameraX capture-result callback: the completer waiting for the camera's result. */
public final class CaptureResultCallback {
    public final CallbackToFutureAdapter.Completer completer;
    public final CameraInternalInfo cameraInfo;

    public CaptureResultCallback(CallbackToFutureAdapter.Completer completer, CameraInternalInfo cameraInfo) {
        this.completer = completer;
        this.cameraInfo = cameraInfo;
    }
}
