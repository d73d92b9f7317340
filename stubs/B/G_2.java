package B;

import androidx.camera.core.ImageCapture;

import java.util.concurrent.Executor;

/** Stand-in for CameraX's ImageCapture under its minified name. */
public class G_2 extends ImageCapture {

    /** takePicture */
    public void E(OutputFileOptions options, Executor executor, OnImageSavedCallback callback) {
        takePicture(options, executor, callback);
    }
}
