// Stand-in for CameraX (core.impl.utils.executor.MainThreadExecutor) under its minified name: a_3
// holds the one main-thread executor.
package F;

public final class f_2 {
    private f_2() {
    }

    public static volatile d_2 a_3;
}
