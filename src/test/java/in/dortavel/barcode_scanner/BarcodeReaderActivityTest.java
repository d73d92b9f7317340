/*
 * Starts BarcodeReaderActivity with auto focus requested and feeds its ScannerFragment bitmaps
 * decoded from PNG files written to a temporary folder. The image helper draws a white frame and,
 * when text is given, copies a ZXing QR matrix into its middle pixel by pixel. The shown helper
 * reads back the raw values of the barcodes the fragment's overlay holds. The test checks that the
 * intent extra reaches the fragment, that a blank frame leaves the overlay empty, and that each
 * later frame's code replaces the one before.
 */
package in.dortavel.barcode_scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import overlay.BarcodeGraphic;
import scanner.ScannerFragment;

/** The barcode reader screen reading the frames of image files this run writes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BarcodeReaderActivityTest {
    /**
     * JUnit makes a fresh folder for each test and deletes it afterwards, so the fixed file names
     * never clash.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** A white 480x360 PNG file, with a 240-pixel QR code of text in it when text is given. */
    private File image(String name, String text) throws Exception {
        int width = 480;
        int height = 360;
        int[] pixels = new int[width * height];
        // Pixels are ARGB ints in row-major order, so index = y * width + x.
        java.util.Arrays.fill(pixels, Color.WHITE);
        if (text != null) {
            // The matrix is scaled to 240x240, quiet zone included. get(x, y) is true for dark
            // modules.
            BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
            for (int y = 0; y < 240; y++) {
                for (int x = 0; x < 240; x++) {
                    // The offsets center the code: (360 - 240) / 2 = 60 rows down and (480 - 240)
                    // / 2 = 120 columns in. For example, module (0, 0) lands at index 60 * 480 +
                    // 120 = 28920.
                    if (code.get(x, y)) pixels[(60 + y) * width + 120 + x] = Color.BLACK;
                }
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The stride equals the width because rows are packed with no padding.
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        File file = folder.newFile(name);
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect and the code's pixels
            // survive the round trip intact.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static List<String> shown(ScannerFragment scanner) {
        List<String> values = new ArrayList<>();
        for (Object graphic : scanner.graphicOverlay.getGraphics()) {
            // Every overlay graphic is cast to BarcodeGraphic; any other type would throw here.
            values.add(((BarcodeGraphic) graphic).barcode.rawValue);
        }
        return values;
    }

    @Test
    public void theQrCodeOfAnImageIsReadAndShownOnTheOverlay() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BarcodeReaderActivity.class)
                .putExtra("key_auto_focus", true);
        BarcodeReaderActivity activity = Robolectric.buildActivity(BarcodeReaderActivity.class, intent).setup().get();
        ScannerFragment scanner = activity.scannerFragment;
        // The auto-focus extra reaches the fragment, flash stays off, and the activity is the
        // fragment's listener.
        assertTrue(scanner.autoFocus);
        assertFalse(scanner.useFlash);
        assertSame(activity, scanner.listener);

        // A frame with no code shows nothing; the next frame's code replaces the one before.
        scanner.onFrame(BitmapFactory.decodeFile(image("blank.png", null).getPath()));
        assertTrue(shown(scanner).isEmpty());
        scanner.onFrame(BitmapFactory.decodeFile(image("imei.png", "IMEI:356938035643809").getPath()));
        // Exactly one graphic holds the decoded text.
        assertEquals(List.of("IMEI:356938035643809"), shown(scanner));
        scanner.onFrame(BitmapFactory.decodeFile(image("serial.png", "SN:R58M42ABCDE").getPath()));
        // The serial's graphic replaces the IMEI's rather than being added beside it.
        assertEquals(List.of("SN:R58M42ABCDE"), shown(scanner));
    }
}
