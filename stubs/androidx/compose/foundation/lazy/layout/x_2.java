// Stand-in for Jetpack Compose.
package androidx.compose.foundation.lazy.layout;

public class x_2 {
    public x_2() {
    }
    public x_2(Object p0, int p1) {
    }
}
