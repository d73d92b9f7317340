// Stand-in for Jetpack Compose.
package androidx.compose.foundation;

public class BackgroundKt {
}
