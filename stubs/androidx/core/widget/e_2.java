package androidx.core.widget;

import android.widget.ListView;

import androidx.appcompat.widget.o0_2;

/**
 * Stand-in for ListViewAutoScrollHelper under its minified name: the scroller (x), the view it
 * scrolls (z, the list e0), whether it animates (c0), must reset its scroller (Z) or still owes the
 * target a cancel event (b0); e() whether the list can still scroll the way it is asked to.
 */
public class e_2 {
    public final a_2 x = new a_2();
    public final o0_2 z;
    public final ListView e0;
    public boolean c0;
    public boolean Z;
    public boolean b0;
    public int direction;

    public e_2(o0_2 target) {
        this.z = target;
        this.e0 = target;
    }

    public boolean e() {
        return direction != 0 && e0.canScrollList(direction);
    }
}
