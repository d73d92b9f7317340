/*
 * Collects IMEIs, a serial number or a raw scanned value from a live camera feed, a captured
 * photo, a picked gallery image or an image uri in the intent, and returns them as the activity
 * result. onCreate reads or builds OcrData and branches on its image mode. Permission results and
 * picker or camera results come back through onRequestPermissionsResult and onActivityResult into
 * initDetectorsAndCamera, which sets up the barcode and text detectors and then either processes a
 * still Frame on a worker thread or builds the camera source that onResume starts. handleBarcode
 * fills barcodeImeis and serialCandidate, while ocrImeis, serialFallback, frameReady and
 * pendingPath are only read here. tryFinishCapture calls collectResults, which trims and merges
 * these values, before finishWithResult packs them into the result intent.
 */
package in.dortavel.dortavel_vision;

import dispatch.DispatchRunnable;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import emitters.ScreenHelpers;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.internal.vision.d_2;
import com.google.android.gms.internal.vision.zzam;
import com.google.android.gms.internal.vision.zzk;
import com.google.android.gms.vision.barcode.Barcode;

import frames.Frame;

import detectors.Detector;

import in.dortavel.dortavel_vision.camera.CameraSourcePreview;
import in.dortavel.dortavel_vision.camera.GraphicOverlay;
import in.dortavel.dortavel_vision.data.OCRResult;
import in.dortavel.dortavel_vision.util.UtilsKt;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;

import state.ViewState;

import callbacks.PermissionDeniedOkListener;
import callbacks.OcrResultReceiver;

import camerasource.AsyncHandler;
import camerasource.DefectStatusViewHolder;

import util.StringConcatHelper;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import in.dortavel.cec.app.R;

/**
 * Activity that detects IMEIs, serial numbers and barcodes from the camera or from an image
 * and returns them as the activity result.
 */
public final class OcrCaptureActivity extends AppCompatActivity implements View.OnClickListener, OcrResultReceiver {

    /**
     * Scan options: either the "OcrData" parcelable extra or an object built from separate extras
     * in onCreate. Nearly every later method reads it, so it must be set before any detector
     * callback arrives.
     */
    public OcrData ocrData;

    /**
     * Index of the first entry in a grant-results array.
     */
    public static final int DEFAULT_ZERO = 0;

    /**
     * Set by initDetectorsAndCamera and set to null there if creation throws. onDestroy releases
     * it.
     */
    public Detector barcodeDetector;
    public CameraSourcePreview cameraPreview;
    /**
     * Holds the same layout view as overlay. This reference goes to the text processor and to the
     * camera preview in onResume.
     */
    public GraphicOverlay overlayView;
    /**
     * Volatile and only read in this class; it is sent back as the "checkBarCode" extra.
     */
    public volatile boolean checkBarcode = false;
    /**
     * Non-null only in live camera mode. Whether it is set decides what onResume, onPause and
     * onStop do.
     */
    public AsyncHandler cameraSource;
    public RelativeLayout rootLayout;
    public ProgressBar progressBar;
    /**
     * Runs still-frame processing. onDestroy interrupts it.
     */
    public Thread workerThread = null;
    /**
     * Merged IMEIs in first-seen order. The set drops duplicates, and its first three entries
     * become imei, imei2 and imei3 in the result.
     */
    public final LinkedHashSet imeiSet = new LinkedHashSet<>();
    /**
     * Chosen by collectResults, which prefers serialCandidate and falls back to serialFallback.
     */
    public String serialNumber;
    /**
     * Raw barcode value, used only when the result type is NONE.
     */
    public String scannedValue = null;
    /**
     * IMEIs that handleBarcode accepted from barcodes. When non-empty, they take priority over
     * ocrImeis in collectResults.
     */
    public final LinkedHashSet barcodeImeis = new LinkedHashSet<>();
    public final LinkedHashSet ocrImeis = new LinkedHashSet<>();
    /**
     * Overwritten by every later barcode that matches the serial pattern, so the last match in
     * barcode order wins.
     */
    public String serialCandidate;
    /**
     * Used only when serialCandidate is null or empty.
     */
    public String serialFallback;

