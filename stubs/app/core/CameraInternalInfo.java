package app.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import app.preview.CaptureResultCallback;

/**
 * Stand-in for CameraX's CameraInfoInternal: the capture-result callbacks added to the camera, each
 * with its executor. The camera is a device that captures nothing, so none is called.
 */
public class CameraInternalInfo {
    public final Map<CaptureResultCallback, Executor> callbacks = new LinkedHashMap<>();

    public void addCallback(Executor executor, CaptureResultCallback callback) {
        callbacks.put(callback, executor);
    }
}
