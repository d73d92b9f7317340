/*
 * Encodes text as a square QR code with ZXing and copies the bit matrix into an ARGB_8888 Bitmap.
 * It returns null for null or empty text, or when encoding fails.
 */
package app.qrcode;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

public abstract class QrCodeGenerator {
    public static Bitmap createQrBitmap(Context context, String colour, String data) {
        if (data == null || data.length() == 0) {
            return null;
        }
        // The requested side is a third of the screen height in pixels, using integer division; a
        // 2400-pixel-tall display asks for 800 by 800.
        int dimension = context.getResources().getDisplayMetrics().heightPixels / 3;
        MultiFormatWriter qrCodeWriter = new MultiFormatWriter();
        try {
            BitMatrix qrCodeMatrix = qrCodeWriter.encode(data, BarcodeFormat.QR_CODE, dimension, dimension);
            Intrinsics.checkNotNull(qrCodeMatrix);
            // -1 is opaque white (0xFFFFFFFF) and -16777216 is opaque black (0xFF000000). With
            // colour "white", set modules become black on a white background; any other colour,
            // null included, inverts this.
            int white = Intrinsics.areEqual(colour, "white") ? -1 : -16777216;
            int black = Intrinsics.areEqual(colour, "white") ? -16777216 : -1;
            int width = qrCodeMatrix.getWidth();
            int height = qrCodeMatrix.getHeight();
            // Pixels are stored row by row at index y * width + x, which matches the stride of
            // width passed to setPixels.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                int offset = y * width;
                for (int x = 0; x < width; x++) {
                    pixels[offset + x] = qrCodeMatrix.get(x, y) ? black : white;
                }
            }
            Bitmap qrCodeBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Intrinsics.checkNotNullExpressionValue(qrCodeBitmap, "createBitmap(...)");
            qrCodeBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return qrCodeBitmap;
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }
}