    /**
     * When non-null, the activity is in still-frame mode. This changes the paths taken by
     * tryFinishCapture, onPause and onStop.
     */
    public Frame pendingFrame;
    /**
     * Volatile so that writes from detector or worker threads are visible to the thread that calls
     * tryFinishCapture.
     */
    public volatile boolean frameReady;
    public volatile boolean captureDone;
    /**
     * Passed to finishWithResult as its error argument, so a non-null value is logged as an error
     * before the activity finishes.
     */
    public volatile String pendingPath;
    public GestureDetector gestureDetector;

    public GraphicOverlay overlay;
    public ScaleGestureDetector scaleDetector;
    /**
     * Path returned when the camera intent is dispatched. onActivityResult decodes it for request
     * 5 and then deletes the file.
     */
    public String tempImagePath = null;
    /**
     * Hidden while a still frame is being processed.
     */
    public ScannerOverlay scannerOverlay;
    public Detector textDetector;
    public TextView statusText;
    public TextView hintText;
    public TextView titleText;

    /**
     * Initializes the UI, reads the scan options and starts the selected image mode.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_ocr_capture);

        // The same overlay id is looked up twice, once into overlayView and once into overlay.
        cameraPreview = (CameraSourcePreview) findViewById(R.id.ocr_camera_preview);
        overlayView = (GraphicOverlay) findViewById(R.id.ocr_graphic_overlay);

        overlay = (GraphicOverlay) findViewById(R.id.ocr_graphic_overlay);
        scannerOverlay = (ScannerOverlay) findViewById(R.id.scanner_overlay);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        rootLayout = findViewById(R.id.root_layout);
        statusText = findViewById(R.id.status_text);
        hintText = findViewById(R.id.hint_text);
        titleText = findViewById(R.id.title_text);
        findViewById(R.id.ocr_close_button).setOnClickListener(this);

        // Both gesture detectors receive their events from onTouchEvent.
        gestureDetector = new GestureDetector(this, new app.barcode.CaptureTapListener(2, this));

        scaleDetector = new ScaleGestureDetector(this, new scaling.ScaleListener(1, this));

        // Separate extras are used only when no OcrData parcelable is supplied. The result type
        // then defaults to IMEI, and the image mode becomes PATH when an "imageUri" extra is
        // present, otherwise CAMERA_LIVE. For example, an intent carrying only "imageUri" gives
        // PATH mode with autofocus on, flash off and the help toast shown.
        ocrData = getIntent().getParcelableExtra("OcrData");
        if (ocrData == null) {
            ocrData = new OcrData();
            ocrData.setAutoFocus(getIntent().getBooleanExtra("AutoFocus", true));
            ocrData.setUseFlash(getIntent().getBooleanExtra("UseFlash", false));
            ocrData.setDisplayToast(getIntent().getBooleanExtra("DisplayHelpToast", true));
            ocrData.setFinishOnCapture(getIntent().getBooleanExtra("KEY_DISMISS_ON_CAPTURE", false));
            ocrData.setResultType(OcrResultType.IMEI);
            ocrData.setImageUri(getIntent().getStringExtra("imageUri"));
            ocrData.setImageMode(ocrData.hasImageUri() ? OcrImageMode.PATH : OcrImageMode.CAMERA_LIVE);
            ocrData.setSimCount(getIntent().getIntExtra("sim_count", OcrData.getDEFAULT_SIM_COUNT()));
        }
        switch (ocrData.getImageMode()) {
            case NONE -> finishWithResult("No image mode specified");
            // A photo is taken through the camera intent, and its result returns to
            // onActivityResult as request 5.
            case CAMERA -> startCameraOrCapture(false);
            // A picked image comes back to onActivityResult as request 4.
            case GALLERY -> startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 4);
            case CAMERA_LIVE -> {
                if (ocrData.getDisplayToast())
                    Toast.makeText(this, getString(R.string.ocr_live_toast), Toast.LENGTH_SHORT).show();
                startCameraOrCapture(true);
            }
            // The uri is loaded immediately. A missing uri or a failed load ends the activity with
            // an error.
            case PATH -> {
                Frame frame = null;
                if (ocrData.hasImageUri()) {
                    frame = loadFrameFromUri(ocrData.getImageUri());
                }
                if (frame == null) {
                    finishWithResult("Frame not produced from given path");
                } else initDetectorsAndCamera(ocrData.getAutoFocus(), ocrData.getUseFlash(), frame);
            }
        }
    }

    public final void startCameraOrCapture(boolean isCameraLive) {
        // A value of 0 means the camera permission is granted. If it is denied, the request uses
        // code 2, and onRequestPermissionsResult repeats the same live-or-capture choice based on
        // the image mode.
        if (ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") == 0) {
            if (isCameraLive) {
                initDetectorsAndCamera(ocrData.getAutoFocus(), ocrData.getUseFlash(), null);
            } else {
                tempImagePath = UtilsKt.dispatchTakePictureIntent(this, "image.jpg", 5);
            }
        } else {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.CAMERA"}, 2);
        }
    }

    /**
     * Only the close button registers this listener. It returns whatever has been collected so far
     * and logs no error.
     */
    @Override
    public void onClick(View view) {
        finishWithResult(null);
    }

