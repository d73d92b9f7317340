package text;

import android.widget.TextView;

/** Stand-in for the text view helper a kind 9 Dispatcher holds, under the name the code uses: it keeps the view. */
public final class TextViewBinding {
    public final TextView view;

    public TextViewBinding(TextView view) {
        this.view = view;
    }
}
