/*
 * Creates a FrameLayout for the given Context and sets its id to the value captured at
 * construction. Every view made by one instance therefore carries the same id.
 */
package cec.scanning;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FrameLayoutFactory implements Function1 {
    public final int viewId;

    public FrameLayoutFactory(int i) {
        this.viewId = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Context context = (Context) obj;
        // A null context throws before any view is created.
        Intrinsics.checkNotNullParameter(context, "context");
        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setId(this.viewId);
        return frameLayout;
    }
}
