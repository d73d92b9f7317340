/*
 * Renders one entry of a list of group details. Invoke receives a HardwareListScope, an index, a
 * composer and an int flag word, and fills in flag bits from the composer's answers about the
 * scope and index. Depending on K's answer, it either calls N and returns, or fetches the item at
 * that index and passes it to e_2.GroupDetailsList between calls to S and p(false).
 */
package app.groups.ui;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function4;

import android.support.v4.media.session.e_2;

import androidx.compose.runtime.k_2;
import androidx.compose.runtime.n_2;

import hardwarelist.HardwareListScope;

import in.dortavel.diagno.core.responses.GroupDetails;

import java.util.List;

public final class GroupDetailsItemContent extends Lambda implements Function4 {

    /**
     * Indexed by the second invoke argument; an index outside the list makes get throw
     * IndexOutOfBoundsException.
     */
    public final List $groups;

    public final boolean $highlighted;

    public GroupDetailsItemContent(List list, boolean z) {
        super(4);
        this.$groups = list;
        this.$highlighted = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        HardwareListScope $this$itemsIndexed = (HardwareListScope) obj;
        int i = ((Number) obj2).intValue();
        k_2 $composer = (k_2) obj3;
        int $changed = ((Number) obj4).intValue();

        int localChanged = $changed;

        // Each of these two blocks sets its bits only when the caller left them zero: 4 or 2 from
        // g(scope), then 32 or 16 from e(index).
        if ((localChanged & 6) == 0) {
            localChanged |= ((n_2) $composer).g($this$itemsIndexed) ? 4 : 2;
        }

        if ((localChanged & 48) == 0) {
            localChanged |= ((n_2) $composer).e(i) ? 32 : 16;
        }

        // Trace: with incoming flags 0 and both queries false, localChanged becomes 2|16 = 18, and
        // 18 & 147 is 18, not 146, so K receives (0, true). The second argument is false only when
        // the masked bits equal exactly 146.
        if (!((n_2) $composer).K(localChanged & 1, (localChanged & 147) != 146)) {
            ((n_2) $composer).N();
            return Unit.INSTANCE;
        }

        GroupDetails details = (GroupDetails) this.$groups.get(i);
        ((n_2) $composer).S(492426371);

        // The row receives the fixed value 48, not the computed localChanged.
        e_2.GroupDetailsList(details, this.$highlighted, $composer, 48);

        ((n_2) $composer).p(false);

        return Unit.INSTANCE;
    }
}
