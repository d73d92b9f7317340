// Stand-in for Jetpack Compose (ui.semantics): SemanticsConfiguration under its minified name: x its properties,
// z whether it merges its descendants' semantics, A whether it clears theirs.
package n1;

import java.util.Arrays;

public class j {
    public final Properties x = new Properties();
    public boolean z;
    public boolean A;

    /** set: stores value under key. */
    public void l(s_2<?> key, Object value) {
        x.put(key, value);
    }

    /** copy: a configuration with the same properties and flags. */
    public j d() {
        j copy = new j();
        copy.z = z;
        copy.A = A;
        for (int i = 0; i < x.size; i++) {
            copy.x.put(x.b[i], x.c[i]);
        }
        return copy;
    }

    /** mergeChild: takes each of child's properties that this configuration does not have yet. */
    public void k(j child) {
        for (int i = 0; i < child.x.size; i++) {
            if (x.indexOf(child.x.b[i]) < 0) {
                x.put(child.x.b[i], child.x.c[i]);
            }
        }
    }

    /**
     * The properties in the slot layout of a scatter map, which is how the code walks them: b the keys and c the
     * values by slot, a the metadata, one long per group of 8 slots (a byte below 0x80 marks a used slot, 0x80 an
     * empty one) plus a closing group, 7 slots in the last group. Slots are filled in insertion order.
     */
    public static final class Properties {
        private static final long EMPTY_GROUP = 0x8080808080808080L;

        public long[] a = {EMPTY_GROUP, EMPTY_GROUP};
        public Object[] b = new Object[7];
        public Object[] c = new Object[7];
        int size;

        int indexOf(Object key) {
            for (int i = 0; i < size; i++) {
                if (b[i] == key) {
                    return i;
                }
            }
            return -1;
        }

        /** get: the value stored under key, or null. */
        public Object g(Object key) {
            int index = indexOf(key);
            return index < 0 ? null : c[index];
        }

        void put(Object key, Object value) {
            int index = indexOf(key);
            if (index >= 0) {
                c[index] = value;
                return;
            }
            if (size == b.length) {
                int capacity = b.length * 2 + 1;
                b = Arrays.copyOf(b, capacity);
                c = Arrays.copyOf(c, capacity);
                long[] metadata = new long[(capacity + 1) / 8 + 1];
                Arrays.fill(metadata, EMPTY_GROUP);
                System.arraycopy(a, 0, metadata, 0, a.length - 1);
                a = metadata;
            }
            b[size] = key;
            c[size] = value;
            // Clear the slot's byte: 0 marks it used.
            a[size / 8] &= ~(0xFFL << ((size % 8) * 8));
            size++;
        }
    }
}
