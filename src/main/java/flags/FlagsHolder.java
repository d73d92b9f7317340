/*
 * Holds one process-wide instance, created during class initialization, that owns a SpreadList
 * built with kind 0.
 */
package flags;

public final class FlagsHolder {
    public static final FlagsHolder instance;

    public final SpreadList list = new SpreadList(0, false);

    static {
        FlagsHolder holder = new FlagsHolder();
        synchronized (FlagsHolder.class) {
            instance = holder;
        }
    }
}
