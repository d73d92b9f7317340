/*
 * A linear layout manager whose smooth scrolling runs through a CustomSmoothScroller, built with
 * the value 2 and the recycler view's context, instead of the default scroller.
 */
package in.dortavel.pdd.common.helper;

import app.ui.animation.CustomSmoothScroller;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class SpeedControlledRecyclerLayout extends LinearLayoutManager {
    @Override
    public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        Intrinsics.checkNotNullParameter(state, "state");
        Context context = recyclerView.getContext();
        // A new scroller is built for each call and aimed at the requested position before it is
        // started.
        RecyclerView.SmoothScroller smoothScroller = new CustomSmoothScroller(2, context);
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    public SpeedControlledRecyclerLayout(int orientation) {
        // Passes no context. The orientation is used as given, and the layout is not reversed.
        super(null, orientation, false);
    }

    /** A horizontal layout, as the image pager that pages with previous and next buttons uses. */
    public SpeedControlledRecyclerLayout(Context context) {
        super(context, HORIZONTAL, false);
    }
}
