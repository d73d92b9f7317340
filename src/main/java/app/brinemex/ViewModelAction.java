/*
 * Runs one BrineMexViewModel operation, chosen by an action code, when posted: 4 stops recording,
 * 3 starts it, 2 polls status, and 1 and 0 show a send or get failure message and exit.
 */
package app.brinemex;

import in.dortavel.diagno.multimedia.tests.brinemex.BrineMexViewModel;

public final class ViewModelAction implements Runnable
{
    public final int action;
    public final BrineMexViewModel viewModel;

    public ViewModelAction(final BrineMexViewModel viewModel, final int action) {
        this.action = action;
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        switch (this.action)
        {
            case 4:
                BrineMexViewModel.stopRecording(this.viewModel);
                return;
            case 3:
                BrineMexViewModel.startRecording(this.viewModel);
                return;
            case 2:
                BrineMexViewModel.pollStatus(this.viewModel);
                return;
            case 1:
                this.viewModel.showErrorAndExit("Failed to send status. Please try again later.");
                return;
            case 0:
                this.viewModel.showErrorAndExit("Failed to get status. Please try again later.");
                return;
            // Any code outside 0 to 4, such as 5 or -1, finishes the test.
            default:
                BrineMexViewModel.finishTest(this.viewModel);
                return;
        }
    }
}
