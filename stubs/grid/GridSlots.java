// Stand-in for Jetpack Compose (foundation.lazy.grid's LazyGridSlotsProvider), under the word name
// this app's code gives it: how a grid splits its width into columns. Nothing is measured.
package grid;

public interface GridSlots {
}
