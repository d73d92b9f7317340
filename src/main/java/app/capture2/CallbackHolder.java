package app.capture2;

import android.graphics.BitmapFactory;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import app.camera3.CameraDiagnoseController;
import java.io.File;

/**
 * Holder shared by several sites; the kind tells them apart:
 * <ul>
 * <li>the file constructor: the output options of a capture, writing to that file;</li>
 * <li>11: a recorded test failure or error, target the test and value the throwable;</li>
 * <li>21: the saved-image callback of a CameraDiagnoseController capture into value's file;</li>
 * <li>23: the group summary's holder, target the summary view model and value the list item;</li>
 * <li>a pointer input event, value its list of pointers.</li>
 * </ul>
 */
public final class CallbackHolder extends ImageCapture.OutputFileOptions implements ImageCapture.OnImageSavedCallback {
    public final int kind;
    public final Object target;
    public final Object value;

    public CallbackHolder(File file) {
        super(file);
        this.kind = -1;
        this.target = null;
        this.value = null;
    }

    public CallbackHolder(int kind, Object first, Object second) {
        super(null);
        this.kind = kind;
        if (kind == 21) {
            // (file, controller)
            this.target = second;
            this.value = first;
        } else {
            this.target = first;
            this.value = second;
        }
    }

    /**
     * Kind 21: a photo that decodes to a picture with a size passes the camera test; the temp
     * file is removed and the result reported.
     */
    @Override
    public void onImageSaved(ImageCapture.OutputFileResults outputFileResults) {
        CameraDiagnoseController controller = (CameraDiagnoseController) this.target;
        File file = (File) this.value;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (options.outWidth > 0 && options.outHeight > 0) {
            controller.failStatus = null;
        }
        file.delete();
        controller.reportResult();
    }

    /** Kind 21: a failed capture keeps the failure status and reports it. */
    @Override
    public void onError(ImageCaptureException exception) {
        CameraDiagnoseController controller = (CameraDiagnoseController) this.target;
        ((File) this.value).delete();
        controller.reportResult();
    }

    /** Kind 11: the failed test and the failure's message. */
    @Override
    public String toString() {
        if (this.kind != 11) {
            return super.toString();
        }
        return this.target + ": " + ((Throwable) this.value).getMessage();
    }
}
