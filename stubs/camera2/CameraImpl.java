package camera2;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.cec.screens.CameraStateError;

/**
 * Stand-in for CameraX's Camera2CameraImpl: the camera's public state (CameraState type 0-4) and its internal
 * state (0-10, 9 configured, 10 opened), the session configs attached to it and its current capture session.
 * State changes are logged; no device is driven.
 */
public final class CameraImpl {
    /** The public camera state others observe, with the last error. */
    public static final class StateHolder {
        public int state;
        public CameraStateError error;
    }

    /** The session configs of the use cases attached to the camera. */
    public static final class UseCaseAttachState {
        public final List attachedSessionConfigs = new ArrayList();

        public Collection getAttachedSessionConfigs() {
            return attachedSessionConfigs;
        }
    }

    public final String cameraId;
    public final StateHolder stateHolder = new StateHolder();
    public final UseCaseAttachState useCaseAttachState = new UseCaseAttachState();
    public int internalState;
    public CaptureSession captureSession = new CaptureSession();

    public CameraImpl(String cameraId) {
        this.cameraId = cameraId;
    }

    public void setState(int state) {
        setStateWithError(state, null, true);
    }

    public void setStateWithError(int state, CameraStateError error, boolean notifyImmediately) {
        debugLog("Transitioning camera internal state: " + internalState + " --> " + state, null);
        internalState = state;
        stateHolder.error = error;
    }

    /** A new, empty capture session takes the place of the current one. */
    public void resetCaptureSession() {
        captureSession = new CaptureSession();
    }

    public void debugLog(String message, Throwable throwable) {
        Log.d("Camera2CameraImpl", "{" + this + "} " + message, throwable);
    }

    @Override
    public String toString() {
        return "Camera@" + Integer.toHexString(hashCode()) + "[id=" + cameraId + "]";
    }
}
