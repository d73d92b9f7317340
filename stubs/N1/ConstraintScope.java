// Stand-in for Jetpack Compose.
package N1;

public class ConstraintScope {
    public void reset() {
    }
    public N1.ConstraintScope nextScope() {
        return null;
    }
    public N1.ConstrainedRef createRef() {
        return null;
    }
    public static Object scope;
}