    /**
     * The error is only logged, and the result code is always RESULT_OK. collectResults is not
     * called here, so on an early close imeiSet may be empty while "barcodeImeiArr" still carries
     * the raw barcode IMEIs.
     */
    public final void finishWithResult(String error) {

        if (error != null) {
            Log.e("OcrCaptureActivity", error);
        }
        Intent intent = new Intent();
        ArrayList<String> resultList = new ArrayList<>(imeiSet);
        OCRResult ocrResult = new OCRResult();
        intent.putStringArrayListExtra("String", resultList);
        intent.putExtra("checkBarCode", checkBarcode);
        intent.putExtra("barcodeImeiArr", new ArrayList<>(barcodeImeis));
        intent.putExtra("ocrImeiArr", new ArrayList<>(ocrImeis));

        // For IMEI and ALL, up to three IMEIs are copied. For example, a set of A, B, C and D
        // gives imei A, imei2 B and imei3 C, while D appears only in the "String" list. ALL also
        // adds the serial number.
        switch (ocrData.getResultType()) {
            case IMEI,
                 ALL -> {
                if (!resultList.isEmpty()) ocrResult.setImei(resultList.get(0));
                if (resultList.size() > 1) ocrResult.setImei2(resultList.get(1));
                if (resultList.size() > 2) ocrResult.setImei3(resultList.get(2));

                if (ocrData.getResultType() == OcrResultType.ALL) {
                    ocrResult.setSn(serialNumber);
                }
            }
            case SERIAL_NO -> ocrResult.setSn(serialNumber);
            case NONE -> ocrResult.setScanned(scannedValue);
        }

        // If putting the result fails, the failure is logged and the activity still finishes, just
        // without "ocr_result".
        try {
            intent.putExtra("ocr_result", ocrResult);
        } catch (Exception e) {
            Log.e("TAG", "Error message", e);
        }
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Finishes with the collected results, or resumes scanning, once the required values are present.
     */
    public final void tryFinishCapture() {
        if (pendingFrame != null) {
            // Frame mode: both flags must be set before finishing
            if (frameReady && captureDone) {
                collectResults();
                finishWithResult(pendingPath);
            }
            return;
        }
        // The merge runs on every call. imeiSet is never cleared, so values from earlier calls
        // remain.
        collectResults();

        // The required value depends on the result type. For NONE, any non-empty raw barcode is
        // enough.
        boolean shouldFinish = switch (ocrData.getResultType()) {
            case IMEI -> !imeiSet.isEmpty();
            case SERIAL_NO -> serialNumber != null;
            case ALL -> !imeiSet.isEmpty() && serialNumber != null;
            case NONE -> !TextUtils.isEmpty(scannedValue);
        };

        if (shouldFinish) {
            // When the activity does not finish on capture, it posts a UiRunnable to the UI thread
            // and stays open.
            if (ocrData.getFinishOnCapture()) finishWithResult(null);
            else runOnUiThread(new uitasks.UiRunnable(25, this));
        }
    }

    /**
     * Returns the file path of the given image uri, or an empty string if it cannot be resolved.
     */
    public final String getFilePathFromUri(Uri imageUri) {

        // For a file uri the path part of the uri is returned. Any other uri is resolved through
        // the MediaStore DATA column.
        if (imageUri.getScheme().equals("file")) {
            return imageUri.getPath();
        }

        // On any failure, including a missing column, the method returns the empty string.
        // loadFrameFromUri then skips EXIF rotation.
        String str = "";
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            // managedQuery ties the cursor to the activity's lifecycle. The cursor is still closed
            // after the first row is read.
            Cursor cursor = managedQuery(imageUri, proj, null, null, null);
            startManagingCursor(cursor);
            int columnOrder = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            str = cursor.getString(columnOrder);
            cursor.close();
        } catch (Exception e) {
            Log.e("TAG", "Error message", e);
        }

        return str;
    }

