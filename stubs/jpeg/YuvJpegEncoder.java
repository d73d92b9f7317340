package jpeg;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;

import androidx.camera.core.ImageProxy;
import androidx.camera.core.internal.utils.ImageUtil$CodecFailedException;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

/**
 * Stand-in for CameraX's ImageUtil.yuvImageToJpegByteArray under the name the code uses: a
 * YUV_420_888 frame is laid out as NV21 and compressed to JPEG within the crop rect. The rotation
 * is not written here; the caller keeps it beside the bytes.
 */
public final class YuvJpegEncoder {
    private YuvJpegEncoder() {
    }

    public static byte[] encode(ImageProxy image, Rect cropRect, int quality, int rotationDegrees)
            throws ImageUtil$CodecFailedException {
        int width = image.getWidth();
        int height = image.getHeight();
        YuvImage yuv = new YuvImage(toNv21(image, width, height), ImageFormat.NV21, width, height, null);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (!yuv.compressToJpeg(cropRect, quality, out)) {
            throw new ImageUtil$CodecFailedException("YuvImage failed to encode jpeg.");
        }
        return out.toByteArray();
    }

    /** Y rows first, then V and U interleaved at half resolution, reading each plane by its strides. */
    private static byte[] toNv21(ImageProxy image, int width, int height) {
        ImageProxy.PlaneProxy[] planes = image.getPlanes();
        byte[] nv21 = new byte[width * height * 3 / 2];
        int pos = 0;
        ByteBuffer y = planes[0].getBuffer();
        int yRowStride = planes[0].H();
        int yPixelStride = planes[0].G();
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                nv21[pos++] = y.get(row * yRowStride + col * yPixelStride);
            }
        }
        ByteBuffer u = planes[1].getBuffer();
        ByteBuffer v = planes[2].getBuffer();
        int uvRowStride = planes[1].H();
        int uvPixelStride = planes[1].G();
        for (int row = 0; row < height / 2; row++) {
            for (int col = 0; col < width / 2; col++) {
                int index = row * uvRowStride + col * uvPixelStride;
                nv21[pos++] = v.get(index);
                nv21[pos++] = u.get(index);
            }
        }
        return nv21;
    }
}
