/*
 * Runs work against a MultitouchTestFragment chosen by a kind code: kinds 0 and 3 and any unlisted
 * value launch its coroutine, kinds 1 and 2 show a status failure dialog, and kind 4 waits for the
 * fragment's rows before starting its drag test.
 */
package app.ui.tests;

import android.os.Handler;
import android.os.Looper;

import multitouch2.MultitouchTestFragment;

public final class StatusRunnable implements Runnable {

    public final int kind;

    public final MultitouchTestFragment owner;

    public StatusRunnable(MultitouchTestFragment multitouchTestFragment, int i) {
        this.kind = i;
        this.owner = multitouchTestFragment;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                this.owner.launchCoroutine();
                return;
            case 1:
                MultitouchTestFragment.showErrorDialog(this.owner, "Failed to get status. Please try again later.");
                return;
            case 2:
                MultitouchTestFragment.showErrorDialog(this.owner, "Failed to send status. Please try again later.");
                return;
            case 3:
                this.owner.launchCoroutine();
                return;
            case 4:
                // Retry every 500 ms until the rows are known
                MultitouchTestFragment fragment = this.owner;
                if (fragment.rows == 0) {
                    // Polls on the main looper: each retry posts a fresh kind-4 runnable, so the
                    // check repeats every 500 ms for as long as rows stays 0.
                    new Handler(Looper.getMainLooper()).postDelayed(new StatusRunnable(fragment, 4), 500L);
                } else {
                    fragment.startDragTest();
                }
                return;
            default:
                this.owner.launchCoroutine();
                return;
        }
    }
}
