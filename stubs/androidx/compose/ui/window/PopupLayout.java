// Stand-in for Jetpack Compose.
// PopupLayout: the popup's window view. j(layout) is its parent layout coordinates (i() true
// when attached); popupContentSize is null until the content is measured.
package androidx.compose.ui.window;

import android.content.Context;
import android.widget.FrameLayout;

public class PopupLayout extends FrameLayout {
    public Object popupContentSize;
    public Coordinates parentCoordinates;

    public interface Coordinates {
        boolean i();
    }

    public PopupLayout(Context context) {
        super(context);
    }

    public static Coordinates j(PopupLayout layout) {
        return layout.parentCoordinates;
    }
}
