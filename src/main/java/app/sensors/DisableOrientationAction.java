/*
 * Zero-argument callback that disables the rotation listener held in a shared
 * OrientationListenerHolder, if one has been stored, and returns Unit.
 */
package app.sensors;

import android.view.OrientationEventListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DisableOrientationAction implements Function0 {
    public final int kind;
    public final OrientationListenerHolder holder;

    /**
     * index is stored as kind; invoke accepts any value.
     */
    public DisableOrientationAction(OrientationListenerHolder holder, int index) {
        this.kind = index;

        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        // All three branches perform the same null-checked disable, so kind does not change the
        // outcome.
        switch (kind) {
            case 0:
                // The field is read at call time, so a listener stored after this action was built
                // is the one disabled.
                OrientationEventListener orientationEventListener = this.holder.orientationListener;
                if (orientationEventListener != null) {
                    orientationEventListener.disable();
                }
                return Unit.INSTANCE;

                case 1:
                    OrientationEventListener orientationEventListener1 = this.holder.orientationListener;
                    if (orientationEventListener1 != null) {
                        orientationEventListener1.disable();
                    }
                    return Unit.INSTANCE;


            default:
                OrientationEventListener orientationEventListener2 = this.holder.orientationListener;
                if (orientationEventListener2 != null) {
                    orientationEventListener2.disable();
                }
                return Unit.INSTANCE;

        }
    }

}
