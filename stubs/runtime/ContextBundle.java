package runtime;

import android.content.Context;

import com.google.android.datatransport.runtime.time.Clock;

/**
 * Stand-in for datatransport's CreationContextFactory (package-private in transport-runtime) under
 * the name the code uses: the application context with the wall and monotonic clocks backends are
 * created with.
 */
public final class ContextBundle {
    public final Context context;
    public final Clock wallClock;
    public final Clock monotonicClock;

    public ContextBundle(Context context, Clock wallClock, Clock monotonicClock) {
        this.context = context;
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
    }
}
