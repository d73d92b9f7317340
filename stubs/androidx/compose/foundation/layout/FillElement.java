// Stand-in for Jetpack Compose.
package androidx.compose.foundation.layout;

public class FillElement {
}
