// Stand-in for Jetpack Compose.
package n1;

public class h_2 {
    /** ScrollAxisRange: a the current value, b the maximum, each as a Function0 of Float. */
    public Object a;
    public Object b;
}
