package state;

import in.dortavel.dortavel_vision.OcrCaptureActivity;
import in.dortavel.dortavel_vision.camera.GraphicOverlay;

/**
 * The OCR screen's barcode tracker: the overlay it draws found barcodes on, the screen it reports
 * them to, and whether that screen stays open after a capture.
 */
public final class ViewState {
    public final GraphicOverlay overlay;
    public final OcrCaptureActivity activity;
    public final boolean keepOpen;

    public ViewState(GraphicOverlay overlay, OcrCaptureActivity activity, boolean keepOpen) {
        this.overlay = overlay;
        this.activity = activity;
        this.keepOpen = keepOpen;
    }
}
