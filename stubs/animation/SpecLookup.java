// Stand-in for Jetpack Compose (animation.core): Animations, one float spec per vector dimension,
// under the name the code uses.
package animation;

public interface SpecLookup {
    FloatSpec get(int index);
}
