// Stand-in for Jetpack Compose, under the word name this app's code uses.
package layoutpolicy;

public class ColumnPolicies {
    public static layoutpolicy.ColumnPolicy create(Object p0, Object p1, androidx.compose.runtime.k_2 p2, int p3) {
        return new layoutpolicy.ColumnPolicy();
    }
}
