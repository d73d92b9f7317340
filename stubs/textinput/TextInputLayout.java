package textinput;

import android.view.View;

/**
 * Stand-in for the private end layout of Material's TextInputLayout that its merged runnable
 * reads (app.diagno.actions.TaskRunner kind 22): z holds the end icon view (H).
 */
public class TextInputLayout {
    public final EndLayout z;

    public TextInputLayout(View endIcon) {
        this.z = new EndLayout(endIcon);
    }

    /** The end layout: its end icon view. */
    public static class EndLayout {
        public final View H;

        public EndLayout(View endIcon) {
            this.H = endIcon;
        }
    }
}
