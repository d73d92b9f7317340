/*
 * Starts the capture pipeline for one camera. When the device opens, it is stored on the
 * controller and the largest JPEG output size is chosen. A session is then created over the
 * preview surface and a one-image JPEG reader, and SessionStateCallback takes over once it is
 * configured. Disconnects and errors are only logged.
 */
package app.camera4;

import kotlin.collections.CollectionsKt;

import android.graphics.ImageFormat;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.ImageReader;
import android.os.Handler;
import android.util.Size;
import android.view.Surface;
import android.view.SurfaceHolder;

import in.dortavel.diagno.core.utils.log.CshLogger;

/**
 * A camera device callback that opens a capture session and logs disconnects and errors.
 */
public final class DeviceStateCallback
  extends CameraDevice.StateCallback {
  /**
   * Used to look up the camera's characteristics and to label the log messages.
   */
  public final String cameraId;

  public final Handler handler;

  public final CameraTestController controller;

  public DeviceStateCallback(
    CameraTestController controller,
    String cameraId,
    Handler handler
  ) {
    this.controller = controller;
    this.cameraId = cameraId;
    this.handler = handler;
  }

  @Override
  public final void onOpened(CameraDevice device) {
    try {
      CameraTestController controller = this.controller;
      // Set before the session is created, because SessionStateCallback builds its preview request
      // from controller.camera.
      controller.camera = device;
      CameraCharacteristics characteristics =
        ((CameraManager) controller.cameraManager.getValue()).getCameraCharacteristics(this.cameraId);
      StreamConfigurationMap configurationMap =
        (StreamConfigurationMap) characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
      Size[] outputSizes = configurationMap.getOutputSizes(ImageFormat.JPEG);

      // Pick the JPEG output size with the largest area
      Size size = null;
      // The strict comparison keeps the first of equal areas. For example, 4000x3000 (12,000,000)
      // is kept over 4032x2268 (9,144,576) in either order.
      if (outputSizes.length != 0) {
        size = outputSizes[0];
        int maxArea = size.getWidth() * size.getHeight();
        for (int i = 1; i < outputSizes.length; i++) {
          Size candidate = outputSizes[i];
          int area = candidate.getWidth() * candidate.getHeight();
          if (maxArea < area) {
            size = candidate;
            maxArea = area;
          }
        }
      }

      // A maxImages of 1 lets the reader hold one JPEG at a time, so each acquired image must be
      // closed before another can arrive.
      ImageReader reader = ImageReader.newInstance(size.getWidth(), size.getHeight(), ImageFormat.JPEG, 1);
      SurfaceHolder holder = controller.surfaceHolder;
      device.createCaptureSession(
        CollectionsKt.listOf(new Surface[]{holder != null ? holder.getSurface() : null, reader.getSurface()}),
        new SessionStateCallback(controller, reader, device),
        this.handler
      );
    } catch (CameraAccessException e) {
      // sneakyThrow rethrows the checked exception unchanged; the throw keyword tells the compiler
      // the method ends here.
      throw sneakyThrow(e);
    }
  }

  @Override
  public final void onDisconnected(CameraDevice device) {
    CshLogger.INSTANCE.w(
      "MultiCameraController",
      "Camera " + this.cameraId + " has been disconnected"
    );
  }

  @Override
  public final void onError(CameraDevice device, int error) {
    String msg;

    // Codes 1 to 5 follow the ERROR_ constants of CameraDevice.StateCallback; any other value is
    // reported as Unknown.
    switch (error) {
      case 1:
        msg = "Camera in use";
        break;

      case 2:
        msg = "Maximum cameras in use";
        break;

      case 3:
        msg = "Device policy";
        break;

      case 4:
        msg = "Fatal (device)";
        break;

      case 5:
        msg = "Fatal (service)";
        break;

      default:
        msg = "Unknown";
    }

    // This exception is never thrown; it only carries the text and a stack trace for the log. For
    // example, code 2 gives "Camera <id> error: (2) Maximum cameras in use".
    RuntimeException exp = new RuntimeException("Camera " + this.cameraId + " error: (" + error + ") " + msg);
    String message = exp.getMessage();
    CshLogger.INSTANCE.e("MultiCameraController", message == null ? "" : message, exp);
  }

  /** Rethrows a checked exception without declaring it. */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