    @Override
    public final void onActivityResult(final int requestCode, int resultCode,
                                       final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 4 is the gallery pick started in onCreate.
        if (requestCode == 4) {

            Frame frame = null;
            if (resultCode == Activity.RESULT_OK && data != null) {

                // When the result carries no uri, the method falls back to the uri already stored
                // in OcrData. Otherwise the picked uri replaces it.
                if (data.getData() == null) {
                    if (ocrData.hasImageUri()) {
                        frame = loadFrameFromUri(ocrData.getImageUri());
                    }
                } else {
                    ocrData.setImageUri(data.getData().toString());
                    if (ocrData.hasImageUri()) {
                        frame = loadFrameFromUri(ocrData.getImageUri());
                    }
                }

            } else {
                // A cancelled pick or a null result intent ends the activity.
                finishWithResult("No image is selected");
                return;
            }
            if (frame == null)
                finishWithResult("Image frame could not be produced from selected image");
            else
                initDetectorsAndCamera(ocrData.getAutoFocus(), ocrData.getUseFlash(), frame);

        } else if (requestCode == 5) {

            Frame frame = null;
            if (resultCode == Activity.RESULT_OK) {
                // The photo is decoded from the file with its EXIF rotation applied. The frame
                // size is taken after rotation.
                Bitmap bitmap = loadOrientedBitmap(tempImagePath, null);
                if (bitmap != null) {
                    frame = new Frame();
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();

                    frame.bitmap = bitmap;
                    frame.metadata.width = width;
                    frame.metadata.height = height;
                }

                // The temp file is deleted whether or not decoding succeeded. A failed delete is
                // only logged.
                try {
                    File file = new File(tempImagePath);
                    if (file.delete())
                        Log.i("OcrCaptureActivity", "Temp file deleted");
                } catch (Exception e) {
                    Log.e("TAG", "Error message", e);
                }
            } else {
                finishWithResult("No image is clicked");
                return;
            }
            if (frame == null)
                finishWithResult("Image frame could not be produced from clicked image");
            else
                initDetectorsAndCamera(ocrData.getAutoFocus(), ocrData.getUseFlash(), frame);

        }
    }

