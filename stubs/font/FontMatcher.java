// Stand-in for Jetpack Compose (ui.text.font): a font from a resource (ResourceFont), under the name the code uses: its
// resource id, weight and loading strategy. No font file is read here.
package font;

public class FontMatcher {
    public final int resId;
    public final WeightValue weight;
    public final FontLoader loader;

    public FontMatcher(int resId, WeightValue weight, FontLoader loader) {
        this.resId = resId;
        this.weight = weight;
        this.loader = loader;
    }
}
