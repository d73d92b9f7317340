// Stand-in for Jetpack Compose.
package androidx.compose.foundation.lazy.layout;

public class D_2 {
}
