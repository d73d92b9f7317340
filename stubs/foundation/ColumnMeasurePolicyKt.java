// Stand-in for Jetpack Compose, under the word name this app's code uses.
package foundation;

public class ColumnMeasurePolicyKt {
    public static foundation.MeasurePolicy columnMeasurePolicy(Object p0, Object p1, androidx.compose.runtime.k_2 p2, int p3) {
        return new foundation.MeasurePolicy();
    }
}
