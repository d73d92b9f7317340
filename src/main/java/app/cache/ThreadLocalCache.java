package app.cache;

import java.util.Random;

/**
 * A per-thread value made on first use in each thread; kind 10 holds the thread's Random.
 */
public final class ThreadLocalCache extends ThreadLocal<Object> {
    public final int kind;

    public ThreadLocalCache(int kind) {
        this.kind = kind;
    }

    @Override
    protected Object initialValue() {
        switch (this.kind) {
            case 10:
                return new Random();
            default:
                throw new IllegalStateException("No per-thread value for kind " + this.kind);
        }
    }
}
