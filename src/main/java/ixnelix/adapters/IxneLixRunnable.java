/*
 * Wraps an IxneLixViewModel as a Runnable. Its fixed kind selects one of three static calls:
 * releasing audio on stop, releasing audio on pause, or retrying the status fetch.
 */
package ixnelix.adapters;

import in.dortavel.diagno.multimedia.tests.ixnelix.IxneLixViewModel;

public final class IxneLixRunnable implements Runnable {
    public final int kind;
    public final IxneLixViewModel model;

    public IxneLixRunnable(IxneLixViewModel ixneLixViewModel, int i) {
        this.kind = i;
        this.model = ixneLixViewModel;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Only 0 and 1 are matched explicitly, so every other value retries the status.
        switch (this.kind) {
            case 0:
                IxneLixViewModel.releaseAudioOnStop(this.model);
                return;
            case 1:
                IxneLixViewModel.releaseAudioOnPause(this.model);
                return;
            default:
                IxneLixViewModel.retryGetStatus(this.model);
                return;
        }
    }
}
