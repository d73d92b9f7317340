/*
 * The values are held as public mutable ints and a boolean. Shape defaults to a rectangle, colours
 * to transparent, and radii and stroke width to 0. writeToParcel writes the eleven fields in a
 * fixed order, with useRipple as 1 or 0, and the Parcel constructor reads them back in that same
 * order. The two lists must therefore change together.
 */
package in.dortavel.diagno.ui.base.theme.drawabletoolbox;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Parcel;
import android.os.Parcelable;

import dortavel.diagno.parcel.MultiParcelCreator;

import org.jetbrains.annotations.NotNull;

/**
 * What a themed drawable is made of: its shape, fill, corner radii, stroke and ripple. A builder
 * sets these and makes the drawable from them.
 */
public final class DrawableProperties implements Parcelable {
    @NotNull
    public static final Creator<DrawableProperties> CREATOR = new MultiParcelCreator(14);

    public int shape = GradientDrawable.RECTANGLE;
    public int solidColor = Color.TRANSPARENT;
    /**
     * cornerRadius holds the uniform radius and the four fields after it hold each corner.
     * setCornerRadius makes all five equal; setting one corner field afterwards makes them differ.
     */
    public int cornerRadius;
    public int topLeftRadius;
    public int topRightRadius;
    public int bottomRightRadius;
    public int bottomLeftRadius;
    public int strokeWidth;
    public int strokeColor = Color.TRANSPARENT;
    public boolean useRipple;
    public int rippleColor = Color.TRANSPARENT;

    public DrawableProperties() {
    }

    /**
     * Reads in exactly the order of writeToParcel. Adding, removing or moving a field on only one
     * side shifts every later value by one.
     */
    public DrawableProperties(@NotNull Parcel parcel) {
        shape = parcel.readInt();
        solidColor = parcel.readInt();
        cornerRadius = parcel.readInt();
        topLeftRadius = parcel.readInt();
        topRightRadius = parcel.readInt();
        bottomRightRadius = parcel.readInt();
        bottomLeftRadius = parcel.readInt();
        strokeWidth = parcel.readInt();
        strokeColor = parcel.readInt();
        // Any non-zero int reads as true, which matches the 1 or 0 that writeToParcel writes.
        useRipple = parcel.readInt() != 0;
        rippleColor = parcel.readInt();
    }

    /**
     * Sets all four corners to the same radius.
     */
    public final void setCornerRadius(int radius) {
        // cornerRadius is kept equal to the four corners after this call.
        cornerRadius = radius;
        topLeftRadius = radius;
        topRightRadius = radius;
        bottomRightRadius = radius;
        bottomLeftRadius = radius;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(@NotNull Parcel dest, int flags) {
        dest.writeInt(shape);
        dest.writeInt(solidColor);
        dest.writeInt(cornerRadius);
        dest.writeInt(topLeftRadius);
        dest.writeInt(topRightRadius);
        dest.writeInt(bottomRightRadius);
        dest.writeInt(bottomLeftRadius);
        dest.writeInt(strokeWidth);
        dest.writeInt(strokeColor);
        dest.writeInt(useRipple ? 1 : 0);
        dest.writeInt(rippleColor);
    }
}
