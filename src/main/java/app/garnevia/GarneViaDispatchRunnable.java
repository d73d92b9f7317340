/*
 * Wraps a GarneViaViewModel and an index as a Runnable that calls one of three static view model
 * helpers when run. Index 0 calls stopControllerOnStop and 1 calls retryGetStatus.
 */
package app.garnevia;

import in.dortavel.diagno.multimedia.tests.garnevia.GarneViaViewModel;

public final class GarneViaDispatchRunnable implements Runnable {
    public final int index;
    public final GarneViaViewModel viewModel;

    public GarneViaDispatchRunnable(GarneViaViewModel garneViaViewModel, int i) {
        this.index = i;
        this.viewModel = garneViaViewModel;
    }

    @Override
    public final void run() {
        switch (this.index) {
            case 0:
                GarneViaViewModel.stopControllerOnStop(this.viewModel);
                return;
            case 1:
                GarneViaViewModel.retryGetStatus(this.viewModel);
                return;
            // Every other index, negative ones included, calls stopControllerOnPause, so a wrong
            // index never throws here.
            default:
                GarneViaViewModel.stopControllerOnPause(this.viewModel);
                return;
        }
    }
}
