package processing;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.Size;

import cameracore.CaptureResultInfo;
import imaging.ExifData;

/**
 * Stand-in for CameraX's Packet under the name the code uses: one frame in the capture pipeline,
 * its data (an image or encoded bytes) with the format, size, crop, rotation and transform it is
 * read with.
 */
public final class ImagePacket {
    public final Object data;
    public final ExifData exif;
    public final int format;
    public final Size size;
    public final Rect cropRect;
    public final int rotationDegrees;
    public final Matrix sensorToBufferTransform;
    public final CaptureResultInfo captureResult;

    public ImagePacket(Object data, ExifData exif, int format, Size size, Rect cropRect, int rotationDegrees,
            Matrix sensorToBufferTransform, CaptureResultInfo captureResult) {
        this.data = data;
        this.exif = exif;
        this.format = format;
        this.size = size;
        this.cropRect = cropRect;
        this.rotationDegrees = rotationDegrees;
        this.sensorToBufferTransform = sensorToBufferTransform;
        this.captureResult = captureResult;
    }
}
