// Stand-in for CameraX's CameraCaptureSessionCompat handler parameters (camera2 internal, below
// API 28): the handler the platform session delivers its callbacks on.
package cameracompat;

import android.os.Handler;

public class CallbackHandlerHolder {
    public final Handler handler;

    public CallbackHandlerHolder(Handler handler) {
        this.handler = handler;
    }
}
