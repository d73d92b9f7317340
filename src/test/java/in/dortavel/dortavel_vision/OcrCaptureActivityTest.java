/*
 * Tests drive OcrCaptureActivity under Robolectric in its two modes and check the result Intent it
 * finishes with. In live mode a synthesized label frame is pushed straight into the camera
 * source's processor, and idling the main looper lets the posted result finish the activity. In
 * gallery mode the activity first opens a picker. The test pauses and stops it as the picker
 * would, then returns a PNG file Uri. It then waits on the activity's worker thread before idling
 * the main looper for the result.
 */
package in.dortavel.dortavel_vision;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;

import camerasource.DefectStatusViewHolder;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;

import frames.Frame;

import in.dortavel.dortavel_vision.data.OCRResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The OCR capture screen in its live camera mode, shown a phone box's label with barcodes, and in its gallery mode. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OcrCaptureActivityTest {

    /** A camera frame of a white label with one Code 128 barcode per line. */
    private static Frame label(String... codes) throws Exception {
        // 700 columns hold a 600-wide barcode with a 50-pixel margin on each side.
        int width = 700;
        // Each code takes a 140-row band, 100 rows of bars and a 40-row gap, plus a 40-row top
        // margin; three codes give 140*3+40 = 460 rows.
        int height = 140 * codes.length + 40;
        int[] pixels = new int[width * height];
        Arrays.fill(pixels, Color.WHITE);
        for (int i = 0; i < codes.length; i++) {
            BitMatrix code = new Code128Writer().encode(codes[i], BarcodeFormat.CODE_128, 600, 100);
            for (int y = 0; y < 100; y++) {
                for (int x = 0; x < 600; x++) {
                    // Bars for code i start at row 40+140*i and column 50; for i = 2 they fill
                    // rows 320 to 419, leaving 40 white rows at the bottom.
                    if (code.get(x, y)) pixels[(40 + 140 * i + y) * width + 50 + x] = Color.BLACK;
                }
            }
        }
        Frame frame = new Frame();
        frame.bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        frame.bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        // The metadata size is set to match the bitmap's, so the frame's metadata and its pixels
        // report the same dimensions.
        frame.metadata.width = width;
        frame.metadata.height = height;
        return frame;
    }

    @Test
    public void readsTheImeisFromTheLabelsBarcodes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The permission is granted before the activity is built, so it is already held when
        // setup() creates and resumes the screen.
        shadowOf(app).grantPermissions("android.permission.CAMERA");
        Intent intent = new Intent(app, OcrCaptureActivity.class)
                .putExtra("KEY_DISMISS_ON_CAPTURE", true)
                .putExtra("DisplayHelpToast", false)
                .putExtra("sim_count", 2);
        // setup() runs the activity through create, start and resume.
        OcrCaptureActivity activity = Robolectric.buildActivity(OcrCaptureActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The camera stand-in sends no frames: one is handed to the camera source's detectors as it would.
        // The last code's check digit is wrong, so it is no IMEI.
        ((DefectStatusViewHolder) activity.cameraSource.processor).receiveFrame(label("356938035643809", "490154203237518", "356938035643801"));
        // Idling runs whatever the processor posted to the main thread, which is where the
        // activity finishes.
        shadowOf(Looper.getMainLooper()).idle();

        // The activity finishes on its own because KEY_DISMISS_ON_CAPTURE is true.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertTrue(result.getBooleanExtra("checkBarCode", false));
        // ArrayList equality checks order, so the second label code must come before the first,
        // and the third code must be absent.
        ArrayList<String> found = new ArrayList<>(Arrays.asList("490154203237518", "356938035643809"));
        assertEquals(found, result.getSerializableExtra("barcodeImeiArr"));
        // An empty list, not null, is expected for the text-recognised IMEIs.
        assertEquals(new ArrayList<String>(), result.getSerializableExtra("ocrImeiArr"));
        OCRResult read = result.getParcelableExtra("ocr_result");
        // Each OCRResult slot follows barcodeImeiArr's order, and with two valid codes the third
        // slot stays null.
        assertEquals("490154203237518", read.getImei());
        assertEquals("356938035643809", read.getImei2());
        assertEquals(null, read.getImei3());
    }

    @Test
    public void thePicturePickedFromTheGalleryIsRead() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A single parcelled OcrData replaces the separate extras of the live test, and its
        // GALLERY mode makes the activity open a picker instead of the camera.
        OcrData data = new OcrData(true, false, false, true, OcrResultType.IMEI, OcrImageMode.GALLERY, null, 2);
        Intent intent = new Intent(app, OcrCaptureActivity.class).putExtra("OcrData", data);
        ActivityController<OcrCaptureActivity> screen = Robolectric.buildActivity(OcrCaptureActivity.class, intent).setup();
        OcrCaptureActivity activity = screen.get();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, picker.getAction());

        // The gallery covers the screen while the user picks the picture.
        screen.pause().stop();
        // Stopping must not finish the activity, since the picked picture is delivered to it
        // afterwards.
        assertFalse(activity.isFinishing());

        File picture = new File(app.getCacheDir(), "picked.png");
        try (OutputStream out = new FileOutputStream(picture)) {
            // A blank 64x64 PNG holds no code, so only the return of RESULT_OK is checked.
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // This calls the activity's onActivityResult with the file Uri as the picker's data.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertNotNull(activity.pendingFrame);
        // join gives up after 10 seconds even if the worker is still running, and the finish
        // assertions below would then fail.
        activity.workerThread.join(10000);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
