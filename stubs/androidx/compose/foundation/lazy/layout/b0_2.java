// Stand-in for Jetpack Compose.
package androidx.compose.foundation.lazy.layout;

public class b0_2 {
    public static D_2 a;
}
