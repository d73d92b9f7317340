package in.dortavel.barcode_scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import com.google.android.gms.vision.barcode.Barcode;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import scanner.ScannerFragment;

/**
 * The barcode reader screen: its scanner fragment in frame_container, fed the camera frames that the
 * camera stand-in never sends.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BarcodeReaderActivityTest {

    /** A white camera frame with a QR code of text, or none. */
    static Bitmap frame(String text) throws Exception {
        int[] pixels = new int[400 * 300];
        Arrays.fill(pixels, Color.WHITE);
        if (text != null) {
            BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
            for (int y = 0; y < 200; y++) {
                for (int x = 0; x < 200; x++) {
                    if (code.get(x, y)) pixels[(50 + y) * 400 + 100 + x] = Color.BLACK;
                }
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, 400, 0, 0, 400, 300);
        return bitmap;
    }

    /** A host screen, as a caller of the SDK makes it: it handles the scanned code. */
    public static class Reader extends BarcodeReaderActivity {
        final List<String> scanned = new ArrayList<>();

        @Override
        public void onBarcodeScanned(Barcode barcode) {
            scanned.add(barcode.rawValue);
        }
    }

    @Test
    public void hostsTheScannerWithTheLaunchOptionsAndHandsOnTheCodeItSees() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Reader.class).putExtra("key_auto_focus", true);
        Reader reader = Robolectric.buildActivity(Reader.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ScannerFragment scanner = (ScannerFragment) reader.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        assertTrue(scanner.autoFocus);
        assertFalse(scanner.useFlash);
        assertSame(reader, scanner.listener);

        // A frame without a code draws nothing and hands nothing on.
        scanner.onFrame(frame(null));
        assertTrue(scanner.graphicOverlay.getGraphics().isEmpty());
        assertTrue(reader.scanned.isEmpty());

        scanner.onFrame(frame("SN-12345"));
        assertEquals(1, scanner.graphicOverlay.getGraphics().size());
        assertEquals(Arrays.asList("SN-12345"), reader.scanned);
    }
}
