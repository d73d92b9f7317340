/*
 * Maps a QR rectangle given in screen coordinates onto a bitmap and widens it by a margin. It
 * returns the crop Rect clamped inside the bitmap.
 */
package app.ui.helpers;

import android.graphics.Bitmap;
import android.graphics.Rect;

import in.dortavel.pdd.common.ScreenData;

import kotlin.jvm.internal.Intrinsics;

public final class QrCropCalculator {
    public static Rect computeCropRect(ScreenData processed, Bitmap srcBitmap, boolean cropMarginEnabled, Integer marginPercent, boolean skipScaling) {
        int margin;
        float scaleX;
        float scaleY;
        Intrinsics.checkNotNullParameter(processed, "processed");
        // A null marginPercent means 2 percent.
        int cropMarginPercent = marginPercent != null ? marginPercent.intValue() : 2;
        // Margin is a percentage of the bitmap width
        if (cropMarginEnabled) {
            // For example, 2 percent of a 1000-pixel-wide bitmap gives a margin of 20, and that
            // same margin is applied to the vertical edges too.
            margin = (int) (((double) cropMarginPercent / 100) * srcBitmap.getWidth());
        } else {
            margin = 0;
        }
        // Map screen coordinates of the QR rect onto the bitmap
        if (skipScaling) {
            scaleY = 1.0f;
            scaleX = 1.0f;
        } else {
            // This is float division, so a screen width or height of 0 gives an infinite or NaN
            // scale.
            scaleX = (float) srcBitmap.getWidth() / processed.getScreenWidth();
            scaleY = (float) srcBitmap.getHeight() / processed.getScreenHeight();
        }
        // Coordinates are truncated to int before the margin is subtracted, and a result of 0 or
        // less becomes 1. For example, with a 1000x2000 bitmap, a 500x1000 screen, a QR left of
        // 100 and top of 200, and a margin of 20, the scale is 2, left is 180 and top is 380.
        int left = (((int) (processed.getQrRect().left * scaleX)) - margin) <= 0 ? 1 : ((int) (processed.getQrRect().left * scaleX)) - margin;
        int top = (((int) (processed.getQrRect().top * scaleY)) - margin) <= 0 ? 1 : ((int) (processed.getQrRect().top * scaleY)) - margin;
        // Continuing that example, a QR right of 300 gives 620 and a bottom of 400 gives 820. Any
        // value reaching the width or height is capped at width-1 or height-1.
        int right = ((int) (processed.getQrRect().right * scaleX)) + margin;
        if (right >= srcBitmap.getWidth()) {
            right = srcBitmap.getWidth() - 1;
        }
        int bottom = ((int) (processed.getQrRect().bottom * scaleY)) + margin;
        if (bottom >= srcBitmap.getHeight()) {
            bottom = srcBitmap.getHeight() - 1;
        }
        return new Rect(left, top, right, bottom);
    }
}
