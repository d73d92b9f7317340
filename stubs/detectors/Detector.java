package detectors;

import android.graphics.Rect;
import android.util.SparseArray;

import androidx.appcompat.widget.e1_2;

import com.google.android.gms.internal.vision.d_2;
import com.google.android.gms.internal.vision.zzah;
import com.google.android.gms.vision.barcode.Barcode;

import frames.Frame;
import recognition.RecognizedBlock;

/**
 * Stand-in for play-services-vision's barcode detector (kind 0) and text recognizer (kind 1)
 * under the name the code uses: it runs its detector client (d_2) on a frame's bitmap and hands
 * the items found, by id, to its processor.
 */
public class Detector {
    public final d_2 source;
    public final int kind;
    private detector.DetectionProcessor processor;

    public Detector(d_2 source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    public boolean isOperational() {
        return source.isOperational();
    }

    public void setProcessor(detector.DetectionProcessor processor) {
        this.processor = processor;
    }

    /** The items in the frame, keyed by their order: Barcodes for kind 0, RecognizedBlocks for kind 1. */
    public SparseArray<Object> detect(Frame frame) {
        SparseArray<Object> items = new SparseArray<>();
        if (kind == 0) {
            Barcode[] barcodes = source.detectBarcodes(frame.getBitmap());
            for (int i = 0; i < barcodes.length; i++) {
                items.append(i, barcodes[i]);
            }
        } else {
            zzah[] elements = source.detectText(frame.getBitmap());
            for (int i = 0; i < elements.length; i++) {
                Rect box = elements[i].zzb == null ? new Rect() : new Rect(elements[i].zzb.zza, elements[i].zzb.zzb,
                        elements[i].zzb.zza + elements[i].zzb.zzc, elements[i].zzb.zzb + elements[i].zzb.zzd);
                items.append(i, new RecognizedBlock(elements[i].zzc, box));
            }
        }
        return items;
    }

    /** Detects the frame's items and hands them to the processor, which must be set first. */
    public void receiveFrame(Frame frame) {
        if (processor == null) {
            throw new IllegalStateException("Detector processor must first be set with setProcessor in order to receive detection results.");
        }
        processor.receiveDetections(new e1_2(kind, detect(frame)));
    }

    public void release() {
        if (processor != null) {
            processor.release();
            processor = null;
        }
        source.release();
    }
}
