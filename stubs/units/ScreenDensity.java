package units;

/** Stand-in for Jetpack Compose's Density under the name the code uses: pixels per dp. */
public interface ScreenDensity {
    float getDensity();
}
