// Stand-in for the minified runnable group R8 put in Material's bottomappbar package: kind 3 shows
// the soft keyboard for its view, as ViewUtils.requestFocusAndShowKeyboard posts it.
package com.google.android.material.bottomappbar;

import android.view.View;

import com.google.android.material.internal.ViewUtils;

public final class a_2 implements Runnable {
    private final int kind;
    private final Object target;

    public a_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 3) {
            ViewUtils.showKeyboard((View) target);
        }
    }
}
