// Stand-in for AndroidX Core (LocaleListCompat's platform wrapper, whose list is private in the
// library), under the word name this app's code gives it.
package locales;

import android.os.LocaleList;

public final class LocaleSetImpl {
    public final LocaleList locales;

    public LocaleSetImpl(LocaleList locales) {
        this.locales = locales;
    }
}
