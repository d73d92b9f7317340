/*
 * A WebView whose one-argument loadUrl always passes the instance's header map along. Callers fill
 * the map through getDefaultHeaders before loading.
 */
package in.dortavel.cdp.common.action_manager.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import androidx.annotation.Keep;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;
import java.util.Map;

/**
 * The SDK's WebView: it carries the headers that every load of its pages sends.
 */
@Keep
public class CSHWebView extends WebView {
    /**
     * The map starts empty and is handed out live, so each load sends whatever the map holds at
     * that moment.
     */
    @NotNull
    private final Map<String, String> defaultHeaders = new HashMap<>();

    public CSHWebView(@NotNull Context context) {
        super(context);
    }

    public CSHWebView(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CSHWebView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @NotNull
    public final Map<String, String> getDefaultHeaders() {
        return defaultHeaders;
    }

    @Override
    public void loadUrl(@NotNull String url) {
        // Only this one-argument form adds the map; the inherited loadUrl that takes its own
        // headers is not overridden.
        super.loadUrl(url, defaultHeaders);
    }
}
