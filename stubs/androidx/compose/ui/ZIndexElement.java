// Stand-in for Jetpack Compose.
package androidx.compose.ui;

public class ZIndexElement {
}
