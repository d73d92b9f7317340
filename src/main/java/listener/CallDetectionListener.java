package listener;

/**
 * The empty payload a bridge step hands the page with its event (WebViewPageInitializer's
 * "initPage", kind 9): it carries no fields to the page, so it is sent as {}, like the plain object
 * WebViewActivity sends with "canGoBack".
 */
public final class CallDetectionListener {
    public final transient int kind;

    public CallDetectionListener(int kind) {
        this.kind = kind;
    }
}
