/*
 * Packs a pointer count and a cleaned-slot count into one atomically updated int and decides from
 * it when a segment counts as removed. A segment is removed when the whole value equals
 * getMaxSlots and b() returns non-null. Subclasses supply the slot limit and the slot cleanup.
 */
package app.coroutine;

import jobs.p0_2;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.coroutines.CoroutineContext;

public abstract class Segment extends ng.d_2 implements p0_2 {
    public final long id;
    // Pointer count in the bits from 16 up, cleaned slot count below
    private volatile int cleanedAndPointers;
    public static final AtomicIntegerFieldUpdater UPDATER =
            AtomicIntegerFieldUpdater.newUpdater(Segment.class, "cleanedAndPointers");

    public Segment(long id, Segment prev, int pointers) {
        super(prev);
        this.id = id;
        // Shifting by 16 puts the starting pointer count in the high bits, so 2 pointers give
        // 131072 with no cleaned slots.
        this.cleanedAndPointers = pointers << 16;
    }

    public abstract int getMaxSlots();

    public abstract void cleanSlot(int i, CoroutineContext coroutineContext);

    @Override
    public final boolean c() {
        return UPDATER.get(this) == getMaxSlots() && b() != null;
    }

    public final boolean tryRemovePointer() {
        // Subtracting 65536 drops one pointer. The result matches getMaxSlots only when no
        // pointers remain and the cleaned count has reached the slot limit.
        return UPDATER.addAndGet(this, -65536) == getMaxSlots() && b() != null;
    }

    public final void incrementPointers() {
        // Adding 1 raises the low cleaned-slot part, and d() runs when that makes the value equal
        // getMaxSlots.
        if (UPDATER.incrementAndGet(this) == getMaxSlots()) {
            d();
        }
    }

    public final boolean tryIncrementPointers() {
        int oldPointers;
        // Retries the compare-and-set on contention and refuses to add a pointer once the segment
        // reads as removed.
        do {
            oldPointers = UPDATER.get(this);
            boolean removed = oldPointers == getMaxSlots() && b() != null;
            if (removed) {
                return false;
            }
        } while (!UPDATER.compareAndSet(this, oldPointers, oldPointers + 65536));
        return true;
    }
}
