// Stand-in for Jetpack Compose (animation.core): the int table a spring spec's class reads on
// creation under the name the code uses; no entry of it is read.
package animation;

public final class AnimationTables {
    public static final int[] values = new int[0];

    private AnimationTables() {
    }
}
