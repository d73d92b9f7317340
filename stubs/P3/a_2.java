// Stand-in for Lottie (model.animatable: the animatable values over a keyframe list under one minified name; kind
// 0 integer, 1 gradient color, 2 color, 3 point).
package P3;

public final class a_2 {
    public final java.util.List keyframes;
    public final int kind;

    public a_2(java.util.List keyframes, int kind) {
        this.keyframes = keyframes;
        this.kind = kind;
    }
}
