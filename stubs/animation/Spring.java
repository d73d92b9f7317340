// Stand-in for Jetpack Compose (animation.core): FloatSpringSpec under the name the code uses; a
// plain value of its stiffness, damping ratio and visibility threshold.
package animation;

public final class Spring implements FloatSpec {
    public final float stiffness;
    public final float dampingRatio;
    public final float visibilityThreshold;

    public Spring(float stiffness, float dampingRatio, float visibilityThreshold) {
        this.stiffness = stiffness;
        this.dampingRatio = dampingRatio;
        this.visibilityThreshold = visibilityThreshold;
    }
}
