package B;

import androidx.camera.core.ImageCapture;

/** Stand-in for CameraX's ImageCapture under the invented name the code gives it. */
public class CaptureHelper extends ImageCapture {
}
