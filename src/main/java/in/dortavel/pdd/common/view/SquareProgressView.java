/*
 * Draws progress as a stroke running clockwise around the view's rectangular border, starting and
 * ending at the top centre. onDraw turns progress, a percent, into a pixel distance along the
 * border. findPerimeterPosition turns that distance into a side (1 top, 2 right, 3 bottom, 4 left)
 * and an offset on it. onDraw then builds a path from the top centre through each corner already
 * passed to that point. In indeterminate mode a short segment is drawn at indeterminateStep
 * instead, and each draw advances the step and requests another draw.
 */
package in.dortavel.pdd.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import geometry.OutlinePoint;

public class SquareProgressView extends View
{
    public Paint backgroundPaint;
    public Paint outlinePaint;
    public Paint progressPaint;
    public double progress;
    /**
     * Stroke width in dp; strokeWidthPx is refreshed from it on every draw and every perimeter
     * lookup.
     */
    public float strokeWidthDp = 10.0f;
    public float strokeWidthPx = 0.0f;
    public boolean indeterminate = false;
    /**
     * Indeterminate position as a percent of the border, moving one step per frame through 0 to
     * 100.
     */
    public int indeterminateStep = 1;

    public SquareProgressView(Context context) {
        super(context);
        init(context);
    }

    public SquareProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SquareProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Maps a pixel distance along the border, measured clockwise from the top centre, to a side
     * and an offset. It subtracts each stretch until the remainder fits: w/2 on top, h - s down
     * the right, w - s along the bottom, h - s up the left, then the rest of the top. The offset
     * is an x on top and bottom and a y on the sides. Example: 200 x 100 with s = 10 and distance
     * 280 leaves 90 on the bottom, giving offset 200 - 10 - 90 = 100, the bottom centre.
     */
    public final OutlinePoint findPerimeterPosition(float value, final Canvas canvas) {
        OutlinePoint pos = new OutlinePoint();
        strokeWidthPx = CalculationUtil.convertDpToPx(strokeWidthDp, getContext());
        // side = top (1)
        if (value > canvas.getWidth() / 2f) {
            value = value - (canvas.getWidth() / 2f);
            // side = right (2)
            if (value > canvas.getHeight() - strokeWidthPx) {
                value = value - (canvas.getHeight() - strokeWidthPx);
                // side = bottom (3)
                if (value > canvas.getWidth() - strokeWidthPx) {
                    value = value - (canvas.getWidth() - strokeWidthPx);
                    // side = left (4)
                    if (value > canvas.getHeight() - strokeWidthPx) {
                        value = value - (canvas.getHeight() - strokeWidthPx);
                        // side = top (1)
                        pos.side = 1;
                        // After a full lap the remainder at 100 percent is w/2 - s, so value + s
                        // lands on the top centre, e.g. 100 for the 200-wide example. A remainder
                        // of exactly w/2 is also pinned there.
                        if (value == (canvas.getWidth() / 2f)) {
                            pos.offset = (float) (canvas.getWidth() / 2f);
                        } else {
                            pos.offset = (float) (value + strokeWidthPx);
                        }
                    } else {
                        pos.side = 4;
                        pos.offset = (float) (canvas.getHeight() - strokeWidthPx - value);
                    }
                } else {
                    pos.side = 3;
                    pos.offset = (float) (canvas.getWidth() - strokeWidthPx - value);
                }
            } else {
                pos.side = 2;
                pos.offset = (float) (value + strokeWidthPx);
            }
        } else {
            pos.side = 1;
            pos.offset = (float) (canvas.getWidth() / 2f + value);
        }
        return pos;
    }

    public final void init(Context context) {
        progressPaint = new Paint();
        progressPaint.setColor(context.getColor(android.R.color.holo_green_dark));
        progressPaint.setStrokeWidth((float) CalculationUtil.convertDpToPx(strokeWidthDp, getContext()));
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);

        outlinePaint = new Paint();
        outlinePaint.setColor(context.getColor(android.R.color.black));
        outlinePaint.setStrokeWidth(1.0f);
        outlinePaint.setAntiAlias(true);
        outlinePaint.setStyle(Paint.Style.STROKE);

