// Stand-in for Jetpack Compose.
package node;

public class I_2 {
    public DrawContext x = new DrawContext();

    /** The draw context: e the size being drawn (packed width and height). */
    public static class DrawContext {
        public long size;

        public long e() {
            return size;
        }
    }
    public Object getLayoutDirection() {
        return null;
    }
}
