/*
 * Draws a square view through an offscreen ARGB bitmap that matches the view's size. onSizeChanged
 * creates the bitmap and a Canvas over it, and each onDraw clears that canvas to transparent
 * before copying the bitmap onto the view's canvas at 0,0. The constructor reads a color attribute
 * and sets up two anti-aliased paints.
 */
package in.dortavel.cdp.ui.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import styleables.CustomViewStyleables;

public final class TimerView extends View {
    public Bitmap bitmap;
    public Canvas bitmapCanvas;
    public RectF bounds;

    /**
     * Bit value 2 in mask replaces attributeSet with null, defStyleAttr is always 0 and the last
     * argument is ignored; the one-argument constructor passes 6 and the two-argument one passes
     * 4.
     */
    public TimerView(Context context, AttributeSet attributeSet, int mask, int unused) {
        this(context, (mask & 2) != 0 ? null : attributeSet, 0);
    }

    @Override // android.view.View
    public void onDraw(@NotNull Canvas canvas) {
        // bitmap and bitmapCanvas are set only in onSizeChanged, so a size change to a positive
        // width and height must come before drawing.
        Canvas drawingCanvas = this.bitmapCanvas;
        // CLEAR mode wipes every bitmap pixel to transparent, whatever color is passed.
        drawingCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
        Bitmap bitmap = this.bitmap;
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, (Paint) null);
    }

    @Override // android.view.View
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width spec is used for both dimensions, keeping the view square
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    @Override // android.view.View
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        // The bitmap is rebuilt only on a real size change. Bitmap.createBitmap throws for a zero
        // width or height, so it is skipped while either dimension is zero.
        if ((width != oldWidth || height != oldHeight) && width > 0 && height > 0) {
            Bitmap createdBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            this.bitmap = createdBitmap;
            if (createdBitmap != null) {
                createdBitmap.eraseColor(0);
            }
            Bitmap bitmap = this.bitmap;
            if (bitmap != null) {
                this.bitmapCanvas = new Canvas(bitmap);
            }
        }
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // The inset is 3% of the width, so a 200-pixel square gives an inset of 6 and an inner
        // rectangle from 6,6 to 194,194.
        float inset = getWidth() * 0.03f;
        this.bounds = new RectF(0.0f, 0.0f, getWidth(), getHeight());
        RectF leftBounds = this.bounds;
        float insetLeft = leftBounds.left + inset;
        RectF topBounds = this.bounds;
        float insetTop = topBounds.top + inset;
        RectF rightBounds = this.bounds;
        float insetRight = rightBounds.right - inset;
        RectF bottomBounds = this.bounds;
        new RectF(insetLeft, insetTop, insetRight, bottomBounds.bottom - inset);
        // Requests a redraw so onDraw runs with the new bitmap.
        invalidate();
    }

    public TimerView(@NotNull Context context) {
        this(context, null, 6, 0);
    }

    public TimerView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 4, 0);
    }

    public TimerView(@NotNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        int color;
        // Without an attribute set no styled lookup is done, and the default -65536, opaque red,
        // is used.
        if (attributeSet != null) {
            TypedArray attributes = context.obtainStyledAttributes(attributeSet, CustomViewStyleables.timerStyleable);
            color = attributes.getColor(0, -65536);
            attributes.recycle();
        } else {
            color = -65536;
        }
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(color);
        Paint clearPaint = new Paint();
        clearPaint.setAntiAlias(true);
        clearPaint.setColor(-12303292);
        // CLEAR mode erases destination pixels, so this paint's color does not affect what it
        // draws.
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }
}
