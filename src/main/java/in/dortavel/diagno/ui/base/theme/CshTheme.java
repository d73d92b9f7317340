/*
 * Singleton theme that passes the palette from the inherited getColors() to CshThemeUtils to build
 * circle and button backgrounds and a button text color selector, and exposes the inherited
 * dark-mode flag.
 */
package in.dortavel.diagno.ui.base.theme;

import theme.ThemeManager;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.annotation.Keep;

import org.jetbrains.annotations.NotNull;

@Keep
public final class CshTheme extends ThemeManager {

    public final static CshTheme INSTANCE = new CshTheme();

    /**
     * Private so INSTANCE stays the only object; each getter calls getColors() on every request,
     * so results follow whatever palette it returns at that moment.
     */
    private CshTheme() {
    }

    @NotNull
    public final Drawable getDrawableBgCircle() {
        return CshThemeUtils.INSTANCE.getDrawableBgCircle(getColors());
    }

    @NotNull
    public final Drawable getCshAlertBtnBg(@NotNull Context context) {
        return CshThemeUtils.INSTANCE.getCshAlertBtnBg(getColors(), context);
    }

    @NotNull
    public final Drawable getCshAlertNegativeBtnBg(@NotNull Context context) {
        return CshThemeUtils.INSTANCE.getCshAlertNegativeBtnBg(getColors(), context);
    }

    @NotNull
    public final ColorStateList getBtnTxtSelector() {
        return CshThemeUtils.INSTANCE.getBtnTxtSelector(getColors());
    }

    /**
     * To check if dark mode is enabled.
     *
     * @return returns true if dark mode is enabled.
     */
    public final boolean isDarkModeEnabled() {
        return isDarkModeOn();
    }
}
