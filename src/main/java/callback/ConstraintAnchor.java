package callback;

import android.graphics.BitmapFactory;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;

import app.camera.test.PhotoCameraDiagnoseController;

import in.dortavel.diagno.cam.tests.photo.PhotoCameraControllerX;
import in.dortavel.diagno.core.data.result.ResultFailReason;

import java.io.File;

import kotlin.io.FilesKt;

/**
 * Saved-image callback of a photo camera test's capture into {@code file}; the temp file is
 * removed once it has been read. Kind 25: a PhotoCameraDiagnoseController (F-check photo), which
 * passes, and tells its status listener, when the photo decodes to a picture with a size.
 * Kind 29: a PhotoCameraControllerX, which judges the photo's pixels. Either way the controller
 * is marked as called back, so its timeout check does not fail the test.
 */
public final class ConstraintAnchor implements ImageCapture.OnImageSavedCallback {
    public final int kind;
    public final Object target;
    public final File file;

    public ConstraintAnchor(int kind, Object target, File file) {
        this.kind = kind;
        this.target = target;
        this.file = file;
    }

    @Override
    public void onImageSaved(ImageCapture.OutputFileResults outputFileResults) {
        if (kind == 25) {
            PhotoCameraDiagnoseController controller = (PhotoCameraDiagnoseController) target;
            controller.captureInProgress = true;
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            if (options.outWidth > 0 && options.outHeight > 0) {
                controller.status = null;
                // The status listener reports the photo as taken.
                controller.statusListener.invoke(file);
            }
            file.delete();
            controller.complete();
            return;
        }
        PhotoCameraControllerX controller = (PhotoCameraControllerX) target;
        controller.photoCallbackCalled = true;
        byte[] data;
        try {
            data = FilesKt.readBytes(file);
        } catch (Exception e) {
            // A photo that cannot be read back fails the test like a failed capture.
            file.delete();
            controller.fallback(ResultFailReason.NONE);
            return;
        }
        file.delete();
        controller.processResult(data);
    }

    /** A failed capture keeps the controller's failure and reports it. */
    @Override
    public void onError(ImageCaptureException exception) {
        file.delete();
        if (kind == 25) {
            PhotoCameraDiagnoseController controller = (PhotoCameraDiagnoseController) target;
            controller.captureInProgress = true;
            controller.complete();
            return;
        }
        PhotoCameraControllerX controller = (PhotoCameraControllerX) target;
        controller.photoCallbackCalled = true;
        controller.fallback(ResultFailReason.NONE);
    }
}
