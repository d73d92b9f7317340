// Stand-in for Material's password-toggle end icon of a text field under its minified name, whose
// click R8 merged into ClickDispatcher (kind 11): f is the field's EditText and q refreshes the
// icon. The icon itself is the library's.
package com.google.android.material.textfield;

import android.widget.EditText;

public abstract class r_2 {
    public EditText f;

    public abstract void q();
}
