package enums;

/** Comparison of enum values kept as plain ints (see EnumSupport). */
public final class EnumInts {
    private EnumInts() {
    }

    public static boolean same(int first, int second) {
        return first == second;
    }
}
