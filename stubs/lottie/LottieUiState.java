// Stand-in for Jetpack Compose (lottie-compose): LottieCompositionResult under the name the Java
// callers use; the same result as M3.l_2, its value the loaded composition (null before).
package lottie;

import com.airbnb.lottie.LottieComposition;

public class LottieUiState extends M3.l_2 {
    public LottieComposition getValue() {
        return (LottieComposition) value;
    }
}
