// Stand-in for Jetpack Compose (ui.text.font): FontFamily.Resolver under the name the code uses.
// No font files are loaded: every family resolves to the platform's default typeface, italic when
// the style asks for it.
package font;

import android.graphics.Typeface;

public class FontResolver {
    public Object resolve(FontSource family, Object weight, int style, int synthesis) {
        return new FixedTypeface(Typeface.create(Typeface.DEFAULT, style == 1 ? Typeface.ITALIC : Typeface.NORMAL));
    }
}
