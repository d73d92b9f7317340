package com.google.android.material.textfield;

import android.widget.AutoCompleteTextView;

/**
 * Stand-in for the dropdown end-icon helper of Material's text fields, which the AAR keeps
 * package-private: MultiTouchListener kind 2 carries its touch handling. It toggles the dropdown
 * of the field it is given; m marks a dropdown that was just dismissed (so the next toggle only
 * clears the mark) and o is when the dropdown was last opened or closed.
 */
public final class h_2 {

    private final AutoCompleteTextView field;

    public boolean m;

    public long o;

    public h_2(AutoCompleteTextView field) {
        this.field = field;
        this.h = field;
    }

    /** Shows the dropdown when it is hidden and hides it when it shows. */
    public void u() {
        if (field == null) {
            return;
        }
        if (field.isPopupShowing()) {
            m = false;
        }
        if (m) {
            m = false;
            return;
        }
        if (field.isPopupShowing()) {
            field.dismissDropDown();
        } else {
            field.requestFocus();
            field.showDropDown();
        }
    }

    /** The field again, under the name app.support.DispatchRunnable kind 15 reads it by. */
    public final AutoCompleteTextView h;

    /** Whether the end icon shows the dropdown as open. */
    public boolean checked;

    /** Marks the end icon open or closed, as the dropdown is. */
    public void t(boolean checked) {
        this.checked = checked;
    }
}
