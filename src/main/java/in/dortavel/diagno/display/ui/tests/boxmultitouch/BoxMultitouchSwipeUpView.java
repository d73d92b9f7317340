/*
 * Draws two copies of a swipe-up icon and lets the user drag the whole view upward with two or
 * more fingers, reporting to a MultitouchTestListener. onLayout places the icons, onDraw paints
 * them, and onTouchEvent moves the view with the fingers while showing or hiding the listener's
 * item by pointer count. When a multi-finger move rises above half the view's height, the view
 * slides off the top and the listener hears the test is complete. After that, touches are consumed
 * without effect until prepareForDrag clears the state.
 */
package in.dortavel.diagno.display.ui.tests.boxmultitouch;

import app.ui.tests.VisibilityAnimatorListener;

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

public final class BoxMultitouchSwipeUpView extends View {
    /**
     * Decoded once per constructor; its pixel size sets the size of both icon rectangles in
     * onLayout.
     */
    public final Bitmap icon;

    @Nullable
    public MultitouchTestListener listener;
    public final Paint paint;
    /**
     * Set when the swipe finishes; while true onTouchEvent ignores input but still consumes it.
     */
    public boolean swipeComplete;
    /**
     * Raw screen Y of the last tracked finger position, or -1 meaning no start point yet.
     */
    public float touchStartY;

    @NotNull
    public final RectF[] iconRects;

