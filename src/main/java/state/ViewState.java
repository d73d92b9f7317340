package state;

import com.google.android.gms.vision.barcode.Barcode;

import detector.TrackerFactory;
import in.dortavel.dortavel_vision.OcrCaptureActivity;
import in.dortavel.dortavel_vision.camera.GraphicOverlay;
import overlay.BarcodeGraphic;

/**
 * The OCR screen's barcode tracker: the overlay it draws found barcodes on, the screen it reports
 * them to, and whether that screen stays open after a capture.
 */
public final class ViewState implements TrackerFactory {
    public final GraphicOverlay overlay;
    public final OcrCaptureActivity activity;
    public final boolean keepOpen;

    public ViewState(GraphicOverlay overlay, OcrCaptureActivity activity, boolean keepOpen) {
        this.overlay = overlay;
        this.activity = activity;
        this.keepOpen = keepOpen;
    }

    /**
     * Each barcode gets a graphic on the overlay that follows it; a new one is reported to the
     * screen, which finishes once its result is complete. A barcode that goes missing clears the
     * overlay; the ones still seen are drawn again on their next update.
     */
    @Override
    public TrackerFactory.Tracker create(Object item) {
        BarcodeGraphic graphic = new BarcodeGraphic(overlay, (Barcode) item);
        return new TrackerFactory.Tracker() {
            @Override
            public void onNewItem(Object item) {
                activity.checkBarcode = true;
                activity.handleBarcode((Barcode) item);
                activity.tryFinishCapture();
            }

            @Override
            public void onUpdate(Object detections, Object item) {
                graphic.barcode = (Barcode) item;
                overlay.addGraphic(graphic);
            }

            @Override
            public void onMissing() {
                overlay.clearGraphics();
            }

            @Override
            public void onDone() {
                overlay.clearGraphics();
            }
        };
    }
}
