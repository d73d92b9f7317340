// Stand-in for Jetpack Compose (material3) under its minified name: a is Button, b is Card, c is
// a progress indicator, d is IconButton, f gives card colours, g gives icon button colours. Content
// runs in order; a button's content is pressed with its onClick while it is enabled (an icon button's always).
package app.coroutines;

import androidx.compose.runtime.k_2;
import androidx.compose.runtime.n_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class D0_2 {
    /** The receiver of a card's content (a card scope, which is a column scope). */
    private static final boxlayout.CardScope CARD_SCOPE = new boxlayout.CardScope() {
    };

    private D0_2() {
    }

    /** The card colours and elevation given as the code passes them; a plain value. */
    public static t0.p_2 f(int flags, float elevation) {
        return new t0.p_2();
    }

    /** Icon button colours of the given content colour; a plain value. */
    public static Object g(long color, k_2 composer) {
        return Long.valueOf(color);
    }

    /** Button: enabled unless the caller passes false without defaulting it (bit 4 of defaults). */
    @SuppressWarnings("unchecked")
    public static void a(Function0<Unit> onClick, Object modifier, boolean enabled, Object shape, Object colors,
            Object elevation, Object border, Object contentPadding, Object content, k_2 composer, int changed, int defaults) {
        boolean isEnabled = (defaults & 4) != 0 || enabled;
        n_2 impl = (n_2) composer;
        if (isEnabled) {
            impl.startClickable(onClick);
        }
        ((Function3<Object, Object, Object, Object>) content).invoke(new g0.S_2(), composer, 0);
        if (isEnabled) {
            impl.endClickable();
        }
    }

    /** Card: its content, in a column. */
    @SuppressWarnings("unchecked")
    public static void b(Object modifier, Object shape, Object colors, Object elevation, Object content, k_2 composer,
            int changed, int defaults) {
        ((Function3<Object, Object, Object, Object>) content).invoke(CARD_SCOPE, composer, 0);
    }

    /** A progress indicator: it shows no text and draws nothing here. */
    public static void c(Object modifier, int kind, long color, k_2 composer, int changed, int defaults) {
    }

    /**
     * IconButton: its content, pressed with onClick. The third argument is not read as "enabled": the minified
     * call carries no defaults mask, and its callers pass false for buttons whose onClick is a real handler.
     */
    @SuppressWarnings("unchecked")
    public static void d(Function0<Unit> onClick, Object modifier, boolean flag, Object colors, Object content,
            k_2 composer, int changed) {
        n_2 impl = (n_2) composer;
        impl.startClickable(onClick);
        ((Function2<Object, Object, Object>) content).invoke(composer, 0);
        impl.endClickable();
    }
}
