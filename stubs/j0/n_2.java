// Stand-in for Jetpack Compose.
package j0;

public class n_2 {
    /** The measured lines (j0.o_2 each: p its start, q its end). */
    public java.util.List l;
}