    @Override
    public final void onDestroy() {
        // The preview's camera source is released only when both cameraSource and cameraPreview
        // are set. Each cleanup step has its own try block, so one failure does not skip the rest.
        if (cameraSource != null && cameraPreview != null) {
            try {
                if (cameraPreview.cameraSource != null) {
                    cameraPreview.cameraSource.release();
                    cameraPreview.cameraSource = null;
                }
                cameraPreview = null;
            } catch (Exception e) {
                Log.e("TAG", "Error message", e);
            }
        }
        if (workerThread != null) {
            try {
                workerThread.interrupt();
            } catch (Exception e) {
                Log.e("TAG", "Error message", e);
            }
        }
        if (barcodeDetector != null) {
            try {
                barcodeDetector.release();
                barcodeDetector = null;
            } catch (Exception e) {
                Log.e("TAG", "Error message", e);
            }
        }
        if (textDetector != null) {
            try {
                textDetector.release();
                textDetector = null;
            } catch (Exception e) {
                Log.e("TAG", "Error message", e);
            }
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // While a still frame is processed without a camera source, pausing calls onStop
        // directly, and onStop finishes the activity.
        if (cameraSource != null) {
            // In live mode the camera is only stopped here. onResume restarts it through
            // startCameraSource.
            if (cameraPreview != null && cameraPreview.cameraSource != null) {
                cameraPreview.cameraSource.stop();
            }
        } else if (pendingFrame != null) onStop();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 3 is not requested in this class. A denial for it shows the dialog with listener
        // variant 0.
        if (requestCode == 3) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            // An empty grantResults array, as when the request is interrupted, counts as a denial.
            if (grantResults.length == 0 || grantResults[DEFAULT_ZERO] != 0) {
                PermissionDeniedOkListener callback = new PermissionDeniedOkListener(this, 0);
                AlertDialog.Builder builder =
                        new AlertDialog.Builder(this)
                                .setTitle(null)
                                .setMessage(R.string.ocr_permission_denied)
                                .setPositiveButton(R.string.ok_button, callback);
                builder.show();
            }
        } else if (requestCode != 2) {
            StringConcatHelper.logWithCode(requestCode, "Got unexpected permission result: ", "OcrCaptureActivity");
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        } else if (grantResults.length != 0 && grantResults[DEFAULT_ZERO] == 0) {
            Log.d("OcrCaptureActivity", "Camera permission granted - initialize the camera source");
            if (ocrData.getImageMode() == OcrImageMode.CAMERA_LIVE) {
                initDetectorsAndCamera(ocrData.getAutoFocus(), ocrData.getUseFlash(), null);
            } else {
                tempImagePath = UtilsKt.dispatchTakePictureIntent(this, "image.jpg", 5);
            }
        } else {
            Log.e("OcrCaptureActivity", "Permission not granted: results len = " + grantResults.length +
                    " Result code = " + (grantResults.length > 0 ? grantResults[DEFAULT_ZERO] : "(empty)"));
            // A camera denial shows a dialog whose OK button uses listener variant 1.
            PermissionDeniedOkListener callback = new PermissionDeniedOkListener(this, 1);
            AlertDialog.Builder builder =
                    new AlertDialog.Builder(this)
                            .setTitle(null)
                            .setMessage(R.string.ocr_camera_unavailable)
                            .setPositiveButton(R.string.ok_button, callback);
            builder.show();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // When Play Services is unavailable, the error dialog is shown with request code 9001, but
        // camera setup still continues below.
        int code = GoogleApiAvailability.getInstance()
                .isGooglePlayServicesAvailable(getApplicationContext());
        if (code != ConnectionResult.SUCCESS) {
            Dialog dlg = GoogleApiAvailability.getInstance()
                    .getErrorDialog(this, code, 9001);
            dlg.show();
        }
        // The overlay and source are attached to the preview again, and the surface is marked
        // available before the camera starts. This is also the first start for a source built in
        // onCreate.
        if (cameraSource != null) {
            try {
                cameraPreview.graphicOverlay = overlayView;
                cameraPreview.cameraSource = cameraSource;
                cameraPreview.surfaceAvailable = true;
                cameraPreview.startCameraSource();
            } catch (IOException e) {
                // A failed start releases the source and ends the activity with the exception
                // message.
                Log.e("OcrCaptureActivity", "Unable to start camera source.", e);
                cameraSource.release();
                cameraSource = null;
                finishWithResult("Unable to start camera source: " + e.getMessage());
            }
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // In still-frame mode without a camera source, stopping ends the activity. Live mode keeps
        // running.
        if (cameraSource == null && pendingFrame != null) finish();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent e) {
        // Both results are stored before the OR, so each detector sees every event even when the
        // other one consumes it.
        final boolean b = scaleDetector.onTouchEvent(e);
        final boolean c = gestureDetector.onTouchEvent(e);
        return b || c || super.onTouchEvent(e);
    }

    /**
     * Static helper. When Image is null, it decodes the file at imgPath. It returns the bitmap
     * rotated to match the EXIF orientation.
     */
    public static Bitmap loadOrientedBitmap(String imgPath, Bitmap Image) {

        // If the EXIF data cannot be read, orientation stays 0 and the bitmap is returned
        // unrotated.
        ExifInterface exif = null;
        try {
            exif = new ExifInterface(imgPath);
        } catch (IOException e) {
            Log.e("TAG", "Error message", e);
        }
        int rotation = 0;
        int orientation = 0;
        if (exif != null) {
            orientation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        }
        if (Image == null) {
            Image = BitmapFactory.decodeFile(imgPath);
        }
        // Only the 90, 180 and 270 degree orientations rotate the bitmap. Other values, including
        // mirrored ones, return it unchanged.
        if (orientation == ExifInterface.ORIENTATION_ROTATE_90)
            rotation = 90;
        if (orientation == ExifInterface.ORIENTATION_ROTATE_180)
            rotation = 180;
        if (orientation == ExifInterface.ORIENTATION_ROTATE_270)
            rotation = 270;
        if (rotation != 0) {
            Matrix matrix = new Matrix();
            // The bitmap is rotated about its center, and createBitmap sizes the output to the
            // rotated bounds. For example, a 4000x3000 image with ORIENTATION_ROTATE_90 becomes
            // 3000x4000.
            matrix.setRotate(rotation, Image.getWidth() / 2.0f, Image.getHeight() / 2.0f);

            Bitmap newBitmap = Bitmap.createBitmap(Image, 0, 0, Image.getWidth(), Image.getHeight(), matrix, true);
            return newBitmap;
        } else return Image;
    }

    /**
     * Returns a Frame for the uri, or null when no bitmap could be loaded.
     */
    public final Frame loadFrameFromUri(String imageUri) {
        Frame frame = null;
        Bitmap bitmap = null;
        try {

            Uri image = Uri.parse(imageUri);
            // The full bitmap is loaded through the content resolver. The file path is looked up
            // only to read EXIF data.
            bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), image);
            String imgPath = getFilePathFromUri(image);
            // Without a file path the bitmap is used as loaded, with no rotation applied.
            if (!TextUtils.isEmpty(imgPath)) {
                Bitmap orientedBitmap = loadOrientedBitmap(imgPath, bitmap);
                frame = new Frame();
                int width = orientedBitmap.getWidth();
                int height = orientedBitmap.getHeight();
                frame.bitmap = orientedBitmap;
                frame.metadata.width = width;
                frame.metadata.height = height;
            } else {
                frame = new Frame();
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                frame.bitmap = bitmap;
                frame.metadata.width = width;
                frame.metadata.height = height;
            }

        } catch (Exception e) {
            frame = null;
            if (bitmap != null) {
                frame = new Frame();
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();

                frame.bitmap = bitmap;
                frame.metadata.width = width;
                frame.metadata.height = height;
            }
            Log.e("TAG", "Error message", e);
        }

        return frame;
    }


