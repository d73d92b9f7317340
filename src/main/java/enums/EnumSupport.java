package enums;

/**
 * Helpers for an enum kept as plain ints 1..n (0 stands for null), such as the copy-screen test's
 * five device positions.
 */
public final class EnumSupport {
    private EnumSupport() {
    }

    /**
     * All n constants in declaration order: 1 to n.
     */
    public static int[] values(int n) {
        int[] values = new int[n];
        for (int i = 0; i < n; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    public static int ordinal(int value) {
        return value - 1;
    }
}
