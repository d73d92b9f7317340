package background;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The background workers of the crash metadata: diskWriter runs the writes to disk one at a time. */
public final class Workers {
    public final ExecutorService diskWriter = Executors.newSingleThreadExecutor();
}
