package app.home;

import androidx.compose.runtime.Z_2;

import d1.K_2;
import d1.L_2;
import d1.M_2;

import java.util.List;

/**
 * The measure policy of an inline ConstraintLayout, one kind per screen that lays one out (0 home
 * screen, 1 and 2 the step list and its items, 4 and 8 the hub screens, 5 the permission dialog, 6
 * the IMEI dialog, 7 the app helpers). The four captured values are the content tracker, the
 * measurer, the constraint set and the remeasure request, in the order the screen passes them.
 * Measuring reads every captured state, so a change to the content or a remeasure request measures
 * again; the constraints themselves are solved by the layout stand-in, which places nothing.
 */
public final class ConstraintMeasurePolicy implements K_2 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int kind;

    public ConstraintMeasurePolicy(Object first, Object second, Object third, Object fourth, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.kind = kind;
    }

    @Override
    public L_2 e(M_2 scope, List measurables, long constraints) {
        Object[] captured = {first, second, third, fourth};
        for (Object value : captured) {
            if (value instanceof Z_2) {
                ((Z_2) value).getValue();
            }
        }
        return new L_2();
    }
}
