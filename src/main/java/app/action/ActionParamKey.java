package app.action;

/**
 * The keys an action's parameters are filed under. UrlAction and WebViewAction read
 * PRODUCT_LINE_ID before parsing, which loads this class.
 */
public enum ActionParamKey {
    PRODUCT_LINE_ID
}
