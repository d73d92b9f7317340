package com.google.android.material.timepicker;

import android.view.View;

/**
 * Stand-in for a Material time picker view under its minified name: p() brings its layout up to
 * date with its current selection.
 */
public final class f_2 {
    private final View view;

    public f_2(View view) {
        this.view = view;
    }

    public void p() {
        if (view != null) {
            view.requestLayout();
        }
    }
}
