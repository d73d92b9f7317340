/*
 * Listens to an Animator and acts only when it ends, according to a kind code. Kinds 0 to 3, and
 * any value outside 0 to 4, hide one of five swipe-up views by setting it to GONE, while kind 4
 * logs the end of a screen flash and runs a TaskRunner. The start, repeat and cancel callbacks do
 * nothing beyond checking that the animator argument is not null, and kind 4 skips even that
 * check. The target is held as a plain Object and is cast in onAnimationEnd to the type the kind
 * expects.
 */
package app.ui.tests;

import kotlin.jvm.internal.Intrinsics;

import android.animation.Animator;

import app.camera.TaskRunner;
import in.dortavel.diagno.display.ui.tests.boxmultitouch.BoxMultitouchSwipeUpView;
import in.dortavel.diagno.display.ui.tests.fcheckmultitouch.FCheckMultitouchSwipeUpView;
import in.dortavel.diagno.display.ui.tests.multitouch.MultitouchSwipeUpView;
import in.dortavel.diagno.display.ui.tests.multitouchquick.QuickMultitouchSwipeUpView;
import in.dortavel.diagno.display.ui.tests.multitouchsecondary.MultitouchSecondarySwipeUpView;

import logging.AppLog;

public final class VisibilityAnimatorListener implements Animator.AnimatorListener {

    public final int kind;
    /**
     * Must match the kind: FCheckMultitouchSwipeUpView for 0, MultitouchSwipeUpView for 1,
     * QuickMultitouchSwipeUpView for 2, MultitouchSecondarySwipeUpView for 3, TaskRunner for 4,
     * and BoxMultitouchSwipeUpView otherwise; a mismatch throws ClassCastException when the
     * animation ends.
     */
    public final Object target;

    public VisibilityAnimatorListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    private final void ignoreAnimatorStart(Animator animator) {
    }

    private final void ignoreAnimatorEnd(Animator animator) {
    }

    private final void ignoreAnimatorRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // Cancel needs no action because Animator calls onAnimationEnd after onAnimationCancel, so
        // a cancelled animation still hides its view or runs its task.
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(animator, "animation");
                return;
            case 1:
                Intrinsics.checkNotNullParameter(animator, "animation");
                return;
            case 2:
                Intrinsics.checkNotNullParameter(animator, "animation");
                return;
            case 3:
                Intrinsics.checkNotNullParameter(animator, "animation");
                return;
            case 4:
                // Intentionally Left Blank
                return;
            default:
                Intrinsics.checkNotNullParameter(animator, "animation");
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (kind) {
            case 0:
                // A null animator throws NullPointerException before the view is touched; 8 is
                // View.GONE, so the hidden view also gives up its layout space.
                Intrinsics.checkNotNullParameter(animator, "animation");
                ((FCheckMultitouchSwipeUpView) this.target).setVisibility(8);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(animator, "animation");
                ((MultitouchSwipeUpView) this.target).setVisibility(8);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(animator, "animation");
                ((QuickMultitouchSwipeUpView) this.target).setVisibility(8);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(animator, "animation");
                ((MultitouchSecondarySwipeUpView) this.target).setVisibility(8);
                return;
            case 4:
                // No null check here, so kind 4 accepts a null animator.
                AppLog.log("ScreenFlashView", "ScreenFlash#apply: onAnimationEnd");
                ((TaskRunner) this.target).run();
                return;
            default:
                // Reached for 5 and any other unlisted kind, including negatives.
                Intrinsics.checkNotNullParameter(animator, "animation");
                ((BoxMultitouchSwipeUpView) this.target).setVisibility(8);
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        // Repeats change nothing for any kind; only the null check runs, and kind 4 skips even
        // that.
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(animator, "animation");
                return;
            case 1:
                Intrinsics.checkNotNullParameter(animator, "animation");
                return;
            case 2:
                Intrinsics.checkNotNullParameter(animator, "animation");
                return;
            case 3:
                Intrinsics.checkNotNullParameter(animator, "animation");
                return;
            case 4:
                // Intentionally Left Blank
                return;
            default:
                Intrinsics.checkNotNullParameter(animator, "animation");
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // Start is ignored as well; visibility changes only at the end.
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(animator, "animation");
                return;
            case 1:
                Intrinsics.checkNotNullParameter(animator, "animation");
                return;
            case 2:
                Intrinsics.checkNotNullParameter(animator, "animation");
                return;
            case 3:
                Intrinsics.checkNotNullParameter(animator, "animation");
                return;
            case 4:
                // Intentionally Left Blank
                return;
            default:
                Intrinsics.checkNotNullParameter(animator, "animation");
                return;
        }
    }
}
