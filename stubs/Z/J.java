// Stand-in for Jetpack Compose.
package Z;

public class J {
    public final Entries a = new Entries();

    /** The entries registered with this owner; n(entry) drops one. */
    public static class Entries {
        public final java.util.ArrayList<F_2> entries = new java.util.ArrayList<>();

        public void n(F_2 entry) {
            entries.remove(entry);
        }
    }
}
