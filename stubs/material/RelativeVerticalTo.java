// Stand-in for Jetpack Compose (material3): the theme's composition locals and token lookup, under the name the code
// uses: local gives the content colour (Color.Unspecified, 16, by default), styleLocal the colour
// scheme, and colorFor a scheme's colour for a token (colour schemes are plain values here, so
// every token gives Color.Unspecified).
package material;

import androidx.compose.runtime.g1_2;

public final class RelativeVerticalTo {
    public static final g1_2<ContentColor> local = new g1_2<>(() -> new ContentColor(16L));
    public static final g1_2<ColorPalette> styleLocal = new g1_2<>(ColorPalette::new);

    private RelativeVerticalTo() {
    }

    public static long colorFor(ColorPalette palette, int token) {
        return 16L;
    }
}
