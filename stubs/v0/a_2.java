// Stand-in for Jetpack Compose (material3 tokens): CheckboxTokens under its minified name, the colour-scheme
// keys the default checkbox colours are read from (t0.y_2.c).
package v0;

public final class a_2 {
    public static final Object b = "Primary";
    public static final Object c = "OnSurface";
    public static final Object d = "OnPrimary";
    public static final Object e = "OnSurface";
    public static final Object f = "OnSurfaceVariant";
}
