/*
 * Radio button that shows the StringStorage value for any text it is given, using the text itself
 * as the key. It follows the same rules as the button and text view in this package: an empty
 * lookup result keeps the original text, and null becomes an empty string.
 */
package in.dortavel.localization.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;

import in.dortavel.localization.core.StringStorage;

public class CshCustomRadioButton extends AppCompatRadioButton {

    public CshCustomRadioButton(Context context) {
        super(context);
    }

    public CshCustomRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CshCustomRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Shows the stored translation of the text when one exists
    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        if (text == null) {
            super.setText("", type);
            return;
        }
        // For example, "Yes" stays "Yes" when the lookup returns "", while a stored value such as
        // "Oui" is shown in its place.
        String localized = StringStorage.INSTANCE.getStringFromPrefsWithDefault(getContext(), text.toString());
        if (localized.isEmpty()) {
            super.setText(text, type);
        } else {
            super.setText(localized, type);
        }
    }
}
