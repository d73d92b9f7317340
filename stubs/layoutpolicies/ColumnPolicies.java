// Stand-in for Jetpack Compose, under the word name this app's code uses.
package layoutpolicies;

public class ColumnPolicies {
    public static layoutpolicies.ColumnPolicy columnPolicy(Object p0, Object p1, androidx.compose.runtime.k_2 p2, int p3) {
        return new layoutpolicies.ColumnPolicy();
    }
}
