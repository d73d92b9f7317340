/*
 * Gesture listener whose behaviour depends on the index given at construction, with owner cast to
 * the type that index expects. Index 1 turns a confirmed single tap into overlay coordinates and
 * picks a barcode graphic. It then hands that barcode back as an Intent extra and finishes the
 * hosting activity. Index 0 consumes double taps, index 2 defers single taps to the base class,
 * and every other index falls back to the default gesture handling.
 */
package app.barcode;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.google.android.gms.vision.barcode.Barcode;

import in.dortavel.dortavel_vision.OcrCaptureActivity;

import java.util.List;

import overlay.BarcodeGraphic;

import scanner.ScannerFragment;

public final class CaptureTapListener extends GestureDetector.SimpleOnGestureListener {
    public final int switching_field;
    public final Object owner;

    /**
     * obj must match the index: a ScannerFragment for 1 and an OcrCaptureActivity for 2, otherwise
     * the cast throws ClassCastException on the first confirmed tap.
     */
    public CaptureTapListener(int index, Object obj) {
        this.switching_field = index;
        this.owner = obj;
    }

    @Override
    public boolean onDoubleTap(MotionEvent motionEvent) {
        switch (this.switching_field) {
            case 0:
                Intrinsics.checkNotNullParameter(motionEvent, "e");
                motionEvent.getX();
                motionEvent.getY();
                // Returning true marks the double tap as handled.
                return true;
            default:
                return super.onDoubleTap(motionEvent);
        }
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        switch (this.switching_field) {
            case 2:
                motionEvent.getRawX();
                motionEvent.getRawY();
                int defaultValue = OcrCaptureActivity.DEFAULT_ZERO;
                ((OcrCaptureActivity) this.owner).getClass();
                return super.onSingleTapConfirmed(motionEvent);
            case 1:
                ScannerFragment scannerFragment = (ScannerFragment) this.owner;
                float rawX = motionEvent.getRawX();
                float rawY = motionEvent.getRawY();
                int[] location = new int[2];
                scannerFragment.graphicOverlay.getLocationOnScreen(location);
                // Screen coordinates become overlay-relative and are then divided by the overlay's
                // scale factors; for example, rawX 540 with the overlay at screen x 40 and width
                // scale 2 gives offsetX 500 and viewX 250.
                float offsetX = rawX - location[0];
                float offsetY = rawY - location[1];
                float viewX = offsetX / scannerFragment.graphicOverlay.getWidthScaleFactor();
                float viewY = offsetY / scannerFragment.graphicOverlay.getHeightScaleFactor();
                float closestDistance = Float.MAX_VALUE;
                Barcode barcode = null;
                // Take the barcode under the tap, otherwise the one whose centre is nearest.
                for (BarcodeGraphic graphic : (List<BarcodeGraphic>) scannerFragment.graphicOverlay.getGraphics()) {
                    Barcode candidate = graphic.barcode;
                    // Coordinates are truncated to int for the bounding-box test, and a containing
                    // box wins even if an earlier graphic was closer.
                    if (candidate.getBoundingBox().contains((int) viewX, (int) viewY)) {
                        barcode = candidate;
                        break;
                    }
                    float centerX = viewX - candidate.getBoundingBox().centerX();
                    float centerY = viewY - candidate.getBoundingBox().centerY();
                    // Squared distance is enough for ordering, so no square root is taken: view
                    // point (250, 160) against centre (250, 100) gives 0 + 3600 = 3600.
                    float distance = (centerY * centerY) + (centerX * centerX);
                    if (distance < closestDistance) {
                        closestDistance = distance;
                        barcode = candidate;
                    }
                }
                // With nothing chosen, for example on an empty overlay, the base class decides
                // whether the tap counts as handled.
                if (barcode == null) {
                    if (super.onSingleTapConfirmed(motionEvent)) {
                        return true;
                    }
                    return false;
                }
                Intent intent = new Intent();
                intent.putExtra("Barcode", barcode);
                // A detached fragment has no activity; the tap is still reported as handled.
                if (scannerFragment.getActivity() != null) {
                    scannerFragment.getActivity().setResult(0, intent);
                    scannerFragment.getActivity().finish();
                    return true;
                }
                return true;
            default:
                return super.onSingleTapConfirmed(motionEvent);
        }
    }
}
