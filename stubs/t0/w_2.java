// Stand-in for Jetpack Compose.
package t0;

public class w_2 {
    public static Object a;
    /** The default checkbox colours, built once and kept on the scheme. */
    public t0.r_2 N;
}
