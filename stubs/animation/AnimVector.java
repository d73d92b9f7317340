// Stand-in for Jetpack Compose (animation.core): AnimationVector under the name the code uses; one
// float per animated dimension.
package animation;

public final class AnimVector {
    private final float[] values;

    public AnimVector(float... values) {
        this.values = values.clone();
    }

    public int size() {
        return values.length;
    }

    public float get(int index) {
        return values[index];
    }
}
