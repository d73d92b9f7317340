// Stand-in for Jetpack Compose (animation.core): FloatAnimationSpec under the name the code uses.
package animation;

public interface FloatSpec {
}
