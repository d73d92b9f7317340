package common;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.k_2;

import app.button.CshTextProps;

import theme.AppTheme;

/**
 * The text pieces AppLog's screens call with an explicit composer: a colour resource as a packed
 * colour, and the title, subtitle and body styles of a CshTextProps (shown through AppTheme).
 */
public final class TextComponents {
    private TextComponents() {
    }

    public static long colorResource(k_2 composer, int id) {
        return AppTheme.colorResource((Composer) composer, id);
    }

    public static void TitleText(CshTextProps props, k_2 composer, int changed) {
        AppTheme.TitleText(props, (Composer) composer, changed);
    }

    public static void SubtitleText(CshTextProps props, k_2 composer, int changed) {
        AppTheme.SubHeaderText(props, (Composer) composer, changed);
    }

    public static void BodyText(CshTextProps props, k_2 composer, int changed) {
        AppTheme.BodyText(props, (Composer) composer, changed);
    }
}
