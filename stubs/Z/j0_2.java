// Stand-in for Jetpack Compose.
package Z;

public class j0_2 {
    /** The observers of this state. */
    public final java.util.ArrayList<f0_2> g = new java.util.ArrayList<>();
    public Object value;

    public Object b() {
        return value;
    }
}
