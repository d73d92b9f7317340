package vision;

import in.dortavel.dortavel_vision.R;

/**
 * The attribute set the OCR ScannerOverlay reads: corner colour, frame colour, line speed, stroke
 * width, scan line colour, frame height and frame width, in that index order.
 */
public final class MultitouchTestController {
    public static final int[] attrs = R.styleable.OcrScannerOverlay;

    private MultitouchTestController() {
    }
}
