// Stand-in for Jetpack Compose.
package f1;

public class K_2 {
    /** The layout node measured. */
    public node.G_2 a;
    /** The count of children placed in this pass. */
    public int h;
}
