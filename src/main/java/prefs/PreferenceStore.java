package prefs;

import android.content.Context;

import settings.PreferenceUtils2;

/** The SDK's shared preferences; instance holds the preferences object the CEC screens share. */
public final class PreferenceStore extends PreferenceUtils2 {
    public static Object instance;

    public PreferenceStore(Context context) {
        super(context);
    }
}
