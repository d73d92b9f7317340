// Stand-in for Jetpack Compose (ui.input.pointer): the PointerInputData kept between events for a pointer still down,
// under the name the code uses. A plain value.
package pointerinput;

public final class PointerPosition {
    public final boolean down;
    public final long uptime;
    public final long positionOnScreen;

    public PointerPosition(boolean down, long uptime, long positionOnScreen) {
        this.down = down;
        this.uptime = uptime;
        this.positionOnScreen = positionOnScreen;
    }
}
