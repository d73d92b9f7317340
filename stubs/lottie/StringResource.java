// Stand-in for lottie-compose (LottieCompositionSpec.RawRes), under the word name this app's code
// gives it: a composition read from a raw resource.
package lottie;

public final class StringResource {
    public final int resId;

    public StringResource(int resId) {
        this.resId = resId;
    }
}
