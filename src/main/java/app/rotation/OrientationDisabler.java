/*
 * Function0 that disables the owning controller's current orientation listener and returns Unit.
 * The listener is looked up when invoked, not when created, and a null one is skipped.
 */
package app.rotation;

import kotlin.Unit;

import android.view.OrientationEventListener;

import kotlin.jvm.functions.Function0;

// 0 = AutoRotationViewModel. 1 = SensorHelpViewModel. 2 = IvrViewModel.
public final class OrientationDisabler implements Function0 {

    public final int kind;
    public final AutoRotationController owner;

    public OrientationDisabler(AutoRotationController owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        // Every kind does the same work; kind only records which view model type registered this
        // disabler.
        switch (kind) {
            case 0:
                OrientationEventListener l0 = owner.orientationListener;
                if (l0 != null) l0.disable();
                return Unit.INSTANCE;
            case 1:
                OrientationEventListener l1 = owner.orientationListener;
                if (l1 != null) l1.disable();
                return Unit.INSTANCE;
            default:
                OrientationEventListener l2 = owner.orientationListener;
                if (l2 != null) l2.disable();
                return Unit.INSTANCE;
        }
    }
}
