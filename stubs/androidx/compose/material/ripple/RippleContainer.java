// Stand-in for Jetpack Compose.
package androidx.compose.material.ripple;

public class RippleContainer {
}
