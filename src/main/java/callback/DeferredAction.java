package callback;

/** R8-merged holder of a deferred action of the given kind on its target. */
public final class DeferredAction {
    public final int kind;
    public final Object target;

    public DeferredAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
