package companion;

/**
 * PhotoCameraViewModel's companion object; nothing reads a member of it.
 */
public final class PhotoCameraCompanion {
}
