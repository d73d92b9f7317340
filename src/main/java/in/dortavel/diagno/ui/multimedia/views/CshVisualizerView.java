/*
 * Draws one audio-visualizer frame per drawFrame call onto the view's surface, using attributes
 * read once in the constructor. Each frame clears the canvas and then paints the layers that the
 * draw-flag bits select, in this order: solid bars, rings clipped to a centered circle, and bars
 * split into stacked blocks. Bar heights come from computeBarHeight, which scales a random
 * fraction of the input level by the space that the mode leaves beside the baseline. Bar geometry,
 * the baseline and the circle clip are derived from the view size while drawing, and setBaseY can
 * move the baseline between frames.
 */
package in.dortavel.diagno.ui.multimedia.views;

import Ne.VisualizerStyleables;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.SurfaceView;

import org.jetbrains.annotations.NotNull;
import in.dortavel.cec.app.R;

/**
 * Surface view that renders audio visualizer bars and rings.
 */
public final class CshVisualizerView extends SurfaceView {
    public final Paint linePaint = new Paint();
    /**
     * Stroke-only paint for the rings, four pixels wide, colored from styleable index 0.
     */
    public final Paint ringPaint;

    // Configurable attributes
    public int barCount; // The number of bars drawn across the width
    /**
     * Bit set from the layout: 1 draws solid bars, 8 draws rings and 2 draws stacked blocks, and
     * the bits can be combined; it defaults to 1.
     */
    public final int drawFlags;
    /**
     * 0 grows bars up from baseY, 1 grows them down from it and 2 grows them both ways; it
     * defaults to 2.
     */
    public final int mode;

    public float barWidth;
    public float barGap;

    // Baseline of the bars; defaults to half the height on the first frame
    public int baseY;

    /**
     * Built on the first ring frame from the view size at that time and reused afterwards.
     */
    public Path circlePath;

    private Canvas getCanvas() {
        return getHolder().lockCanvas();
    }

    /**
     * Height is (R*byte1+1) * coeff/100 with R in [0,1), so for a non-negative byte1 it lies
     * between 1% and (byte1+1)% of coeff. Example: byte1 50, R 0.5, height 400, baseY 200 and mode
     * 0 give bh 26, coeff 200 and a result of 52 px. An unknown mode keeps the full height as
     * coeff.
     */
    public float computeBarHeight(int byte1) {
        final double R = Math.random();
        float bh = (float) (R * byte1 + 1);
        float coeff = getHeight();
        switch (mode) {
            case 0:
                coeff = baseY;
                break;

            case 1:
                coeff = getHeight() - baseY;
                break;

            case 2:
                coeff = getHeight();
                break;
        }

        return coeff / 100 * bh;
    }

    public CshVisualizerView(@NotNull final Context context, @NotNull final AttributeSet attrs) {
        super(context, attrs);

        Paint ringPaint1 = new Paint();
        ringPaint = new Paint();
        // Styleable indices: 0 color, 1 bar count, 2 line color, 3 mode, 4 draw flags
        final TypedArray ta = context.obtainStyledAttributes(attrs, VisualizerStyleables.attributes);
        barCount = ta.getInteger(1, 20);
        int lineColor = ta.getColor(2, Color.WHITE);
        drawFlags = ta.getInt(4, 1);
        mode = ta.getInteger(3, 2);
        int color = ta.getColor(0, Color.WHITE);
        ta.recycle();

        linePaint.setColor(lineColor);
        linePaint.setStrokeWidth(1f);

        ringPaint1.setColor(color);
        ringPaint.setStrokeWidth(4);
        ringPaint.setColor(color);
        ringPaint.setStyle(Paint.Style.STROKE);
    }

