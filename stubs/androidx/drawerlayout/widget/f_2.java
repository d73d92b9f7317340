package androidx.drawerlayout.widget;

import android.view.View;

import drawer.DrawerLayout;

/**
 * Stand-in for DrawerLayout's drag callback under its minified name: its layout (j), the drag
 * helper (h) and the edge it serves (g, 3 left or 5 right).
 */
public class f_2 {
    public final DrawerLayout j;
    public final Helper h;
    public final int g;

    public f_2(DrawerLayout layout, Helper helper, int gravity) {
        this.j = layout;
        this.h = helper;
        this.g = gravity;
    }

    /** The drag helper: its edge size (o) and its slide of a view to a position (u). */
    public static class Helper {
        public int o;

        public boolean u(View view, int left, int top) {
            view.offsetLeftAndRight(left - view.getLeft());
            view.offsetTopAndBottom(top - view.getTop());
            return false;
        }
    }
}
