/*
 * Draws two upward double-arrow icons and turns a multi-finger upward drag into the end of a
 * multitouch check. onLayout positions the icons, and onDraw paints them in the theme's primary
 * colour. onTouchEvent follows the raw Y of drags made with more than one finger and lifts the
 * view along with them. Once the fingers pass above half the view height, it slides the view out,
 * notifies the listener, and sets completed so that later events are swallowed. A single-finger
 * event snaps the view back to y 0 and asks the listener to show the other controls again.
 */
package in.dortavel.diagno.display.ui.tests.multitouchquick;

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
import in.dortavel.diagno.display.ui.R;
import in.dortavel.diagno.ui.base.theme.CshTheme;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class QuickMultitouchSwipeUpView extends View {
    /**
     * Its colour is reread from the theme on every draw, so a theme change shows at the next
     * redraw.
     */
    public final Paint paint;

    @Nullable
    public MultitouchTestListener listener;
    /**
     * Once true, onTouchEvent consumes every event without acting on it.
     */
    public boolean completed;
    /**
     * -1 means no drag start has been recorded yet.
     */
    public float touchStartY;
    public final Bitmap arrowBitmap;
    /**
     * Two empty placeholders until onLayout sets the real icon positions.
     */
    public final RectF[] iconRects;

    public QuickMultitouchSwipeUpView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.touchStartY = -1.0f;
        this.paint = new Paint();
        Bitmap bitmapDecodeResource = BitmapFactory.decodeResource(getResources(), R.drawable.cld_double_arrow_up);
        Intrinsics.checkNotNullExpressionValue(bitmapDecodeResource, "decodeResource(...)");
        this.arrowBitmap = bitmapDecodeResource;
        this.iconRects = new RectF[]{new RectF(0.0f, 0.0f, 0.0f, 0.0f), new RectF(0.0f, 0.0f, 0.0f, 0.0f)};
    }

    // Animates the view up and out of sight
    public final void slideOut() {
        float y = getY();
        float height = getHeight();
        // The target is always y = -height, whatever the current position. For example, a height
        // of 800 moves the view to y -800 over 800 / 4 = 200 ms.
        float f = y - (getY() + height);
        float f2 = f > 0.0f ? f : -1.0f * f;
        ViewPropertyAnimator viewPropertyAnimatorDuration = animate().y(f).setDuration((long) (f2 / 4));
        Intrinsics.checkNotNullExpressionValue(viewPropertyAnimatorDuration, "setDuration(...)");
        viewPropertyAnimatorDuration.setListener(new VisibilityAnimatorListener(2, this));
        viewPropertyAnimatorDuration.start();
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        this.paint.setColor(CshTheme.INSTANCE.getColors().getPrimary());
        for (RectF rectF : this.iconRects) {
            canvas.drawBitmap(this.arrowBitmap, null, rectF, this.paint);
        }
    }

    @Override // android.view.View
    public final void onLayout(boolean z, int i, int i2, int i3, int i4) {
        super.onLayout(z, i, i2, i3, i4);
        // Both icons sit with their tops at 65% of the height. The left icon starts at 25% of the
        // width and the right icon ends at 75%. For example, a 1000x2000 view with a 100x100
        // bitmap gives (250,1300,350,1400) and (650,1300,750,1400).
        float f = (i4 - i2) * 0.65f;
        float f2 = (i3 - i) * 0.25f;
        float width = this.arrowBitmap.getWidth();
        int height = this.arrowBitmap.getHeight();
        float f3 = height + f;
        RectF[] rectFArr = this.iconRects;
        rectFArr[0] = new RectF(f2, f, f2 + width, f3);
        float f4 = (i3 - i) * 0.75f;
        rectFArr[1] = new RectF(f4 - width, f, f4, f3);
    }

    public final void setOnMultitouchListener(@NotNull MultitouchTestListener calibrationTestListener) {
        Intrinsics.checkNotNullParameter(calibrationTestListener, "calibrationTestListener");
        this.listener = calibrationTestListener;
    }

    // A multi-finger swipe upwards past half the view height completes the test
    @Override // android.view.View
    public final boolean onTouchEvent(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (this.completed) {
            return true;
        }
        int pointerCount = event.getPointerCount();
        // With one finger or none, the drag is reset: the other items are shown, the view animates
        // back to y 0, and the start point is cleared.
        if (pointerCount <= 1) {
            MultitouchTestListener multitouchTestListener = this.listener;
            if (multitouchTestListener != null) {
                multitouchTestListener.onChangeMtItemVisibility(true);
            }
            animate().y(0.0f).setDuration(200L).start();
            this.touchStartY = -1.0f;
        } else {
            MultitouchTestListener multitouchTestListener2 = this.listener;
            if (multitouchTestListener2 != null) {
                multitouchTestListener2.onChangeMtItemVisibility(false);
            }
        }
        float rawY = event.getRawY();
        int action = event.getAction();
        // Action 0 is ACTION_DOWN and 2 is ACTION_MOVE. getAction carries pointer-index bits for
        // pointer down and up, so those fall through to the return here without moving the view.
        if (action != 0) {
            if (action != 2) {
                return true;
            }
            if (pointerCount > 1) {
                // The first multi-finger move after a reset records the start point.
                if (this.touchStartY == -1.0f) {
                    this.touchStartY = rawY;
                }
                float f = this.touchStartY - rawY;
                // Moves that go down or stay level are ignored.
                if (f <= 0.0f) {
                    return true;
                }
                // Compares the screen-relative raw Y with half the view height. For example, with
                // a height of 2000, a finger at raw Y 900 is below 1000 and completes the test.
                if (getHeight() * 0.5d > rawY) {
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
                // Otherwise the view follows the finger. For example, a start of 1500 and a
                // current Y of 1450 give f = 50, so the view moves up by 50 and the start becomes
                // 1450.
                this.touchStartY = rawY;
                animate().y(getY() - f).setDuration(0L).start();
                invalidate();
            }
            return true;
        }
        // ACTION_DOWN records where the touch began, after the one-finger reset above.
        this.touchStartY = rawY;
        return true;
    }

    /**
     * Same setup as the three-argument constructor, without a default style.
     */
    public QuickMultitouchSwipeUpView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.touchStartY = -1.0f;
        this.paint = new Paint();
        Bitmap bitmapDecodeResource = BitmapFactory.decodeResource(getResources(), R.drawable.cld_double_arrow_up);
        Intrinsics.checkNotNullExpressionValue(bitmapDecodeResource, "decodeResource(...)");
        this.arrowBitmap = bitmapDecodeResource;
        this.iconRects = new RectF[]{new RectF(0.0f, 0.0f, 0.0f, 0.0f), new RectF(0.0f, 0.0f, 0.0f, 0.0f)};
    }

    /**
     * Same setup again, for creation from code without attributes.
     */
    public QuickMultitouchSwipeUpView(Context context) {
        super(context);
        this.touchStartY = -1.0f;
        this.paint = new Paint();
        Bitmap bitmapDecodeResource = BitmapFactory.decodeResource(getResources(), R.drawable.cld_double_arrow_up);
        Intrinsics.checkNotNullExpressionValue(bitmapDecodeResource, "decodeResource(...)");
        this.arrowBitmap = bitmapDecodeResource;
        this.iconRects = new RectF[]{new RectF(0.0f, 0.0f, 0.0f, 0.0f), new RectF(0.0f, 0.0f, 0.0f, 0.0f)};
    }
}
