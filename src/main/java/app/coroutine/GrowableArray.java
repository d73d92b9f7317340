/*
 * Holds worker references in an atomic array that grows on demand when set targets an index past
 * its end. Reads past the end return null instead of throwing. Growth fills a new array and then
 * publishes it through the volatile field, so a reader sees either the old array or the new one.
 */
package app.coroutine;

import java.util.concurrent.atomic.AtomicReferenceArray;

import org.jetbrains.annotations.NotNull;

public final class GrowableArray {
    @NotNull
    private volatile AtomicReferenceArray<Object> array;

    public GrowableArray(int initialCapacity) {
        this.array = new AtomicReferenceArray<>(initialCapacity);
    }

    /**
     * Reports the capacity of the current array, not the number of non-null slots.
     */
    public final int size() {
        return this.array.length();
    }

    public final Object get(int index) {
        AtomicReferenceArray<Object> oldArray = this.array;
        return index < oldArray.length() ? oldArray.get(index) : null;
    }

    public final void set(int index, kotlinx.coroutines.scheduling.CoroutineScheduler.Worker value) {
        AtomicReferenceArray<Object> oldArray = this.array;
        int oldCapacity = oldArray.length();
        if (index < oldCapacity) {
            oldArray.set(index, value);
            return;
        }
        // Grow to at least double the old capacity
        int newCapacity = Math.max(index + 1, oldCapacity * 2);
        AtomicReferenceArray<Object> newArray = new AtomicReferenceArray<>(newCapacity);
        for (int i = 0; i < oldCapacity; i++) {
            newArray.set(i, oldArray.get(i));
        }
        newArray.set(index, value);
        this.array = newArray;
    }
}
