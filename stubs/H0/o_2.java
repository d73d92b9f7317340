// Stand-in for Jetpack Compose (ui): Modifier.Companion under its minified name, the empty modifier.
package H0;

import androidx.compose.ui.ClickModifier;
import androidx.compose.ui.Modifier;

public final class o_2 implements Modifier {
    public static final o_2 a = new o_2();
    public int b;

    /** A modifier function's result: the modifier it was given, which the function leaves as it is. */
    public static Modifier pass(Object modifier) {
        return modifier instanceof Modifier ? (Modifier) modifier : a;
    }

    /** clickable: the modifier, pressed with onClick. */
    @SuppressWarnings("unchecked")
    public static Modifier click(Object modifier, kotlin.jvm.functions.Function0 onClick) {
        return pass(modifier).then(new ClickModifier(onClick));
    }

    @Override
    public Modifier then(Modifier other) {
        return other;
    }
}
