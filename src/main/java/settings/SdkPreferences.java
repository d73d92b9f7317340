package settings;

import android.content.Context;

/** The SDK's shared preferences, as the CEC screens open them. */
public class SdkPreferences extends PreferenceUtils2 {
    public SdkPreferences(Context context) {
        super(context);
    }
}
