// Stand-in for Jetpack Compose (ui.autofill): the API-level helpers that mark an autofill ViewStructure as
// sensitive (y) and as a password field (l).
package Ac;

import android.text.InputType;
import android.view.ViewStructure;

public final class a_2 {
    public static void y(ViewStructure structure) {
        structure.setDataIsSensitive(true);
    }

    public static void l(ViewStructure structure) {
        structure.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }
}
