// Stand-in for Jetpack Compose (lottie-compose): LottieCompositionResult under the name the code
// also uses; the same result as M3.l_2, its value the loaded composition (null before).
package animation;

import com.airbnb.lottie.LottieComposition;

public class CompositionResult extends M3.l_2 {
    public LottieComposition getValue() {
        return (LottieComposition) value;
    }
}
