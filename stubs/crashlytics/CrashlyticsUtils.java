package crashlytics;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import tasks.TaskImpl;

/** Stand-in for Crashlytics' Utils.awaitEvenIfOnMainThread: waits up to 4 s for a task and gives its result. */
public final class CrashlyticsUtils {
    private CrashlyticsUtils() {
    }

    public static Object await(TaskImpl task) throws InterruptedException, TimeoutException, ExecutionException {
        CountDownLatch latch = new CountDownLatch(1);
        task.addOnCompleteListener(Runnable::run, completed -> latch.countDown());
        if (!latch.await(4, TimeUnit.SECONDS)) {
            throw new TimeoutException();
        }
        if (task.isSuccessful()) {
            return task.getResult();
        }
        if (task.isCanceled()) {
            throw new java.util.concurrent.CancellationException("Task is already canceled");
        }
        // A failed task throws ExecutionException in this stub, unlike Crashlytics, which wraps
        // the failure in IllegalStateException.
        throw new ExecutionException(task.getException());
    }
}
