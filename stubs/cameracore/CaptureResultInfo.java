package cameracore;

/** Stand-in for CameraX's CameraCaptureResult under the name the code uses: the capture metadata a frame carries. */
public interface CaptureResultInfo {
}
