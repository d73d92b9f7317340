// Stand-in for Jetpack Compose (ui.layout.LayoutCoordinates), under the word name this app's code
// gives it. Nothing is laid out, so every node sits at the window origin and window positions are
// local ones.
package uilayout;

public class LayoutNodeMeasurable {
    public long windowToLocal(long position) {
        return position;
    }
}
