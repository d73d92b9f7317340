package app.imagecapture;

/** Stand-in for CameraX's capture node: the processor its captures go through. */
public class CaptureNode {
    public final CaptureProcessor processor;

    public CaptureNode(CaptureProcessor processor) {
        this.processor = processor;
    }
}
