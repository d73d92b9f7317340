// Stand-in for Material's MaterialDatePicker under its minified name, whose header toggle R8
// merged into ClickDispatcher (kind 8): o0 is the confirm button, m0 the header toggle, b0 the
// input mode (0 calendar, 1 text); j gives the date selector, n refreshes the toggle's
// description and m shows the picker for the current mode. The picker itself is the library's.
package com.google.android.material.datepicker;

import android.widget.Button;

import com.google.android.material.internal.CheckableImageButton;

public abstract class v_2 {
    public Button o0;
    public CheckableImageButton m0;
    public int b0;

    public abstract DateSelector j();

    public abstract void n(CheckableImageButton toggle);

    public abstract void m();
}
