/*
 * Draws one detected barcode on the overlay's canvas. Its box is scaled from frame to overlay
 * coordinates, outlined in green, and its raw value is written in green text. The barcode field is
 * volatile and may be replaced from another thread; a null barcode draws nothing.
 */
package overlay;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.google.android.gms.vision.barcode.Barcode;

import in.dortavel.dortavel_vision.camera.GraphicOverlay;

/** A found barcode: its box, scaled from the frame to the overlay, with its value under it. */
public final class BarcodeGraphic extends Graphic {
    public final GraphicOverlay<?> overlay;
    /**
     * Volatile, so a barcode set on another thread is seen by the next draw.
     */
    public volatile Barcode barcode;
    private final Paint boxPaint = new Paint();
    private final Paint textPaint = new Paint();

    public BarcodeGraphic(GraphicOverlay<?> overlay, Barcode barcode) {
        this.overlay = overlay;
        this.barcode = barcode;
        boxPaint.setColor(Color.GREEN);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(4.0f);
        textPaint.setColor(Color.GREEN);
        textPaint.setTextSize(36.0f);
    }

    @Override
    public void draw(Canvas canvas) {
        // Read once into a local, so the null check and the drawing use the same barcode even if
        // the field changes meanwhile.
        Barcode current = this.barcode;
        if (current == null) {
            return;
        }
        RectF box = new RectF(current.getBoundingBox());
        // Each edge is multiplied by its axis factor; e.g. top 40 with a height factor of 2
        // becomes 80.
        box.left *= overlay.widthScaleFactor;
        box.right *= overlay.widthScaleFactor;
        box.top *= overlay.heightScaleFactor;
        box.bottom *= overlay.heightScaleFactor;
        canvas.drawRect(box, boxPaint);
        // String.valueOf turns a null raw value into the text "null" instead of passing null to
        // drawText.
        canvas.drawText(String.valueOf(current.rawValue), box.left, box.bottom, textPaint);
    }
}
