/*
 * Executor whose target and behaviour depend on kind. Kind 2 posts runnables through a
 * LooperHandler on the main looper. Other kinds from the int constructor hand them to a new fixed
 * pool of two threads created with QuadTo(1) as its thread factory. The ExecutorService
 * constructor gives kind 1, which wraps each runnable in RelativeArcTo before passing it on.
 */
package app.hardware.util;

import app.cec.screens.QuadTo;

import app.tasks.RelativeArcTo;

import app.handler.LooperHandler;

import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class WrappingExecutor implements Executor {
    public static volatile WrappingExecutor instance;
    public final int kind;
    public final Object target;

    public WrappingExecutor(int i) {
        this.kind = i;
        switch (i) {
            case 2:
                LooperHandler looperHandler = new LooperHandler(Looper.getMainLooper(), 0);
                Looper.getMainLooper();
                this.target = looperHandler;
                return;
            default:
                // Kinds 0 and 1 from this constructor each create their own two-thread pool, so
                // every instance holds separate threads.
                this.target = Executors.newFixedThreadPool(2, new QuadTo(1));
                return;
        }
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        switch (this.kind) {
            case 0:
                ((ExecutorService) this.target).execute(runnable);
                return;
            case 1:
                ((Executor) this.target).execute(new RelativeArcTo(runnable, 0));
                return;
            default:
                ((LooperHandler) this.target).post(runnable);
                return;
        }
    }

    /**
     * Adopts an existing executor service as kind 1 instead of creating a pool.
     */
    public WrappingExecutor(ExecutorService executorService) {
        this.kind = 1;
        this.target = executorService;
    }
}