    public synchronized void drawFrame(final int byte1) {

        // A bar count above the width in pixels would make each bar narrower than a pixel, so it
        // falls back to 20; a zero width skips this check.
        if (getWidth() > 0 && barCount > getWidth())
            barCount = 20;

        // Example: a width of 400 with 20 bars gives barWidth 20 and barGap 2.5, so bar 0 spans
        // 2.5 to 17.5.
        barWidth = getWidth() / (float) barCount;
        barGap = barWidth / 8;
        // Zero means unset, so the first frame, or a call to setBaseY(0), centers the baseline.
        if (baseY == 0)
            baseY = getHeight() / 2;

        final Canvas canvas = getCanvas();

        if (canvas != null) {
            // Clears the previous frame's pixels to transparent so that layers do not pile up
            // across frames.
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

            // Flag 1: solid bars
            if ((drawFlags & 1) != 0) {
                // Silence or a negative level draws a flat line at half the view height, which is
                // not necessarily baseY.
                if (byte1 <= 0)
                    canvas.drawLine(0, getHeight() >> 1, getWidth(), getHeight() >> 1, linePaint);

                for (int i = 0; i < barCount; i++) {
                    // Each bar gets its own random height, so the bars differ even for a single
                    // input level.
                    final float bh = computeBarHeight(byte1);
                    final float l = i * barWidth + barGap;
                    final float r = (i + 1) * barWidth - barGap;
                    final RectF rectF;
                    switch (mode) {
                        // Unknown modes draw like mode 0 in this layer, while the block layer
                        // stops instead.
                        case 0:
                        default:
                            rectF = new RectF(l, baseY - bh, r, baseY);
                            break;

                        case 1:
                            rectF = new RectF(l, baseY, r, baseY + bh);
                            break;

                        case 2:
                            rectF = new RectF(l, baseY - bh, r, baseY + bh);
                            break;
                    }
                    canvas.drawRect(rectF, linePaint);
                }
            }
            // Flag 8: rings clipped to a centered circle
            if ((drawFlags & 8) != 0) {

                if (circlePath == null) {
                    circlePath = new Path();
                    circlePath.addCircle(getWidth() / 2,getHeight() / 2 , (float)(getHeight() / 2), Path.Direction.CW);
                }
                // The clip is never restored, so the block layer drawn later in the same frame is
                // also confined to the circle.
                canvas.clipPath(circlePath);

                // Draws min(byte1, barCount) rings, and none when byte1 is zero or negative; each
                // radius is a fresh random bar height plus the row_height dimension.
                for (int i = 0; i < Math.min(byte1, barCount); i++) {
                    final float bh = Math.abs(computeBarHeight(byte1)) + getResources().getDimension(R.dimen.row_height);
                    canvas.drawCircle(canvas.getWidth()>>1,canvas.getHeight()>>1,bh,ringPaint);
                }
            }
            // Flag 2: bars split into stacked blocks
            if ((drawFlags & 2) != 0) {
                if (byte1 <= 0)
                    canvas.drawLine(0, getHeight() >> 1, getWidth(), getHeight() >> 1, linePaint);
                bars:
                for (int i = 0; i < barCount; i++) {
                    final float bh = computeBarHeight(byte1);
                    final float l = i * barWidth + barGap;
                    final float r = (i + 1) * barWidth - barGap;
                    // Number of blocks about as tall as the bar is wide. Example: bh 52 and a bar
                    // width of 15 give 3 blocks of about 17.3 px each; a bar shorter than its
                    // width still gets one block of height bh.
                    final int count = (int) ((bh) / (r - l));
                    final float blockHeight = bh / (count == 0 ? 1 : count);

                    for (int j = 0; j < (count == 0 ? 1 : count); j++) {
                        final RectF rectF;
                        switch (mode) {
                            case 0:
                                // Mode 0 stacks block j upward from baseY and leaves barGap empty
                                // at the top of each block.
                                float y = baseY - j * blockHeight;
                                rectF = new RectF(l, y - blockHeight + barGap, r, y);
                                break;

                            case 1:
                                y = j * blockHeight + baseY;
                                rectF = new RectF(l, y, r, y + blockHeight - barGap);
                                break;

                            case 2:
                                // Mode 2 starts half the bar height above baseY so that the stack
                                // is centered on the baseline.
                                y = j * blockHeight + (baseY - bh / 2);
                                rectF = new RectF(l, y, r, y + blockHeight - barGap);
                                break;

                            default:
                                // An unknown mode stops drawing the remaining bars
                                break bars;
                        }
                        canvas.drawRect(rectF, linePaint);
                    }
                }
            }
            // Runs only when lockCanvas returned a canvas, so each lock is paired with exactly one
            // post.
            getHolder().unlockCanvasAndPost(canvas);
        }
    }


    /**
     * The new value moves the bars and also changes computeBarHeight's scale on the next frame.
     */
    public void setBaseY(int baseY) {
        this.baseY = baseY;
    }
}
