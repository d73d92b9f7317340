// Stand-in for AndroidX Core (LocaleManagerCompat's path below API 33), under the word name this
// app's code gives it: the app's locales as AppCompat stored them.
package compat;

import android.content.Context;
import android.os.LocaleList;

import androidx.core.app.AppLocalesStorageHelper;

public final class LocaleHelper {
    private LocaleHelper() {
    }

    public static LocaleList getLocales(Context context) {
        return LocaleList.forLanguageTags(AppLocalesStorageHelper.readLocales(context));
    }
}
