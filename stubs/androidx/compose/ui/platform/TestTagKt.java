// Stand-in for Jetpack Compose.
package androidx.compose.ui.platform;

public class TestTagKt {
}
