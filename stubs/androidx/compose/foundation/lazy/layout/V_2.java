// Stand-in for Jetpack Compose.
package androidx.compose.foundation.lazy.layout;

public class V_2 {
    public static Object c;
}
