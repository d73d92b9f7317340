package com.google.android.material.datepicker;

import com.google.android.material.textfield.TextInputLayout;

import java.text.DateFormat;

/**
 * Stand-in for Material's DateFormatTextWatcher under its minified name: the field it checks (x),
 * the date format (z) and a(), called once an invalid date has been reported on the field; it
 * does nothing here, subclasses react to it.
 */
public class h_2 {
    public final TextInputLayout x;
    public final DateFormat z;

    public h_2(TextInputLayout x, DateFormat z) {
        this.x = x;
        this.z = z;
    }

    public void a() {
    }
}
