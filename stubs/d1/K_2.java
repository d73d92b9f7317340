// Stand-in for Jetpack Compose (ui.layout.MeasurePolicy) under its minified name: e measures the
// children; f, g, h and i are the min/max intrinsic width and height, which this stand-in, doing no
// layout, leaves at 0 unless a policy says otherwise.
package d1;

import java.util.List;

public interface K_2 {
    default L_2 e(M_2 scope, List measurables, long constraints) {
        return new L_2();
    }

    default int f(o_2 scope, List measurables, int size) {
        return 0;
    }

    default int g(o_2 scope, List measurables, int size) {
        return 0;
    }

    default int h(o_2 scope, List measurables, int size) {
        return 0;
    }

    default int i(o_2 scope, List measurables, int size) {
        return 0;
    }
}
