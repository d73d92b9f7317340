package scanner;

import com.google.android.gms.vision.barcode.Barcode;

import java.util.List;

/**
 * A screen that hosts the scanner. The scanner's calls arrive under either set of names; each
 * screen overrides the ones it handles.
 */
public interface ScanResultListener extends BarcodeScanListener {
    @Override
    default void onBarcodeDetected(Barcode barcode) {
        onBarcodeScanned(barcode);
    }

    @Override
    default void onBarcodesDetected(List<? extends Barcode> barcodes) {
        onBarcodesReceived(barcodes);
    }

    @Override
    default void onError(String errorMessage) {
        onScanError(errorMessage);
    }

    default void onBarcodeScanned(Barcode barcode) {
    }

    default void onBarcodesReceived(List<? extends Barcode> barcodes) {
    }

    default void onScanError(String errorMessage) {
    }

    default void onStringReceived(String value) {
    }
}
