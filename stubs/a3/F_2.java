// Stand-in for AndroidX Transition: the API 29 view helper under its minified name, which the
// transition's view utilities call for a view's transition alpha.
package a3;

import android.view.View;

public final class F_2 {
    private F_2() {
    }

    public static float a(View view) {
        return view.getTransitionAlpha();
    }

    public static void b(View view, float alpha) {
        view.setTransitionAlpha(alpha);
    }
}
