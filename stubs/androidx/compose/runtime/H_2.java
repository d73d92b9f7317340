// Stand-in for Jetpack Compose.
package androidx.compose.runtime;

public class H_2 {
}
