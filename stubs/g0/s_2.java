// Stand-in for Jetpack Compose (foundation.layout): ColumnMeasurePolicy under its minified name; a
// MeasurePolicy (d1.K_2) that does no layout.
package g0;

public class s_2 implements d1.K_2 {
}
