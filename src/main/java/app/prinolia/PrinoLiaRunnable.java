/*
 * Adapts a PrinoLiaDataViewModel to Runnable, with kind choosing which static audio-route release
 * method run calls: 0 for the pause variant, any other value for the stop variant.
 */
package app.prinolia;

import in.dortavel.diagno.multimedia.tests.speakermicdata.PrinoLiaDataViewModel;

public final class PrinoLiaRunnable
implements Runnable {
    public final int kind;
    public final PrinoLiaDataViewModel model;

    public PrinoLiaRunnable(PrinoLiaDataViewModel model, int kind) {
        this.kind = kind;
        this.model = model;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                PrinoLiaDataViewModel.releaseAudioRouteOnPause(this.model);
                return;
            }
            default: {
                PrinoLiaDataViewModel.releaseAudioRouteOnStop(this.model);
                return;
            }
        }
    }
}
