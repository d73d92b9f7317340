package prefs;

/** Holds the preferences object that the CEC screens share, made on first use. */
public final class PreferenceUtilsHolder {
    public static Object instance;
    public static Object preferenceUtils;

    private PreferenceUtilsHolder() {
    }
}
