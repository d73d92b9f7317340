// Stand-in for Jetpack Compose.
// ComposeViewAdapter: the preview host view, whose first child is the ComposeView.
package androidx.compose.ui.tooling;

import android.content.Context;
import android.widget.FrameLayout;

public class ComposeViewAdapter extends FrameLayout {
    /** The last failure of a previewed composable, written under lock. */
    public static final class ErrorHolder {
        public final Object lock = new Object();
        public Throwable error;
    }

    public final ErrorHolder M = new ErrorHolder();

    public ComposeViewAdapter(Context context) {
        super(context);
    }
}
