/*
 * Adapts a one-argument function to two DiagnoViewModel lookups over a response fixed at
 * construction. Kind 0 selects findTestGroupId, and every other kind selects findGroupPriority;
 * each receives the response and the argument cast to String.
 */
package diagno.lambdas;

import in.dortavel.diagno.diagno.viewmodel.DiagnoViewModel;
import in.dortavel.diagno.ui.base.response.DravoNorResponse;

import kotlin.jvm.functions.Function1;

// Looks up group data in the captured response, chosen by kind.
public final class DiagnoResponseRouter implements Function1 {
    public final int kind;
    public final DravoNorResponse response;

    public DiagnoResponseRouter(DravoNorResponse response, int kind) {
        this.kind = kind;
        this.response = response;
    }

    @Override
    public final Object invoke(Object arg) {
        // Any kind other than 0, including negative values, falls to the priority lookup. An
        // argument that is not a String throws ClassCastException.
        switch (kind) {
            case 0:
                return DiagnoViewModel.findTestGroupId(response, (String) arg);
            default:
                return DiagnoViewModel.findGroupPriority(response, (String) arg);
        }
    }
}
