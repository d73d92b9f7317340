// Stand-in for Jetpack Compose (animation.core): an infinite repeatable spec under its minified
// name. a is the spec of one iteration; a.a(converter) gives its vectorized form, whose m() is the
// duration and o() the delay, in milliseconds.
package Z;

public class E_2<T> {
    public interface Vectorized {
        int m();

        long o();
    }

    public interface Spec {
        Vectorized a(Object converter);
    }

    public Spec a;
}
