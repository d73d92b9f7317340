// Stand-in for Jetpack Compose (ui.draganddrop): DragAndDropNode under the name the code uses: whether it is a drop target,
// and the target it handed the current session to (selfReference).
package app.draganddrop;

public class ConfirmCallback {
    public boolean isDragTarget;
    public Object selfReference;
}