    public final void handleBarcodes(List<Barcode> barcodes) {
        // The list is sorted in place before handling. Order matters because serialCandidate keeps
        // the last match and barcodeImeis keeps insertion order, which decides imei versus imei2.
        barcodes.sort(Comparator.comparingInt(new callbacks.BarcodeOrderKey()));
        for (Barcode barcode : barcodes) {
            handleBarcode(barcode);
        }
    }

    public final void handleBarcode(Barcode barcode) {
        String code = barcode.rawValue;

        // For result type NONE, the raw value is stored, captureDone is set and completion is
        // checked at once. Other types only record values here and do not call tryFinishCapture.
        if (ocrData.getResultType() == OcrResultType.NONE) {
            scannedValue = code;
            captureDone = true;
            tryFinishCapture();
            return;
        }

        // Validate IMEI
        if (code.matches("(.)*(\\d{15})(.)*") && ScreenHelpers.isValidImei(code)) {
            Log.i("OcrCaptureActivity", "BarcodeImei:" + code);
            barcodeImeis.add(code);
        }
        // Keep the latest alphanumeric serial number candidate (8-16 chars)
        if (code.matches("(?=.*[0-9])(?=.*[a-zA-Z])([a-zA-Z0-9]{8,16})")) {
            Log.i("OcrCaptureActivity", "BarcodeSerial:" + code);
            serialCandidate = code;
        }
    }

