// Stand-in for AndroidX Core (os.LocaleListCompat, whose wrapper the app's code reads directly),
// under the word name this app's code gives it.
package locales;

import android.os.LocaleList;

public final class LocaleSet {
    public static final LocaleSet EMPTY = new LocaleSet(new LocaleSetImpl(LocaleList.getEmptyLocaleList()));

    public final LocaleSetImpl impl;

    public LocaleSet(LocaleSetImpl impl) {
        this.impl = impl;
    }

    public static LocaleSet wrap(LocaleList locales) {
        return new LocaleSet(new LocaleSetImpl(locales));
    }
}
