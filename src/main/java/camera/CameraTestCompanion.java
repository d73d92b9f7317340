package camera;

/**
 * MultiCameraViewModel's companion object; nothing reads a member of it.
 */
public final class CameraTestCompanion {
}
