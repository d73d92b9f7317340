// Stand-in for Jetpack Compose (foundation.layout): WindowInsets under the word name this app's code
// uses. No layout is done here, so every side is 0.
package theme;

public final class ThemeColors {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public ThemeColors(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
