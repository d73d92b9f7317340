/*
 * Gives WebView calls that require a Boolean ValueCallback one to receive; each value it gets is
 * dropped.
 */
package app.bridge;

import android.webkit.ValueCallback;

/** No-op callback for boolean results. */
public final class BooleanResultCallback implements ValueCallback<Boolean> {

    @Override
    public final void onReceiveValue(Boolean value) {
        Boolean result = value;
    }
}
