package camerainternal;

import java.util.HashSet;

/** The requests still waiting for a matching capture result. */
public final class RequestTracker {
    public final HashSet<ResultListener> requests = new HashSet<>();
}
