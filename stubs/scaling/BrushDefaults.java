// Stand-in for lottie-compose: LottieAnimation's default content scale (Fit), under the name the
// code uses.
package scaling;

public final class BrushDefaults {
    public static final BrushSpec Default = app.layout.ContentScales.fit;

    private BrushDefaults() {
    }
}
