/*
 * Only the language code is kept, in a private SharedPreferences file under one key, and a Locale
 * is rebuilt from it on each read. The defaultSelected flag is a static field, not a stored
 * preference. It starts true in each process and turns false once setLanguage runs or a read finds
 * a stored code. So isDefaultSelected can report true in a new process until the first read.
 */
package in.dortavel.localization.core;

import android.content.Context;
import android.content.SharedPreferences;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Locale;

/**
 * Stores the language the user chose. Until one is chosen the default is selected: the device's
 * language.
 */
public final class LanguageSetting {
    @NotNull
    public static final LanguageSetting INSTANCE = new LanguageSetting();

    private static final String PREFERENCES = "localization_language_setting";
    private static final String KEY_LANGUAGE = "language";

    private static boolean defaultSelected = true;

    private LanguageSetting() {
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public final boolean isDefaultSelected() {
        return defaultSelected;
    }

    @NotNull
    public static Locale getDefaultLanguage(@NotNull Context context) {
        // Keeps only the language part of the device default, so en_IN gives en with no country.
        // The context is not used.
        return new Locale(Locale.getDefault().getLanguage());
    }

    @NotNull
    public static Locale getDefaultLanguage$localization_sdk_release(@NotNull Context context) {
        return getDefaultLanguage(context);
    }

    /**
     * The stored language, or null when none was chosen.
     */
    @Nullable
    public static Locale getLanguage$localization_sdk_release(@NotNull Context context) {
        String language = preferences(context).getString(KEY_LANGUAGE, null);
        // An empty stored string counts as no choice, just like a missing key.
        if (language == null || language.isEmpty()) {
            return null;
        }
        // A read that finds a code also clears the flag, so calling getLanguageWithDefault can
        // change what isDefaultSelected returns.
        defaultSelected = false;
        return new Locale(language);
    }

    @NotNull
    public static Locale getLanguageWithDefault(@NotNull Context context, @NotNull Locale defaultLanguage) {
        Locale language = getLanguage$localization_sdk_release(context);
        return language != null ? language : defaultLanguage;
    }

    public static void setLanguage(@NotNull Context context, @NotNull Locale locale) {
        // Only locale.getLanguage() is stored, so any country or variant is dropped. apply writes
        // to disk in the background, but reads in this process see the new value at once.
        preferences(context).edit().putString(KEY_LANGUAGE, locale.getLanguage()).apply();
        defaultSelected = false;
    }

    /**
     * The id of the raw resource with this name in the app's package, or 0 when there is none.
     */
    public static int getRawResourceIdFromName(@NotNull Context context, @NotNull String name) {
        return context.getResources().getIdentifier(name, "raw", context.getPackageName());
    }
}
