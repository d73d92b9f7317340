/*
 * Defers a session-data fetch on a fragment until the Function0 is invoked, capturing the list and
 * tag to pass. Every kind value runs the same fetchSessionData call with the same captured
 * arguments, so kind does not change the result.
 */
package app.binding2;

import in.dortavel.diagno.integration.DiagnoIntegrationFragment;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DataRetryAction implements Function0 {
    public final ArrayList list;
    public final DiagnoIntegrationFragment fragment;
    public final int kind;
    public final String tag;

    public DataRetryAction(DiagnoIntegrationFragment diagnoIntegrationFragment, String str, ArrayList arrayList, int i) {
        this.kind = i;
        this.fragment = diagnoIntegrationFragment;
        this.tag = str;
        this.list = arrayList;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                DiagnoIntegrationFragment.Companion companion = DiagnoIntegrationFragment.Companion;
                // The list is passed first and the tag second, the reverse of the constructor's
                // order.
                this.fragment.fetchSessionData(this.list, this.tag);
                return Unit.INSTANCE;
            default:
                DiagnoIntegrationFragment.Companion companion2 = DiagnoIntegrationFragment.Companion;
                this.fragment.fetchSessionData(this.list, this.tag);
                return Unit.INSTANCE;
        }
    }
}
