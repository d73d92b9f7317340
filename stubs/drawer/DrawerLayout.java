package drawer;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.drawerlayout.widget.d_2;

/**
 * Stand-in for the private parts of AndroidX's DrawerLayout that its merged peek runnable reads
 * (app.diagno.actions.TaskRunner kind 12): d(gravity) the drawer on that edge, f(drawer) its lock
 * mode, b(drawer, animate) closes it, i0 whether the children's touches were already cancelled.
 */
public class DrawerLayout extends FrameLayout {
    public boolean i0;
    public int lockMode;

    public DrawerLayout(Context context) {
        super(context);
    }

    public View d(int gravity) {
        int absolute = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getLayoutParams() instanceof d_2) {
                int childGravity = Gravity.getAbsoluteGravity(((d_2) child.getLayoutParams()).gravity, getLayoutDirection());
                if ((childGravity & Gravity.HORIZONTAL_GRAVITY_MASK) == absolute) {
                    return child;
                }
            }
        }
        return null;
    }

    public int f(View drawer) {
        return lockMode;
    }

    public void b(View drawer, boolean animate) {
        if (drawer.getLayoutParams() instanceof d_2) {
            ((d_2) drawer.getLayoutParams()).c = false;
        }
        drawer.setVisibility(View.INVISIBLE);
    }
}