    /**
     * Checks whether a detector is operational, treating a null detector or any exception as not operational.
     *
     * @param detector The detector to validate
     * @return true if the detector is operational, false otherwise
     */
    public static boolean isDetectorOperational(Detector detector) {
        if (detector == null) {
            return false;
        }

        try {
            return detector.isOperational();
        } catch (NullPointerException npe) {
            Log.e("OcrCaptureActivity",
                    "Detector isOperational() threw NPE - detector not properly initialized", npe);
            return false;
        } catch (Exception e) {
            Log.e("OcrCaptureActivity", "Unexpected error checking detector operational status", e);
            return false;
        }
    }

    /**
     * Builds both detectors and attaches processors. It then processes drawFrame on a worker
     * thread or, when drawFrame is null, builds the live camera source. If neither detector is
     * operational, the activity finishes.
     */
    public final void initDetectorsAndCamera(final boolean autoFocus, final boolean useFlash, Frame drawFrame) {
        Context context = getApplicationContext();

        // Create and initialize barcode detector with error handling
        try {
            zzk barcodeOptions = new zzk();
            d_2 barcodeVisionSource = new d_2(context, barcodeOptions);
            barcodeDetector = new Detector(barcodeVisionSource, 0);

            // The processor is attached only to an operational detector. A detector that is not
            // operational is kept but never used.
            if (!isDetectorOperational(barcodeDetector)) {
                Log.e("OcrCaptureActivity", "Barcode Detector is not operational!");
            } else {
                // The third argument is true when the activity should keep scanning after a
                // capture.
                ViewState overlay1 = new ViewState(overlay, this, !ocrData.getFinishOnCapture());
                app.view.Holder processor = new app.view.Holder(8);
                processor.setExtra(new SparseArray<>());
                processor.setSize(3);
                processor.setPayload(overlay1);
                barcodeDetector.setProcessor(processor);
            }
        } catch (Exception e) {
            Log.e("OcrCaptureActivity", "Error initializing Barcode Detector", e);
            barcodeDetector = null;
        }

        // Create and initialize text recognizer with error handling
        try {
            zzam textOptions = new zzam();
            d_2 textVisionSource = new d_2(context, textOptions);
            textDetector = new Detector(textVisionSource, 1);

            if (!isDetectorOperational(textDetector)) {
                Log.e("OcrCaptureActivity", "Text Recognizer is not operational!");
            } else {
                // The text processor receives the result type and the keep-scanning flag.
                app.scan.ScanHandler ocrTracker = new app.scan.ScanHandler(overlayView,
                        ocrData.getResultType(), this, !ocrData.getFinishOnCapture());
                textDetector.setProcessor(ocrTracker);
            }
        } catch (Exception e) {
            Log.e("OcrCaptureActivity", "Error initializing Text Recognizer", e);
            textDetector = null;
        }

        // Validate that at least one detector is operational before creating camera source
        boolean barcodeOperational = isDetectorOperational(barcodeDetector);
        boolean textOperational = isDetectorOperational(textDetector);

        if (!barcodeOperational && !textOperational) {
            Log.w("OcrCaptureActivity", "Both detectors are not operational. Camera source will not be created.");
            finishWithResult("Both barcode and text detectors are not operational");
            return;
        }

        // A still frame is processed on a worker thread; otherwise a live camera source is built
        if (drawFrame != null) {
            // pendingFrame is set before the thread starts, so that tryFinishCapture, onPause and
            // onStop already use still-frame mode.
            pendingFrame = drawFrame;

            progressBar.setVisibility(View.VISIBLE);
            scannerOverlay.setVisibility(View.GONE);

            workerThread = new Thread(new DispatchRunnable(28, this, drawFrame));
            workerThread.start();
        } else {
            progressBar.setVisibility(View.GONE);
            // The operational detectors are collected again, so the camera source feeds only
            // detectors that passed the check.
            List<Detector> availableDetectors = new ArrayList<>();
            try {
                if (isDetectorOperational(barcodeDetector)) {
                    availableDetectors.add(barcodeDetector);
                }
            } catch (Exception e) {
                Log.e("OcrCaptureActivity", "Error checking barcode detector operational status", e);
            }

            try {
                if (isDetectorOperational(textDetector)) {
                    availableDetectors.add(textDetector);
                }
            } catch (Exception e) {
                Log.e("OcrCaptureActivity", "Error checking text recognizer operational status", e);
            }

            if (availableDetectors.isEmpty()) {
                Log.e("OcrCaptureActivity", "No operational detectors available. Camera source not created.");
                finishWithResult("No operational detectors available. Camera source cannot be created.");
                return;
            }

            try {
                Context ctx = getApplicationContext();
                Detector[] detectorArray =
                        availableDetectors.toArray(new Detector[0]);

                AsyncHandler cameraHandler = new AsyncHandler(0);
                if (ctx == null) {
                    throw new IllegalArgumentException("No context supplied.");
                } else if (detectorArray == null) {
                    throw new IllegalArgumentException("No detector supplied.");
                }
                cameraHandler.context = ctx;
                // The source is configured for 1280x1024 at 2 fps. It uses torch when useFlash is
                // set and continuous-picture focus when autoFocus is set, otherwise null for each.
                // It is not started here; onResume starts it.
                cameraHandler.width = 1280;
                cameraHandler.height = 1024;
                cameraHandler.fps = 2.0f;
                cameraHandler.flashMode = useFlash ? "torch" : null;
                cameraHandler.focusMode = autoFocus ? "continuous-picture" : null;
                cameraHandler.processor = new DefectStatusViewHolder(cameraHandler, detectorArray);
                cameraSource = cameraHandler;
            } catch (Exception e) {
                Log.e("OcrCaptureActivity", "Error creating CameraSource", e);
                cameraSource = null;
                finishWithResult("Error creating camera source: " + e.getMessage());
            }
        }
    }

