package app.crouton;

import android.view.Gravity;
import android.widget.ImageView;

public final class StyleBuilder {
    public final Configuration2 configuration = Configuration2.DEFAULT;
    public final int paddingInPixels = 10;

    public final ImageView.ScaleType imageScaleType = ImageView.ScaleType.FIT_XY;

    // A color value of -1 means the color resource id is used instead.
    public int backgroundColorResourceId = android.R.color.holo_blue_light;
    /**
     * Only these three fields are mutable, which lets Style's static block override them before the
     * copy.
     */
    public int backgroundColorValue = -1;
    public int backgroundDrawableResourceId = 0;

    public final int textColorResourceId = android.R.color.white;
    public final int textColorValue = -1;

    /**
     * -2 is WRAP_CONTENT and -1 is MATCH_PARENT; they become the frame's layout params in Crouton.
     */
    public final int heightInPixels = -2;
    public final int widthInPixels = -1;
    public final int gravity = Gravity.CENTER;
}
