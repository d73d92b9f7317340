// Stand-in for Jetpack Compose (material3): the top app bar's horizontal padding (4dp), under the name the code uses.
package material;

public final class Spacing {
    public static final float small = 4.0f;

    private Spacing() {
    }
}
