// Stand-in for Jetpack Compose (constraintlayout-compose ConstraintLayoutScope) as an inline
// ConstraintLayout remembers it: the scope its content makes references in.
package constraint;

public class ConstraintLayoutScope extends constraints.ConstraintScope {
}
