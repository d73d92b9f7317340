/*
 * Stores group details, a highlight flag and an int. Each invoke passes them to
 * e_2.GroupDetailsList with the composer taken from the first argument, and always returns Unit.
 */
package app.groups.ui;

import kotlin.Unit;

import android.support.v4.media.session.e_2;

import androidx.compose.runtime.k_2;
import androidx.compose.runtime.u_2;

import in.dortavel.diagno.core.responses.GroupDetails;

import kotlin.jvm.functions.Function2;

public final class GroupDetailsContent implements Function2 {

    public final GroupDetails $details;

    public final boolean $highlighted;

    public final int $$changed;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k_2 composer = (k_2) obj;
        ((Integer) obj2).intValue();
        // The stored int has its lowest bit set before u_2.E and is then passed as the last
        // argument; for example, a stored 4 reaches E as 5.
        int changed = u_2.E(this.$$changed | 1);
        e_2.GroupDetailsList(this.$details, this.$highlighted, composer, changed);
        return Unit.INSTANCE;
    }

    public GroupDetailsContent(GroupDetails details, boolean highlighted, int changed) {
        this.$details = details;
        this.$highlighted = highlighted;
        this.$$changed = changed;
    }
}
