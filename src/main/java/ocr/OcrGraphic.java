/*
 * Draws one recognised text block on the overlay's canvas. The block's box is copied, each edge is
 * scaled by the overlay's width or height factor, and then the box is outlined and its text
 * written with two white paints that the constructor sets up once. A null block draws nothing.
 */
package ocr;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import in.dortavel.dortavel_vision.camera.GraphicOverlay;
import overlay.Graphic;
import recognition.RecognizedBlock;

/** A recognised text block: its box, scaled from the frame to the overlay, with its text in it. */
public final class OcrGraphic extends Graphic {
    public final GraphicOverlay<?> overlay;
    public final RecognizedBlock block;
    /**
     * A stroked outline 4 px wide, so only the box's edges are painted and the preview shows
     * through.
     */
    private final Paint boxPaint = new Paint();
    private final Paint textPaint = new Paint();

    public OcrGraphic(GraphicOverlay<?> overlay, RecognizedBlock block) {
        this.overlay = overlay;
        this.block = block;
        boxPaint.setColor(Color.WHITE);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(4.0f);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(54.0f);
    }

    @Override
    public void draw(Canvas canvas) {
        if (block == null) {
            return;
        }
        // A copy, so scaling it never changes the block's own box; e.g. left 100 with a width
        // factor of 1.5 becomes 150.
        RectF box = new RectF(block.getBoundingBox());
        box.left *= overlay.widthScaleFactor;
        box.right *= overlay.widthScaleFactor;
        box.top *= overlay.heightScaleFactor;
        box.bottom *= overlay.heightScaleFactor;
        canvas.drawRect(box, boxPaint);
        // The text's baseline sits on the scaled box's bottom edge, starting at its left edge.
        canvas.drawText(block.getValue(), box.left, box.bottom, textPaint);
    }
}
