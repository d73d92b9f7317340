package theme

import android.content.Context
import android.content.res.Resources
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.button.CshTextProps
import `in`.dortavel.diagno.ui.base.models.ExtraThemeDataModel
import `in`.dortavel.diagno.ui.base.models.FileType
import `in`.dortavel.diagno.ui.base.models.ImageConfigModel
import `in`.dortavel.diagno.ui.base.models.ThemeModel
import `in`.dortavel.diagno.ui.base.response.Theme
import `in`.dortavel.localization.core.LocalizationUtility

/**
 * The app's theme helpers: colours read from resources in a composition, the text styles that
 * show a CshTextProps (its text, or its string resource when it has no text), localized strings,
 * and the mapping of a server Theme to its UI model.
 */
object AppTheme {

    private fun context(composer: Composer): Context =
        composer.consume(AndroidCompositionLocals_androidKt.b) as Context

    /** The colour of resource [id] as a packed colour value. */
    @JvmStatic
    fun colorResource(composer: Composer, id: Int): Long = Color(context(composer).getColor(id)).value

    @JvmStatic
    fun color(composer: Composer, id: Int): Long = colorResource(composer, id)

    @JvmStatic
    fun colorRes(composer: Composer, id: Int): Long = colorResource(composer, id)

    @JvmStatic
    fun getColor(composer: Composer, id: Int): Long = colorResource(composer, id)

    @JvmStatic
    fun m(composer: Composer, id: Int): Long = colorResource(composer, id)

    /** Resources of [context] in the language the user chose. */
    @JvmStatic
    fun localizedResources(context: Context, utility: LocalizationUtility, base: Context): Resources =
        utility.getLocalizedResources(context, base.resources)

    /** A context whose strings come in the language the user chose. */
    @JvmStatic
    fun localizedContext(context: Context, utility: LocalizationUtility, base: Context): Context =
        context.createConfigurationContext(localizedResources(context, utility, base).configuration)

    /** True for the characters that are dropped from a scanned value (white space and separators). */
    @JvmStatic
    fun shouldSkip(ch: Char): Boolean = Character.isWhitespace(ch) || Character.isSpaceChar(ch)

    @JvmStatic
    fun toThemeModel(theme: Theme): ThemeModel {
        val image = theme.imageConfig?.let { config ->
            ImageConfigModel(config.url, FileType.values().firstOrNull { it.id == config.type })
        }
        val extra = theme.extraThemeData?.let { ExtraThemeDataModel(it.touchUrl, it.coinUrl) }
        return ThemeModel(theme.backgroundColor, theme.iconUrl, image, extra)
    }

    /** Shows the text of [props] on the composition; a click modifier makes it pressable. */
    @Composable
    private fun show(props: CshTextProps) {
        val composer = currentComposer
        val text = props.text.takeIf { it.isNotEmpty() }
            ?: props.textResId?.let { context(composer).getString(it) }
            ?: props.annotatedText?.toString()
            ?: ""
        val modifier = (props.modifier as Any?) as? Modifier ?: Modifier
        androidx.compose.material3.Text(text, modifier)
    }

    @Composable @JvmStatic fun Text(props: CshTextProps) = show(props)
    @Composable @JvmStatic fun text(props: CshTextProps) = show(props)
    @Composable @JvmStatic fun TextPlain(props: CshTextProps) = show(props)
    @Composable @JvmStatic fun textAlt(props: CshTextProps) = show(props)
    @Composable @JvmStatic fun resourceText(props: CshTextProps) = show(props)
    @Composable @JvmStatic fun plainText(props: CshTextProps) = show(props)
    @Composable @JvmStatic fun highlightedText(props: CshTextProps) = show(props)
    @Composable @JvmStatic fun BodyText(props: CshTextProps) = show(props)
    @Composable @JvmStatic fun SmallText(props: CshTextProps) = show(props)
    @Composable @JvmStatic fun TitleText(props: CshTextProps) = show(props)
    @Composable @JvmStatic fun HeaderText(props: CshTextProps) = show(props)
    @Composable @JvmStatic fun SubHeaderText(props: CshTextProps) = show(props)
    @Composable @JvmStatic fun BadgeText(props: CshTextProps) = show(props)
    @Composable @JvmStatic fun CshText(props: CshTextProps) = show(props)
    @Composable @JvmStatic fun CshDescription(props: CshTextProps) = show(props)
    @Composable @JvmStatic fun b(props: CshTextProps) = show(props)
    @Composable @JvmStatic fun c(props: CshTextProps) = show(props)
    @Composable @JvmStatic fun d(props: CshTextProps) = show(props)

    /** Shows the text of [props] on a hand-written [composer], as show does inside a composable. */
    private fun showOn(props: CshTextProps, composer: androidx.compose.runtime.k_2?) {
        val impl = composer as androidx.compose.runtime.n_2
        val text = props.text.takeIf { it.isNotEmpty() }
            ?: props.textResId?.let { context(impl).getString(it) }
            ?: props.annotatedText?.toString()
            ?: ""
        impl.text(text, props.modifier)
    }

    @JvmStatic fun text(props: CshTextProps, composer: androidx.compose.runtime.k_2?, changed: Int) = showOn(props, composer)
    @JvmStatic fun resourceText(props: CshTextProps, composer: androidx.compose.runtime.k_2?, changed: Int) = showOn(props, composer)
    /** rememberLottieComposition of a raw resource: the call site keeps one result, loaded on first use. */
    @JvmStatic
    fun rememberComposition(spec: lottie.StringResource, composer: Composer, changed: Int): lottie.LottieUiState {
        val remembered = composer.rememberedValue()
        if (remembered is lottie.LottieUiState) return remembered
        val result = lottie.LottieUiState()
        result.value = com.airbnb.lottie.LottieCompositionFactory.fromRawResSync(context(composer), spec.resId).value
        composer.updateRememberedValue(result)
        return result
    }
}
