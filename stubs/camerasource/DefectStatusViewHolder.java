package camerasource;

import detectors.ModelCallback;
import frames.Frame;

/**
 * Stand-in for play-services-vision's CameraSource frame processing under the name the code uses:
 * each frame of its camera source (AsyncHandler) goes to every one of its detectors in turn. The
 * camera stand-in sends no frames.
 */
public class DefectStatusViewHolder {
    public final AsyncHandler source;
    public final ModelCallback[] detectors;

    public DefectStatusViewHolder(AsyncHandler source, ModelCallback[] detectors) {
        this.source = source;
        this.detectors = detectors;
    }

    public void receiveFrame(Frame frame) {
        for (ModelCallback detector : detectors) {
            detector.receiveFrame(frame);
        }
    }
}
