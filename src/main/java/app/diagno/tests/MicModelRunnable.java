package app.diagno.tests;

import in.dortavel.diagno.multimedia.tests.common.mic.AbstMicViewModel;

/**
 * Runnable adapters for {@link AbstMicViewModel}; {@link #index} selects which
 * method of {@link #model} is called.
 */
public final class MicModelRunnable implements Runnable{
    public final int index;
    public final AbstMicViewModel model;

    /**
     * Index 0 stops the model's controller. Every other index releases it instead.
     */
    public MicModelRunnable(AbstMicViewModel target, int index) {
        this.index = index;
        this.model = target;
    }

    @Override
    public final void run() {
        switch (this.index) {
            case 0:
                AbstMicViewModel.stopController(this.model);
                return;
            default:
                AbstMicViewModel.releaseController(this.model);
                return;
        }
    }
}
