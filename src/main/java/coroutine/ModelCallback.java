package coroutine;

import kotlin.coroutines.Continuation;

/**
 * A model whose suspending load and refresh resume through AContinuation and BContinuation; each
 * takes its continuation last and returns either its result or the suspended marker.
 */
public abstract class ModelCallback {
    public abstract Object load(Object request, Continuation continuation);

    public abstract Object refresh(boolean force, Continuation continuation);
}
