// Stand-in for AndroidX Core (LocaleManagerCompat.Api33Impl, package-private in the library), under
// the word name this app's code gives it: the app's locales from the platform's LocaleManager.
package compat;

import android.app.LocaleManager;
import android.os.LocaleList;

public final class Api33Impl {
    private Api33Impl() {
    }

    public static LocaleList getApplicationLocales(Object localeManager) {
        return ((LocaleManager) localeManager).getApplicationLocales();
    }
}
