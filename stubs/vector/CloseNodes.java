// Stand-in for Jetpack Compose (ui.graphics.vector): PathNode.Close under the name the code uses.
package vector;

public final class CloseNodes {
    public static final CloseNodes CLOSE = new CloseNodes();

    private CloseNodes() {
    }

    @Override
    public String toString() {
        return "Close";
    }
}
