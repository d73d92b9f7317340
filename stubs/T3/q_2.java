// Stand-in for Lottie (parser.KeyframesParser under its minified name). The app reads its animations through the
// served lottie library, which keeps its own keyframe parser package-private; nothing in the app parses keyframes
// through this copy.
package T3;

public final class q_2 {
    private q_2() {
    }

    public static java.util.ArrayList a(U3.c_2 reader, com.airbnb.lottie.LottieComposition composition, float scale,
            Object valueParser, boolean multiDimensional) {
        throw new UnsupportedOperationException("Lottie keyframes are parsed by the lottie library itself");
    }
}
