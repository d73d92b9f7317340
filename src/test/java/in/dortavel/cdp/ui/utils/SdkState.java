package in.dortavel.cdp.ui.utils;

/**
 * The SDK's shared preference holders keep the first context that reached them, which in a test
 * run is an earlier test's application: each test drops them first.
 */
public final class SdkState {
    private SdkState() {
    }

    public static void reset() {
        settings.AppSettings.instance = null;
        prefs.PreferenceStore.instance = null;
        prefs.PreferenceUtilsHolder.instance = null;
        prefs.PreferenceUtilsHolder.preferenceUtils = null;
        holders.PreferenceUtilsHolder.instance = null;
    }
}