        backgroundPaint = new Paint();
        backgroundPaint.setColor(context.getColor(android.R.color.black));
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStyle(Paint.Style.STROKE);
    }

    public double getProgress() {
        return progress;
    }

    public void setRoundedCorners(boolean value) {

    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        strokeWidthPx = CalculationUtil.convertDpToPx(strokeWidthDp, getContext());
        final int width = getWidth();
        final int height = getHeight();
        // Border length the percent maps onto: e.g. 200 x 100 with a 10 px stroke gives 400 + 200
        // - 40 = 560, so each percent is 5.6 px of border.
        final float length = (width * 2) + (height * 2) - (4 * strokeWidthPx);
        final float perimeterPixelFactor = length / 100;
        // Paint strokes are centred on the path, so edges drawn half a stroke in keep the whole
        // stroke inside the view.
        final float strokeOffset = strokeWidthPx / 2;

        // This return also applies in indeterminate mode, so the moving segment only shows while
        // progress is above zero.
        if (progress <= 0) {
            return;
        }
        if (indeterminate) {
            // Length in pixels, not dp; each side's segment spans these 20 px plus one stroke
            // width.
            final int length2 = 20;
            final Path indeterminatePath = new Path();
            final OutlinePoint pos = findPerimeterPosition((perimeterPixelFactor * Float.parseFloat(String.valueOf(indeterminateStep))), canvas);
            // top
            if (pos.side == 1) {
                indeterminatePath.moveTo(pos.offset - length2 - strokeWidthPx, strokeOffset);
                indeterminatePath.lineTo(pos.offset, strokeOffset);
                canvas.drawPath(indeterminatePath, progressPaint);
            }
            // right
            if (pos.side == 2) {
                indeterminatePath.moveTo(width - strokeOffset, pos.offset - length2);
                indeterminatePath.lineTo(width - strokeOffset, pos.offset + strokeWidthPx);
                canvas.drawPath(indeterminatePath, progressPaint);
            }
            // bottom
            if (pos.side == 3) {
                indeterminatePath.moveTo(pos.offset - length2 - strokeWidthPx, height - strokeOffset);
                indeterminatePath.lineTo(pos.offset, height - strokeOffset);
                canvas.drawPath(indeterminatePath, progressPaint);
            }
            // left
            if (pos.side == 4) {
                indeterminatePath.moveTo(strokeOffset, pos.offset - length2 - strokeWidthPx);
                indeterminatePath.lineTo(strokeOffset, pos.offset);
                canvas.drawPath(indeterminatePath, progressPaint);
            }
            // Advancing and invalidating from onDraw keeps redrawing every frame while
            // indeterminate; the step wraps from 101 back to 0.
            indeterminateStep++;
            if (indeterminateStep > 100) {
                indeterminateStep = 0;
            }
            invalidate();
        } else {
            final Path progressPath = new Path();
            final OutlinePoint pos2 = findPerimeterPosition((perimeterPixelFactor * Float.parseFloat(String.valueOf(progress))), canvas);

            // top
            if (pos2.side == 1) {
                // A top-side point past the centre with progress under 100 is still on the first
                // stretch. Otherwise the distance has wrapped, so the path runs the whole border
                // to the top-left corner before ending at the offset.
                if (pos2.offset > width / 2f && progress < 100) {
                    progressPath.moveTo(width / 2f, strokeOffset);
                    progressPath.lineTo(pos2.offset, strokeOffset);
                } else {
                    progressPath.moveTo(width / 2f, strokeOffset);
                    progressPath.lineTo(width - strokeOffset, strokeOffset);
                    progressPath.lineTo(width - strokeOffset, height - strokeOffset);
                    progressPath.lineTo(strokeOffset, height - strokeOffset);
                    progressPath.lineTo(strokeOffset, strokeOffset);
                    progressPath.lineTo(strokeWidthPx, strokeOffset);
                    progressPath.lineTo(pos2.offset, strokeOffset);
                }
                canvas.drawPath(progressPath, progressPaint);
            }
            // right
            if (pos2.side == 2) {
                // Right side: from the top centre to the top-right corner, then down to the
                // offset.
                progressPath.moveTo(width / 2f, strokeOffset);
                progressPath.lineTo(width - strokeOffset, strokeOffset);
                progressPath.lineTo(width - strokeOffset, pos2.offset + 0);
                canvas.drawPath(progressPath, progressPaint);
            }
            // bottom
            if (pos2.side == 3) {
                // Bottom side: across the top, down the right, then left along the bottom to the
                // offset.
                progressPath.moveTo(width / 2f, strokeOffset);
                progressPath.lineTo(width - strokeOffset, strokeOffset);
                progressPath.lineTo(width - strokeOffset, height - strokeOffset);
                progressPath.lineTo(width - strokeWidthPx, height - strokeOffset);
                progressPath.lineTo(pos2.offset, height - strokeOffset);
                canvas.drawPath(progressPath, progressPaint);
            }
            // left
            if (pos2.side == 4) {
                // Left side: three full stretches, then up the left edge to the offset.
                progressPath.moveTo(width / 2f, strokeOffset);
                progressPath.lineTo(width - strokeOffset, strokeOffset);
                progressPath.lineTo(width - strokeOffset, height - strokeOffset);
                progressPath.lineTo(strokeOffset, height - strokeOffset);
                progressPath.lineTo(strokeOffset, height - strokeWidthPx);
                progressPath.lineTo(strokeOffset, pos2.offset);
                canvas.drawPath(progressPath, progressPaint);
            }
        }
    }

    public void setColor(int color) {
        progressPaint.setColor(color);
        invalidate();
    }

    public void setIndeterminate(boolean indeterminate) {
        this.indeterminate = indeterminate;
        invalidate();
    }

    /**
     * Expected as a percent; values at or below 0 draw nothing.
     */
    public void setProgress(double progress) {
        this.progress = progress;
        invalidate();
    }

    /**
     * The argument is in dp; the paint gets the pixel equivalent.
     */
    public void setWidthInDp(int width) {
        strokeWidthDp = (float) width;
        progressPaint.setStrokeWidth((float) CalculationUtil.convertDpToPx(strokeWidthDp, getContext()));
        invalidate();
    }
}
