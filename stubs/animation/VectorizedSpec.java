// Stand-in for Jetpack Compose (animation.core): VectorizedFiniteAnimationSpec under the name the
// code uses: duration, value, velocity and end velocity of an animation from a to b starting with
// the velocity v.
package animation;

public interface VectorizedSpec {
    boolean isEnabled();

    long getDuration(AnimVector a, AnimVector b, AnimVector v);

    AnimVector evaluate(long position, AnimVector a, AnimVector b, AnimVector v);

    AnimVector merge(long position, AnimVector a, AnimVector b, AnimVector v);

    AnimVector combine(AnimVector a, AnimVector b, AnimVector v);
}
