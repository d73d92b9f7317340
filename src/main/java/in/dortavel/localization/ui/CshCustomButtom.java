/*
 * Button that replaces each text it is given with the value StringStorage returns for that text
 * used as a key. An empty lookup result keeps the given text, and null text is shown as an empty
 * string.
 */
package in.dortavel.localization.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import in.dortavel.localization.core.StringStorage;

public class CshCustomButtom extends AppCompatButton {
    // Shows the stored translation of the text when one exists
    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        if (text != null) {
            // The key is the plain string form, so any styling spans in the given text are not
            // part of the lookup.
            String localized = StringStorage.INSTANCE.getStringFromPrefsWithDefault(getContext(), text.toString());
            if (localized.isEmpty()) {
                super.setText(text, type);
            } else {
                super.setText(localized, type);
            }
        } else {
            super.setText("", type);
        }
    }

    public CshCustomButtom(Context context) {
        super(context);
    }

    public CshCustomButtom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CshCustomButtom(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
