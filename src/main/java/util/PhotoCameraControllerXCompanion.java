package util;

/**
 * PhotoCameraControllerX's companion object; nothing reads a member of it.
 */
public final class PhotoCameraControllerXCompanion {
}
