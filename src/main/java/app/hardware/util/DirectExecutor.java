/*
 * Executor whose behaviour depends on kind. Kind 2 posts the runnable to the handler returned by
 * LineTo.getHandler(), and every other kind runs it at once on the calling thread.
 */
package app.hardware.util;

import java.util.concurrent.Executor;

import v4.LineTo;

public final class DirectExecutor implements Executor {
    public static volatile DirectExecutor instance;
    public final int kind;

    public DirectExecutor(int i) {
        this.kind = i;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        switch (this.kind) {
            case 0:
                runnable.run();
                return;
            case 1:
                runnable.run();
                return;
            case 2:
                LineTo.getHandler().post(runnable);
                return;
            default:
                runnable.run();
                return;
        }
    }
}
