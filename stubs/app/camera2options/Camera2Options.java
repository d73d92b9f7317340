package app.camera2options;

import android.hardware.camera2.CaptureRequest;

import app.core.ConfigOption;

/** Stand-in for CameraX's Camera2ImplConfig: a camera2 capture-request key as a config option. */
public final class Camera2Options {
    private Camera2Options() {
    }

    public static ConfigOption createCaptureRequestOption(CaptureRequest.Key<?> key) {
        return ConfigOption.create("camera2.captureRequest.option." + key.getName(), Object.class, key);
    }
}
