// Stand-in for Jetpack Compose.
package androidx.compose.foundation.text;

public class KeyboardActionScope {
}
