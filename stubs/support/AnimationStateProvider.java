// Stand-in for lottie-compose (rememberLottieAnimatable), under the word name this app's code gives
// it: the call site keeps one animatable across compositions.
package support;

import androidx.compose.runtime.k_2;
import androidx.compose.runtime.n_2;

import lottie.StringUtils3;

public final class AnimationStateProvider {
    private AnimationStateProvider() {
    }

    public static StringUtils3 rememberState(k_2 composer) {
        n_2 c = (n_2) composer;
        Object remembered = c.H();
        if (!(remembered instanceof StringUtils3)) {
            remembered = new StringUtils3();
            c.d0(remembered);
        }
        return (StringUtils3) remembered;
    }
}
