package T4;

import android.view.View;
import android.view.ViewGroup;

/**
 * View binding lookup: finds a view by id among the descendants of a binding's root.
 */
public final class AppLog {
    private AppLog() {
    }

    /** The first child subtree of root holding a view with this id, searched in child order. */
    public static View findView(int id, View root) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
