/*
 * Tunes a RecyclerView smooth scroll by a kind code set at construction: kind 0 aligns the target
 * with the top, kinds 1 and 2 use a fixed speed, and other kinds keep the library defaults.
 */
package app.ui.animation;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

public final class CustomSmoothScroller extends LinearSmoothScroller {
    public final int kind;

    public CustomSmoothScroller(int i, Context context) {
        super(context);
        this.kind = i;
    }

    @Override
    public int getVerticalSnapPreference() {
        switch (kind) {
            case 0:
                // -1 is LinearSmoothScroller.SNAP_TO_START.
                return -1;
            default:
                return super.getVerticalSnapPreference();
        }
    }

    @Override
    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        switch (kind) {
            case 1:
                // Milliseconds per pixel fall as density rises: at densityDpi 400 this is 0.25, so
                // 1000 pixels take 250 ms.
                return 100.0f / displayMetrics.densityDpi;
            case 2:
                Intrinsics.checkNotNullParameter(displayMetrics, "displayMetrics");
                return 100.0f / displayMetrics.densityDpi;
            default:
                return super.calculateSpeedPerPixel(displayMetrics);
        }
    }
}
