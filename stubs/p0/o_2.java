// Stand-in for Jetpack Compose (constraintlayout-compose VerticalAnchorable) under its minified
// name: a start or end anchor; u is linkTo with defaults, linking it to another with a margin.
package p0;

import N1.Anchor;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class o_2 extends Anchor {
    public o_2(Object owner, String side) {
        super(owner, side);
    }

    public static void u(o_2 anchor, Anchor target, float margin, int defaultsMask) {
        anchor.linkTo(target, (defaultsMask & 2) != 0 ? 0.0f : margin);
    }

    // As the stylus handwriting host of ResultCollector kind 26: y is the view text is typed into
    // and t() its input method manager.
    public Object y;

    public InputMethodManager t() {
        return (InputMethodManager) ((View) y).getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
