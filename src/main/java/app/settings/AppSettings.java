package app.settings;

import com.google.gson.Gson;

import in.dortavel.cdp.common.api.response.LegoSdkConfigResponse;

import settings.PreferenceUtils2;

/**
 * App-wide settings over the SDK preferences: the stored strings and the SDK configuration that
 * the config call saves as JSON under "key_app_config_sdk". One instance serves the process.
 */
public class AppSettings {
    public static AppSettings instance;

    public final PreferenceUtils2 preferenceUtils;

    public AppSettings(PreferenceUtils2 preferenceUtils) {
        this.preferenceUtils = preferenceUtils;
    }

    public static AppSettings getInstance() {
        return instance;
    }

    public static void init(PreferenceUtils2 preferenceUtils) {
        instance = new AppSettings(preferenceUtils);
    }

    public String getString(String key, String defaultValue) {
        return this.preferenceUtils.preferences.getString(key, defaultValue);
    }

    /** The stored SDK configuration, or null when none has been stored. */
    public LegoSdkConfigResponse getConfig() {
        String json = this.preferenceUtils.preferences.getString("key_app_config_sdk", null);
        if (json == null) {
            return null;
        }
        return new Gson().fromJson(json, LegoSdkConfigResponse.class);
    }
}
