/*
 * Applies a new options request to a FontLoadRequest on its config executor. It marks an update as
 * pending, fails any earlier caller's completer and stores the new completer in cancelCallback. It
 * submits the update right away only while the request is started. When not started, the pending
 * flag stays set, so DispatchRunnable's activation branch submits the update later.
 */
package app.camera;

import app.concurrent.ImageConverter;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

import androidx.camera.core.CameraControl;

import com.google.android.material.bottomsheet.h_2;

import app.control.Camera2CameraControlImpl;

import app.hardware.util.HardwareUtils;

public final class OptionsUpdateTask implements Runnable {
    public final Completer completer;
    /**
     * Both values lead to the same steps in run; CaptureOptionsCallback passes 1 for an add
     * request and 0 for a clear.
     */
    public final int kind;
    public final FontLoadRequest owner;

    public OptionsUpdateTask(FontLoadRequest fontLoadRequest, Completer completer, int i) {
        this.kind = i;
        this.owner = fontLoadRequest;
        this.completer = completer;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                FontLoadRequest fontLoadRequest = this.owner;
                // Set before the started check, so an update made while inactive is remembered.
                fontLoadRequest.isCancelled = true;
                CameraControl.OperationCanceledException cameraControl$OperationCanceledException = new CameraControl.OperationCanceledException("Camera2CameraControl was updated with new options.");
                // Only one completer is held at a time. The earlier one is failed before being
                // replaced; otherwise its future would be dropped without ever completing through
                // this code.
                Completer pendingCompleter = fontLoadRequest.cancelCallback;
                if (pendingCompleter != null) {
                    pendingCompleter.setException(cameraControl$OperationCanceledException);
                    fontLoadRequest.cancelCallback = null;
                }
                fontLoadRequest.cancelCallback = this.completer;
                // While started, the update is submitted asynchronously with TaskRunner attached
                // on the config executor, and the pending flag is cleared.
                if (fontLoadRequest.isStarted) {
                    Camera2CameraControlImpl cameraControl = fontLoadRequest.executor;
                    cameraControl.getClass();
                    ImageConverter.observe(HardwareUtils.executeAsync(new h_2(8, cameraControl))).addListener(new TaskRunner(0, fontLoadRequest), fontLoadRequest.config);
                    fontLoadRequest.isCancelled = false;
                    return;
                }
                return;
            default:
                FontLoadRequest fontLoadRequest2 = this.owner;
                // Follows the same sequence as the other branch.
                fontLoadRequest2.isCancelled = true;
                CameraControl.OperationCanceledException cameraControl$OperationCanceledException2 = new CameraControl.OperationCanceledException("Camera2CameraControl was updated with new options.");
                Completer pendingCompleter2 = fontLoadRequest2.cancelCallback;
                if (pendingCompleter2 != null) {
                    pendingCompleter2.setException(cameraControl$OperationCanceledException2);
                    fontLoadRequest2.cancelCallback = null;
                }
                fontLoadRequest2.cancelCallback = this.completer;
                if (fontLoadRequest2.isStarted) {
                    Camera2CameraControlImpl cameraControl2 = fontLoadRequest2.executor;
                    cameraControl2.getClass();
                    ImageConverter.observe(HardwareUtils.executeAsync(new h_2(8, cameraControl2))).addListener(new TaskRunner(0, fontLoadRequest2), fontLoadRequest2.config);
                    fontLoadRequest2.isCancelled = false;
                    return;
                }
                return;
        }
    }
}
