/*
 * Wraps a boolean and a flags value into a two-argument content function that calls
 * ActionHandler.content.
 */
package app.main;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.u_2;

import composables.ActionHandler;

import kotlin.jvm.functions.Function2;

public final class BooleanContentLambda implements Function2 {
    public final int flags;
    public final boolean value;

    public BooleanContentLambda(boolean z, int i) {
        this.value = z;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The Integer argument is read but not used; the flags stored at construction, with bit 0
        // set, go through u_2.E instead.
        ActionHandler.content(this.value, composer, u_2.E(this.flags | 1));
        return Unit.INSTANCE;
    }
}
