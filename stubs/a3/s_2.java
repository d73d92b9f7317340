// Stand-in for AndroidX Transition: the library's package-private transition notification under its
// minified name (one callback of a listener, picked per notification).
package a3;

import androidx.transition.Transition;

public interface s_2 {
    void g(r_2 listener, Transition transition, boolean isReverse);
}
