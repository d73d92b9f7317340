// Stand-in for Jetpack Compose.
package node;

public class i_2 {
    public static final node.z b = new node.z();
    public static Object f;
    public static Object e;
    public static final f1.h_2 i = new f1.h_2();
    public static Object c;
}
