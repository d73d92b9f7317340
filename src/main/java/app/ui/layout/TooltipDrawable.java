/*
 * Draws a tooltip shape with centered text and an optional arrow edge. The constructor registers a
 * kind-0 LayoutChangeListener that writes anchorX and windowFrame. draw and buildShapeModel read
 * both through computeHorizontalOffset, so the body shifts to stay inside the frame while the
 * arrow shifts the other way. Intrinsic size follows the text but never falls below minWidth or
 * minHeight.
 */
package app.ui.layout;

import text.TextAppearance;

import shape.FixedCornerSize;
import shape.ShapeAppearanceModel;
import shape.ShapeAppearanceModelBuilder;
import shape.ShapeDrawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;

import com.google.android.material.internal.A_2;
import com.google.android.material.internal.y_2;
import com.google.android.material.internal.z;

public final class TooltipDrawable extends ShapeDrawable implements z {
    public final Context context;
    public final Paint.FontMetrics fontMetrics;
    public final A_2 textHelper;
    public final LayoutChangeListener layoutListener;
    /**
     * Margin kept between the shape and the window frame edges when computing the shift.
     */
    public int edgeOffset;
    public final Rect windowFrame;
    public float scaleX;
    public float scaleY;
    /**
     * Fraction of the height used as the vertical scale pivot, so 0.5 scales about the center.
     */
    public float pivotY;
    public float textAlpha;
    public boolean hasArrow;
    public int arrowSize;
    public int minWidth;
    public int minHeight;
    public CharSequence text;
    public int horizontalPadding;
    public int anchorX;

    public TooltipDrawable(int styleAttr, Context context) {
        super(context, null, 0, styleAttr);

        this.context = context;

        this.fontMetrics = new Paint.FontMetrics();
        this.textHelper = new A_2(this);
        this.layoutListener = new LayoutChangeListener(0, this);
        this.windowFrame = new Rect();

        this.scaleX = 1f;
        this.scaleY = 1f;
        this.pivotY = 0.5f;

        this.textAlpha = 1f;

        // Screen density is copied into the text paint, and centered alignment lets drawText take
        // bounds.centerX() as its x.
        float offset = context.getResources().getDisplayMetrics().density;
        final TextPaint textPaint = textHelper.a;
        textPaint.density = offset;
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public final void draw(Canvas canvas) {
        canvas.save();

        float x = computeHorizontalOffset();

        double sqrt2 = Math.sqrt(2.0D);
        // Lifts the shape by arrowSize·(√2 − 1). For example, arrowSize 10 gives y ≈ −4.14.
        float y = -(float)(sqrt2 * (double)arrowSize - (double)arrowSize);

        canvas.scale(
                scaleX,
                scaleY,
                getBounds().left + getBounds().width() * 0.5F,
                getBounds().top + getBounds().height() * pivotY);

        canvas.translate(x, y);

        super.draw(canvas);

        if (text != null) {
            Rect bounds = getBounds();
            float centerY = bounds.centerY();
            A_2 helper = this.textHelper;
            Paint.FontMetrics centerX2 = this.fontMetrics;
            final TextPaint textPaint = helper.a;
            textPaint.getFontMetrics(centerX2);
            // Baseline that vertically centers the text. For example, centerY 50, ascent −20 and
            // descent 5 give 50 − (−15/2) = 57.5, which truncates to 57.
            int centerX = (int)(centerY - (centerX2.descent + centerX2.ascent) / 2f);

            // Drawable state, appearance and textAlpha are applied only when an appearance is set.
            // Otherwise the paint is drawn as it stands.
            if (helper.g != null) {

                TextPaint textPaint2 = textPaint;
                textPaint2.drawableState = getState();

                TextAppearance appearance = helper.g;
                textPaint2 = helper.a;
                y_2 appearanceUpdater = helper.b;
                Context context = this.context;

                appearance.applyTo(context, textPaint2, appearanceUpdater);

                helper.a.setAlpha((int)(255f * textAlpha));

            }

            CharSequence text2 = this.text;
            canvas.drawText(
                    text2,
                    0,
                    text2.length(),
                    (float)bounds.centerX(),
                    (float)centerX,
                    textPaint);
        }

        canvas.restore();
    }

    @Override
    public final int getIntrinsicHeight() {
        // For example, text size 14 and minHeight 24 give 24.
        return (int) Math.max(textHelper.a.getTextSize(), minHeight);
    }

    @Override
    public final int getIntrinsicWidth() {
        // Padding counts on both sides. For example, padding 8 and a text value of 40 give 56, and
        // a minWidth of 64 raises that to 64.
        float width = horizontalPadding * 2;
        CharSequence text = this.text;

        float textWidth = text == null ? 0.0F : textHelper.a(text.toString());

        return (int) Math.max(width + textWidth, minWidth);
    }

    @Override
    public final void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Without an arrow, the existing shape model is left as it is.
        if (hasArrow) {
            ShapeAppearanceModelBuilder builder = state.shapeModel.toBuilder();
            builder.edgeModel = buildShapeModel();
            setShapeAppearanceModel(builder.build());
        }
    }

    // Shift that keeps the drawable inside the visible window frame.
    public final float computeHorizontalOffset() {
        Rect windowFrame = this.windowFrame;
        int offset;
        // The right-edge check wins when both apply. Example: frame right 1080, bounds right 200,
        // anchorX 900, edgeOffset 16 give −36, so the shape moves 36 left.
        if ((windowFrame.right - getBounds().right - anchorX - edgeOffset) < 0) {
            offset = (windowFrame.right - getBounds().right - anchorX - edgeOffset);
        } else if ((windowFrame.left - getBounds().left - anchorX + edgeOffset) > 0) {
            offset = (windowFrame.left - getBounds().left - anchorX + edgeOffset);
        } else {
            offset = 0;
        }
        return (float) offset;
    }

    public final ShapeAppearanceModel buildShapeModel() {
        // Negated so the arrow moves opposite to the body shift from draw.
        float absOffset = -computeHorizontalOffset();

        // Width left after one arrow diagonal. For example, width 100 and arrowSize 10 give a half
        // of about 42.93, so the arrow offset is clamped to ±42.93.
        double bw = getBounds().width() - Math.sqrt(2.0D) * arrowSize;
        float half = (float)bw / 2.0F;
        float clamped = Math.min(Math.max(absOffset, -half), half);
        return new ShapeAppearanceModel(new FixedCornerSize(arrowSize), clamped);
    }
}
