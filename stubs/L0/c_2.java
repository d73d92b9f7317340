// Stand-in for Jetpack Compose (ui.draw): the draw scope a cache-draw node hands its block.
package L0;

public class c_2 {
}
