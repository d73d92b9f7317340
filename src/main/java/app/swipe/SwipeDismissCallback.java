/*
 * Handles horizontal drags of a view under SwipeDismissBehavior. On capture it records the pointer
 * and the starting left edge. While dragging it clamps x to a range set by behavior.A and the
 * layout direction, keeps y fixed and fades alpha with distance. On release it settles back to the
 * start or one width to either side and posts a SettleRunnable.
 */
package app.swipe;

import app.concurrent.SettleRunnable;
import app.ui.view.ViewCache;

import com.bumptech.glide.c_2;
import com.google.android.material.behavior.SwipeDismissBehavior;

import android.view.View;
import android.view.ViewParent;

import java.util.WeakHashMap;

public final class SwipeDismissCallback extends c_2 {
   public int originalLeft;
   public final SwipeDismissBehavior behavior;
   /**
    * -1 means no pointer is held, which lets d0 accept any pointer.
    */
   public int activePointerId = -1;

   public SwipeDismissCallback(SwipeDismissBehavior behavior) {
      this.behavior = behavior;
   }

   @Override
   public final int M(View view) {
      return view.getWidth();
   }

   @Override
   public final void T(View view, int pointerId) {
      this.activePointerId = pointerId;
      this.originalLeft = view.getLeft();
      ViewParent parent = view.getParent();
      if (parent != null) {
         SwipeDismissBehavior behavior = this.behavior;
         // behavior.z is true only while the parent is asked to stop intercepting touches.
         behavior.z = true;
         parent.requestDisallowInterceptTouchEvent(true);
         behavior.z = false;
      }
   }

   @Override
   public final void U(int state) {
   }

   @Override
   public final void V(View view, int left, int top) {
      float width = (float)view.getWidth();
      SwipeDismissBehavior behavior = this.behavior;
      float fadeStart = width * behavior.B;
      float fadeEnd = (float)view.getWidth() * behavior.C;
      // Example: width 400 with B 0.1 and C 0.6 gives 40 and 240, so at distance 140 alpha is 1 -
      // 100/200 = 0.5.
      float distance = (float)Math.abs(left - this.originalLeft);
      if (distance <= fadeStart) {
         view.setAlpha(1.0F);
      } else if (distance >= fadeEnd) {
         view.setAlpha(0.0F);
      } else {
         view.setAlpha(Math.min(Math.max(0.0F, 1.0F - (distance - fadeStart) / (fadeEnd - fadeStart)), 1.0F));
      }
   }

   @Override
   public final void W(View view, float xVelocity, float yVelocity) {
      // Clearing the pointer lets d0 accept a new drag right away.
      this.activePointerId = -1;
      int width = view.getWidth();
      boolean dismiss = false;
      SwipeDismissBehavior behavior = this.behavior;
      int targetLeft;
      settle: {
         if (xVelocity != 0.0F) {
            WeakHashMap cache = ViewCache.cache;
            boolean rtl = view.getLayoutDirection() == 1;
            // Direction 2 accepts flings either way; 0 accepts rightward flings in left-to-right
            // layouts and leftward ones in right-to-left; 1 is the reverse; any other value snaps
            // every fling back.
            int direction = behavior.A;
            // a fling against the allowed swipe direction snaps back
            if (direction != 2 && (direction == 0 ? rtl ? !(xVelocity < 0.0F) : !(xVelocity > 0.0F)
                    : direction != 1 || (rtl ? !(xVelocity > 0.0F) : !(xVelocity < 0.0F)))) {
               targetLeft = this.originalLeft;
               break settle;
            }
         } else {
            int distance = view.getLeft() - this.originalLeft;
            // With no velocity, moving less than half the width snaps back: width 300 gives a
            // threshold of 150, so 149 returns and 150 dismisses.
            int threshold = Math.round(view.getWidth() * 0.5F);
            if (Math.abs(distance) < threshold) {
               targetLeft = this.originalLeft;
               break settle;
            }
         }
         // A leftward fling always goes one width left; otherwise the side the view already sits
         // on decides.
         if (!(xVelocity < 0.0F)) {
            int left = view.getLeft();
            int original = this.originalLeft;
            if (left >= original) {
               targetLeft = original + width;
            } else {
               targetLeft = this.originalLeft - width;
            }
         } else {
            targetLeft = this.originalLeft - width;
         }
         dismiss = true;
      }

      // The settle runnable is posted when this call returns true, or when dismissing so the
      // dismissal is still reported.
      if (behavior.x.s(targetLeft, view.getTop()) || dismiss) {
         SettleRunnable settleRunnable = new SettleRunnable(behavior, view, dismiss);
         WeakHashMap cache = ViewCache.cache;
         view.postOnAnimation(settleRunnable);
      }
   }

   @Override
   public final boolean d0(int pointerId, View view) {
      int activePointerId = this.activePointerId;
      // Capture needs either no held pointer or the same pointer, and behavior.w must accept the
      // view.
      return (activePointerId == -1 || activePointerId == pointerId) && this.behavior.w(view);
   }

   @Override
   public final int h(int left, View view) {
      WeakHashMap cache = ViewCache.cache;
      boolean rtl = view.getLayoutDirection() == 1;
      int direction = this.behavior.A;
      int min;
      int max;
      // Direction 0 allows originalLeft to originalLeft plus width in left-to-right layouts and
      // the mirrored range in right-to-left, 1 is the reverse, and other values allow both sides;
      // with originalLeft 0, width 300 and direction 0, a left of -50 clamps to 0.
      if (direction == 0) {
         if (rtl) {
            min = this.originalLeft - view.getWidth();
            max = this.originalLeft;
         } else {
            min = this.originalLeft;
            max = view.getWidth() + min;
         }
      } else if (direction != 1) {
         min = this.originalLeft - view.getWidth();
         max = view.getWidth() + this.originalLeft;
      } else if (!rtl) {
         min = this.originalLeft - view.getWidth();
         max = this.originalLeft;
      } else {
         min = this.originalLeft;
         max = view.getWidth() + min;
      }

      return Math.min(Math.max(min, left), max);
   }

   @Override
   public final int i(int top, View view) {
      // Returning the current top keeps the view from moving vertically.
      return view.getTop();
   }
}
