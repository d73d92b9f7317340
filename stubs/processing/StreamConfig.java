package processing;

/** Stand-in for a snapshot a CameraX surface processor takes of its next frame: JPEG quality and rotation. */
public class StreamConfig {
    public final int jpegQuality;
    public final int rotationDegrees;

    public StreamConfig(int jpegQuality, int rotationDegrees) {
        this.jpegQuality = jpegQuality;
        this.rotationDegrees = rotationDegrees;
    }
}
