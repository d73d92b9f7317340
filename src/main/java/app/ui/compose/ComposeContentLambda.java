/*
 * Holds four composable bodies bound to one activity and chosen by index, and they nest. Index 3
 * wraps an index-2 lambda in ViewUtils.WrapContent, and index 2 draws the activity's
 * ScreenContent. Index 1 hands an index-0 lambda to ProvideTextStyle with a computed TextColorSet,
 * and index 0 draws the activity's app title using spacing and color read from resources. Every
 * branch first casts the Composer and may skip its whole group before drawing anything.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ProvidableCompositionLocal;

import app.button.CshTextProps;
import app.diagnostics.base.BaseComposeActivity;
import app.util2.AppHelpers;

import com.bumptech.glide.ViewUtils;

import composables.ComposableContent;
import composables.ComposableLambdas;

import kotlin.jvm.functions.Function2;

import graphics.ColorUtils;

import kotlin.Unit;

import material.ColorPalette;
import material.DefectClickHandler;
import material.RelativeVerticalTo;
import material.Spacing;
import material.TextColorSet;

import theme.AppTheme;

import tokens.TopBarTokens;

import emitters.ScreenHelpers;
import in.dortavel.cec.app.R;

/**
 * Two-argument composable lambdas bound to a {@link BaseComposeActivity}; {@link #index} selects the body.
 */
public final class ComposeContentLambda implements Function2 {
    /**
     * 0 draws the title, 1 provides the text style around it, 2 draws the screen content, and any
     * other value wraps index 2.
     */
    public final int index;
    public final BaseComposeActivity activity;

    public ComposeContentLambda(BaseComposeActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch(this.index) {
            case 0:
                // The second argument is the changed-flags int.
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // When the low two bits equal 2 and the composer reports skipping, the group is
                // skipped and nothing is emitted.
                if ((intValue & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Default props that copy() below overrides with the packed spacing, the title and
                // the text color.
                CshTextProps textProps = new CshTextProps(0L, null, null, null, 0L, null, 0, null, 2047);
                String appTitle = this.activity.getAppTitle();
                float f = ScreenHelpers.dimen(composer, R.dimen.content_spacing);
                // The content_spacing dimension is packed into a long together with a fixed
                // constant, and copy() receives the packed value.
                long jPackFloatBits = AppHelpers.packFloatBits(f, 4294967296L);
                long color = AppTheme.getColor(composer, R.color.content_text);
                AppTheme.text(CshTextProps.copy(textProps, jPackFloatBits, appTitle, null, null, color, null, 5, null, null, 1964), composer, 8);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                if ((intValue2 & 3) == 2) {
                    ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                    if (composerImpl2.getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // A fresh index-0 lambda for the same activity becomes the content that
                // ProvideTextStyle receives below.
                ComposableContent content = ComposableLambdas.composableLambda(-1895547297, new ComposeContentLambda(this.activity, 0), composer2);
                float small = Spacing.small;
                long containerColor = AppTheme.getColor(composer2, R.color.container_color);
                long unspecified = ColorUtils.defaultColor;
                ProvidableCompositionLocal styleLocal = RelativeVerticalTo.styleLocal;
                // The palette is read from the styleLocal composition local through the composer.
                ColorPalette palette = (ColorPalette) ((ComposerImpl) composer2).consume(styleLocal);
                TextColorSet defaults = palette.cachedTextColors;
                // The five defaults are built the first time a palette is used, stored on it, and
                // reused on later calls.
                if (defaults == null) {
                    float size = TopBarTokens.size;
                    long primary = RelativeVerticalTo.colorFor(palette, 35);
                    long secondary = RelativeVerticalTo.colorFor(palette, TopBarTokens.secondaryColor);
                    long tertiary = RelativeVerticalTo.colorFor(palette, TopBarTokens.tertiaryColor);
                    long quaternary = RelativeVerticalTo.colorFor(palette, TopBarTokens.quaternaryColor);
                    long quinary = RelativeVerticalTo.colorFor(palette, TopBarTokens.quinaryColor);
                    defaults = palette.cachedTextColors = new TextColorSet(primary, secondary, tertiary, quaternary, quinary);
                }
                // 16L means no color was given, so the palette default is used
                long j = containerColor == 16L ? defaults.primary : containerColor;
                // Example: if defaultColor equals 16L, this slot falls back to defaults.secondary;
                // otherwise it keeps defaultColor.
                long j2 = unspecified != 16L ? unspecified : defaults.secondary;
                long j3 = unspecified != 16L ? unspecified : defaults.tertiary;
                long j4 = unspecified != 16L ? unspecified : defaults.quaternary;
                long j5 = unspecified == 16L ? defaults.quinary : unspecified;
                // The resulting color set, with the index-0 content, is what the title is drawn
                // inside.
                DefectClickHandler.ProvideTextStyle(content, null, null, null, 0.0f, null, new TextColorSet(j, j2, j3, j4, j5), composer2, 6);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl3 = (ComposerImpl) composer3;
                    if (composerImpl3.getSkipping()) {
                        composerImpl3.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Index 2 draws the activity's own screen content.
                this.activity.ScreenContent(composer3, 0);
                return Unit.INSTANCE;
            // Reached for every index other than 0, 1 and 2.
            default:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl4 = (ComposerImpl) composer4;
                    if (composerImpl4.getSkipping()) {
                        composerImpl4.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Nests an index-2 lambda inside WrapContent.
                ViewUtils.WrapContent(ComposableLambdas.composableLambda(961286283, new ComposeContentLambda(this.activity, 2), composer4), composer4, 6);
                return Unit.INSTANCE;
        }
    }
}
