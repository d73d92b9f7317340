// Stand-in for Jetpack Compose.
package androidx.compose.foundation.layout;

public class a_2 {
    public static final androidx.compose.foundation.layout.a_2 a = new a_2();
    public androidx.compose.ui.Modifier a(Object p0, Object p1) {
        return H0.o_2.pass(p0);
    }
}
