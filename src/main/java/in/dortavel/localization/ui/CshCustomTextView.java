/*
 * Text view that swaps any text it is given for the value StringStorage holds under that text. An
 * empty result leaves the original text shown, and null text is shown as an empty string. Drawing
 * is left entirely to AppCompatTextView.
 */
package in.dortavel.localization.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import in.dortavel.localization.core.StringStorage;

public class CshCustomTextView extends AppCompatTextView {

    public CshCustomTextView(Context context) {
        super(context);
    }

    public CshCustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CshCustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    // Shows the stored translation of the text when one exists
    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // TextView's constructors call setText, so text set in layout XML also goes through this
        // lookup, not just text set from code.
        if (text != null) {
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
}
