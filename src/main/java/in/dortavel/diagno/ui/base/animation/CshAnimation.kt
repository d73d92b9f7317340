/*
 * Animates views growing and shrinking by height, with durations scaled to the pixel distance, and
 * smooth-scrolls the enclosing RecyclerView to a row position taken from a tag. Timing depends on
 * expandAction, which stores the display metrics that getSpeedPerPixel reads once and caches;
 * until then every duration is 0. When collapse gets a duration of 0 and scrollNext is set, it
 * scrolls to the row after the tagged one instead of animating. It then hands the cvAlertDialog
 * view under the grandparent to AlertDialogHelper.removeAlertDialog.
 */
package `in`.dortavel.diagno.ui.base.animation

import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.animation.CustomSmoothScroller
import app.ui.animation.HeightAnimation
import app.ui.animation.ViewAnimationListener
import `in`.dortavel.diagno.ui.R
import `in`.dortavel.diagno.ui.base.dialogs.AlertDialogHelper
import kotlin.math.abs
import kotlin.math.ceil

@Keep
object CshAnimation {

    /**
     * Key for the position tag read by smoothScroll; collapse reads the plain tag instead.
     */
    @Keep
    val TAG_KEY = -911

    private const val MILLISECONDS_PER_INCH = 25f

    private var mDisplayMetrics: DisplayMetrics? = null

    /**
     * Set only once metrics exist. The cached speed is then kept even when expandAction stores new
     * metrics.
     */
    private var mHasCalculatedMillisPerPixel: Boolean = false

    private var mMillisPerPixel: Float = 0F

    private fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        return MILLISECONDS_PER_INCH / displayMetrics.densityDpi
    }

    /**
     * Example: at densityDpi 480 the speed is 25/480 ms per pixel. For 600 px that gives 31.25,
     * rounded up to 32, and 32/0.3356 rounds up to 96 ms.
     */
    private fun calculateTimeForDeceleration(dx: Int): Int {
        return ceil(calculateTimeForScrolling(dx) / 0.3356).toInt()
    }

    private fun calculateTimeForScrolling(dx: Int): Int {
        return ceil(abs(dx) * getSpeedPerPixel()).toInt()
    }

    /**
     * Walks up the parent chain to the first RecyclerView ancestor, returning null if there is
     * none.
     */
    private fun findParentRV(v: View): RecyclerView? {
        var parent: ViewParent? = v.parent
        while (parent != null && parent !is RecyclerView) {
            parent = parent.parent
        }
        return (parent as? RecyclerView?)
    }

    private fun getSpeedPerPixel(): Float {
        if (!mHasCalculatedMillisPerPixel) {
            if (mDisplayMetrics != null) {
                mMillisPerPixel = calculateSpeedPerPixel(mDisplayMetrics!!)
                mHasCalculatedMillisPerPixel = true
            }
        }
        return mMillisPerPixel
    }

    /**
     * One scroller is shared by all calls and created with the first RecyclerView's context; only
     * targetPosition changes per call.
     */
    private var smoothScroller : RecyclerView.SmoothScroller? = null

    private fun scrollToPosition(recyclerView: RecyclerView, position: Int) {
        if(smoothScroller == null) {
            smoothScroller = CustomSmoothScroller(0, recyclerView.context)
        }
        smoothScroller?.apply {
            targetPosition = position
            recyclerView.layoutManager?.startSmoothScroll(this)
        }
    }

    fun smoothScroll(v: View) {
        val rv = findParentRV(v)
        if (rv != null) {
            val tag = v.getTag(TAG_KEY)
            // Positions 0 and 1 are never scrolled to.
            if (tag is Int && tag > 1) {
                scrollToPosition(rv, tag)
            }
        }
    }

    fun collapse(v: View, scrollNext: Boolean) {
        val initialHeight = v.measuredHeight
        val lp = HeightAnimation(v, initialHeight, 0)
        lp.duration = calculateTimeForDeceleration(initialHeight).toLong()
        // The duration is 0 for a zero height, or before expandAction has supplied metrics.
        if (lp.duration > 0) {
            lp.setAnimationListener(ViewAnimationListener(0, v))
            v.startAnimation(lp)
        } else if (scrollNext) {
            val rv = findParentRV(v)
            var tag: Any? = v.tag
            val parent = v.parent
            // Without a tag, use the row's adapter position in the RecyclerView
            if (tag == null && parent != null) {
                // The parent must be a ConstraintLayout here, or the cast throws.
                val container = parent as ConstraintLayout
                val p = container.parent
                if (p != null) {
                    // The position is taken only when the grandparent is a direct child of rv.
                    tag = rv?.let { if (p.parent === it) it.getChildAdapterPosition(p as View) else null }
                }
            }

            if (tag is Int && tag > 1 && rv != null) {
                var count = 0
                val adapter = rv.adapter;
                if(adapter != null)
                    count = adapter.itemCount;
                // With tag 3 and 5 items it scrolls to 4; with tag 4, the next index 5 is not
                // below the count, so nothing scrolls.
                val ind = tag + 1
                if(ind < count)
                    scrollToPosition(rv, ind);
            }
        }
        val parent = v.parent
        if(parent != null) {
            val grandParent = v.parent?.parent
            if(grandParent != null) {
                AlertDialogHelper.removeAlertDialog((v.parent?.parent as ViewGroup).findViewById(R.id.cvAlertDialog))
            }
        }
    }

    fun expandAction(v: View) {
        // Later expandAction calls store fresh metrics here, but they go unused once the speed has
        // been cached.
        mDisplayMetrics = v.context.resources.displayMetrics
        val parentWidth = (v.parent as? View)?.width
        val widthSpec = if (parentWidth != null) View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY)
            else View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        v.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        val targetHeight = v.measuredHeight

        // Height is zeroed before the view is shown, so it starts collapsed and HeightAnimation
        // grows it to targetHeight.
        v.layoutParams.height = 0
        v.visibility = View.VISIBLE

        val lpAction = HeightAnimation(v, targetHeight, 1)
        lpAction.duration = calculateTimeForDeceleration(targetHeight).toLong()
        lpAction.setAnimationListener(ViewAnimationListener(1, v))
        v.startAnimation(lpAction)
    }
}
