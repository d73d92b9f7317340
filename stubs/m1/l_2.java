// Stand-in for Jetpack Compose (ui.text.platform): an Android Typeface as a loaded typeface (the
// int is its default-argument mask).
package m1;

import android.graphics.Typeface;

public class l_2 {
    public final Typeface typeface;

    public l_2(int mask, Typeface typeface) {
        this.typeface = typeface;
    }
}
