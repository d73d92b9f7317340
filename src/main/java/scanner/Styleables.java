package scanner;

import in.dortavel.barcode_scanner.R;

/**
 * The attribute set the barcode ScannerOverlay reads: corner colour, line colour, line speed,
 * line width, mask colour, frame height and frame width, in that index order.
 */
public final class Styleables {
    public static final int[] SCANNER_OVERLAY = R.styleable.BarcodeScannerOverlay;

    private Styleables() {
    }
}
