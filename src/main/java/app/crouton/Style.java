/*
 * Immutable copy of a StyleBuilder's appearance settings, which Crouton reads to color, size, pad
 * and align its notice view. The static block builds DEFAULT_STYLE and ERROR from builders whose
 * mutable fields are set before copying. toString also prints fixed zeros, nulls and false for
 * settings this class does not hold.
 */
package app.crouton;

import android.widget.ImageView;
import in.dortavel.cec.app.R;

public final class Style {
    /**
     * Its backgroundColorValue is -1, so Crouton resolves the background color from the
     * color resource.
     */
    public static final Style DEFAULT_STYLE;

    /** An error notice: a solid red background. */
    public static final Style ERROR;

    /**
     * Always Configuration2.DEFAULT, as the builder's field is final; Crouton falls back to it
     * when its own configuration is null.
     */
    public final Configuration2 configuration;
    /**
     * Read only when backgroundColorValue is -1.
     */
    public final int backgroundColorResourceId;
    public final int textColorResourceId;
    /**
     * -1 makes Crouton take the text color from textColorResourceId instead, or keep the TextView
     * default if that id is 0.
     */
    public final int textColorValue;

    public final int heightInPixels;

    public final int widthInPixels;

    public final int gravity;
    public final ImageView.ScaleType imageScaleType;

    public final int paddingInPixels;

    public final int backgroundColorValue;
    public final int backgroundDrawableResourceId;

    static {
        //Initialize default styles
        StyleBuilder builder = new StyleBuilder();

        //Set the default background color
        builder.backgroundColorResourceId = R.color.imei_dialog_text;
        builder.backgroundColorValue = -1;

        //Set the default background drawable
        builder.backgroundDrawableResourceId = R.drawable.toast_background;

        //Set the default style
        DEFAULT_STYLE = new Style(builder);

        StyleBuilder errorBuilder = new StyleBuilder();
        // A negative int other than -1, so Crouton uses it instead of the inherited
        // holo_blue_light resource id.
        errorBuilder.backgroundColorValue = 0xffcc0000;
        ERROR = new Style(errorBuilder);
    }

    /**
     * Copies each field one to one and keeps no reference to the builder, so later writes to its
     * mutable fields do not reach this Style.
     */
    public Style(StyleBuilder builder) {
        this.configuration = builder.configuration;
        this.backgroundColorResourceId = builder.backgroundColorResourceId;
        this.textColorResourceId = builder.textColorResourceId;
        this.textColorValue = builder.textColorValue;
        this.heightInPixels = builder.heightInPixels;
        this.widthInPixels = builder.widthInPixels;
        this.gravity = builder.gravity;
        this.imageScaleType = builder.imageScaleType;
        this.paddingInPixels = builder.paddingInPixels;
        this.backgroundColorValue = builder.backgroundColorValue;
        this.backgroundDrawableResourceId = builder.backgroundDrawableResourceId;
    }

    @Override
    public final String toString() {
        // Entries such as imageDrawable, textSize, fontName and the shadow values are literal 0,
        // 0.0, null or false rather than fields of this class.
        StringBuilder builder = (new StringBuilder()).append("Style{configuration=").append(this.configuration).append(", backgroundColorResourceId=").append(this.backgroundColorResourceId).append(", backgroundDrawableResourceId=").append(0).append(", backgroundColorValue=").append(this.backgroundColorValue).append(", isTileEnabled=").append(false).append(", textColorResourceId=").append(this.textColorResourceId).append(", textColorValue=").append(this.textColorValue).append(", heightInPixels=").append(this.heightInPixels);

        return builder.append(", heightDimensionResId=").append(0).append(", widthInPixels=").append(this.widthInPixels).append(", widthDimensionResId=").append(0).append(", gravity=").append(this.gravity).append(", imageDrawable=").append((Object)null).append(", imageResId=").append(0).append(", imageScaleType=").append(this.imageScaleType).append(", textSize=").append(0).append(", textShadowColorResId=").append(0).append(", textShadowRadius=").append((float)0).append(", textShadowDy=").append((float)0).append(", textShadowDx=").append((float)0).append(", textAppearanceResId=").append(0).append(", paddingInPixels=").append(this.paddingInPixels).append(", paddingDimensionResId=").append(0).append(", fontName=").append((Object)null).append(", fontNameResId=").append(0).append('}').toString();
    }
}
