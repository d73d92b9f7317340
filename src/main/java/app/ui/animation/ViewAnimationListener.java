/*
 * Reacts to a view animation according to a kind code: kind 0 flags the view as holding transient
 * state while the animation runs, while any other kind asks CshAnimation to smooth-scroll the view
 * when the animation starts.
 */
package app.ui.animation;

import android.view.View;
import android.view.animation.Animation;

import in.dortavel.diagno.ui.base.animation.CshAnimation;

public final class ViewAnimationListener implements Animation.AnimationListener {

    public final View view;
    public final int kind;

    public ViewAnimationListener(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }

    private final void ignoreAnimationStart(Animation animation) {
    }

    private final void ignoreAnimationEnd(Animation animation) {
    }

    private final void ignoreAnimationRepeat(Animation animation) {
    }
    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (kind) {
            case 0:
                // Clears the flag set in onAnimationStart; these calls nest, so each start must be
                // matched by an end or the flag stays set.
                view.setHasTransientState(false);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {

        switch (kind) {
            case 0:
                //Intentionally Left Blank
                return;
            default:
                // Intentionally Left Blank
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        switch (kind) {
            case 0:
                // Marks the view so the framework keeps it, rather than recycling it, while the
                // animation runs.
                view.setHasTransientState(true);
                return;
            default:
                CshAnimation.INSTANCE.smoothScroll(view);
                return;
        }
    }
}
