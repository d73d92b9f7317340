// Stand-in for Jetpack Compose (ui.autofill): the Android autofill manager under its minified name. a_3 keeps the
// on-screen bounds of each semantics node by id; the stand-in lays nothing out, so only set bounds are known.
package o1;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.functions.Function4;

public class a_2 {
    public final Rects a_3 = new Rects();

    public static final class Rects {
        private final Map<Integer, int[]> rects = new HashMap<>();

        public void set(int id, int left, int top, int right, int bottom) {
            rects.put(id, new int[] {left, top, right, bottom});
        }

        /** Hands the node's bounds to block when they are known. */
        @SuppressWarnings("unchecked")
        public void l(int id, Function4 block) {
            int[] r = rects.get(id);
            if (r != null) {
                block.invoke(r[0], r[1], r[2], r[3]);
            }
        }
    }
}
