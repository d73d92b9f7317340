package app.control;

/**
 * Stand-in for CameraX's Camera2CameraControlImpl: the control
 * whose capture session Camera2CameraControl (app.camera.FontLoadRequest) updates. The stand-in
 * camera has no capture session, so there is nothing to hold.
 */
public final class Camera2CameraControlImpl {
}
