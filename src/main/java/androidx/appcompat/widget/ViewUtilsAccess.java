package androidx.appcompat.widget;

/**
 * The view utilities' static flag, under the name the search view's drop-down code reads; reading
 * it first makes sure ViewUtils is initialised. It lives in this package because the flag is
 * package-private.
 */
public final class ViewUtilsAccess {

    public static final boolean SDK_LEVEL_SUPPORTS_AUTOSIZE = ViewUtils.SDK_LEVEL_SUPPORTS_AUTOSIZE;

    private ViewUtilsAccess() {
    }
}
