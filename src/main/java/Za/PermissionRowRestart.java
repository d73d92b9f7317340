package Za;

import androidx.compose.runtime.k_2;
import androidx.compose.runtime.u_2;

import in.dortavel.diagno.core.types.PermissionItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The restart of the permission row composable (d_2.PermissionRow, kind 1): composes the row again for the
 * same item, starting from the caller's changed flags with bit 0 forced.
 */
public final class PermissionRowRestart implements Function2 {
    public final int changed;
    public final PermissionItem item;
    public final int kind;

    public PermissionRowRestart(int changed, PermissionItem item, int kind) {
        this.changed = changed;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        com.bumptech.glide.d_2.PermissionRow(item, (k_2) composer, u_2.E(changed | 1));
        return Unit.INSTANCE;
    }
}
