// Stand-in for Jetpack Compose (constraintlayout-compose Dimension), under the word name this app's
// code gives it: the minified N1.l_2, a width or height by its text such as "spread".
package constraint;

public class ConstraintTag extends N1.l_2 {
    public ConstraintTag(String value) {
        super(value);
    }
}
