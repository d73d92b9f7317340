// Stand-in for Jetpack Compose (animation.core): Animations, the spec that animates each value of a vector, by index.
package animation;

public interface ResultCallback {
    FloatSpec get(int index);
}
