/*
 * Implements two WebView clients in one class, chosen by kind. Kind 1 casts the owner to
 * TncViewModel and drives its loading state: it calls startWebViewLoading when a page starts and
 * stopWebViewLoading when the page finishes or on a resource, HTTP or SSL error. It also loads
 * every String-based navigation in the same WebView. Kind 0 uses the owner only for request-based
 * navigation, which it reloads with the CSHWebView's default headers. Every other kind and
 * callback falls through to the WebViewClient defaults. The owner must match the kind, or the
 * casts throw ClassCastException.
 */
package cdp.tnc.webview;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import in.dortavel.cdp.common.action_manager.webview.CSHWebView;
import in.dortavel.cdp.ui.composeScreens.tncScreen.TncViewModel;

/**
 * WebViewClient shared by two owners: kind 0 serves a {@link CSHWebView},
 * kind 1 reports loading state to a {@link TncViewModel}.
 */
public final class TncWebViewClient extends WebViewClient {

    /**
     * Selects the branch in each callback; only 0 and 1 have their own cases, and any other value
     * behaves like the plain WebViewClient.
     */
    public final int kind;
    /**
     * Cast per kind when a callback needs it: TncViewModel for kind 1, CSHWebView for kind 0; it
     * is never checked when the client is built.
     */
    public final Object owner;

    public TncWebViewClient(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        switch (kind) {
            // The view model is told to stop loading before the base callback runs, whereas
            // onPageStarted below runs the base callback first.
            case 1: {
                ((TncViewModel) owner).stopWebViewLoading();
                super.onPageFinished(view, url);
                return;
            }
            default:
                super.onPageFinished(view, url);
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap bitmap) {
        switch (kind) {
            case 1: {
                super.onPageStarted(view, url, bitmap);
                ((TncViewModel) owner).startWebViewLoading();
                return;
            }
            default:
                super.onPageStarted(view, url, bitmap);
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        switch (kind) {
            case 1: {
                // Android also reports failed subresources here, so stopWebViewLoading can run
                // before onPageFinished for the main page.
                super.onReceivedError(view, request, error);
                ((TncViewModel) owner).stopWebViewLoading();
                return;
            }
            default:
                super.onReceivedError(view, request, error);
        }
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        switch (kind) {
            case 1: {
                super.onReceivedHttpError(view, request, errorResponse);
                ((TncViewModel) owner).stopWebViewLoading();
                return;
            }
            default:
                super.onReceivedHttpError(view, request, errorResponse);
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        switch (kind) {
            case 1: {
                // The base implementation cancels the request through the handler, so the page
                // does not load and the loading state is cleared right after.
                super.onReceivedSslError(view, handler, error);
                ((TncViewModel) owner).stopWebViewLoading();
                return;
            }
            default:
                super.onReceivedSslError(view, handler, error);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        switch (kind) {
            case 1: {
                // Either check throws if view or url is null, before anything is loaded.
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(url, "url");
                // Returning true after loading tells the WebView the navigation was handled, so
                // the URL is loaded once, in this same view.
                view.loadUrl(url);
                return true;
            }
            default:
                return super.shouldOverrideUrlLoading(view, url);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        switch (kind) {
            // Kind 0 loads the requested URL with the CSHWebView's default headers and returns
            // true so the WebView does not load it a second time.
            case 0: {
                CSHWebView csh = (CSHWebView) owner;
                // A null request gives a null URL, which falls to return false and lets the
                // WebView navigate on its own.
                String url = request != null ? request.getUrl().toString() : null;
                if (url != null && view != null) {
                    view.loadUrl(url, csh.getDefaultHeaders());
                    return true;
                }
                return false;
            }
            default:
                // For kind 1 the base implementation forwards to the String overload above, which
                // then loads the URL itself.
                return super.shouldOverrideUrlLoading(view, request);
        }
    }
}
