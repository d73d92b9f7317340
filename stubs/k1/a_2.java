// Stand-in for Jetpack Compose (foundation.relocation): BringIntoViewParent under its minified name, the modifier
// node that scrolls a child's bounds into view.
package k1;

import kotlin.jvm.functions.Function0;

public interface a_2 {
    /** Brings the rectangle that bounds gives (in coordinates' space) into view. */
    void a0(Object coordinates, Function0 bounds);
}
