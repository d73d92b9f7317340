package camerasource;

import detectors.Detector;
import frames.Frame;

/**
 * Stand-in for play-services-vision's CameraSource frame processing under the name the code uses:
 * each frame of its camera source (AsyncHandler) goes to every one of its detectors in turn. The
 * camera stand-in sends no frames.
 */
public class DefectStatusViewHolder {
    public final AsyncHandler source;
    public final Detector[] detectors;

    public DefectStatusViewHolder(AsyncHandler source, Detector[] detectors) {
        this.source = source;
        this.detectors = detectors;
    }

    public void receiveFrame(Frame frame) {
        for (Detector detector : detectors) {
            detector.receiveFrame(frame);
        }
    }
}
