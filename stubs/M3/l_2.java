// Stand-in for Jetpack Compose (lottie-compose): LottieCompositionResult under its minified name;
// value is the composition once loaded, null before.
package M3;

public class l_2 {
    public Object value;
}
