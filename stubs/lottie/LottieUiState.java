// Stand-in for Jetpack Compose (lottie-compose): LottieCompositionResult under the name the Java
// callers use; the same result as M3.l_2 and animation.CompositionResult.
package lottie;

public class LottieUiState extends animation.CompositionResult {
}
