package com.google.android.material.sidesheet;

import androidx.customview.widget.ViewDragHelper;

/**
 * Stand-in for the package-private members of SideSheetBehavior that R8 inlined into the app's
 * merged copy of its settling runnable (app.support.DispatchRunnable kind 13).
 */
public final class SideSheetInternals {
    private SideSheetInternals() {
    }

    public static ViewDragHelper viewDragHelper(SideSheetBehavior behavior) {
        return behavior.getViewDragHelper();
    }

    public static void setStateInternal(SideSheetBehavior behavior, int state) {
        behavior.setStateInternal(state);
    }
}
