package settings;

import com.google.gson.Gson;

import in.dortavel.cdp.common.api.response.LegoSdkConfigResponse;

/**
 * The shared app settings: the SDK configuration that the config call stores as JSON under
 * "key_app_config_sdk", read back from the SDK preferences.
 */
public class AppSettings {
    public static final String KEY_APP_CONFIG_SDK = "key_app_config_sdk";

    public static AppSettings instance;

    public final PreferenceUtils2 preferences;
    public final PreferenceUtils2 preferenceUtils;

    public AppSettings(PreferenceUtils2 preferences) {
        this.preferences = preferences;
        this.preferenceUtils = preferences;
    }

    public static AppSettings getInstance() {
        return instance;
    }

    public static AppSettings init(PreferenceUtils2 preferences) {
        instance = new AppSettings(preferences);
        return instance;
    }

    /** The stored SDK configuration, or null when none has been stored. */
    public LegoSdkConfigResponse getConfig() {
        String json = this.preferences.prefs.getString(KEY_APP_CONFIG_SDK, null);
        if (json == null) {
            return null;
        }
        return new Gson().fromJson(json, LegoSdkConfigResponse.class);
    }

    public LegoSdkConfigResponse getSdkConfig() {
        return getConfig();
    }

    public LegoSdkConfigResponse config() {
        return getConfig();
    }

    public LegoSdkConfigResponse loadSdkConfig() {
        return getConfig();
    }

    public LegoSdkConfigResponse legoSdkConfig() {
        return getConfig();
    }

    public LegoSdkConfigResponse getLegoSdkConfig() {
        return getConfig();
    }

    public LegoSdkConfigResponse load() {
        return getConfig();
    }
}
