// Stand-in for AndroidX Transition: a transition listener under its minified name, with the five
// callbacks that a transition notification picks from.
package a3;

import androidx.transition.Transition;

public interface r_2 {
    void a(Transition transition);

    void e(Transition transition);

    void c(Transition transition);

    void b();

    void d();
}
