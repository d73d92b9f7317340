package tasks;

import crashdata.UserInfoStore;

/**
 * Deferred steps picked by kind: 1 is the box photo test's photo, taken 2000 ms after its camera is
 * bound (dispatch.DispatchRunnable kind 3), through the capture app.support.DispatchRunnable kind 1
 * runs; any other kind writes the crash reporter's changed user id.
 */
public final class IndexedTask implements Runnable {
    public final int kind;
    public final Object target;

    public IndexedTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1:
                new app.support.DispatchRunnable(1, this.target).run();
                return;
            default:
                ((UserInfoStore) this.target).persistUserId();
                return;
        }
    }
}
