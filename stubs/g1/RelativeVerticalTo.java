// Stand-in for Jetpack Compose.
package g1;

public class RelativeVerticalTo {
    public androidx.compose.ui.platform.AndroidComposeView view;
    public void checkForSemanticsChanges() {
    }
    public Object semanticsCheckPending;
}