    /**
     * All three constructors set the same state; the icon rectangles start empty because the
     * view's size is not known yet.
     */
    public BoxMultitouchSwipeUpView(@Nullable Context context) {
        super(context);
        this.touchStartY = -1.0f;
        this.paint = new Paint();
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.swipe_up_bitmap);
        this.icon = bitmap;
        this.iconRects = new RectF[]{new RectF(0.0f, 0.0f, 0.0f, 0.0f), new RectF(0.0f, 0.0f, 0.0f, 0.0f)};
    }

    public BoxMultitouchSwipeUpView(@Nullable Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        this.touchStartY = -1.0f;
        this.paint = new Paint();
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.swipe_up_bitmap);
        this.icon = bitmap;
        this.iconRects = new RectF[]{new RectF(0.0f, 0.0f, 0.0f, 0.0f), new RectF(0.0f, 0.0f, 0.0f, 0.0f)};
    }

    public BoxMultitouchSwipeUpView(@Nullable Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.touchStartY = -1.0f;
        this.paint = new Paint();
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.swipe_up_bitmap);
        this.icon = bitmap;
        this.iconRects = new RectF[]{new RectF(0.0f, 0.0f, 0.0f, 0.0f), new RectF(0.0f, 0.0f, 0.0f, 0.0f)};
    }

    public final void animateSlideOut() {
        float y = getY();
        float height = getHeight();
        // The distance works out to minus the height, so the view is animated to a Y of -height,
        // just above its parent's top edge; e.g. a height of 800 gives y = -800 and a 200 ms
        // animation.
        float distance = y - (getY() + height);
        // duration grows with the distance travelled
        long duration = (long) ((distance > 0.0f ? distance : -1 * distance) / 4);
        ViewPropertyAnimator animator = animate().y(distance).setDuration(duration);
        animator.setListener(new VisibilityAnimatorListener(5, this));
        animator.start();
    }

    @Override // android.view.View
    public final void onDraw(@NotNull Canvas canvas) {
        super.onDraw(canvas);
        this.paint.setColor(CshTheme.INSTANCE.getColors().getPrimary());
        for (RectF rect : this.iconRects) {
            // A null source rectangle draws the whole bitmap scaled into each destination.
            canvas.drawBitmap(this.icon, null, rect, this.paint);
        }
    }

    @Override // android.view.View
    public final void onLayout(boolean z, int i, int i2, int i3, int i4) {
        super.onLayout(z, i, i2, i3, i4);
        // With width w and height h, the left icon's top-left corner sits at (0.25w, 0.65h) and
        // the right icon's top-right corner at (0.75w, 0.65h), each at the bitmap's own pixel
        // size; e.g. w=1000, h=2000 and a 100x100 icon give (250,1300)-(350,1400) and
        // (650,1300)-(750,1400).
        int i5 = i4 - i2;
        float f = i3 - i;
        float f2 = f * 0.25f;
        float f3 = i5;
        float f4 = 0.65f * f3;
        RectF leftRect = new RectF(f2, f4, this.icon.getWidth() + f2, this.icon.getHeight() + f4);
        RectF[] rects = this.iconRects;
        rects[0] = leftRect;
        float f5 = f * 0.75f;
        rects[1] = new RectF(f5 - this.icon.getWidth(), f4, f5, f4 + this.icon.getHeight());
    }

    @Override // android.view.View
    public final boolean onTouchEvent(@NotNull MotionEvent event) {
        if (!this.swipeComplete) {
            int pointerCount = event.getPointerCount();
            // Every event is classed by pointer count: two or more hide the listener's item, while
            // a single finger shows it again, eases the view back to Y 0 in 200 ms and forgets the
            // start point, so the swipe must use several fingers throughout.
            if (pointerCount > 1) {
                MultitouchTestListener currentListener = this.listener;
                if (currentListener != null) {
                    currentListener.onChangeMtItemVisibility(false);
                }
            } else {
                MultitouchTestListener currentListener = this.listener;
                if (currentListener != null) {
                    currentListener.onChangeMtItemVisibility(true);
                }
                animate().y(0.0f).setDuration(200L).start();
                this.touchStartY = -1.0f;
            }
            float rawY = event.getRawY();
            int action = event.getAction();
            // Action 0 is ACTION_DOWN and 2 is ACTION_MOVE; only a multi-finger move drags the
            // view.
            if (action == 0) {
                this.touchStartY = rawY;
            } else if (action == 2 && pointerCount > 1) {
                // A move can arrive after the single-finger branch cleared the start point, so the
                // first such move becomes the new start.
                if (this.touchStartY == -1.0f) {
                    this.touchStartY = rawY;
                }
                // Positive when the finger has risen since the last event; downward motion is
                // ignored.
                float f = this.touchStartY - rawY;
                if (f > 0.0f) {
                    // Compares the raw screen Y with half the view's own height: e.g. with height
                    // 1000, a finger at raw Y 480 completes the swipe while one at 520 only drags.
                    if (getHeight() * 0.5d > rawY) {
                        animateSlideOut();
                        MultitouchTestListener visibilityListener = this.listener;
                        if (visibilityListener != null) {
                            visibilityListener.onChangeMtItemVisibility(false);
                        }
                        MultitouchTestListener completeListener = this.listener;
                        if (completeListener != null) {
                            completeListener.onMultitouchComplete();
                        }
                        this.swipeComplete = true;
                        return true;
                    }
                    // Otherwise the start moves to this event and the view shifts up by the same
                    // amount at once, so it tracks the finger step by step.
                    this.touchStartY = rawY;
                    animate().y(getY() - f).setDuration(0L).start();
                    invalidate();
                }
            }
        }
        return true;
    }

    /**
     * Replaces any earlier listener; only one receives callbacks.
     */
    public final void setOnMultitouchListener(@NotNull MultitouchTestListener calibrationTestListener) {
        this.listener = calibrationTestListener;
    }

    /**
     * Readies the view for the drag step: back at its laid-out place and shown, with no swipe or
     * start point recorded, so a new swipe can complete it again.
     */
    public final void prepareForDrag() {
        // Cancelling first stops a running slide-out or snap-back from overwriting the reset
        // translation.
        animate().cancel();
        setTranslationY(0.0f);
        setVisibility(View.VISIBLE);
        this.swipeComplete = false;
        this.touchStartY = -1.0f;
        invalidate();
    }
}
