package app.typeface;

/** Stand-in for TypefaceCompat's choice of implementation: the one that builds typefaces from font files. */
public final class TypefaceSupport {
    public static com.bumptech.glide.d_2 impl;

    private TypefaceSupport() {
    }
}
