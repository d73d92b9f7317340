// Stand-in for Jetpack Compose.
package androidx.compose.foundation.layout;

public class a_2 {
    public static final androidx.compose.foundation.layout.a_2 a = new a_2();
    public H0.r_2 a(Object p0, Object p1) {
        return null;
    }
}
