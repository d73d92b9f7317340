// Stand-in for Jetpack Compose.
package androidx.compose.foundation.lazy.layout;

public class F_2 {
    public void a() {
    }
    public void b() {
    }
}
