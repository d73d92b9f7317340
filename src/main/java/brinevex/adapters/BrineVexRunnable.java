/*
 * Wraps a BrineVexViewModel as a Runnable, so a close-result callback can run wherever a Runnable
 * is accepted; the kind fixed at construction chooses the callback.
 */
package brinevex.adapters;

import in.dortavel.diagno_longduration.tests.battery.BrineVexViewModel;

public final class BrineVexRunnable implements Runnable {
    public final int kind;
    public final BrineVexViewModel model;

    public BrineVexRunnable(BrineVexViewModel brineVexViewModel, int i) {
        this.kind = i;
        this.model = brineVexViewModel;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kind 0 runs closeResultCallback, and every other value runs closeResultCallbackNow.
        switch (this.kind) {
            case 0:
                BrineVexViewModel.closeResultCallback(this.model);
                return;
            default:
                BrineVexViewModel.closeResultCallbackNow(this.model);
                return;
        }
    }
}
