package fcheck;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;

import app.camera.test.PhotoCameraDiagnoseController;

import in.dortavel.diagno.core.data.result.ResultFailReason;
import in.dortavel.diagno.core.data.result.TestResultStatus;

import java.io.File;
import java.io.IOException;
import java.util.Random;

/**
 * The photo step of the FCheck photo test, run 2000 ms after the camera is bound
 * (dispatch.DispatchRunnable kind 5): one photo is taken to a temporary file, handed to the status
 * listener, and passes when more than the camera accuracy (percent) of its sampled pixels lie
 * farther from black than the colour distance. A photo that can't be taken fails with
 * INITIALIZATION_ERROR.
 */
public final class FCheckTask implements Runnable {
    public final PhotoCameraDiagnoseController controller;
    public final int kind;

    public FCheckTask(PhotoCameraDiagnoseController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final void run() {
        PhotoCameraDiagnoseController controller = this.controller;
        ImageCapture capture = controller.cameraController;
        // Unbound or already capturing: nothing more is taken.
        if (capture == null || controller.captureInProgress) {
            return;
        }
        File file;
        try {
            file = File.createTempFile("photo_diag", ".jpg", controller.application.getCacheDir());
        } catch (IOException e) {
            fail(controller);
            return;
        }
        controller.captureInProgress = true;
        capture.takePicture(new ImageCapture.OutputFileOptions(file), controller.executor, new ImageCapture.OnImageSavedCallback() {
            @Override
            public void onImageSaved(ImageCapture.OutputFileResults results) {
                controller.captureInProgress = false;
                controller.statusListener.invoke(file);
                controller.status = passes(file, controller.durationSeconds, controller.cameraId) ? null : new TestResultStatus.FAIL(ResultFailReason.NONE);
                controller.complete();
            }

            @Override
            public void onError(ImageCaptureException exception) {
                controller.captureInProgress = false;
                fail(controller);
            }
        });
    }

    private static void fail(PhotoCameraDiagnoseController controller) {
        controller.status = new TestResultStatus.FAIL(ResultFailReason.INITIALIZATION_ERROR);
        controller.complete();
    }

    /**
     * Samples the photo's pixels at random 5-9 px steps; it passes when more than accuracy percent
     * of them are farther from black (in RGB space) than colorDistance. An unreadable photo fails.
     */
    public static boolean passes(File photo, double colorDistance, int accuracy) {
        Bitmap bitmap = BitmapFactory.decodeFile(photo.getAbsolutePath());
        if (bitmap == null) {
            return false;
        }
        Random random = new Random();
        int matching = 0;
        int samples = 0;
        for (int y = 0; y < bitmap.getHeight(); y += random.nextInt(5) + 5) {
            for (int x = 0; x < bitmap.getWidth(); x += random.nextInt(5) + 5) {
                int pixel = bitmap.getPixel(x, y);
                int red = pixel >> 16 & 0xff;
                int green = pixel >> 8 & 0xff;
                int blue = pixel & 0xff;
                if (Math.sqrt(red * red + green * green + blue * blue) > colorDistance) {
                    matching++;
                }
                samples++;
            }
        }
        return samples > 0 && (int) ((float) matching / samples * 100) > accuracy;
    }
}
