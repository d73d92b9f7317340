// Stand-in for Jetpack Compose (foundation.lazy.layout): LazyLayoutIntervalContent under its minified
// name; k() gives its intervals (a MutableIntervalList, app.view.Holder kind 5), e finds an interval.
package androidx.compose.foundation.lazy.layout;

public class j {
    public app.view.Holder intervals = new app.view.Holder();

    public app.view.Holder k() {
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
}
