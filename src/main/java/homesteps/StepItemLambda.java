/*
 * Holds the five arguments of one DiagnoStep call, and DiagnoStep stores an instance in its
 * scope's d field. Invoking it calls DiagnoStep again with the same values and the given composer.
 */
package homesteps;

import androidx.compose.runtime.k_2;
import androidx.compose.runtime.u_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class StepItemLambda implements Function2 {
    public final String stepNumber;
    public final String description;
    public final float spacing;
    public final float topPadding;
    public final int changedFlags;

    public StepItemLambda(String stepNumber, String description, float spacing, float topPadding, int changedFlags) {
        this.stepNumber = stepNumber;
        this.description = description;
        this.spacing = spacing;
        this.topPadding = topPadding;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        k_2 composer = (k_2) obj;
        // Bit 1 is set before u_2.E, so for the callers' 54 this passes E(55).
        int updatedFlags = u_2.E(this.changedFlags | 1);
        DiagnoScreens.DiagnoStep(this.stepNumber, this.description, this.spacing, this.topPadding, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
