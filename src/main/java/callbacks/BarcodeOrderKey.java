package callbacks;

import com.google.android.gms.vision.barcode.Barcode;

import java.util.function.ToIntFunction;

/** Orders barcodes as a label is read, top to bottom: the key is the top edge of each code's box. */
public final class BarcodeOrderKey implements ToIntFunction<Barcode> {
    @Override
    public int applyAsInt(Barcode barcode) {
        return barcode.getBoundingBox().top;
    }
}
