// Stand-in for Jetpack Compose.
package g1;

public class RelativeVerticalTo {
    public Object view;
    public void checkForSemanticsChanges() {
    }
    public Object semanticsCheckPending;
}
