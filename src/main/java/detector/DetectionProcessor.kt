package detector

import androidx.appcompat.widget.e1_2

/** Takes each frame's detections from a detector, and is released when the detector is. */
interface DetectionProcessor {
    fun receiveDetections(element: e1_2)

    fun release()
}
