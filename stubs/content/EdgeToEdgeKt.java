// Stand-in for Jetpack Compose (activity-compose): ComponentActivity.setContent under the word name
// this app's code uses. The content goes into a new ComposeView that becomes the activity's view.
package content;

import androidx.activity.ComponentActivity;
import androidx.compose.ui.platform.ComposeView;

import kotlin.jvm.functions.Function2;

public final class EdgeToEdgeKt {
    private EdgeToEdgeKt() {
    }

    public static void setContent(ComponentActivity activity, Function2 content) {
        ComposeView view = new ComposeView(activity);
        view.setContent(content);
        activity.setContentView(view);
    }
}
