// Stand-in for kotlin's internal reflective Throwable.addSuppressed holder: a the method, or null where the runtime
// has none.
package Rf;

public final class a_2 {
    public static final java.lang.reflect.Method a = find();

    private a_2() {
    }

    private static java.lang.reflect.Method find() {
        try {
            return Throwable.class.getMethod("addSuppressed", Throwable.class);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }
}
