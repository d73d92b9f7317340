// Stand-in for Jetpack Compose (lottie-compose): LottieAnimatable under the name the Java callers
// use; the same animatable as M3.h_2 and animation.AnimationState, whose getProgress() it keeps.
package lottie;

public class StringUtils3 extends animation.AnimationState<Float> {
}
