// Stand-in for Jetpack Compose (constraintlayout-compose ConstrainedLayoutReference), under the name this app's
// code gives it in N1: the same reference as constraint.ConstrainedRef, anchors by name.
package N1;

public class ConstrainedRef extends constraint.ConstrainedRef {
}
