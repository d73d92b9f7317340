// Stand-in for Jetpack Compose.
package node;

public class N_2 {
    public Object M(androidx.compose.runtime.Composer p0) {
        return null;
    }
}
