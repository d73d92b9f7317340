package com.google.android.material.textfield;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

/**
 * Stand-in for Material's clear-text end-icon helper under its minified name (package-private in
 * the AAR): t(visible) shows or hides the clear icon; i is the field's edit text, q() shows the icon
 * while the field holds text.
 */
public final class c_2 {
    private final View icon;
    public EditText i;

    public c_2(View icon) {
        this.icon = icon;
    }

    public void t(boolean visible) {
        if (icon != null) {
            icon.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void q() {
        Editable text = i != null ? i.getText() : null;
        t(text != null && text.length() > 0);
    }
}
