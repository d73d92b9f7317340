// Stand-in for Jetpack Compose (ui): Modifier.Companion under its minified name, the empty modifier.
package H0;

import androidx.compose.ui.Modifier;

public final class o_2 implements r_2 {
    public static final o_2 a = new o_2();
    public int b;

    /** A modifier function's result: the modifier it was given, which the function leaves as it is. */
    public static r_2 pass(Object modifier) {
        return modifier instanceof r_2 ? (r_2) modifier : a;
    }

    /** clickable: the modifier, pressed with onClick. */
    @SuppressWarnings("unchecked")
    public static r_2 click(Object modifier, kotlin.jvm.functions.Function0 onClick) {
        return (r_2) pass(modifier).then(new androidx.compose.ui.ClickModifier(onClick));
    }

    @Override
    public Modifier then(Modifier other) {
        return other;
    }
}
