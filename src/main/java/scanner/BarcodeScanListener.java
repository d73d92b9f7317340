package scanner;

import com.google.android.gms.vision.barcode.Barcode;

import java.util.List;

/** Receives what the scanner finds: the chosen barcode, all barcodes of a frame, or an error. */
public interface BarcodeScanListener {
    void onBarcodeDetected(Barcode barcode);

    void onBarcodesDetected(List<? extends Barcode> barcodes);

    void onError(String errorMessage);
}
