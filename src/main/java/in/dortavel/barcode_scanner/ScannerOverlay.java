/*
 * Draws a scanner viewfinder: a frame centred in the view, a horizontal scan line that bounces up
 * and down inside it, and thick corner brackets. Styled attributes are read once in the
 * constructor. onSizeChanged works out the centring offsets and puts the scan line at the frame
 * top. Each onDraw clears the frame area, moves the line one step, draws it and the corners, then
 * calls invalidate so it draws again.
 */
package in.dortavel.barcode_scanner;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.ViewGroup;

import scanner.Styleables;

public class ScannerOverlay extends ViewGroup {
    public final Paint clearPaint;
    public final RectF frameRect;
    public final Path cornerPath;
    public float offsetX;
    public float offsetY;
    public Paint linePaint;
    public int lineColor;
    public int cornerColor;
    public int lineWidth;
    public int frameWidthDp;
    public int frameHeightDp;
    public float scanLineY;
    public int scanLineSpeed;
    public boolean scanLineMovingUp;

    public ScannerOverlay(Context context) {
        this(context, null);
    }

    public ScannerOverlay(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScannerOverlay(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.clearPaint = new Paint();
        this.frameRect = new RectF();
        this.cornerPath = new Path();

        // The indices below are positions within Styleables.SCANNER_OVERLAY. Each value falls back
        // to an integer or colour resource when the attribute is unset.
        TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, Styleables.SCANNER_OVERLAY, 0, 0);

        frameWidthDp = attributes.getInteger(6, getResources().getInteger(R.integer.default_frame_width_dp));
        frameHeightDp = attributes.getInteger(5, getResources().getInteger(R.integer.default_frame_height_dp));
        lineColor = attributes.getColor(1, context.getColor(R.color.white));
        cornerColor = attributes.getColor(0, context.getColor(R.color.white));
        int maskColor = attributes.getColor(4, context.getColor(R.color.white));
        lineWidth = attributes.getInteger(3, getResources().getInteger(R.integer.default_line_width));
        scanLineSpeed = attributes.getInteger(2, getResources().getInteger(R.integer.default_line_width));
        this.linePaint = new Paint();
        this.linePaint.setColor(lineColor);
        this.linePaint.setAntiAlias(true);
        this.linePaint.setStyle(Paint.Style.STROKE);
        this.linePaint.setStrokeWidth(lineWidth);

        Paint maskPaint = new Paint();
        maskPaint.setColor(maskColor);
        maskPaint.setAntiAlias(true);
        maskPaint.setStrokeWidth(lineWidth);

        this.clearPaint.setAntiAlias(true);
        // The CLEAR transfer mode makes anything drawn with this paint erase the pixels to
        // transparent instead of painting them.
        this.clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    public final void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    /**
     * Children are never positioned, so the overlay only shows what it draws itself.
     */
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }

    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Integer division drops any odd pixel. For example, width 1080 with a 250 dp frame at
        // density 3 (750 px) gives an offset of (1080 - 750) / 2 = 165.
        offsetX = (float) ((w - this.dpToPx(frameWidthDp)) / 2);
        // The scan line starts at the frame's top edge.
        this.offsetY = this.scanLineY = (float) ((h - this.dpToPx(this.frameHeightDp)) / 2);
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * Scales by the logical density. For example, density 2 and 20 dp give 40 px.
     */
    public final int dpToPx(int dp) {
        return Math.round(getResources().getDisplayMetrics().density * (float) dp);
    }

    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        frameRect.left = offsetX;
        frameRect.top = offsetY;
        // This restores the scan line's colour and width, because the end of the previous onDraw
        // left the shared linePaint set up for the corners.
        linePaint.setColor(lineColor);
        linePaint.setStrokeWidth(lineWidth);

        // The frame size is recomputed from dp on every draw, so changes to frameWidthDp or
        // frameHeightDp show up on the next frame.
        frameRect.right = dpToPx(frameWidthDp) + offsetX;
        frameRect.bottom = dpToPx(frameHeightDp) + offsetY;
        float f = 0;
        // Zero radii make this a plain rectangle, which erases the frame area.
        canvas.drawRoundRect(frameRect, f, f, clearPaint);
        // Turns upward once the line is one step past the bottom edge. It turns down once it is
        // at or above one step below the top.
        if (scanLineY >= (offsetY + dpToPx(frameHeightDp) + scanLineSpeed)) {
            this.scanLineMovingUp = true;
        } else if (this.scanLineY <= offsetY + this.scanLineSpeed) {
            this.scanLineMovingUp = false;
        }

        // Worked example: offsetY 100, frame height 400 px and speed 5 give turning points at 505
        // and 105. The line is drawn from 105 down to 505, one step past the frame's bottom edge
        // at 500.
        if (scanLineMovingUp) {
            scanLineY -= scanLineSpeed;
        } else {
            scanLineY += scanLineSpeed;
        }
        canvas.drawLine(offsetX, scanLineY, offsetX + dpToPx(frameWidthDp), scanLineY, linePaint);
        // Four L-shaped brackets go into one path, split by moveTo. Each arm is a fixed 100 px
        // long, not scaled by density.
        Path path = this.cornerPath;
        path.reset();
        path.moveTo(frameRect.left + 100f, frameRect.top);
        path.lineTo(frameRect.left, frameRect.top);
        path.lineTo(frameRect.left, frameRect.top + 100f);
        path.moveTo(frameRect.left, frameRect.bottom - 100f);
        path.lineTo(frameRect.left, frameRect.bottom);
        path.lineTo(frameRect.left + 100f, frameRect.bottom);
        path.moveTo(frameRect.right - 100f, frameRect.bottom);
        path.lineTo(frameRect.right, frameRect.bottom);
        path.lineTo(frameRect.right, frameRect.bottom - 100f);
        path.moveTo(frameRect.right, frameRect.top + 100f);
        path.lineTo(frameRect.right, frameRect.top);
        path.lineTo(frameRect.right - 100f, frameRect.top);
        linePaint.setStrokeWidth(lineWidth * 2);
        linePaint.setColor(cornerColor);
        canvas.drawPath(path, linePaint);
        // Invalidating from onDraw schedules another frame, so the line moves scanLineSpeed pixels
        // per frame rather than per unit of time.
        invalidate();
    }

    /**
     * Returning false lets child views show their pressed state at once instead of after a delay.
     */
    public final boolean shouldDelayChildPressedState() {
        return false;
    }
}
