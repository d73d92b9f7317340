package dialogs;

import in.dortavel.diagno.sensors.ui.tests.ivr.IvrTestFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A dialog's confirm button acting on the fragment that showed it; kind 16 ends the IVR test
 * (the user confirmed closing it).
 */
public final class FragmentDialogAction implements Function0 {
    public final int kind;
    public final Object fragment;

    public FragmentDialogAction(int kind, Object fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 16) {
            ((IvrTestFragment) this.fragment).finishTest();
        }
        return Unit.INSTANCE;
    }
}
