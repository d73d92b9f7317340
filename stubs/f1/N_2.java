// Stand-in for Jetpack Compose.
package f1;

public class N_2 {
    public f1.N_2 A0;
    /** Whether it is placing its children. */
    public boolean L;
}
