// Stand-in for Jetpack Compose.
// Snapshot globals under their minified name: b is the global lock, i the global snapshot whose
// modified set h tells whether state was written, and a() applies it. No snapshot isolation here:
// a write is seen at once, so nothing is ever pending.
package F0;

public class o_2 {
    public static final Object b = new Object();
    public static final Global i = new Global();

    public static final class Modified {
        public boolean h() {
            return false;
        }
    }

    public static final class Global {
        public Modified h;
    }

    public static void a() {
    }
}
