// Stand-in for Jetpack Compose: the view a ripple is drawn on; it keeps the press in progress.
package androidx.compose.material.ripple;

public class RippleHostView {
    /** The press whose ripple shows, or null. */
    public Object press;

    /** addRipple */
    public void b(Object interaction, boolean bounded, long size, int radius, long color, float alpha, Object onInvalidate) {
        press = interaction;
    }

    /** removeRipple */
    public void d() {
        press = null;
    }
}
