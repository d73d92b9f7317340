/*
 * A CustomUIEvent that carries only a resolution callback. kind is stored, but every branch of
 * both getters gives the same answer: getOnResolved returns the callback given to the constructor,
 * and getData returns null.
 */
package app.diagno.events;

import in.dortavel.diagno.core.events.custom.CustomUIEvent;
import in.dortavel.diagno.core.events.custom.UIData;

import kotlin.jvm.functions.Function1;

public final class ResolvedUIEvent implements CustomUIEvent {
    public final int kind;
    /**
     * Returned unchanged by getOnResolved, whatever the creator passed, including null.
     */
    public final Function1 onResolved;

    public ResolvedUIEvent(Function1 onResolved, int kind) {
        this.kind = kind;
        this.onResolved = onResolved;
    }

    @Override
    public final UIData getData() {
        switch (kind) {
            case 0:
                return null;
            case 1:
                return null;
            case 2:
                return null;
            default:
                return null;
        }
    }

    @Override
    public final Function1 getOnResolved() {
        switch (kind) {
            case 0:
                return onResolved;
            case 1:
                return onResolved;
            case 2:
                return onResolved;
            default:
                return onResolved;
        }
    }
}
