package app.diagno.tests;

import in.dortavel.diagno.multimedia.tests.common.mic.MicController;

/**
 * Runnable adapters for {@link MicController}; {@link #index} selects which
 * method of {@link #controller} is called.
 */
public final class MicControllerRunnable implements Runnable {
    public final int index;
    public final MicController controller;

    /**
     * Index 0 runs runMicTestFromNewDiagnose. Every other index runs runMicTestFromDiagnose on the
     * same controller.
     */
    public MicControllerRunnable(MicController target, int index) {
        this.index = index;
        this.controller = target;
    }

    @Override
    public final void run() {
        switch (this.index) {
            case 0:
                this.controller.startMicTest();
                return;
            default:
                this.controller.startMicTest();
                return;
        }
    }
}
