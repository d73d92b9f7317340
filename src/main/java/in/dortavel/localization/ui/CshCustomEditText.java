/*
 * Edit field that only forwards two constructors to AppCompatEditText and does not look up stored
 * translations.
 */
package in.dortavel.localization.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class CshCustomEditText extends AppCompatEditText {

    public CshCustomEditText(Context context) {
        super(context);
    }

    public CshCustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
