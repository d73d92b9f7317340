// Stand-in for Jetpack Compose: a modifier element, a plain value that does nothing.
package androidx.compose.foundation.layout;

public class FillElement implements H0.r_2 {
}
