/*
 * Builds themed Drawables and a ColorStateList from a ColorPalette, holding no state of its own so
 * the single INSTANCE can serve any caller. Each drawable method creates a fresh DrawableBuilder,
 * sets shape, colors, corners, stroke or ripple on its properties cast to DrawableProperties, then
 * calls build(). Pixel sizes come from dimension resources, which is why some methods need a
 * Context.
 */
package in.dortavel.diagno.ui.base.theme;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import androidx.annotation.Keep;

import in.dortavel.diagno.ui.base.theme.drawabletoolbox.DrawableProperties;

import org.jetbrains.annotations.NotNull;

import drawable.DrawableBuilder;
import in.dortavel.cec.app.R;

@Keep
public final class CshThemeUtils {

    public final static CshThemeUtils INSTANCE = new CshThemeUtils();

    private CshThemeUtils() {
    }

    /**
     * Rounded card in the card background color, with a corner radius of R.dimen.scan_padding in
     * whole pixels.
     */
    @NotNull
    public final Drawable getCshCard(@NotNull ColorPalette colorPalette,
                                     @NotNull Context context) {
        // A new builder per call means no builder is shared between calls; the cast throws
        // ClassCastException if properties is not a DrawableProperties.
        DrawableBuilder gradientBuilder = new DrawableBuilder(18);

        ((DrawableProperties) gradientBuilder.properties).shape = GradientDrawable.RECTANGLE;
        ((DrawableProperties) gradientBuilder.properties).solidColor = colorPalette.getCardBackground();

        ((DrawableProperties) gradientBuilder.properties).setCornerRadius(getDimenAsInt(context, R.dimen.scan_padding));

        return gradientBuilder.build();
    }

    @NotNull
    public final Drawable getCshCardWithoutRadius(@NotNull ColorPalette colorPalette) {
        // Unlike getCshCard, fills with the page background color and sets no corner radius.
        DrawableBuilder gradientBuilder = new DrawableBuilder(18);

        ((DrawableProperties) gradientBuilder.properties).shape = GradientDrawable.RECTANGLE;
        ((DrawableProperties) gradientBuilder.properties).solidColor = colorPalette.getBackground();

        return gradientBuilder.build();
    }

    @NotNull
    public final Drawable getCshAlertBtnBg(@NotNull ColorPalette colorPalette,
                                           @NotNull Context context) {
        // Transparent rounded rectangle outlined in the primary color, its stroke width and corner
        // radius taken from dimension resources, plus a primary-colored ripple.
        DrawableBuilder gradientBuilder = new DrawableBuilder(18);
        ((DrawableProperties) gradientBuilder.properties).shape = GradientDrawable.RECTANGLE;
        ((DrawableProperties) gradientBuilder.properties).setCornerRadius(Integer.MAX_VALUE);
        ((DrawableProperties) gradientBuilder.properties).strokeWidth = 1;
        ((DrawableProperties) gradientBuilder.properties).solidColor = Color.TRANSPARENT;
        ((DrawableProperties) gradientBuilder.properties).strokeColor = colorPalette.getPrimary();
        ((DrawableProperties) gradientBuilder.properties).strokeWidth = getDimenAsInt(context, R.dimen.shape_radius);
        ((DrawableProperties) gradientBuilder.properties).setCornerRadius(
                (int) context.getResources().getDimension(R.dimen.text_spacing));
        // ripple
        ((DrawableProperties) gradientBuilder.properties).useRipple = true;
        ((DrawableProperties) gradientBuilder.properties).rippleColor = colorPalette.getPrimary();
        return gradientBuilder.build();
    }

    @NotNull
    public final Drawable getCshAlertNegativeBtnBg(@NotNull ColorPalette colorPalette,
                                           @NotNull Context context) {
        // Like the positive button but with no stroke, so only the ripple shows over the
        // transparent fill.
        DrawableBuilder gradientBuilder = new DrawableBuilder(18);
        ((DrawableProperties) gradientBuilder.properties).shape = GradientDrawable.RECTANGLE;
        ((DrawableProperties) gradientBuilder.properties).setCornerRadius(Integer.MAX_VALUE);
        ((DrawableProperties) gradientBuilder.properties).solidColor = Color.TRANSPARENT;
        ((DrawableProperties) gradientBuilder.properties).setCornerRadius(
                (int) context.getResources().getDimension(R.dimen.text_spacing));
        // ripple
        ((DrawableProperties) gradientBuilder.properties).useRipple = true;
        ((DrawableProperties) gradientBuilder.properties).rippleColor = colorPalette.getPrimary();
        return gradientBuilder.build();
    }

    @NotNull
    public final Drawable getDrawableBgCircle(@NotNull ColorPalette colorPalette) {
        // OVAL fills the bounds as an ellipse, so it is a circle only in square bounds such as
        // 48x48 px.
        DrawableBuilder gradientBuilder = new DrawableBuilder(18);

        ((DrawableProperties) gradientBuilder.properties).shape = GradientDrawable.OVAL;
        ((DrawableProperties) gradientBuilder.properties).solidColor = colorPalette.getCardBackground();

        return gradientBuilder.build();
    }

    /**
     * Card for popups: same fill and radius as getCshCard but with square top corners.
     */
    @NotNull
    public final Drawable getCshPopupCard(@NotNull ColorPalette colorPalette,
                                          @NotNull Context context) {
        DrawableBuilder gradientBuilder = new DrawableBuilder(18);

        ((DrawableProperties) gradientBuilder.properties).shape = GradientDrawable.RECTANGLE;
        ((DrawableProperties) gradientBuilder.properties).solidColor = colorPalette.getCardBackground();

        ((DrawableProperties) gradientBuilder.properties).setCornerRadius(getDimenAsInt(context, R.dimen.scan_padding));

        ((DrawableProperties) gradientBuilder.properties).topLeftRadius = 0;
        ((DrawableProperties) gradientBuilder.properties).topRightRadius = 0;

        // Top radii were zeroed after setCornerRadius; if that call sets every corner, moving it
        // below them would round the top again.
        return gradientBuilder.build();
    }

    @NotNull
    public final ColorStateList getBtnTxtSelector(@NotNull ColorPalette colorPalette) {
        // ColorStateList picks the first entry matching the view's state: a disabled view matches
        // the negated state_enabled entry; an enabled one skips it and matches the second.
        int[][] states = new int[][]{
                new int[]{-android.R.attr.state_enabled},
                new int[]{android.R.attr.state_enabled}
        };

        // Index-aligned with states: disabled color for entry 0, primary for entry 1.
        int[] colors = new int[]{
                colorPalette.getDisabled(),
                colorPalette.getPrimary()
        };

        return new ColorStateList(states, colors);
    }


    public final boolean isDarkModeOn(@NotNull Context context) {
        boolean walletDarkMode = false;
        return walletDarkMode;
    }

    private final int getDimenAsInt(Context context, int dimen) {
        // getDimension gives a float pixel size already scaled for density; the cast truncates, so
        // 12.75 becomes 12.
        return (int) context.getResources().getDimension(dimen);
    }
}
