/*
 * Turns barcode scanner callbacks into one String callback. Only a single-barcode detection does
 * anything: it passes that barcode's display text to the function given at construction. The error
 * and multi-barcode callbacks only check their argument for null.
 */
package cec.scanning;

import com.google.android.gms.vision.barcode.Barcode;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import scanner.BarcodeScanListener;

public final class BarcodeResultListener implements BarcodeScanListener {
    public final Function1 onValue;

    public BarcodeResultListener(Function1 onValue) {
        this.onValue = onValue;
    }

    @Override // scanner.BarcodeScanListener
    public final void onError(String errorMessage) {
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
    }

    @Override // scanner.BarcodeScanListener
    public final void onBarcodesDetected(List barcodes) {
        Intrinsics.checkNotNullParameter(barcodes, "barcodes");
    }

    @Override // scanner.BarcodeScanListener
    public final void onBarcodeDetected(Barcode barcode) {
        Intrinsics.checkNotNullParameter(barcode, "barcode");
        String displayValue = barcode.displayValue;
        // This throws if displayValue is null, so onValue is never invoked with null.
        Intrinsics.checkNotNullExpressionValue(displayValue, "displayValue");
        // The result of invoke is discarded; the callback is used only for its effect.
        this.onValue.invoke(displayValue);
    }
}
