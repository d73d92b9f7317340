/*
 * Composable callback that ignores its int argument and draws a handle through
 * HandleContent.drawHandle, passing the stored modifier, the stored flags and the stored changed
 * value with its lowest bit set, run through u_2.E.
 */
package n0;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ContentWrapperLambda extends Lambda implements Function2 {
    public final H0.r_2 modifier;
    public final int changed;
    public final int flags;

    public ContentWrapperLambda(H0.r_2 modifier, int i, int i2) {
        super(2);
        this.modifier = modifier;
        this.changed = i;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int iUpdateChangedFlags = androidx.compose.runtime.u_2.E(this.changed | 1);
        HandleContent.drawHandle(this.modifier, composer, iUpdateChangedFlags, this.flags);
        return Unit.INSTANCE;
    }
}
