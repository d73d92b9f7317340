// Stand-in for Jetpack Compose (ui.layout.MeasurePolicy), under the word name this app's code uses.
package uilayout;

public interface LayoutPolicy extends d1.K_2 {
}
