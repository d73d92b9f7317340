// Stand-in for R8's helper of an unboxed enum (an enum kept as an int, its ordinal plus one, 0 for null): l gives the
// ordinal back.
package u;

public final class r_2 {
    private r_2() {
    }

    public static int l(int unboxed) {
        if (unboxed == 0) {
            throw null;
        }
        return unboxed - 1;
    }
}
