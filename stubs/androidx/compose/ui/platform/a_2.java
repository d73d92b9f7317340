// Stand-in for Jetpack Compose.
package androidx.compose.ui.platform;

public class a_2 {
}
