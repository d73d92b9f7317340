/*
 * Decodes one QR code with ZXing from either an Android Bitmap or a CameraX frame. The two paths
 * build different luminance sources: ARGB pixels go into RGBLuminanceSource and the Y plane goes
 * into PlanarYUVLuminanceSource. After that they share the same steps: HybridBinarizer,
 * QRCodeMultiReader.decode, getRectFromPoints, then a QrData passed to the callback. Any exception
 * from decoding goes to onFailure. The frame path always closes its ImageProxy, and frames outside
 * the three YUV formats reach neither callback. distance and findAngle only compute and log
 * geometry.
 */
package in.dortavel.pdd.common.camera.mlkit;

import androidx.camera.core.ImageProxy;

import kotlin.collections.ArraysKt;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.Log;

import androidx.annotation.Keep;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.qrcode.QRCodeMultiReader;

import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;

@Keep
public final class ZxingQrDetector implements Detector {

    /**
     * Euclidean distance; for example, (0,0) to (3,4) gives sqrt(9 + 16) = 5.
     */
    private double distance(double x1, double y1, double x2, double y2) {
        double deltaX = Math.pow(x2 - x1, 2d);
        double deltaY = Math.pow(y2 - y1, 2d);
        return Math.sqrt(deltaX + deltaY);
    }

    /**
     * The angle found is at corner 2, opposite the side from corner 0 to corner 1. For corners
     * (0,0), (3,0) and (0,4), the sides are 3, 5 and 4, so cos = (25 + 16 - 9) / 40 = 0.8, about
     * 36.87 degrees. At least three corners are required, and size is used only in the log tag.
     */
    private void findAngle(Point cornerArr[],int size) {
        // side1 is distance between two corners
        double side1 = distance(cornerArr[0].x, cornerArr[0].y, cornerArr[1].x, cornerArr[1].y);
        // side2 is distance between two corners
        double side2 = distance(cornerArr[1].x, cornerArr[1].y, cornerArr[2].x, cornerArr[2].y);
        // side3 is distance between two corners
        double side3 = distance(cornerArr[0].x, cornerArr[0].y, cornerArr[2].x, cornerArr[2].y);

        // use the law of cosines to find the angle opposite side1
        double angle = Math.acos((Math.pow(side2, 2) + Math.pow(side3, 2) - Math.pow(side1, 2))
                / (2 * side2 * side3));
        // acos returns radians, so this converts to degrees.
        angle = angle * (180 / Math.PI);
        Log.d("Detector" + size, "Angle " + angle);
        Log.d("Detector" + size, "side1 :  " + side1);
        Log.d("Detector" + size, "side2 :  " + side2);
        Log.d("Detector" + size, "side3 :  " + side3);
    }

    /*
        * Builds a rectangle from the result points of a scanned QR code.
        * */
    private Rect getRectFromPoints(ResultPoint[] resultPoints) {

        // With fewer than three points the result is an empty all-zero Rect, and the indexing
        // below never runs.
        if (resultPoints.length < 3) {
            return new Rect();
        }

        // p1 ends at the point with the smallest x + y and p2 at the largest. The comparisons are
        // strict, so on a tie the earlier index wins.
        int p1 = 0, p2 = 0;
        Point[] corners = new Point[]{};

        // For points (10,50), (10,10) and (50,10), the sums are 60, 20 and 60, so p1 = 1 and p2
        // stays 0.
        for (int i = 0; i < resultPoints.length; i++) {
            if (resultPoints[p1].getX() + resultPoints[p1].getY() > resultPoints[i].getX() + resultPoints[i].getY()) {
                p1 = i;
            }
            if (resultPoints[p2].getX() + resultPoints[p2].getY() < resultPoints[i].getX() + resultPoints[i].getY()) {
                p2 = i;
            }
            // Each pass copies the array one element longer, and coordinates are truncated to int.
            corners = (Point[]) ArraysKt.plus(corners, new Point((int) resultPoints[i].getX(),
                    (int) resultPoints[i].getY()));
            Log.d("Detector-Result", "X :" + resultPoints[i].getX() + "Y :" + resultPoints[i].getY());
        }

        // Top-left point at index 1: points 2 and 0 give the opposite corner.
        if (p1 == 1) {
            Log.d("Detector", "Rect : 1 case size " + resultPoints.length);
            // This call only logs; its index argument becomes the log tag suffix.
            findAngle(corners,p1);
            // Continuing the example, this gives Rect(10, 10, 50, 50): the left and top come from
            // point 1, the right is point 2's x and the bottom is point 0's y.
            return new Rect((int) resultPoints[p1].getX(),
                    (int) resultPoints[p1].getY(),
                    (int) resultPoints[2].getX(),
                    (int) resultPoints[0].getY());
        } else
        findAngle(corners,p1);
            // The rectangle runs from the smallest-sum point to the largest-sum point. For
            // (10,10), (50,10), (10,50) and (46,46), p1 = 0 and p2 = 3, giving Rect(10, 10, 46,
            // 46).
            return new Rect((int) resultPoints[p1].getX(),
                (int) resultPoints[p1].getY(),
                (int) resultPoints[p2].getX(),
                (int) resultPoints[p2].getY());
    }

