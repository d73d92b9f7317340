/*
 * Shows two swipe-up bitmaps low in the view and lets a two-finger upward drag push the whole view
 * up. While the fingers move up, the view follows them step by step. Once the raw Y rises above
 * half the view's height, the view animates off by its own height and stops reacting. Any
 * single-finger event snaps it back to y 0. startY, shared across events, holds the raw Y from
 * which the next upward step is measured, with -1 meaning unset.
 */
package in.dortavel.diagno.display.ui.tests.multitouchsecondary;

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

import in.dortavel.diagno.ui.base.theme.CshTheme;

import org.jetbrains.annotations.Nullable;
import in.dortavel.cec.app.R;

public final class MultitouchSecondarySwipeUpView extends View {
    /**
     * Set once the exit animation starts; after that every touch is consumed and ignored.
     */
    public boolean animating;
    public float startY;
    public final Paint paint;
    public final Bitmap swipeBitmap;
    /**
     * Two icon rects, replaced on every layout.
     */
    public final RectF[] swipeRects;

    public MultitouchSecondarySwipeUpView(@Nullable Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.startY = (float) -1;
        this.paint = new Paint();
        Bitmap decodeResource = BitmapFactory.decodeResource(getResources(), R.drawable.swipe_up_bitmap);
        this.swipeBitmap = decodeResource;
        this.swipeRects = new RectF[]{new RectF(), new RectF()};
    }

    public MultitouchSecondarySwipeUpView(@Nullable Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        this.startY = (float) -1;
        this.paint = new Paint();
        Bitmap decodeResource = BitmapFactory.decodeResource(getResources(), R.drawable.swipe_up_bitmap);
        this.swipeBitmap = decodeResource;
        this.swipeRects = new RectF[]{new RectF(), new RectF()};
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int primaryColor = CshTheme.INSTANCE.getColors().getPrimary();
        this.paint.setColor(primaryColor);
        for (RectF rectF : this.swipeRects) {
            canvas.drawBitmap(this.swipeBitmap, null, rectF, this.paint);
        }
    }

    /**
     * Both icons sit with their top at 65% of the height. The first starts at 25% of the width and
     * the second ends at 75%; e.g. a 1080-wide view with a 100-pixel bitmap gives x 270 to 370 and
     * 710 to 810.
     */
    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        float height = (float) (bottom - top);
        float topFraction = 0.65f;
        float iconTop = topFraction * height;
        float width = (float) (right - left);
        float firstLeft = 0.25f * width;
        float secondFraction = 0.75f;
        this.swipeRects[0] = new RectF(firstLeft, iconTop, (float) this.swipeBitmap.getWidth() + firstLeft, iconTop + ((float) this.swipeBitmap.getHeight()));
        float secondRight = width * secondFraction;
        this.swipeRects[1] = new RectF(secondRight - ((float) this.swipeBitmap.getWidth()), iconTop, secondRight, iconTop + ((float) this.swipeBitmap.getHeight()));
    }

    /**
     * Consumes every event. getAction is compared unmasked, so only plain ACTION_DOWN (0) and
     * ACTION_MOVE (2) reach the swipe logic; pointer-down and pointer-up actions return early.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        if (!this.animating) {
            int pointerCount = motionEvent.getPointerCount();
            // Any event with one finger animates the view back to y 0 over 200 ms and clears
            // startY.
            if (pointerCount <= 1) {
                animate().y(0.0f).setDuration(200).start();
                this.startY = (float) -1;
            }
            float rawY = motionEvent.getRawY();
            int action = motionEvent.getAction();
            if (action != 0) {
                if (action != 2) {
                    return true;
                }
                if (pointerCount > 1) {
                    // If startY was cleared, the first two-finger move becomes the reference.
                    if (this.startY == ((float) -1)) {
                        this.startY = rawY;
                    }
                    float distance = this.startY - rawY;
                    if (distance > 0.0f) {
                        // Raw screen Y is compared with half the view's height. The exit offset
                        // works out to -getHeight(), and the duration is that height divided by 4
                        // in ms, e.g. 2000 pixels gives 500 ms.
                        if (getHeight() * 0.5 > rawY) {
                            // Slide the view up by its full height.
                            float offset = getY() - (getY() + ((float) getHeight()));
                            long duration = (long) ((offset > 0.0f ? offset : -1 * offset) / 4);
                            ViewPropertyAnimator animator = animate().y(offset).setDuration(duration);
                            animator.setListener(new VisibilityAnimatorListener(3, this));
                            animator.start();
                            this.animating = true;
                        } else {
                            // Otherwise the view moves up by the step at once, and startY advances
                            // to rawY, so each move adds only its new step.
                            this.startY = rawY;
                            animate().y(getY() - distance).setDuration(0).start();
                            invalidate();
                        }
                        return true;
                    }
                }
            } else {
                this.startY = rawY;
            }
        }
        return true;
    }

    public MultitouchSecondarySwipeUpView(@Nullable Context context) {
        super(context);
        this.startY = (float) -1;
        this.paint = new Paint();
        Bitmap decodeResource = BitmapFactory.decodeResource(getResources(), R.drawable.swipe_up_bitmap);
        this.swipeBitmap = decodeResource;
        this.swipeRects = new RectF[]{new RectF(), new RectF()};
    }
}
