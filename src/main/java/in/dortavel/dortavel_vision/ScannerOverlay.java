/*
 * Draws a scanner viewfinder: a cleared rectangle centred in the view, a horizontal line that
 * moves scanSpeed pixels each frame, and thick L-shaped corner marks. Sizes, colours, stroke width
 * and speed come from styled attributes, with resource defaults. Frame sizes are in dp and are
 * converted to pixels on each draw. onSizeChanged centres the frame and puts the line at its top,
 * and onDraw ends by invalidating, so the view redraws continuously and advances the line every
 * frame.
 */
package in.dortavel.dortavel_vision;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

import vision.MultitouchTestController;

public class ScannerOverlay extends ViewGroup {
    public int cornerColor;
    public int frameColor;
    public int frameHeight;
    public int frameWidth;
    /**
     * Current y of the scan line in pixels. It is first set in onSizeChanged and then stepped on
     * every onDraw.
     */
    public float scanLineY;
    public int scanSpeed;
    public int strokeWidth;
    public Paint framePaint;
    private final Paint scanPaint = new Paint();
    /**
     * When true, the line's y decreases, so it moves up the screen. When false, it moves down.
     */
    public boolean scanMovingDown;
    /**
     * CLEAR mode sets every pixel it covers to transparent, which is how the frame area gets
     * erased.
     */
    public final Paint clearPaint = new Paint();
    public float frameLeft;
    public float frameTop;
    public final RectF frameRect = new RectF();
    public final Path cornerPath = new Path();

    /**
     * Reads no attributes, so the frame size, colours, stroke width and scan speed keep their zero
     * defaults.
     */
    public ScannerOverlay(Context context) {
        super(context);
        framePaint = new Paint();
    }

    public ScannerOverlay(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScannerOverlay(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        new Paint();

        // Styleable indexes used below: 0 is the corner colour, 1 the frame colour, 2 the scan
        // speed, 3 the stroke width, 4 the scan line colour, 5 the frame height and 6 the frame
        // width. Each falls back to a resource value when the attribute is absent, and scan speed
        // falls back to the same integer as stroke width.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                attrs, MultitouchTestController.attrs, 0, 0);
        frameWidth = typedArray.getInteger(6, getResources().getInteger(R.integer.default_frameWidth));
        frameHeight = typedArray.getInteger(5, getResources().getInteger(R.integer.default_frameHeight));
        frameColor = typedArray.getColor(1, context.getColor(R.color.white));
        cornerColor = typedArray.getColor(0, context.getColor(R.color.white));
        int scanLineColor = typedArray.getColor(4, context.getColor(R.color.white));
        strokeWidth = typedArray.getInteger(3, getResources().getInteger(R.integer.odotocode_dime_thickness));
        scanSpeed = typedArray.getInteger(2, getResources().getInteger(R.integer.odotocode_dime_thickness));
        // The values have already been copied into fields, so the TypedArray can be handed back
        // for reuse.
        typedArray.recycle();

        framePaint = new Paint();
        framePaint.setColor(frameColor);
        framePaint.setAntiAlias(true);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(strokeWidth);

        scanPaint.setColor(scanLineColor);
        scanPaint.setAntiAlias(true);
        scanPaint.setStrokeWidth(strokeWidth);

        clearPaint.setAntiAlias(true);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    public final int dpToPx(int dp) {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Scales by the logical density. For example, 100 dp at density 2 gives 200 px.
        return Math.round(dp * displayMetrics.density);
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Rebuilt each frame from the offsets set in onSizeChanged. For example, a frameWidth of
        // 200 dp at density 2 gives a rectangle 400 px wide.
        frameRect.left = frameLeft;
        frameRect.top = frameTop;
        // Colour and width are restored here because the corner drawing at the end of this method
        // switches framePaint to the corner colour and double width.
        framePaint.setColor(frameColor);
        framePaint.setStrokeWidth(strokeWidth);
        frameRect.right = frameLeft + dpToPx(frameWidth);
        frameRect.bottom = frameTop + dpToPx(frameHeight);

        // With zero corner radii, this clears a plain rectangle.
        canvas.drawRoundRect(frameRect, 0, 0, clearPaint);
        // The scan line bounces between the top and the bottom of the frame.
        if (scanLineY >= frameTop + dpToPx(frameHeight) + scanSpeed) {
            scanMovingDown = true;
        } else if (scanLineY == frameTop + scanSpeed) {
            scanMovingDown = false;
        }
        if (scanMovingDown)
            scanLineY -= scanSpeed;
        else
            scanLineY += scanSpeed;
        // Drawn with scanPaint, so the line uses the scan line colour and strokeWidth.
        canvas.drawLine(frameLeft, scanLineY, frameLeft + dpToPx(frameWidth), scanLineY, scanPaint);

        // Four L shapes with 100-pixel arms, starting at the top-left corner and going
        // anticlockwise. The arms are raw pixels, so they do not scale with density.
        cornerPath.reset();
        cornerPath.moveTo(frameRect.left + 100, frameRect.top);
        cornerPath.lineTo(frameRect.left, frameRect.top);
        cornerPath.lineTo(frameRect.left, frameRect.top + 100);
        cornerPath.moveTo(frameRect.left, frameRect.bottom - 100);
        cornerPath.lineTo(frameRect.left, frameRect.bottom);
        cornerPath.lineTo(frameRect.left + 100, frameRect.bottom);
        cornerPath.moveTo(frameRect.right - 100, frameRect.bottom);
        cornerPath.lineTo(frameRect.right, frameRect.bottom);
        cornerPath.lineTo(frameRect.right, frameRect.bottom - 100);
        cornerPath.moveTo(frameRect.right, frameRect.top + 100);
        cornerPath.lineTo(frameRect.right, frameRect.top);
        cornerPath.lineTo(frameRect.right - 100, frameRect.top);

        // Corners are drawn twice as thick as the stroke, so a stroke of 4 gives 8 px corners.
        framePaint.setStrokeWidth(strokeWidth * 2);
        framePaint.setColor(cornerColor);
        canvas.drawPath(cornerPath, framePaint);

        // Schedules the next draw, which keeps the scan animation running for as long as the view
        // is drawn.
        this.invalidate();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Lays out nothing, so any children are never positioned.
     */
    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Centres the frame. With a width of 1080 and a 400 px frame, the int arithmetic gives
        // (1080 - 400) / 2 = 340, and an odd difference rounds down.
        frameLeft = (w - dpToPx(frameWidth)) / 2;
        frameTop = (h - dpToPx(frameHeight)) / 2;
        // Restarts the scan line at the top edge of the newly centred frame.
        scanLineY = frameTop;
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public final boolean shouldDelayChildPressedState() {
        return false;
    }
}
