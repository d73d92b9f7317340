package recorder;

/**
 * VideoCameraViewModel's companion object; nothing reads a member of it.
 */
public final class CameraVideoCompanion {
}
