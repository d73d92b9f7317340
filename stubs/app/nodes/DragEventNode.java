// Stand-in for Jetpack Compose (ui.draganddrop): a node that takes part in a drag session, under the name the code uses;
// cancelled is set when it ends the session early.
package app.nodes;

public class DragEventNode {
    public boolean cancelled;
}
