// Stand-in for Lottie (value.Keyframe under its minified name): b the start value, c the end value.
package W3;

public class a_2 {
    public final Object b;
    public Object c;

    public a_2(Object startValue, Object endValue) {
        this.b = startValue;
        this.c = endValue;
    }
}
