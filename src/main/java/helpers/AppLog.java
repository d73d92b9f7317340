package helpers;

import android.view.Menu;

/**
 * Menu step of the QR verification screen: whether an item with the id is already in the menu.
 */
public final class AppLog {
    private AppLog() {
    }

    public static boolean hasMenuItem(int itemId, Menu menu) {
        return menu.findItem(itemId) != null;
    }
}
