package physics;

/** Stand-in for Jetpack Compose's fling calculator settings under the name the code uses. */
public final class DecayParams {
    public float friction;
    public float deceleration;
}
