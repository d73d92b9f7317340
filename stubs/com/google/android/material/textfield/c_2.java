package com.google.android.material.textfield;

import android.view.View;

/**
 * Stand-in for Material's clear-text end-icon helper under its minified name (package-private in
 * the AAR): t(visible) shows or hides the clear icon.
 */
public final class c_2 {
    private final View icon;

    public c_2(View icon) {
        this.icon = icon;
    }

    public void t(boolean visible) {
        if (icon != null) {
            icon.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
