package drag;

/** Stand-in for AndroidX's view drag helper as a sheet's settle step sees it: whether settling goes on. */
public interface DragHelper {
    boolean continueSettling();
}
