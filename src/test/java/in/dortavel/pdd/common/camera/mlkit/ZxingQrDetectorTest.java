/*
 * Tests ZxingQrDetector.process on a plain Bitmap and on a CameraX ImageProxy, recording the
 * DetectedCallback outcome in a Recorder. picture() draws a 200-pixel QR code into a white bitmap,
 * and cameraFrame() wraps that bitmap's luminance in YUV_420_888 proxies whose rows are wider than
 * the image. Each case checks the decoded text and the data width, and for bitmaps either the
 * code's bounds or a failure when no code is drawn.
 */
package in.dortavel.pdd.common.camera.mlkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Rect;

import androidx.camera.core.ImageProxy;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The PDD phone-position detector: it reads a QR code in a picture and says where it sits. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ZxingQrDetectorTest {

    /**
     * Both fields start null, so a test can tell whether onSuccess, onFailure or neither was
     * called.
     */
    private static final class Recorder implements DetectedCallback {
        QrData data;
        Throwable error;

        @Override
        public void onSuccess(QrData data) {
            this.data = data;
        }

        @Override
        public void onFailure(Throwable e) {
            this.error = e;
        }
    }

    /** A white picture of the given size with a 200-pixel QR code of text drawn at (left, top). */
    private static Bitmap picture(int width, int height, String text, int left, int top) throws Exception {
        int[] pixels = new int[width * height];
        java.util.Arrays.fill(pixels, Color.WHITE);
        if (text != null) {
            // The code must fit in the picture: left+200 must not exceed width and top+200 must
            // not exceed height, or the pixel index leaves the array. At (150, 60) in 400x300 it
            // covers columns 150 to 349 and rows 60 to 259.
            BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
            for (int y = 0; y < 200; y++) {
                for (int x = 0; x < 200; x++) {
                    if (code.get(x, y)) pixels[(top + y) * width + left + x] = Color.BLACK;
                }
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /** The picture as a camera frame whose luminance rows are padded to rowStride bytes, as many cameras send them. */
    private static ImageProxy cameraFrame(Bitmap picture, int rowStride) {
        int width = picture.getWidth();
        int height = picture.getHeight();
        // The buffer has rowStride*height bytes; with width 400 and stride 448 each row ends in 48
        // zero bytes, for 134400 bytes in all.
        byte[] luminance = new byte[rowStride * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // The picture is only black or white, so its red channel equals its grey level, 0
                // or 255, and 255 becomes the byte -1.
                luminance[y * rowStride + x] = (byte) Color.red(picture.getPixel(x, y));
            }
        }
        ByteBuffer buffer = ByteBuffer.wrap(luminance);
        ImageProxy.PlaneProxy plane = (ImageProxy.PlaneProxy) Proxy.newProxyInstance(ImageProxy.class.getClassLoader(),
                new Class<?>[] {ImageProxy.PlaneProxy.class},
                (proxy, method, args) -> method.getName().equals("getRowStride") ? rowStride : buffer);
        // The frame's getPlanes returns a one-element array holding only the luminance plane, and
        // any method not listed answers null.
        return (ImageProxy) Proxy.newProxyInstance(ImageProxy.class.getClassLoader(), new Class<?>[] {ImageProxy.class},
                (proxy, method, args) -> switch (method.getName()) {
                    case "getFormat" -> ImageFormat.YUV_420_888;
                    case "getWidth" -> width;
                    case "getHeight" -> height;
                    case "getPlanes" -> new ImageProxy.PlaneProxy[] {plane};
                    default -> null;
                });
    }

    @Test
    public void readsTheCodeAndItsPlaceOrReportsNoneFound() throws Exception {
        Recorder found = new Recorder();
        new ZxingQrDetector().process(picture(400, 300, "PDD-TXN-42", 150, 60), found);
        assertNull(found.error);
        assertNotNull(found.data);
        assertEquals("PDD-TXN-42", found.data.getContent());
        // The reported data width is the picture's full width, 400, not the code's size.
        assertEquals(400, found.data.getDataWidth());
        Rect where = found.data.getQrLocation();
        // The rectangle must lie inside the drawn square, 150 to 350 across and 60 to 260 down,
        // and the message shows it if it does not.
        assertTrue(where.toShortString(), where.left >= 150 && where.right <= 350);
        assertTrue(where.toShortString(), where.top >= 60 && where.bottom <= 260);

        Recorder none = new Recorder();
        // With null text nothing is drawn, so the blank picture must end in onFailure with no
        // data.
        new ZxingQrDetector().process(picture(400, 300, null, 0, 0), none);
        assertNull(none.data);
        assertNotNull(none.error);
    }

    @Test
    public void readsTheCodeOfACameraFrameWithPaddedRows() throws Exception {
        Recorder found = new Recorder();
        // A 448-byte stride on a 400-pixel row means the detector has to step over 48 padding
        // bytes per row to read the code.
        new ZxingQrDetector().process(cameraFrame(picture(400, 300, "PDD-TXN-42", 150, 60), 448), found);
        assertNull(found.error);
        assertEquals("PDD-TXN-42", found.data.getContent());
        assertEquals(400, found.data.getDataWidth());
    }
}
