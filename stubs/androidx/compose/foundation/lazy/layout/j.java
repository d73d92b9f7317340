// Stand-in for Jetpack Compose (foundation.lazy.layout): LazyLayoutIntervalContent under its minified
// name; k() gives its intervals (a MutableIntervalList), e finds the interval holding an index.
package androidx.compose.foundation.lazy.layout;

public class j {
    /** A content's intervals as a MutableIntervalList gives them: their count and their vector. */
    public interface IntervalList {
        int getSize();

        Object getPayload();
    }

    /** Set by the content that fills it. */
    public IntervalList intervals;

    public IntervalList k() {
        return intervals;
    }

    /** The position in intervals of the one holding index: the last whose start index is not above it. */
    public static int e(int index, androidx.compose.runtime.collection.MutableVector<?> intervals) {
        int low = 0;
        int high = intervals.size - 1;
        while (low < high) {
            int mid = low + (high - low + 1) / 2;
            if (((h_2) intervals.content[mid]).a <= index) {
                low = mid;
            } else {
                high = mid - 1;
            }
        }
        return low;
    }

    /** Modifier.lazyLayoutBeyondBoundsModifier: nothing is laid out beyond the bounds here. */
    public static androidx.compose.ui.Modifier m(Object state, Object beyondBoundsInfo, Object orientation) {
        return H0.o_2.pass(H0.o_2.a);
    }

    /** Modifier.lazyLayoutSemantics: no semantics tree is built, so the modifier stays as it is. */
    public static androidx.compose.ui.Modifier n(Object modifier, Object itemProvider, Object semanticState, Object orientation,
            boolean userScrollEnabled) {
        return H0.o_2.pass(modifier);
    }

    /** LazyLayout: items are composed when measured, and nothing is measured here, so none is composed. */
    public static void a(Object itemProvider, Object modifier, Object prefetchState, Object measurePolicy,
            androidx.compose.runtime.k_2 composer, int changed) {
    }
}
