// Stand-in for Jetpack Compose.
// Snapshot state observer under its minified name: g its lock, c set while notifying, f its scope
// maps (x the array, z the count); a(observer) tells whether changes arrived during a pass.
package F0;

public class x_2 {
    public final Object g = new Object();
    public boolean c;
    public final Maps f = new Maps();

    public static final class Maps {
        public Object[] x = new Object[0];
        public int z;
    }

    public static boolean a(x_2 observer) {
        return false;
    }
}
