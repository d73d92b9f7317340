package settings;

import android.content.Context;
import android.content.SharedPreferences;

/** The SDK's shared preferences ("PREFERENCES_SDK") and the writes the app makes to them. */
public class PreferenceUtils2 {
    public final SharedPreferences prefs;
    public final SharedPreferences preferences;
    public final SharedPreferences sharedPreferences;

    public PreferenceUtils2(Context context) {
        this.prefs = context.getSharedPreferences("PREFERENCES_SDK", 0);
        this.preferences = this.prefs;
        this.sharedPreferences = this.prefs;
    }

    /** Stores value under key; a null value removes the key. */
    public final void putString(String key, String value) {
        this.prefs.edit().putString(key, value).apply();
    }

    public final void put(String key, String value) {
        putString(key, value);
    }

    /** Removes every stored value, written at once so what runs next reads the empty store. */
    public final void clear() {
        this.prefs.edit().clear().commit();
    }
}
