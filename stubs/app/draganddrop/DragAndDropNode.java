// Stand-in for Jetpack Compose (ui.draganddrop): DragAndDropNode: whether it is a drop target,
// and the target it handed the current session to (selfReference).
package app.draganddrop;

public class DragAndDropNode {
    public boolean isDragTarget;
    public Object selfReference;
}
