/*
 * Animates a view's layout height between zero and a target, collapsing for kind 0 and expanding
 * for any other kind, by rewriting the height on each frame and requesting a new layout.
 */
package app.ui.animation;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class HeightAnimation extends Animation {
    public final int kind;

    public final int targetHeight;

    public final View view;

    public HeightAnimation(View view, int targetHeight, int kind) {
        this.kind = kind;
        this.view = view;
        this.targetHeight = targetHeight;
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation transformation) {
        switch (kind) {
            case 0: {
                // Collapse: shrink the height and hide the view once finished
                View v = this.view;
                if (interpolatedTime == 1.0f) {
                    v.setVisibility(View.GONE);
                } else {
                    // Height falls linearly with time and is truncated to int: a target of 200 at
                    // time 0.25 gives 200 - 50 = 150.
                    v.getLayoutParams().height = this.targetHeight - ((int) (((float) this.targetHeight) * interpolatedTime));
                    v.requestLayout();
                }
                return;
            }
            default: {
                // Expand: grow the height up to the target
                View v = this.view;
                // The last frame sets the exact target rather than a float product, so the view
                // ends at full height; at time 0.25 a target of 200 gives 50.
                v.getLayoutParams().height = interpolatedTime != 1.0f ? (int) (((float) this.targetHeight) * interpolatedTime) : this.targetHeight;
                v.requestLayout();
                return;
            }
        }
    }
}
