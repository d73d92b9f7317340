// Stand-in for Jetpack Compose.
package androidx.compose.runtime;

public class t_2 {
}
