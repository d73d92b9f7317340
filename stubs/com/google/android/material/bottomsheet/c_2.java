package com.google.android.material.bottomsheet;

import android.view.View;

/**
 * Stand-in for a Material sheet's settle runnable under its minified name: the behaviour it
 * settles (e), the state it settles to (b), whether it is posted (c); a(state) posts it again on
 * the sheet's view.
 */
public class c_2 implements Runnable {
    public final Object e;
    public final View view;
    public int b;
    public boolean c;
    public Runnable onSettle;

    public c_2(Object behavior, View view) {
        this.e = behavior;
        this.view = view;
    }

    public void a(int state) {
        b = state;
        if (!c) {
            c = true;
            view.postOnAnimation(this);
        }
    }

    @Override
    public void run() {
        c = false;
        if (onSettle != null) {
            onSettle.run();
        }
    }
}
