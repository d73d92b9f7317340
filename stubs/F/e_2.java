// Stand-in for CameraX (core.impl.utils.executor.IoExecutor) under its minified name: the shared
// executor for file and disk work; z holds the one instance.
package F;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class e_2 implements Executor {
    public static volatile e_2 z;

    public final int kind;
    private final ExecutorService threads = Executors.newFixedThreadPool(2);

    public e_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        threads.execute(command);
    }
}
