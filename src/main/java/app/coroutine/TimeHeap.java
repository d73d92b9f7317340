/*
 * Keeps P_2 nodes in an array-backed binary min-heap ordered by their compareTo. Each node's array
 * index is mirrored in its y field, so removeAt can take a node from any position. push ties the
 * node to this heap with b(this), grows the array, appends the node and sifts it up. removeAt
 * moves the last node into the hole, sifts it up or down, and releases the removed node with
 * b(null).
 */
package app.coroutine;

import jobs.P_2;
import jobs.Q_2;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.jvm.internal.Intrinsics;

public class TimeHeap {
    private volatile int _size;
    public P_2[] array;
    public static final AtomicIntegerFieldUpdater SIZE_UPDATER =
            AtomicIntegerFieldUpdater.newUpdater(TimeHeap.class, "_size");

    /**
     * Keeps each node's y field in step with its new array position after the exchange.
     */
    public final void swap(int i, int j) {
        P_2[] heapNodeArr = this.array;
        Intrinsics.checkNotNull(heapNodeArr);
        P_2 nodeAtJ = heapNodeArr[j];
        Intrinsics.checkNotNull(nodeAtJ);
        P_2 nodeAtI = heapNodeArr[i];
        Intrinsics.checkNotNull(nodeAtI);
        heapNodeArr[i] = nodeAtJ;
        heapNodeArr[j] = nodeAtI;
        nodeAtJ.y = i;
        nodeAtI.y = j;
    }

    public final void siftUp(int index) {
        while (index > 0) {
            P_2[] heapNodeArr = this.array;
            Intrinsics.checkNotNull(heapNodeArr);
            // Parent of index i is (i - 1) / 2, so indexes 5 and 6 both have parent 2.
            int parent = (index - 1) / 2;
            Comparable comparable = heapNodeArr[parent];
            Intrinsics.checkNotNull(comparable);
            P_2 heapNode = heapNodeArr[index];
            Intrinsics.checkNotNull(heapNode);
            // Moves up only while the parent compares greater, so equal keys stay where they are.
            if (comparable.compareTo(heapNode) > 0) {
                swap(index, parent);
                index = parent;
            } else {
                return;
            }
        }
    }

    public final void push(P_2 heapNode) {
        heapNode.b((Q_2) this);
        P_2[] heapNodeArr = this.array;
        AtomicIntegerFieldUpdater atomicIntegerFieldUpdater = SIZE_UPDATER;
        // The first push allocates 4 slots, and a full array doubles, for example from 4 to 8 when
        // a fifth node arrives.
        if (heapNodeArr == null) {
            heapNodeArr = new P_2[4];
            this.array = heapNodeArr;
        } else if (atomicIntegerFieldUpdater.get(this) >= heapNodeArr.length) {
            Object[] objArrCopyOf = Arrays.copyOf(heapNodeArr, atomicIntegerFieldUpdater.get(this) * 2);
            Intrinsics.checkNotNullExpressionValue(objArrCopyOf, "copyOf(this, newSize)");
            heapNodeArr = (P_2[]) objArrCopyOf;
            this.array = heapNodeArr;
        }
        // The node goes to the slot at the old size, and the size is raised before sifting up.
        int index = atomicIntegerFieldUpdater.get(this);
        atomicIntegerFieldUpdater.set(this, index + 1);
        heapNodeArr[index] = heapNode;
        heapNode.y = index;
        siftUp(index);
    }

    // Moves the last node into the freed slot, restores heap order and returns the removed node
    public final P_2 removeAt(int index) {
        P_2[] heapNodeArr = this.array;
        Intrinsics.checkNotNull(heapNodeArr);
        AtomicIntegerFieldUpdater atomicIntegerFieldUpdater = SIZE_UPDATER;
        // Size is lowered first, so it now equals the index of the last node, which is where the
        // removed node ends up after the swap.
        atomicIntegerFieldUpdater.set(this, atomicIntegerFieldUpdater.get(this) - 1);
        loop0: {
            // Removing the node in the last slot needs no reordering.
            if (index >= atomicIntegerFieldUpdater.get(this)) {
                break loop0;
            }
            swap(index, atomicIntegerFieldUpdater.get(this));
            int parent = (index - 1) / 2;
            // A moved-in node smaller than its parent can only go up, so the downward pass is
            // skipped.
            if (index > 0) {
                P_2 heapNode = heapNodeArr[index];
                Intrinsics.checkNotNull(heapNode);
                P_2 parentNode = heapNodeArr[parent];
                Intrinsics.checkNotNull(parentNode);
                if (heapNode.compareTo(parentNode) < 0) {
                    swap(index, parent);
                    siftUp(parent);
                    break loop0;
                }
            }
            while (true) {
                // Children of index i are 2i + 1 and 2i + 2; index 1, for example, has children 3
                // and 4, and the smaller child is chosen.
                int doubled = index * 2;
                int child = doubled + 1;
                if (child >= atomicIntegerFieldUpdater.get(this)) {
                    break;
                }
                P_2[] currentArr = this.array;
                Intrinsics.checkNotNull(currentArr);
                int right = doubled + 2;
                if (right < atomicIntegerFieldUpdater.get(this)) {
                    P_2 rightNode = currentArr[right];
                    Intrinsics.checkNotNull(rightNode);
                    P_2 leftNode = currentArr[child];
                    Intrinsics.checkNotNull(leftNode);
                    if (rightNode.compareTo(leftNode) < 0) {
                        child = right;
                    }
                }
                P_2 current = currentArr[index];
                Intrinsics.checkNotNull(current);
                P_2 childNode = currentArr[child];
                Intrinsics.checkNotNull(childNode);
                // Stops once the node is no larger than its smaller child.
                if (current.compareTo(childNode) <= 0) {
                    break loop0;
                }
                swap(index, child);
                index = child;
            }
        }
        // The removed node sits at the old last index. It is unlinked, given index -1, and its
        // slot is cleared.
        P_2 removed = heapNodeArr[atomicIntegerFieldUpdater.get(this)];
        Intrinsics.checkNotNull(removed);
        removed.b(null);
        removed.y = -1;
        heapNodeArr[atomicIntegerFieldUpdater.get(this)] = null;
        return removed;
    }
}
