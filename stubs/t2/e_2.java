// Stand-in for Jetpack Compose (ui.platform accessibility): the node info of a virtual view; k takes its bounds.
package t2;

public class e_2 {
    public android.graphics.Rect bounds;

    public void k(android.graphics.Rect bounds) {
        this.bounds = bounds;
    }
}
