package androidx.appcompat.widget;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

/**
 * Stand-in for appcompat's Toolbar under its minified name, with the fields its menu callbacks
 * read: z the toolbar's own menu, m0 the item id of the submenu last opened, B the menu presenter
 * callback set on it; p() whether the overflow menu shows.
 */
public class l_2 extends Toolbar {
    public MenuBuilder z;
    public int m0;
    public MenuPresenter.Callback B;

    public l_2(Context context) {
        super(context);
    }

    public boolean p() {
        return isOverflowMenuShowing();
    }
}
