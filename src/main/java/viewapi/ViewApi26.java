package viewapi;

import android.view.View;
import android.view.autofill.AutofillId;

/** View calls that exist only from API 26 (Android 8.0); callers check the level first. */
public final class ViewApi26 {
    private ViewApi26() {
    }

    /** The id the autofill framework knows the view by. */
    public static AutofillId getAutofillId(View view) {
        return view.getAutofillId();
    }
}
