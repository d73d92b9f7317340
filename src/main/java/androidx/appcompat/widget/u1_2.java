package androidx.appcompat.widget;

/**
 * The view utilities' static flag, under the name the search view's drop-down code reads; reading
 * it first makes sure ViewUtils is initialised. It lives in this package because the flag is
 * package-private.
 */
public final class u1_2 {

    public static final boolean a = ViewUtils.SDK_LEVEL_SUPPORTS_AUTOSIZE;

    private u1_2() {
    }
}
