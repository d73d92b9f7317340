/*
 * Executor that runs submitted tasks on a fixed pool of two threads, each named by formatting its
 * own thread id into the name stem. execute hands each task straight to the pool, which is also
 * exposed for callers that need to shut it down or query it.
 */
package in.dortavel.pdd.common.camera.async;

import androidx.annotation.Keep;

import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.jetbrains.annotations.NotNull;

@Keep
public final class IOExecutor implements Executor {

    @NotNull
    private static final String TAG = "IOExecutor";
    @NotNull
    private static final String THREAD_NAME_STEM = "IOExecutor"+"camerax_io_%d";

    /**
     * A fixed pool keeps its threads alive until shutdown is called on this service.
     */
    @NotNull
    public final ExecutorService mIOService;

    /*
    * Create a thread pool with two threads that handle IO-based work
     */
    public IOExecutor() {
        ExecutorService newFixedThreadPool = Executors.newFixedThreadPool(2, runnable -> {
            Thread thread = new Thread(runnable);
            // For a thread whose id is 42, the name becomes "IOExecutorcamerax_io_42". Locale.US
            // keeps the digits ASCII.
            thread.setName(String.format(Locale.US, THREAD_NAME_STEM, thread.getId()));
            return thread;
        });
        mIOService = newFixedThreadPool;
    }

    public void execute(@NotNull Runnable command) {
        // Submission errors are passed on to the caller.
        mIOService.execute(command);
    }

    @NotNull
    public final ExecutorService getMIOService() {
        return mIOService;
    }
}
