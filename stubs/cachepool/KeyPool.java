package cachepool;

import java.util.ArrayDeque;
import java.util.Queue;

/** Stand-in for Glide's BaseKeyPool: reusable keys, at most maxSize kept for reuse. */
public final class KeyPool {
    public final int maxSize;
    public final Queue<Object> keys = new ArrayDeque<>();

    public KeyPool(int maxSize) {
        this.maxSize = maxSize;
    }

    /** A key to reuse, or null when none is kept. */
    public Object get() {
        return keys.poll();
    }

    public void offer(Object key) {
        if (keys.size() < maxSize) {
            keys.offer(key);
        }
    }
}
