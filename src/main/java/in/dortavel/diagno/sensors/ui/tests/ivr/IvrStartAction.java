/*
 * Zero-argument callback that IvrDialogHandler passes to its alert dialogs. It forwards to the
 * shared controller's view model, either restarting the diagnosis or skipping the test, and
 * returns Unit.
 */
package in.dortavel.diagno.sensors.ui.tests.ivr;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IvrStartAction implements Function0 {
    // 0, 1, 2: start the diagnosis, anything else: skip the test
    public final int action;
    public final IvrUiController controller;

    public IvrStartAction(IvrUiController controller, int action) {
        this.action = action;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            // Code 1 comes from the first dialog and code 2 from the second dialog; code 3, also
            // from the second dialog, reaches onSkip.
            case 0:
                this.controller.viewModel.startDiagnoseStart();
                break;
            case 1:
                this.controller.viewModel.startDiagnoseStart();
                break;
            case 2:
                this.controller.viewModel.startDiagnoseStart();
                break;
            default:
                this.controller.viewModel.onSkip();
                break;
        }
        return Unit.INSTANCE;
    }
}
