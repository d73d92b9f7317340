package androidx.appcompat.app;

import android.view.Window;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * Stand-in for appcompat's AppCompatDelegateImpl under its minified name, as far as its action menu
 * callback reads it: Y is the host window, r closes the action menu and tells the window.
 */
public class E_2 {
    public Window Y;

    public void r(MenuBuilder menu) {
        Window.Callback callback = Y.getCallback();
        if (callback != null) {
            callback.onPanelClosed(108, menu);
        }
    }
}
