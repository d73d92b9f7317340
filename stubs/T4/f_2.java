// Stand-in for Jetpack Compose (material3, lottie-compose) and view binding helpers under their
// minified name: h snaps a Lottie animatable to a composition and progress, e is a divider (drawn
// as nothing), a is a border stroke of a width and colour, z finds a child view by id.
package T4;

import android.view.View;

public class f_2 {
    public f_2() {
    }

    /** The serial kinds (kotlinx.serialization's SerialKind, merged here) pass their merged-class id. */
    public f_2(int mergedId) {
    }

    public static void h(M3.h_2 animatable, Object composition, float progress, float unused) {
        animatable.composition = composition;
        animatable.progress = progress;
    }

    public static void e(Object modifier, float thickness, Object color, Object composer, int changed, int defaults) {
    }

    public static a0.z a(float width, long color) {
        return new a0.z(width, Long.valueOf(color));
    }

    public static View z(int id, View root) {
        return root.findViewById(id);
    }
}
