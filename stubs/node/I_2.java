// Stand-in for Jetpack Compose.
package node;

public class I_2 {
    public Object x;
    public Object getLayoutDirection() {
        return null;
    }
}
