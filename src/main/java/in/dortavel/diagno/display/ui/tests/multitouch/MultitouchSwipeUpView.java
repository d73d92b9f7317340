/*
 * Shows two swipe-up icons and lets an upward multi-finger drag pull the view up with the fingers,
 * while a single finger snaps it back to the top. onTouchEvent drives the flow: it tells the
 * listener whether the multitouch items should be visible and moves the view by each upward step
 * of raw Y. Once a multi-finger move reaches the upper half, it slides the view out, reports
 * completion and latches completed. onLayout places the icon rects that onDraw paints, and reset
 * clears the latch and position for another attempt.
 */
package in.dortavel.diagno.display.ui.tests.multitouch;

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

public final class MultitouchSwipeUpView extends View {
    /**
     * Latched on completion, and while set every touch is consumed without being handled. Only
     * reset clears it.
     */
    public boolean completed;
    public MultitouchTestListener listener;
    public final Paint paint;
    public final RectF[] iconRects;
    public final Bitmap swipeIcon;
    /**
     * Raw screen Y of the last touch sample, where -1 means there is none yet.
     */
    public float lastRawY = -1;

    public MultitouchSwipeUpView(@Nullable Context context) {
        super(context);
        this.paint = new Paint();
        Bitmap decodeResource = BitmapFactory.decodeResource(getResources(), R.drawable.swipe_up_bitmap);
        this.swipeIcon = decodeResource;
        this.iconRects = new RectF[]{new RectF(), new RectF()};
    }

    public MultitouchSwipeUpView(@Nullable Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        this.paint = new Paint();
        Bitmap decodeResource = BitmapFactory.decodeResource(getResources(), R.drawable.swipe_up_bitmap);
        this.swipeIcon = decodeResource;
        this.iconRects = new RectF[]{new RectF(), new RectF()};
    }

    public MultitouchSwipeUpView(@Nullable Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.paint = new Paint();
        Bitmap decodeResource = BitmapFactory.decodeResource(getResources(), R.drawable.swipe_up_bitmap);
        this.swipeIcon = decodeResource;
        this.iconRects = new RectF[]{new RectF(), new RectF()};
    }

    public final void slideOut() {
        // abs works out to the view height, so the view moves to -height at 4 px per ms; a 1200 px
        // view ends at y -1200 after 300 ms.
        float y = getY() + ((float) getHeight());
        float abs = Math.abs(getY() - y);
        animate().y(abs * ((float) -1)).setDuration((long) (abs / ((float) 4))).setListener(new VisibilityAnimatorListener(1, this)).start();
    }

    @Override
    public final void onDraw(@NotNull Canvas canvas) {
        super.onDraw(canvas);
        this.paint.setColor(CshTheme.INSTANCE.getColors().getPrimary());
        RectF[] rects = this.iconRects;
        int length = rects.length;
        for (int i = 0; i < length; i++) {
            canvas.drawBitmap(this.swipeIcon, null, rects[i], this.paint);
        }
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = right - left;
        int height = bottom - top;
        // Icons keep the bitmap size, with tops at 65% of the height; the left icon starts at 25%
        // of the width and the right one ends at 75%. A 1000x2000 view with a 100 px icon gives x
        // 250..350 and 650..750, both from y 1300.
        float iconTop = ((float) height) * 0.65f;
        float leftX = ((float) width) * 0.25f;
        this.iconRects[0] = new RectF(leftX, iconTop, ((float) this.swipeIcon.getWidth()) + leftX, ((float) this.swipeIcon.getHeight()) + iconTop);
        float rightX = ((float) width) * 0.75f;
        this.iconRects[1] = new RectF(rightX - ((float) this.swipeIcon.getWidth()), iconTop, rightX, ((float) this.swipeIcon.getHeight()) + iconTop);
    }

    @Override
    public final boolean onTouchEvent(@NotNull MotionEvent motionEvent) {
        if (this.completed) {
            return true;
        }
        int pointerCount = motionEvent.getPointerCount();
        // One finger undoes any partial drag: the items are shown, the view eases back to y 0 over
        // 200 ms and the last Y is forgotten.
        if (pointerCount <= 1) {
            MultitouchTestListener multitouchTestListener = this.listener;
            if (multitouchTestListener != null) {
                multitouchTestListener.onChangeMtItemVisibility(true);
            }
            animate().y(0.0f).setDuration(200).start();
            this.lastRawY = -1;
        } else {
            MultitouchTestListener multitouchTestListener2 = this.listener;
            if (multitouchTestListener2 != null) {
                multitouchTestListener2.onChangeMtItemVisibility(false);
            }
        }
        float rawY = motionEvent.getRawY();
        int action = motionEvent.getAction();
        // getAction is not masked, so 0 matches only a first-finger down and 2 only a move; other
        // actions and one-finger moves end here.
        if (action == 0) {
            this.lastRawY = rawY;
            return true;
        } else if (action != 2 || pointerCount <= 1) {
            return true;
        } else {
            if (this.lastRawY == -1) {
                this.lastRawY = rawY;
            }
            // Screen Y grows downward, so a positive delta is an upward move: lastRawY 900 and
            // rawY 880 give 20. Other moves keep lastRawY.
            float delta = this.lastRawY - rawY;
            if (delta <= 0.0f) {
                return true;
            }
            // A multi-finger swipe above the middle of the view completes the test
            if (((double) getHeight()) * 0.5d > ((double) rawY)) {
                slideOut();
                MultitouchTestListener multitouchTestListener3 = this.listener;
                if (multitouchTestListener3 != null) {
                    multitouchTestListener3.onChangeMtItemVisibility(false);
                }
                MultitouchTestListener multitouchTestListener4 = this.listener;
                if (multitouchTestListener4 != null) {
                    multitouchTestListener4.onMultitouchComplete();
                }
                this.completed = true;
                return true;
            }
            this.lastRawY = rawY;
            // The view tracks the fingers at once, with y dropping by delta: from 0 to -20 in the
            // example above.
            float newY = getY() - delta;
            ViewPropertyAnimator animate = animate();
            animate.y(newY).setDuration(0).start();
            invalidate();
            return true;
        }
    }

    public final void setOnMultitouchListener(@NotNull MultitouchTestListener multitouchTestListener) {
        this.listener = multitouchTestListener;
    }

    /**
     * Back to the start for a retry: any slide is stopped, the view is shown again at y 0 and the
     * next multitouch is reported again.
     */
    public final void reset() {
        animate().cancel();
        // Dropping the listener keeps the slideOut listener off later animations of this view;
        // visibility 0 is View.VISIBLE.
        animate().setListener(null);
        this.completed = false;
        this.lastRawY = -1;
        setY(0.0f);
        setVisibility(0);
        invalidate();
    }
}
