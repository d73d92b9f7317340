// Stand-in for Jetpack Compose (material3 ColorScheme under its minified name).
package t0;

public class w_2 {
    /** The scheme's primary colour, packed as Color packs it. */
    public long a;
    /** The default checkbox colours, built once and kept on the scheme. */
    public t0.r_2 N;
}
