package drawable;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;

import in.dortavel.diagno.ui.base.theme.drawabletoolbox.DrawableProperties;

import org.jetbrains.annotations.NotNull;

/**
 * Makes a themed drawable from its properties: a GradientDrawable of the shape, fill, corner radii
 * and stroke, wrapped in a ripple of rippleColor when useRipple is set.
 */
public final class DrawableBuilder {
    /** The properties the callers set before build(); a new set for every builder. */
    @NotNull
    public final Object properties = new DrawableProperties();

    /** The argument marks which constructor defaults apply; every builder starts from default properties. */
    public DrawableBuilder(int defaults) {
    }

    @NotNull
    public final Drawable build() {
        DrawableProperties properties = (DrawableProperties) this.properties;
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(properties.shape);
        drawable.setColor(properties.solidColor);
        // Radii go top-left, top-right, bottom-right, bottom-left, each as an x and a y.
        drawable.setCornerRadii(new float[]{
                properties.topLeftRadius, properties.topLeftRadius,
                properties.topRightRadius, properties.topRightRadius,
                properties.bottomRightRadius, properties.bottomRightRadius,
                properties.bottomLeftRadius, properties.bottomLeftRadius});
        if (properties.strokeWidth > 0) {
            drawable.setStroke(properties.strokeWidth, properties.strokeColor);
        }
        if (!properties.useRipple) {
            return drawable;
        }
        // The mask keeps the ripple inside the shape, also where the fill is transparent.
        GradientDrawable mask = new GradientDrawable();
        mask.setShape(properties.shape);
        mask.setColor(0xFFFFFFFF);
        mask.setCornerRadii(drawable.getCornerRadii());
        return new RippleDrawable(ColorStateList.valueOf(properties.rippleColor), drawable, mask);
    }
}
