/*
 * Holds what the back-button test needs. These are the view model whose status decides when the
 * key counts, the test and result keys for the result, the completion dispatcher, and a window
 * callback that KeyEventInterceptor puts back on the window.
 */
package app.keys;

import app.tnc.ActionDispatcher;

import android.view.Window;

import in.dortavel.diagno.core.controllers.BaseDiagnoseController;
import in.dortavel.diagno.device.tests.backbutton.BackButtonViewModel;

public final class BackButtonController extends BaseDiagnoseController {
    public final BackButtonViewModel viewModel;
    public final String testKey;
    public final String resultKey;
    public final ActionDispatcher completion;
    public Window.Callback savedCallback;

    public BackButtonController(BackButtonViewModel viewModel, String testKey, String resultKey, ActionDispatcher completion) {
        super();
        this.viewModel = viewModel;
        this.testKey = testKey;
        this.resultKey = resultKey;
        this.completion = completion;
    }
}
