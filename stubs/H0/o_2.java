// Stand-in for Jetpack Compose (ui): Modifier.Companion under its minified name, the empty modifier.
package H0;

import androidx.compose.ui.Modifier;

public final class o_2 implements r_2 {
    public static final o_2 a = new o_2();
    public int b;

    @Override
    public Modifier then(Modifier other) {
        return other;
    }
}