    @Override
    public void process(@NotNull Bitmap bitmap, @NotNull DetectedCallback callback) {
        // getPixels with stride equal to the width fills the array row by row, one packed ARGB int
        // per pixel.
        int[] data = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(data, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());

        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), data);
        HybridBinarizer binarizer = new HybridBinarizer(source);
        BinaryBitmap binaryBitmap = new BinaryBitmap(binarizer);
        // decode returns a single Result and throws when no code is found or decoding fails, which
        // the catch reports as onFailure.
        QRCodeMultiReader reader = new QRCodeMultiReader();

        try {
            // Running the detection
            Result qrCodeResult = reader.decode(binaryBitmap);
            int bitmapWidth = bitmap.getWidth();
            int bitmapHeight = bitmap.getHeight();
            Rect rectFromPoints = getRectFromPoints(qrCodeResult.getResultPoints());
            String text = qrCodeResult.getText();
            // The source bitmap and the raw result points travel with the rectangle and text.
            callback.onSuccess(new QrData(
                    bitmapWidth,
                    bitmapHeight,
                    bitmap,
                    rectFromPoints,
                    text,
                    qrCodeResult.getResultPoints()
            ));
        } catch (Exception e) {
            callback.onFailure(e);
        }
    }

    @Override
    public void process(@NotNull ImageProxy byteProxy, @NotNull DetectedCallback callback) {
        // Only YUV formats are accepted, because their plane 0 is the luminance data that ZXing
        // needs.
        if (byteProxy.getFormat() == ImageFormat.YUV_420_888
                || byteProxy.getFormat() == ImageFormat.YUV_422_888
                || byteProxy.getFormat() == ImageFormat.YUV_444_888) {
            // Plane 0 is the Y (luminance) plane. The source reads it row by row using the plane's
            // row stride, cropping each row to width bytes.
            ByteBuffer buffer = byteProxy.getPlanes()[0].getBuffer();
            // The plane's whole buffer is copied, including any padding bytes at the end of each
            // row.
            byte[] imageData = new byte[buffer.capacity()];
            buffer.get(imageData);

            // For example, with width 640 and row stride 704, rows start 704 bytes apart and the
            // last 64 bytes of each row are ignored. reverseHorizontal is false, so the image is
            // not mirrored.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(
                    imageData,
                    byteProxy.getPlanes()[0].getRowStride(),
                    byteProxy.getHeight(),
                    0,
                    0,
                    byteProxy.getWidth(),
                    byteProxy.getHeight(),
                    false
            );

            HybridBinarizer hybridBinarizer = new HybridBinarizer(source);
            BinaryBitmap binaryBitmap = new BinaryBitmap(hybridBinarizer);
            QRCodeMultiReader reader = new QRCodeMultiReader();

            try {
                Result multiQRCodes = reader.decode(binaryBitmap);
                int bitmapWidth = byteProxy.getWidth();
                int bitmapHeight = byteProxy.getHeight();
                // The rectangle is in the coordinates of the unrotated luminance plane, and no
                // frame rotation is applied here.
                Rect rectFromPoints = getRectFromPoints(multiQRCodes.getResultPoints());
                String text = multiQRCodes.getText();
                // The result points are left at their default, null.
                callback.onSuccess(new QrData(
                        bitmapWidth,
                        bitmapHeight,
                        null,
                        rectFromPoints,
                        text,
                        null
                ));
            } catch (Exception e) {
                callback.onFailure(e);
            }
        }
        // close() may declare a checked exception; it is rethrown unchanged.
        try {
            // Callbacks run synchronously before this close, so a callback must not rely on the
            // proxy afterwards.
            byteProxy.close();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The unchecked cast lets any Throwable, checked or not, be thrown without being declared. At
     * the call site T is inferred as RuntimeException, and the caller's own throw is never
     * reached.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
