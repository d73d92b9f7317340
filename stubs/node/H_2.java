// Stand-in for Jetpack Compose.
package node;

public class H_2 {
    public Object e;
    public Object d;
}
