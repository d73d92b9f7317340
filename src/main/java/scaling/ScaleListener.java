package scaling;

import android.view.ScaleGestureDetector;

/**
 * The pinch listener of a camera screen (kind 1: the OCR screen, owner its activity). The OCR
 * screen's camera source has no zoom, so the pinch is left to the default handling.
 */
public final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final int kind;
    public final Object owner;

    public ScaleListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
