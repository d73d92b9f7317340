// Stand-in for Jetpack Compose, under the word name this app's code uses.
package sync.singleflight;

public class AlignmentCompanion {
    public static final H0.i_2 B = new H0.i_2();
    public static Object Q;
}
