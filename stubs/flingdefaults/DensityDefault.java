package flingdefaults;

/** Stand-in for Jetpack Compose's fling defaults under the name the code uses: the spline deceleration rate, ln(0.78) / ln(0.9). */
public final class DensityDefault {
    public static final float value = (float) (Math.log(0.78) / Math.log(0.9));

    private DensityDefault() {
    }
}
