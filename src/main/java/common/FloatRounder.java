package common;

import androidx.compose.runtime.k_2;

import com.airbnb.lottie.LottieComposition;

import kotlin.jvm.functions.Function0;

/**
 * R8-merged helpers. LottieAnimation is lottie-compose's composable: it draws the composition at
 * the progress the function gives, in the modifier's bounds. The Compose stand-in draws nothing,
 * and an animation shows no text, so nothing is recorded.
 */
public final class FloatRounder {
    private FloatRounder() {
    }

    public static void LottieAnimation(LottieComposition composition, Function0<?> progress, Object modifier, Object contentScale,
            k_2 composer, int changed, int changed1, int defaults) {
    }
}
