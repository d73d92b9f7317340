/*
 * Draws a square outline over the view and fills the four rectangles around it. onLayout sizes a
 * main square and a smaller centred focus square from the view width. It then tiles the area
 * outside the main square into top, left, right and bottom regions, and onDraw paints those
 * regions with the fill paint and the main square with the stroke paint. A caller can supply the
 * main square through setBiggerBox; with the flag on, onLayout keeps that square instead of
 * recomputing it.
 */
package in.dortavel.pdd.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import in.dortavel.cec.app.R;

public final class BoundingBoxArOverlay extends FrameLayout {
    public boolean biggerBoxEnabled;
    public final Rect bottomRegion;
    public final Paint fillPaint;
    public final Rect focusBox;
    public final float largeBoxRatio;
    public final Rect leftRegion;
    public Rect mainBox;
    public final Rect rightRegion;
    public final float smallBoxRatio;
    public final Paint strokePaint;
    public final Rect topRegion;

    public BoundingBoxArOverlay(@NotNull Context context) {
        this(context, null);
    }

    @Override
    public final void onDraw(@NotNull Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(this.leftRegion, this.fillPaint);
        canvas.drawRect(this.topRegion, this.fillPaint);
        canvas.drawRect(this.rightRegion, this.fillPaint);
        canvas.drawRect(this.bottomRegion, this.fillPaint);
        canvas.drawRect(this.mainBox, this.strokePaint);
    }

    /**
     * Stores the caller's Rect itself, so later edits to it show on the next draw. The surrounding
     * regions are set only in onLayout, so they still frame the earlier box until the next layout
     * pass.
     */
    public final void setBiggerBox(@NotNull Rect rect, boolean biggerBoxEnabled) {
        this.mainBox = rect;
        this.biggerBoxEnabled = biggerBoxEnabled;
        invalidate();
    }

    public BoundingBoxArOverlay(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.largeBoxRatio = 0.4f;
        this.smallBoxRatio = 0.25f;
        this.mainBox = new Rect();
        this.focusBox = new Rect();
        this.topRegion = new Rect();
        this.leftRegion = new Rect();
        this.rightRegion = new Rect();
        this.bottomRegion = new Rect();
        Paint paint = new Paint();
        paint.setStrokeWidth(context.getResources().getDimension(R.dimen.stroke_width));
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        this.strokePaint = paint;
        Paint paint2 = new Paint();
        paint2.setStyle(Paint.Style.FILL);
        paint2.setAntiAlias(true);
        this.fillPaint = paint2;
        // A ViewGroup skips onDraw by default; this turns drawing on.
        setWillNotDraw(false);
        // Fill is black at alpha 0, so the outer regions draw fully transparent; the outline is
        // white at alpha 153 of 255, about 60% opaque.
        this.fillPaint.setColor(-16777216);
        this.fillPaint.setAlpha(0);
        this.strokePaint.setColor(-1);
        this.strokePaint.setAlpha(153);
        invalidate();
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = right - left;
        int halfHeight = (bottom - top) / 2;
        int biggerW = (int) (((float) width) * this.largeBoxRatio);
        int biggerH = (int) (((float) width) * this.smallBoxRatio);
        int cx = width / 2;
        int cy = halfHeight;
        // the main box is only laid out here unless a bigger box was set from outside
        if (!this.biggerBoxEnabled) {
            // Example: a 1000 x 1600 view gives a 400 px square with left 300 and top 800 - 200 +
            // 100 = 700, so it is centred across and shifted a quarter side below the middle.
            int halfW = biggerW / 2;
            this.mainBox.left = cx - halfW;
            this.mainBox.top = (cy - halfW) + (biggerW / 4);
            this.mainBox.right = this.mainBox.left + biggerW;
            this.mainBox.bottom = this.mainBox.top + biggerW;
        }
        // The focus square's side is a quarter of the width; the same view gives 250 px, from
        // (375, 675) to (625, 925).
        int halfFocusW = biggerH / 2;
        this.focusBox.left = cx - halfFocusW;
        this.focusBox.top = cy - halfFocusW;
        this.focusBox.right = this.focusBox.left + biggerH;
        this.focusBox.bottom = this.focusBox.top + biggerH;
        this.topRegion.set(0, 0, width, this.mainBox.top);
        this.leftRegion.set(0, this.mainBox.top, this.mainBox.left, this.mainBox.bottom);
        this.rightRegion.set(this.mainBox.right, this.mainBox.top, width, this.mainBox.bottom);
        this.bottomRegion.set(0, this.mainBox.bottom, width, bottom - top);
    }
}
