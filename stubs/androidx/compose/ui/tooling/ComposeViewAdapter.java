// Stand-in for Jetpack Compose.
// ComposeViewAdapter: the preview host view, whose first child is the ComposeView.
package androidx.compose.ui.tooling;

import android.content.Context;
import android.widget.FrameLayout;

public class ComposeViewAdapter extends FrameLayout {
    public ComposeViewAdapter(Context context) {
        super(context);
    }
}
