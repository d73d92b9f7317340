package com.google.android.gms.internal.vision;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;

import com.google.android.gms.vision.barcode.Barcode;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;

import java.util.Collections;
import java.util.Map;

/**
 * Stand-in for play-services-vision's detector client under its minified name, made with barcode
 * options (zzk) or text options (zzam). A barcode client hands the frame's bitmap to zxing, which
 * decodes every code in it. No served package recognises text, so a text client finds none.
 */
public final class d_2 {

    private static final Map<DecodeHintType, Object> HINTS =
            Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE);

    private final boolean barcodes;

    public d_2(Context context, zzk options) {
        this.barcodes = true;
    }

    public d_2(Context context, zzam options) {
        this.barcodes = false;
    }

    public boolean isOperational() {
        return true;
    }

    /** The barcodes in the bitmap, none for a text client. */
    public Barcode[] detectBarcodes(Bitmap bitmap) {
        if (!barcodes) {
            return new Barcode[0];
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        Result[] results;
        try {
            results = new GenericMultipleBarcodeReader(new MultiFormatReader()).decodeMultiple(binary, HINTS);
        } catch (NotFoundException e) {
            return new Barcode[0];
        }
        Barcode[] found = new Barcode[results.length];
        for (int i = 0; i < results.length; i++) {
            ResultPoint[] points = results[i].getResultPoints();
            Point[] corners = new Point[points == null ? 0 : points.length];
            for (int j = 0; j < corners.length; j++) {
                corners[j] = new Point((int) points[j].getX(), (int) points[j].getY());
            }
            found[i] = new Barcode(results[i].getText(), corners);
        }
        return found;
    }

    /** The text elements in the bitmap: none, since no served package recognises text. */
    public zzah[] detectText(Bitmap bitmap) {
        return new zzah[0];
    }

    public void release() {
    }
}
