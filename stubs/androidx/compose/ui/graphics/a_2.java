// Stand-in for Jetpack Compose.
package androidx.compose.ui.graphics;

public class a_2 {
}
