/*
 * The constructor builds a centred TextView filling the view and a fixed-width thumb at its start
 * edge. onTouchEvent moves the thumb only by translation, never by relayout. A drag is measured
 * from the ACTION_DOWN x and clamped to the track, which is the width minus the thumb width. After
 * a release past the threshold, activate tells the listener, then clears the active flag and
 * returns the thumb to the start. isActive is therefore true only while the listener runs.
 */
package in.dortavel.diagno.ui.base.swipebtn;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Keep;

import org.jetbrains.annotations.Nullable;

/**
 * A slide-to-confirm button: a thumb the user drags across the track. Released past the end
 * zone, the button turns active and tells its listener; released earlier, the thumb goes back.
 */
@Keep
public class SwipeButton extends FrameLayout {

    /**
     * Told when the button is swiped to the end.
     */
    @Keep
    public interface OnActiveListener extends in.dortavel.diagno.ui.base.swipebtn.OnActiveListener {
    }

    /**
     * Share of the track the thumb must pass for the swipe to count.
     */
    private static final float ACTIVE_FRACTION = 0.85f;

    private final TextView textView;
    private final View thumb;
    @Nullable
    private in.dortavel.diagno.ui.base.swipebtn.OnActiveListener onActiveListener;
    /**
     * This is the x of the touch that began the current drag. Each move places the thumb at the
     * offset from here, so the thumb follows the finger's travel rather than its absolute
     * position.
     */
    private float downX;
    private boolean active;

    public SwipeButton(Context context) {
        this(context, null);
    }

    public SwipeButton(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.rgb(0xDD, 0xE3, 0xEA));
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.rgb(0x21, 0x21, 0x21));
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        thumb = new View(context);
        thumb.setBackgroundColor(Color.rgb(0x1E, 0x5B, 0xC6));
        // Converts 48 dp to pixels: at density 2.0 the thumb is 96 px wide.
        int size = (int) (48 * context.getResources().getDisplayMetrics().density);
        addView(thumb, new LayoutParams(size, LayoutParams.MATCH_PARENT, Gravity.START | Gravity.CENTER_VERTICAL));
    }

    public void setText(@Nullable CharSequence text) {
        textView.setText(text);
    }

    public void setOnActiveListener(@Nullable in.dortavel.diagno.ui.base.swipebtn.OnActiveListener listener) {
        this.onActiveListener = listener;
    }

    public boolean isActive() {
        return active;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the touch unconsumed by this view.
        if (!isEnabled()) {
            return false;
        }
        // The distance the thumb can travel: a 400 px button with a 96 px thumb gives 304. It is
        // zero before layout, and negative if the thumb is wider than the view.
        float track = getWidth() - thumb.getWidth();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                // The offset is clamped to 0..track, so a drag left of the start point pins the
                // thumb at 0 and one past the end pins it at the end. A negative track also yields
                // 0.
                thumb.setTranslationX(Math.max(0f, Math.min(track, event.getX() - downX)));
                return true;
            case MotionEvent.ACTION_UP:
                // With the 304 px track, the thumb must sit at 258.4 px or more. The track > 0
                // test keeps an unmeasured button from activating, since 0 >= 0 would pass.
                if (track > 0 && thumb.getTranslationX() >= track * ACTIVE_FRACTION) {
                    // The thumb snaps to the end before the listener is told.
                    thumb.setTranslationX(track);
                    activate();
                } else {
                    thumb.setTranslationX(0f);
                }
                return true;
            // A cancelled gesture never activates and always returns the thumb to the start.
            case MotionEvent.ACTION_CANCEL:
                thumb.setTranslationX(0f);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void activate() {
        // isActive called from inside onActive returns true; before and after the call it returns
        // false.
        active = true;
        if (onActiveListener != null) {
            onActiveListener.onActive();
        }
        // Ready for another swipe, as the same dialog may be shown again.
        active = false;
        thumb.setTranslationX(0f);
    }
}
