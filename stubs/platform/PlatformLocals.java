// Stand-in for Jetpack Compose (ui.platform), under the word name this app's code uses: the
// composition locals a layout reads. Density defaults to the display's, graphicsContext to none
// and scrollCaptureInProgress to false.
package platform;

import androidx.compose.runtime.g1_2;

public final class PlatformLocals {
    private PlatformLocals() {
    }

    /** LocalDensity */
    public static final g1_2<unit.Density> density = new g1_2<>(unit.Density::new);
    /** LocalGraphicsContext */
    public static final g1_2<Object> graphicsContext = new g1_2<>(() -> null);
    /** LocalScrollCaptureInProgress */
    public static final g1_2<Boolean> scrollCaptureInProgress = new g1_2<>(() -> Boolean.FALSE);
}
