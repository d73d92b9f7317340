package dialogs;

import in.dortavel.diagno.display.ui.tests.multitouchquick.CshQuickMultitouchFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Alert dialog buttons. For the quick multitouch test's retry dialog, kind 1 restarts the
 * calibration timer from the full time and kind 2 ends the drag and calibration steps as failed;
 * any other kind (a button the dialog does not show) does nothing.
 */
public final class DialogAction implements Function0 {
    public final CshQuickMultitouchFragment fragment;
    public final int kind;

    public DialogAction(int kind) {
        this(null, kind);
    }

    public DialogAction(CshQuickMultitouchFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        CshQuickMultitouchFragment fragment = this.fragment;
        switch (this.kind) {
            case 1:
                fragment.setAlertDialog(null);
                fragment.initTimer(fragment.milles);
                fragment.getTimer().onResume();
                break;
            case 2:
                fragment.setAlertDialog(null);
                fragment.drag.setValue(Boolean.FALSE);
                fragment.calibration.setValue(Boolean.FALSE);
                fragment.calculateResult();
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
