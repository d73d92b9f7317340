package prefs;

import settings.AppSettings;
import settings.PreferenceUtils2;

/** The stored SDK configuration, as the SDK entry reads it at start. */
public final class ConfigStore extends AppSettings {
    public static ConfigStore instance;

    public ConfigStore(PreferenceUtils2 preferences) {
        super(preferences);
    }
}
