// Stand-in for Jetpack Compose.
// HoverInteraction.Exit under its minified name: a is the Enter it ends.
package e0;

public class g_2 implements e0.h_2 {
    public Object a;
}
