// Stand-in for Jetpack Compose.
package androidx.compose.foundation.lazy.layout;

public class s_2 {
    public s_2() {
    }
    public s_2(int p0, Object p1) {
    }
}
