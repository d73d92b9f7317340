// Stand-in for Jetpack Compose (foundation.layout): RowMeasurePolicy under its minified name; a
// MeasurePolicy (d1.K_2) that does no layout.
package g0;

public class Q_2 implements d1.K_2 {
}
