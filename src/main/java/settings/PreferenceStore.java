package settings;

import android.content.Context;

/** The SDK's shared preferences, as the barcode scanner opens them. */
public class PreferenceStore extends PreferenceUtils2 {
    public PreferenceStore(Context context) {
        super(context);
    }
}
