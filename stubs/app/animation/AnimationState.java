// Stand-in for Lottie-compose's animatable (LottieAnimatable) under the name the app gives it: the
// state a Lottie animation plays through, read for its progress.
package app.animation;

public interface AnimationState {
    /** The animation's progress, from 0 to 1. */
    float getProgress();
}
