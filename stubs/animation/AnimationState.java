// Stand-in for Jetpack Compose (lottie-compose): LottieAnimatable under the name the code also
// uses: a state whose value is the animation's progress (resolveState() reads it too). It is the
// same animatable as M3.h_2.
package animation;

public class AnimationState<T> extends M3.h_2 {
    public Object getValue() {
        return progress;
    }

    public Float resolveState() {
        return progress;
    }
}
