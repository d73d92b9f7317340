package androidx.appcompat.app;

import android.view.Menu;
import android.view.Window;

import androidx.appcompat.widget.l_2;

/**
 * Stand-in for appcompat's ToolbarActionBar under its minified name: a is its toolbar wrapper
 * (whose a is the toolbar), b the window callback that fills and handles the menu, y() the menu.
 */
public class M_2 {
    public Decor a;
    public Window.Callback b;

    public Menu y() {
        return a.a.getMenu();
    }

    /** ToolbarWidgetWrapper: the decor around the toolbar. */
    public static class Decor {
        public l_2 a;
    }
}
