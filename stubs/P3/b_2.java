// Stand-in for Lottie (model.animatable.AnimatableFloatValue under its minified name).
package P3;

public final class b_2 {
    public final int kind;
    public final java.util.List keyframes;

    public b_2(int kind, java.util.List keyframes) {
        this.kind = kind;
        this.keyframes = keyframes;
    }
}
