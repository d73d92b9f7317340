package com.google.android.material.bottomsheet;

import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * Stand-in for a sheet behaviour's StateSettlingTracker under its minified name: the state it
 * settles to (b), whether its settling runnable is posted (c), the behaviour (e) and the view it
 * settles (f); a(state) posts the runnable again for the given state.
 */
public final class c_2 {
    public int b;
    public boolean c;
    public final Object e;
    public final View f;
    private final Runnable settle;

    public c_2(Object behavior, View view, Runnable settle) {
        this.e = behavior;
        this.f = view;
        this.settle = settle;
    }

    public void a(int state) {
        this.b = state;
        if (!this.c && this.f != null) {
            ViewCompat.postOnAnimation(this.f, this.settle);
            this.c = true;
        }
    }
}
