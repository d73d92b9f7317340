// Stand-in for Jetpack Compose (material3): ColorScheme under the name the code uses; it caches the top app bar
// colours made from it.
package material;

public class ColorPalette {
    public TextColorSet cachedTextColors;
}
