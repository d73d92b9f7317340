// Stand-in for Jetpack Compose (material3): ModalBottomSheet (a) and rememberModalBottomSheetState (f)
// under their minified names. The sheet shows when it enters the composition and runs its content while
// its state shows.
package app.coroutines;

import androidx.compose.runtime.k_2;
import androidx.compose.runtime.n_2;
import kotlin.jvm.functions.Function3;

public final class u0_2 {
    /** The receiver of the sheet's content (a column scope). */
    private static final androidx.compose.foundation.layout.ColumnScope SHEET_SCOPE =
            new androidx.compose.foundation.layout.ColumnScope() {
            };

    private u0_2() {
    }

    public static T0_2 f(int changed, int defaults, k_2 composer) {
        n_2 impl = (n_2) composer;
        Object state = impl.H();
        if (!(state instanceof T0_2)) {
            state = new T0_2();
            impl.d0(state);
        }
        return (T0_2) state;
    }

    @SuppressWarnings("unchecked")
    public static void a(Object onDismissRequest, Object modifier, T0_2 sheetState, float sheetMaxWidth, Object shape,
            long containerColor, long contentColor, float tonalElevation, long scrimColor, Object dragHandle,
            Object windowInsets, Object properties, Object content, k_2 composer, int changed) {
        n_2 impl = (n_2) composer;
        if (!Boolean.TRUE.equals(impl.H())) {
            // First composition of this sheet: it opens.
            sheetState.visible = true;
            impl.d0(Boolean.TRUE);
        }
        if (sheetState.visible) {
            ((Function3<Object, Object, Object, Object>) content).invoke(SHEET_SCOPE, composer, 0);
        }
    }
}
