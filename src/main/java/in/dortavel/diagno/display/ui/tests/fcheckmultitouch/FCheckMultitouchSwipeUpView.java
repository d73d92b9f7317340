/*
 * Shows two upward arrow bitmaps and waits for a touch with two or more fingers, which it reports
 * once to a MultitouchTestListener. onLayout places the arrows and onDraw paints them.
 * onTouchEvent latches multitouchDone, so the listener hears onChangeMtItemVisibility(false) and
 * then onMultitouchComplete only for the first such event. animateSwipeUp slides the view up by
 * its own height. reset cancels that slide, puts the view back at y 0, shows it and clears the
 * latch.
 */
package in.dortavel.diagno.display.ui.tests.fcheckmultitouch;

import app.ui.tests.VisibilityAnimatorListener;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;

import in.dortavel.diagno.display.tests.multitouch.MultitouchTestListener;
import in.dortavel.diagno.ui.base.theme.CshTheme;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import in.dortavel.cec.app.R;

public final class FCheckMultitouchSwipeUpView extends View {
    public final Bitmap arrowBitmap;
    /**
     * Always two entries, left then right, that stay empty until onLayout replaces them, so
     * nothing visible is drawn before the first layout.
     */
    public final RectF[] arrowRects;
    /**
     * Latch set by the first multi-finger touch; only reset clears it.
     */
    public boolean multitouchDone;

    @Nullable
    public in.dortavel.diagno.display.tests.multitouch.MultitouchTestListener multitouchListener;
    public final Paint paint;

    public FCheckMultitouchSwipeUpView(@Nullable Context context) {
        super(context);
        this.paint = new Paint();
        // The non-null check right after decoding throws if the resource cannot be decoded, so
        // arrowBitmap is never null.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.swipe_up_bitmap);
        Intrinsics.checkNotNullExpressionValue(bitmap, "decodeResource(...)");
        this.arrowBitmap = bitmap;
        this.arrowRects = new RectF[]{new RectF(0.0f, 0.0f, 0.0f, 0.0f), new RectF(0.0f, 0.0f, 0.0f, 0.0f)};
    }

    public FCheckMultitouchSwipeUpView(@Nullable Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        this.paint = new Paint();
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.swipe_up_bitmap);
        Intrinsics.checkNotNullExpressionValue(bitmap, "decodeResource(...)");
        this.arrowBitmap = bitmap;
        this.arrowRects = new RectF[]{new RectF(0.0f, 0.0f, 0.0f, 0.0f), new RectF(0.0f, 0.0f, 0.0f, 0.0f)};
    }

    public FCheckMultitouchSwipeUpView(@Nullable Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.paint = new Paint();
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.swipe_up_bitmap);
        Intrinsics.checkNotNullExpressionValue(bitmap, "decodeResource(...)");
        this.arrowBitmap = bitmap;
        this.arrowRects = new RectF[]{new RectF(0.0f, 0.0f, 0.0f, 0.0f), new RectF(0.0f, 0.0f, 0.0f, 0.0f)};
    }

    public final void animateSwipeUp() {
        float y = getY();
        float height = getHeight();
        // getY() cancels out, so offset is minus the view's height. y() takes an absolute target,
        // so a view at y 0 with height 800 slides to -800 in 800 / 4 = 200 ms.
        float offset = y - (getY() + height);
        // Duration scales with the absolute distance to travel.
        long duration = (long) ((offset > 0.0f ? offset : offset * (-1)) / 4);
        ViewPropertyAnimator baseAnimator = animate();
        ViewPropertyAnimator movedAnimator = baseAnimator.y(offset);
        ViewPropertyAnimator animator = movedAnimator.setDuration(duration);
        Intrinsics.checkNotNullExpressionValue(animator, "setDuration(...)");
        // The listener is given 0 and this view; reset cancels this animation if it is still
        // running.
        animator.setListener(new VisibilityAnimatorListener(0, this));
        animator.start();
    }

    @Override // android.view.View
    public final void onDraw(@NotNull Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        // The colour is read from the theme again on every draw.
        this.paint.setColor(CshTheme.INSTANCE.getColors().getPrimary());
        for (RectF rectF : this.arrowRects) {
            // A null source rectangle draws the whole bitmap scaled to fill rectF.
            canvas.drawBitmap(this.arrowBitmap, null, rectF, this.paint);
        }
    }

    @Override // android.view.View
    public final void onLayout(boolean z, int i, int i2, int i3, int i4) {
        super.onLayout(z, i, i2, i3, i4);
        int i5 = i3 - i;
        int i6 = i4 - i2;
        // Both arrows have their top at 65% of the height; the left one starts at 25% of the width
        // and the right one ends at 75%. In a 1000 x 2000 view the left arrow runs from x 250 to
        // 250 + bitmap width, from y 1300 downward.
        float f = i5 * 0.25f;
        this.arrowRects[0] = new RectF(f, i6 * 0.65f, this.arrowBitmap.getWidth() + f, (i6 * 0.65f) + this.arrowBitmap.getHeight());
        float f2 = i5 * 0.75f;
        this.arrowRects[1] = new RectF(f2 - this.arrowBitmap.getWidth(), i6 * 0.65f, f2, (i6 * 0.65f) + this.arrowBitmap.getHeight());
    }

    @Override // android.view.View
    public final boolean onTouchEvent(@NotNull MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Only the first event with two or more pointers counts; single-finger events and any
        // events after the latch is set change nothing.
        if (!this.multitouchDone && event.getPointerCount() > 1) {
            in.dortavel.diagno.display.tests.multitouch.MultitouchTestListener multitouchTestListener = this.multitouchListener;
            if (multitouchTestListener != null) {
                multitouchTestListener.onChangeMtItemVisibility(false);
            }
            in.dortavel.diagno.display.tests.multitouch.MultitouchTestListener multitouchTestListener2 = this.multitouchListener;
            if (multitouchTestListener2 != null) {
                multitouchTestListener2.onMultitouchComplete();
            }
            this.multitouchDone = true;
        }
        // Returns true for every event, including ACTION_DOWN, so the view keeps receiving the
        // rest of each gesture, including the events that add a second finger.
        return true;
    }

    public final void setOnMultitouchListener(@NotNull in.dortavel.diagno.display.tests.multitouch.MultitouchTestListener calibrationTestListener) {
        Intrinsics.checkNotNullParameter(calibrationTestListener, "calibrationTestListener");
        // Replaces any listener set earlier.
        this.multitouchListener = calibrationTestListener;
    }

    /**
     * Back to the start for a retry: any slide is stopped, the view is shown again at y 0 and the
     * next multitouch is reported again.
     */
    public final void reset() {
        animate().cancel();
        this.multitouchDone = false;
        setY(0.0f);
        setVisibility(0);
        invalidate();
    }
}