    /**
     * Must run before results are read. tryFinishCapture calls it on each check.
     */
    public final void collectResults() {
        // Apply SIM count filtering before merging
        if (!barcodeImeis.isEmpty()) {
            trimToSimCount(barcodeImeis);
        }
        if (!ocrImeis.isEmpty()) {
            trimToSimCount(ocrImeis);
        }

        // Barcode IMEI takes priority over OCR IMEI
        if (!barcodeImeis.isEmpty()) {
            imeiSet.addAll(barcodeImeis);
        } else if (!ocrImeis.isEmpty()) {
            imeiSet.addAll(ocrImeis);
        }

        // Barcode serial takes priority, the other serial is the fallback
        if (serialCandidate != null && !serialCandidate.isEmpty()) {
            serialNumber = serialCandidate;
        } else if (serialFallback != null && !serialFallback.isEmpty()) {
            serialNumber = serialFallback;
        }
    }

    /**
     * The set is left unchanged when simCount is at most 1 or the set already has no more than
     * simCount entries. Each entry must have at least eight characters for substring to succeed.
     */
    public final void trimToSimCount(LinkedHashSet<String> imeis) {
        int simCount = ocrData.getSimCount();
        if (simCount <= 1 || imeis.size() <= simCount) {
            return;
        }
        String[] array = imeis.toArray(new String[0]);
        // IMEIs are scanned in order. The first one whose 8-character prefix makes PrefixPredicate
        // accept exactly simCount entries replaces the set with those entries. For example, with
        // simCount 2 and three IMEIs, if the first prefix matches two entries, the third is
        // dropped. If no prefix gives exactly simCount matches, the set is unchanged.
        for (String imei : array) {
            String prefix8 = imei.substring(0, 8);
            List<String> matches = Arrays.stream(array)
                    .filter(new callbacks.PrefixPredicate(prefix8))
                    .toList();
            if (matches.size() == simCount) {
                imeis.clear();
                imeis.addAll(matches);
                return;
            }
        }
    }
}
