// Stand-in for Jetpack Compose (lottie-compose): LottieAnimatable under the name the Java callers
// use; the same animatable as M3.h_2, with its progress as a Float.
package lottie;

public class StringUtils3 extends M3.h_2 {
    public Float getProgress() {
        return progress;
    }
}
