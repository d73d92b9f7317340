package androidx.drawerlayout.widget;

import android.widget.FrameLayout;

/** Stand-in for DrawerLayout's layout params under their minified name: c is whether the drawer peeks. */
public class d_2 extends FrameLayout.LayoutParams {
    public boolean c;

    public d_2(int width, int height, int gravity) {
        super(width, height, gravity);
    }
}
