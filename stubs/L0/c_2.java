// Stand-in for Jetpack Compose (ui.draw): CacheDrawScope / the draw scope a cache-draw node hands its block; x its
// draw context (e the size drawn).
package L0;

public class c_2 {
    public final node.I_2.DrawContext x = new node.I_2.DrawContext();
}
