/*
 * Acts as a two-argument Kotlin function whose first argument must be a k_2 composer, while the
 * second is only unboxed as an Integer. Each invoke sets the lowest bit of the stored int, runs it
 * through u_2.E and passes the result along with the stored label and both flags.
 */
package app.groups.ui;

import kotlin.Unit;

import android.support.v4.media.session.e_2;

import androidx.compose.runtime.k_2;
import androidx.compose.runtime.u_2;

import kotlin.jvm.functions.Function2;

/**
 * Holds the arguments for a later call of e_2.LabelledRow with the same label and flags.
 */
public final class LabelledContent implements Function2 {

    public final int $$changed;

    public final String $label;
    public final boolean $enabled;
    public final boolean $highlighted;

    public LabelledContent(String label, boolean enabled, boolean highlighted, int changed) {
        $label = label;
        $enabled = enabled;
        $highlighted = highlighted;
        $$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k_2 $composer = (k_2) obj;
        ((Integer) obj2).intValue();
        // The bit is set before u_2.E, so a stored 0 reaches E as 1 and a stored 6 as 7.
        int dirty = $$changed | 1;
        int forced = u_2.E(dirty);
        e_2.LabelledRow(
                $label,
                $enabled,
                $highlighted,
                $composer,
                forced
        );
        return Unit.INSTANCE;
    }
}
