/*
 * Finishes a still capture. When the capture result arrives, it blocks until ImageQueueListener
 * has queued the JPEG, stops further delivery and closes any extra queued images. It then copies
 * the bytes and writes them to a timestamped file in the app's external files directory. The
 * controller is told the test completed whether or not the write succeeded.
 */
package app.camera4;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.media.Image;
import android.media.ImageReader;

import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.core.utils.log.CshLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ArrayBlockingQueue;

/**
 * Saves the captured JPEG image once the capture completes.
 */
public final class ImageCaptureCallback
  extends CameraCaptureSession.CaptureCallback {
  /**
   * Filled by ImageQueueListener on the image reader's handler and drained here.
   */
  public final ArrayBlockingQueue queue;

  public final ImageReader imageReader;

  public final CameraTestController controller;

  public ImageCaptureCallback(ArrayBlockingQueue queue, ImageReader imageReader, CameraTestController controller) {
    this.queue = queue;
    this.imageReader = imageReader;
    this.controller = controller;
  }

  @Override
  public final void onCaptureCompleted(
    CameraCaptureSession session,
    CaptureRequest request,
    TotalCaptureResult result
  ) {
    try {
      CameraTestController controller = this.controller;
      super.onCaptureCompleted(session, request, result);
      Long timestamp = result.get(CaptureResult.SENSOR_TIMESTAMP);
      CshLogger.INSTANCE.d("MultiCameraController", "Capture result received: " + timestamp);
      ArrayBlockingQueue queue = this.queue;
      // take() blocks this callback's thread until an image is queued, because the image and the
      // capture result can arrive in either order.
      Image image = (Image) queue.take();
      CshLogger.INSTANCE.d("MultiCameraController", "Matching image dequeued: " + image.getTimestamp());
      // The listener is removed before draining, so no new image can be added while the remaining
      // ones are closed.
      this.imageReader.setOnImageAvailableListener(null, null);
      // Release any other queued images
      while (queue.size() > 0) {
        ((Image) queue.take()).close();
      }
      CshLogger.INSTANCE.d("MultiCameraController", "Result received: " + result);

      // A JPEG image has a single plane holding the compressed bytes. They are copied out so the
      // image can be closed and its buffer returned to the reader.
      ByteBuffer buffer = image.getPlanes()[0].getBuffer();
      byte[] bytes = new byte[buffer.remaining()];
      buffer.get(bytes);
      image.close();

      File file;
      try {
        // Millisecond precision in the name keeps captures taken within the same second from
        // overwriting each other.
        DateFormat format = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss_SSS", Locale.US);
        file = new File(controller.context.getExternalFilesDir(null), "IMG_" + format.format(new Date()) + ".jpg");
        FileOutputStream stream = new FileOutputStream(file);
        try {
          stream.write(bytes);
        } catch (Throwable e) {
          // On a write error the stream is closed (the error keeps any close failure) and the error
          // rethrown; close() below runs only after a successful write.
          kotlin.io.CloseableKt.closeFinally(stream, e);
          throw e;
        }
        stream.close();
      } catch (IOException e) {
        CshLogger.INSTANCE.e("MultiCameraController", "Unable to write JPEG image to file", e);
        // A null file is logged as "Image saved: null", and completion is still reported below.
        file = null;
      }
      CshLogger.INSTANCE.d("MultiCameraController", "Image saved: " + (file != null ? file.getAbsolutePath() : null));
      controller.onStateChange.invoke(DiagnoState.Completed.INSTANCE);
    } catch (InterruptedException e) {
      throw sneakyThrow(e);
    }
  }

  /** Rethrows a checked exception without declaring it. */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
