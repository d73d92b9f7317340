/*
 * Runs once the capture session is configured. It starts a repeating preview on the holder's
 * surface and empties the image reader. It then installs ImageQueueListener with a one-slot queue
 * and issues a single still capture, whose completion ImageCaptureCallback handles. A
 * configuration failure is only logged.
 */
package app.camera4;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.view.Surface;
import android.view.SurfaceHolder;

import in.dortavel.diagno.core.utils.log.CshLogger;

import java.util.concurrent.ArrayBlockingQueue;

/**
 * Starts the preview and a still capture once the camera session is configured.
 */
public final class SessionStateCallback extends CameraCaptureSession.StateCallback {
  /**
   * Used only to name the camera in the configuration-failure log.
   */
  public final CameraDevice cameraDevice;

  public final ImageReader imageReader;

  public final CameraTestController controller;

  public SessionStateCallback(CameraTestController controller, ImageReader imageReader, CameraDevice cameraDevice) {
    this.controller = controller;
    this.imageReader = imageReader;
    this.cameraDevice = cameraDevice;
  }

  @Override
  public final void onConfigured(CameraCaptureSession session) {
    try {
      CameraTestController controller = this.controller;
      Handler handler = controller.cameraHandler;
      // Read from the controller, which DeviceStateCallback set before creating this session.
      CameraDevice device = controller.camera;

      CaptureRequest.Builder previewBuilder = device.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
      SurfaceHolder holder = controller.surfaceHolder;
      if (holder != null) {
        Surface surface = holder.getSurface();
        if (surface != null) {
          previewBuilder.addTarget(surface);
        }
      }
      // No capture callback is given, so preview frames produce no results here.
      session.setRepeatingRequest(previewBuilder.build(), null, handler);

      // Drop any images already waiting in the reader
      ImageReader reader;
      Image pending;
      // acquireNextImage returns null when nothing is waiting. Closing each stale image leaves the
      // queue free for the still capture issued below.
      do {
        reader = imageReader;
        pending = reader.acquireNextImage();
        if (pending != null) {
          pending.close();
        }
      } while (pending != null);

      // Capacity 1 matches the reader's single image, and ImageCaptureCallback takes from this
      // same queue.
      ArrayBlockingQueue queue = new ArrayBlockingQueue<>(1);
      // The listener is installed before the capture is sent, so the JPEG cannot arrive
      // unobserved.
      reader.setOnImageAvailableListener(new ImageQueueListener(queue), controller.imageReaderHandler);
      CaptureRequest.Builder captureBuilder =
        session.getDevice().createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
      // Only the reader surface is targeted, so the still frame does not go to the preview.
      captureBuilder.addTarget(reader.getSurface());
      session.capture(captureBuilder.build(), new ImageCaptureCallback(queue, reader, controller), handler);
    } catch (CameraAccessException e) {
      throw sneakyThrow(e);
    }
  }

  @Override
  public final void onConfigureFailed(CameraCaptureSession session) {
    RuntimeException exp = new RuntimeException("Camera " + cameraDevice.getId() + " session configuration failed");
    String message = exp.getMessage();
    CshLogger.INSTANCE.e("MultiCameraController", message == null ? "" : message, exp);
  }

  /** Rethrows a checked exception without declaring it. */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
