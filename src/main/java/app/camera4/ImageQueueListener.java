package app.camera4;

import android.media.Image;
import android.media.ImageReader;

import in.dortavel.diagno.core.utils.log.CshLogger;

import java.util.concurrent.ArrayBlockingQueue;

/**
 * Helper class for queuing an image received on a camera stream.
 */
public final class ImageQueueListener
  implements ImageReader.OnImageAvailableListener {
  /**
   * Shared with ImageCaptureCallback, which takes the queued image.
   */
  public final ArrayBlockingQueue queue;

  public ImageQueueListener(ArrayBlockingQueue queue) {
    this.queue = queue;
  }

  @Override
  public final void onImageAvailable(ImageReader reader) {
    // Add the image to a queue for processing
    Image image = reader.acquireNextImage();
    CshLogger.INSTANCE.d("MultiCameraController", "Image available in queue: " + image.getTimestamp());
    // add() throws IllegalStateException when the queue is full instead of waiting.
    this.queue.add(image);
  }
}
