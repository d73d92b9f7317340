package app.bridge;

import android.webkit.ValueCallback;

/** No-op callback for boolean results. */
public final class BooleanResultCallback implements ValueCallback {

    @Override
    public final void onReceiveValue(Object value) {
        // A non-Boolean value would throw ClassCastException here.
        Boolean result = (Boolean) value;
    }
}
