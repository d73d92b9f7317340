package app.settings;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's shared preferences ("PREFERENCES_SDK"), as the API clients and the web view read them.
 */
public class PreferenceUtils2 {
    public final SharedPreferences preferences;

    public PreferenceUtils2(Context context) {
        this.preferences = context.getSharedPreferences("PREFERENCES_SDK", 0);
    }
}
