/*
 * Data Binding adapters that let layouts drive views through custom attributes: test status and
 * retry counts decide visibility, theme configs become icons, gradients and animations, and
 * localized keys become text. Theme-based adapters resolve a theme with TestItemUtil.getTheme,
 * build a full address with ImageUrl.INSTANCE.getUrl from the shared ImageUrl.INSTANCE.images
 * settings, and pass it to FileController to load. Some attribute names are bound twice, and Data
 * Binding picks the overload by view or value type. Many adapters return without touching the view
 * when the bound value is null, so the view keeps its earlier state.
 */
package `in`.dortavel.diagno.ui.base.bindingadapter

import android.animation.ObjectAnimator
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.LightingColorFilter
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView

import androidx.annotation.Keep
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.toColorInt
import androidx.core.view.isVisible
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.progressindicator.LinearProgressIndicator

import fonts.FontUtils

import colors.blend
import colors.withAlpha

import `in`.dortavel.diagno.core.data.result.ResultFailReason
import `in`.dortavel.diagno.core.hardware.HardwareItem
import `in`.dortavel.diagno.core.types.DiagnoState
import `in`.dortavel.diagno.core.types.PermissionItem
import `in`.dortavel.diagno.core.viewmodels.BaseGroupViewModel
import `in`.dortavel.diagno.core.viewmodels.BaseTestViewModel
import `in`.dortavel.diagno.ui.base.animation.CshAnimation
import `in`.dortavel.diagno.ui.base.file.FileController
import `in`.dortavel.diagno.ui.base.file.ImageUrl
import `in`.dortavel.diagno.ui.base.models.FileType
import `in`.dortavel.diagno.ui.base.models.ThemeConfigModel
import `in`.dortavel.diagno.ui.base.theme.CshThemeUtils
import `in`.dortavel.diagno.ui.base.util.TestItemUtil
import `in`.dortavel.localization.core.LocalizationUtility
import `in`.dortavel.localization.core.StringStorage

@Keep
object AllBindingAdapters {

    /**
     * Shows the tap-to-retry label only when the view is not flagged off, retries remain and the
     * state is a retest state. A null retryCount skips the retry check, so only the state decides.
     */
    @Keep
    @JvmStatic
    @BindingAdapter("bind:inflateTestStatus", "bind:retryCount")
    fun inflateTestStatus(textView: TextView, diagnoState: DiagnoState?, retryCount: Int?) {
        val context = textView.context

        // A view whose tag is Boolean true is always hidden, whatever the state or retry count.
        if (textView.tag != null && textView.tag is Boolean && textView.tag as Boolean) {
            textView.visibility = View.GONE
            return
        }

        // Check if retries exist and retry count <= 0
        if (retryCount != null && retryCount <= 0) {
            textView.visibility = View.GONE
            return
        }

        if (DiagnoState.retestStates().contains(diagnoState)) {
            textView.visibility = View.VISIBLE

            // Get localized text
            val localizedText = LocalizationUtility.getLocalizedResources(
                context, context.resources
            ).getString(R.string.test_status_tap_retry)
            textView.text = localizedText
        } else {
            textView.visibility = View.GONE
        }
    }

    /**
     * A value for which getFailReason returns null, other than 1, gets white text and is shown
     * only when the button has text. With empty text the visibility is left as it was. Any other
     * value hides the button and turns its text black.
     */
    @Keep
    @JvmStatic
    @BindingAdapter("enableView")
    fun bindEnableView(button: Button, value: Int?) {
        value?.let {
            if (ResultFailReason.getFailReason(it) == null && it != 1) {
                button.setTextColor(button.context.getColor(R.color.white))
                if (button.text?.isNotEmpty() == true) {
                    button.visibility = View.VISIBLE
                    return
                }
            } else {
                // INVISIBLE rather than GONE keeps the button's space in the layout.
                button.visibility = View.INVISIBLE
                button.setTextColor(button.context.getColor(R.color.black))
            }
        }
    }

    /**
     * A null text hides the button but keeps its space, and the old text stays set.
     */
    @Keep
    @JvmStatic
    @BindingAdapter("bindEvent")
    fun bindEventText(button: Button, text: String?) {
        if (text != null) {
            button.text = text
            button.visibility = View.VISIBLE
        } else button.visibility = View.INVISIBLE
    }

    @Keep
    @JvmStatic
    @BindingAdapter("bindEventTextUI")
    fun bindEventTextUI(textView: TextView, canBeEnable: Boolean?) {
        // A null value counts as false, so the view is disabled until true is bound.
        textView.isEnabled = canBeEnable == true
    }

    /**
     * True plays the tick animation and false the cross, each once with the view shown. Null hides
     * the view.
     */
    @Keep
    @JvmStatic
    @BindingAdapter("resultAnimation")
    fun bindResultAnim(animView: LottieAnimationView, value: Boolean?) {
        value?.let {
            if (it) {
                animView.isVisible = true
                animView.setAnimation(R.raw.tick)
                animView.playAnimation()
            } else {
                animView.isVisible = true
                animView.setAnimation(R.raw.cross)
                animView.playAnimation()
            }
        } ?: run {
            animView.isVisible = false
        }
    }

    @Keep
    @JvmStatic
    @BindingAdapter("resultMessage")
    fun bindResultMessage(textView: TextView, text: String?) {
        // A null message leaves the previous text in place.
        text?.let {
            textView.text = Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY)
        }
    }

    /**
     * Shows the view only when at least one BaseTestViewModel in any group is in a retest state
     * and still has retries. A null list keeps the flag null, and an empty list leaves it false,
     * so both hide the view.
     */
    @Keep
    @JvmStatic
    @BindingAdapter("bindAllRetest")
    fun bindRetest(layout: TextView, data: List<BaseGroupViewModel>?) {
        var isRetestAvailable: Boolean? = null

        data?.let {
            // Set before the scan so a non-empty list with no match ends as false, not null.
            isRetestAvailable = false
            if (it.isNotEmpty()) {
                it.forEach { model ->
                    val testViewModelList = model.testViewModels
                    if (testViewModelList.isNullOrEmpty()) return@forEach else {
                        loop@ for (item in testViewModelList) {
                            if (item is BaseTestViewModel) {
                                val retry = item.retryCount
                                val currentTestStatus = item.currentStatus.value
                                if (DiagnoState.retestStates().contains(currentTestStatus)) {
                                    if (retry > 0) {
                                        isRetestAvailable = true
                                        // Breaking out of the inner loop only skips the rest of
                                        // this group. Later groups are still scanned, but the flag
                                        // cannot go back to false.
                                        break@loop
                                    }
                                }
                            }
                        }
                    }
                }
            }
            if (it.isNotEmpty()) {
                it.forEach { model ->
                    val testViewModelList = model.testViewModels
                    if (testViewModelList.isNullOrEmpty()) return@forEach else {
                        loop@ for (item in testViewModelList) {
                            if (item is BaseTestViewModel) {
                                val retry = item.retryCount
                                if (retry <= 0) {
                                    return@let
                                }
                            }
                        }
                    }
                }
            }
        }

        if (isRetestAvailable == true) {
            layout.isVisible = true
        } else layout.isVisible = false
    }

    /**
     * Bolds the characters from start up to end. The indexes must lie within the text or setSpan
     * throws. With exclusive-exclusive spans, text typed at either edge is not bolded.
     */
    private fun boldText(text: String, start: Int, end: Int): Spannable {
        return SpannableString(text).apply {
            setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    @Keep
    @JvmStatic
    @BindingAdapter("bottomBackground")
    fun <T> bottomBackground(constraintLayout: ConstraintLayout, color: Int?) {
        try {
            color?.let {
                // Scales the alpha byte by 0.95. For 0xFF112233 the alpha is 255, giving 242.25,
                // and 242 is passed to withAlpha.
                var opacity = ((color shr 24) and 255) * 0.95
                constraintLayout.setBackgroundColor(color.withAlpha(opacity.toInt()))
            }
        } catch (_: Exception) {
        }
    }

    @Keep
    @JvmStatic
    @BindingAdapter("cardBackground")
    fun <T> cardBackground(cardView: CardView, color: String?) {
        // Dark mode always uses a fixed gray and ignores the bound color.
        if (CshThemeUtils.INSTANCE.isDarkModeOn(cardView.context)) {
            cardView.setCardBackgroundColor("#424242".toColorInt())
        } else {
            try {
                color?.let {
                    // toColorInt throws for a string it cannot parse. The catch then leaves the
                    // card's current background.
                    val color = it.toColorInt()
                    cardView.setCardBackgroundColor(color.blend(0.8f, Color.WHITE))
                }
            } catch (_: Exception) {
            }
        }

    }

    @Keep
    @JvmStatic
    @BindingAdapter("cardBackgroundLight")
    fun <T> cardBackgroundLight(cardView: CardView, color: Int?) {
        // Same as cardBackground, but takes a color int, so no parsing is needed.
        if (CshThemeUtils.INSTANCE.isDarkModeOn(cardView.context)) {
            cardView.setCardBackgroundColor("#424242".toColorInt())
        } else {
            try {
                color?.let {
                    cardView.setCardBackgroundColor(it.blend(0.8f, Color.WHITE))
                }
            } catch (_: Exception) {
            }
        }

    }

    @Keep
    @JvmStatic
    @BindingAdapter("cardElevationNew")
    fun cardElevationNew(cardView: CardView, expand: Boolean?) {
        // True gives the _2sdp elevation and false removes it. Null keeps the current elevation.
        expand?.let {
            cardView.cardElevation = if (expand) {
                cardView.resources.getDimension(R.dimen._2sdp)
            } else {
                0f
            }
        }

    }

    @Keep
    @JvmStatic
    @BindingAdapter("collapse")
    fun collapseAnimation(view: View, expand: Boolean?) {
        // True calls collapse with false, false expands, and null calls collapse with true. The
        // three cases reach CshAnimation differently.
        expand?.let {
            if (it == true) {
                CshAnimation.collapse(view, false)
            } else {
                CshAnimation.expandAction(view)
            }
        } ?: run {
            CshAnimation.collapse(view, true)
        }

    }

    /**
     * Colors the characters from start up to end. The index and edge rules are the same as in
     * boldText.
     */
    private fun colorMyText(text: String, start: Int, end: Int, color: Int): Spannable {
        return SpannableString(text).apply {
            setSpan(ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    @Keep
    @JvmStatic
    @BindingAdapter("cshTintColor")
    fun cshTintColor(imageView: ImageView, color: Int?) {
        color?.let {
            // SRC_IN keeps the image's shape and alpha but replaces its colors with the tint.
            imageView.setColorFilter(it, PorterDuff.Mode.SRC_IN)
        }
    }

    @Keep
    @JvmStatic
    @BindingAdapter("formatText", "formatArg", requireAll = true)
    fun getFormattedText(view: TextView, formatText: String, formatArg: Int) {
        // formatText is a key resolved through StringStorage, and formatArg fills its placeholder.
        // With "%d tests" and 3 the result is "3 tests".
        val curText = StringStorage.INSTANCE.getStringFromPrefsWithDefault(view.context, formatText)
        val format = try {
            String.format(curText, formatArg)
        } catch (e: Exception) {
            ""
        }
        view.text = format
    }

    @Keep
    @JvmStatic
    @BindingAdapter("htmlText")
    fun setHtmlText(view: TextView, localizedText: String) {
        // The key is resolved first and the result is then parsed as HTML, so markup must live in
        // the stored string.
        val curText = StringStorage.INSTANCE.getStringFromPrefsWithDefault(view.context, localizedText)
        view.text = Html.fromHtml(curText, Html.FROM_HTML_MODE_LEGACY)
    }

    @Keep
    @JvmStatic
    @BindingAdapter("localizedHint")
    fun setLocalizedHint(view: TextView, localizedText: String) {
        view.hint = StringStorage.INSTANCE.getStringFromPrefsWithDefault(view.context, localizedText)

    }

    @Keep
    @JvmStatic
    @BindingAdapter("localizedText")
    fun setLocalizedText(view: TextView, localizedText: String) {
        view.text = StringStorage.INSTANCE.getStringFromPrefsWithDefault(view.context, localizedText)
    }

    @Keep
    @JvmStatic
    @BindingAdapter("progressColorTint")
    fun setProgressColor(progressBar: ProgressBar, color: Int) {
        // Replaces the progress tint for every state with this one color.
        progressBar.progressTintList = ColorStateList.valueOf(color)
    }

    /**
     * Shares its attribute name with the circular overload below. The view type chooses which one
     * runs, and this one sets the indicator color directly.
     */
    @Keep
    @JvmStatic
    @BindingAdapter("customIndicatorColor")
    fun setLinearProgressIndicatorColor(
        progressBar: LinearProgressIndicator,
        indicatorColor: Int
    ) {
        progressBar.setIndicatorColor(indicatorColor)
    }

    @Keep
    @JvmStatic
    @BindingAdapter("customIndicatorColor")
    fun setProgressIndicatorColor(
        progressBar: CircularProgressIndicator,
        indicatorColor: Int
    ) {
        // A LightingColorFilter with add 0 multiplies each channel. A white drawable therefore
        // becomes exactly indicatorColor, while darker pixels stay darker. Only the indeterminate
        // drawable is tinted, and nothing happens if it is null.
        progressBar.indeterminateDrawable?.colorFilter =
            LightingColorFilter(indicatorColor, 0)
    }

    @Keep
    @JvmStatic
    @BindingAdapter("setLinearProgress")
    fun setLinearProgress(pb: LinearProgressIndicator, progress: Int) {
        // Animates the progress property from its current value to the target with the animator's
        // default duration, calling the view's setProgress on each frame.
        ObjectAnimator.ofInt(pb, "progress", progress).start()

    }

    @Keep
    @JvmStatic
    @BindingAdapter("setCircularProgress")
    fun setCircularProgress(pb: CircularProgressIndicator, progress: Int) {

        // Sets the value at once with no animation, unlike setLinearProgress.
        pb.progress = progress
    }

    @Keep
    @JvmStatic
    @BindingAdapter("progressIndicatorColor")
    fun <T> progressIndicatorColor(progressView: CircularProgressIndicator, color: Int?) {
        try {
            color?.let { progressView.setIndicatorColor(it) }
        } catch (_: Exception) {
        }
    }

    @Keep
    @JvmStatic
    @BindingAdapter("text_view_style")
    fun updateTextViewStyle(txtView: TextView, value: Boolean?) {
        // Both states use the same font and differ only in style. A null value leaves the typeface
        // as it is.
        value?.let {
            val lightTypeface = FontUtils.loadFont(R.font.noto_sans_display_medium, txtView.context)
            if (it) {
                txtView.setTypeface(lightTypeface, Typeface.BOLD)
            } else {
                txtView.setTypeface(lightTypeface, Typeface.NORMAL)
            }
        }
    }

    @Keep
    @JvmStatic
    @BindingAdapter("data")
    fun <T> setRecyclerViewViewData(recyclerView: RecyclerView, items: T?) {
        // Data is passed on only if the adapter is already a BindableAdapter. If the adapter is
        // set after this binding runs, these items are never delivered.
        if (recyclerView.adapter is BindableAdapter<*> && items != null) {
            (recyclerView.adapter as BindableAdapter<T>).setData(items)
        }
    }

    @Keep
    @JvmStatic
    @BindingAdapter("spinnerItems")
    fun setSpinnerItems(spinner: Spinner, items: List<String>?) {
        // Null or empty items remove the adapter, so the spinner shows nothing.
        if (!items.isNullOrEmpty()) {
            val adapter = ArrayAdapter(
                spinner.context,
                android.R.layout.simple_spinner_item,
                items
            )
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            spinner.adapter = adapter
        } else {
            spinner.adapter = null
        }
    }

    @Keep
    @JvmStatic
    @BindingAdapter(value = ["localizedText"])
    fun setLocalizedText(view: Button, localizedText: String) {
        view.text = StringStorage.INSTANCE.getStringFromPrefsWithDefault(view.context, localizedText)
    }

    @Keep
    @JvmStatic
    @BindingAdapter("underlineText")
    fun underlineText(textView: TextView, text: String?) {
        // The underline flag stays on the view's paint for all later text, and it is set even when
        // text is null.
        textView.paint?.isUnderlineText = true
        textView.text = text
    }

    @Keep
    @JvmStatic
    @BindingAdapter("imageFromTheme")
    fun loadImageFromTheme(imageView: ImageView, themeConfig: ThemeConfigModel?) {
        val context = imageView.context

        // A non-empty theme icon URL wins and is loaded from the shared base address. Otherwise a
        // gradient is drawn from the theme background color.
        val theme = TestItemUtil.getTheme(context, themeConfig)
        theme.iconUrl?.let {
            if (it.isNotEmpty()) {
                loadImageFromUrl(imageView, it, ImageUrl.INSTANCE.images?.baseUrl)
                return
            }
        }

        // The double bang throws if the theme has no background color. The gradient runs from half
        // the color's alpha to full: for an opaque color, 127 at the top-left to 255 at the
        // bottom-right.
        val color = TestItemUtil.getTheme(imageView.context, themeConfig).backgroundColor!!.toColorInt()
        val gradient = GradientDrawable(
            GradientDrawable.Orientation.TL_BR,
            intArrayOf(color.withAlpha((((color shr 24) and 255) * .5).toInt()), color)
        )

        gradient.cornerRadius = imageView.context.resources.getDimension(R.dimen._10sdp)
        imageView.background = gradient
    }

    @Keep
    @JvmStatic
    @BindingAdapter("bodyImageFromTheme")
    fun loadBodyImageFromTheme(imageView: ImageView, themeConfig: ThemeConfigModel?) {
        val context = imageView.context
        val theme = TestItemUtil.getTheme(context, themeConfig)

        val imageConfig = theme.imageConfig
        // Hides the view only when a type is set and it is not IMAGE. A missing config or a
        // missing type still tries to load, and the view's visibility is not changed on that path.
        if (imageConfig?.type != null && imageConfig.type != FileType.IMAGE) {
            imageView.isVisible = false
            return
        }
        loadImageFromUrl(imageView, imageConfig?.url, ImageUrl.INSTANCE.images?.baseUrl)
    }

    @Keep
    @JvmStatic
    @BindingAdapter("bodyLottieFromTheme")
    fun loadBodyLottieFromTheme(view: LottieAnimationView, themeConfig: ThemeConfigModel?) {
        val context = view.context
        val theme = TestItemUtil.getTheme(context, themeConfig)

        theme.imageConfig?.let {
            // Only a LOTTIE config shows the view and plays it in an endless loop. Every other
            // case, including a null config, falls through and hides the view.
            if (it.type == FileType.LOTTIE) {
                view.isVisible = true
                loadLottieFromUrl(view, it.url)
                view.repeatCount = ObjectAnimator.INFINITE
                view.playAnimation()
                return
            }
        }
        view.isVisible = false
    }


    @Keep
    @JvmStatic
    @BindingAdapter("loadStatusImage1")
    fun loadImageStatusImage1(imageView: ImageView, url: String) {
        FileController.loadAsync(imageView, url)
    }

    /**
     * False loads the negative image and true the positive one. Null leaves the image unchanged.
     * When getUrl returns null, the local drawable is used directly.
     */
    @Keep
    @JvmStatic
    @BindingAdapter("loadStatusImage")
    fun loadImageStatusImage(imageView: ImageView, boolean: Boolean?) {
        val images = ImageUrl.INSTANCE.images
        if (boolean == false) {
            // Error
            ImageUrl.INSTANCE.getUrl(images?.baseUrl, ImageUrl.INSTANCE.folderName, images?.negImage)
                ?.let {
                    FileController.loadAsync(imageView, it, R.drawable.ic_neg_img)
                }
                ?: imageView.setImageResource(R.drawable.ic_neg_img)
        } else if (boolean == true) {
            // Pass
            ImageUrl.INSTANCE.getUrl(images?.baseUrl, ImageUrl.INSTANCE.folderName, images?.posImage)
                ?.let {
                    FileController.loadAsync(imageView, it, R.drawable.ic_pos_img)
                }
                ?: imageView.setImageResource(R.drawable.ic_pos_img)
        }
    }

    /**
     * Overload on the same attribute for DiagnoState values. Retest states are checked first and
     * get the negative image, Completed gets the positive one, and any other state leaves the
     * image as it is.
     */
    @Keep
    @JvmStatic
    @BindingAdapter("loadStatusImage")
    fun loadImageStatusImage(imageView: ImageView, test_status: DiagnoState?) {
        val images = ImageUrl.INSTANCE.images
        if (DiagnoState.retestStates().contains(test_status)) {
            // Error
            ImageUrl.INSTANCE.getUrl(images?.baseUrl, ImageUrl.INSTANCE.folderName, images?.negImage)
                ?.let {
                    FileController.loadAsync(imageView, it, R.drawable.ic_neg_img)
                }
                ?: imageView.setImageResource(R.drawable.ic_neg_img)
        } else if (test_status is DiagnoState.Completed) {
            // Pass
            ImageUrl.INSTANCE.getUrl(images?.baseUrl, ImageUrl.INSTANCE.folderName, images?.posImage)
                ?.let {
                    FileController.loadAsync(imageView, it, R.drawable.ic_pos_img)
                }
                ?: imageView.setImageResource(R.drawable.ic_pos_img)
        }
    }

    @Keep
    @JvmStatic
    @BindingAdapter("loadHardwareIc")
    fun loadHardwareIc(imageView: ImageView, item: HardwareItem?) {
        item?.let {
            // The default icon is set only when no icon string exists and defaultIc is a positive
            // resource id. Otherwise this adapter leaves the image alone.
            if (it.icon.isNullOrEmpty() && it.defaultIc > 0) {
                imageView.setImageResource(it.defaultIc)
            }
        }
    }

    @Keep
    @JvmStatic
    @BindingAdapter("loadPermissionIc")
    fun loadPermissionIc(imageView: ImageView, item: PermissionItem?) {
        item?.let {
            // Same rule as loadHardwareIc, applied to permission items.
            if (it.icon.isNullOrEmpty() && it.defaultIc > 0) {
                imageView.setImageResource(it.defaultIc)
            }
        }
    }

    private fun loadLottieFromUrl(view: LottieAnimationView, url: String?) {
        // Lottie files use an empty folder name, while images use ImageUrl.INSTANCE.folderName.
        ImageUrl.INSTANCE.getUrl(ImageUrl.INSTANCE.images?.baseUrl, "", url)?.let {
            FileController.loadLottieAsync(view, it)
        }
    }

    private fun loadImageFromUrl(view: ImageView, url: String?, baseUrl: String?) {
        // Uses the shared folder name with the baseUrl the caller passes. If getUrl returns null,
        // the image is left untouched.
        ImageUrl.INSTANCE.getUrl(baseUrl, ImageUrl.INSTANCE.folderName, url)?.let {
            FileController.loadAsync(view, it)
        }
    }

    @Keep
    @JvmStatic
    @BindingAdapter("image_view_style")
    fun updateImageViewStyle(imageView: ImageView, value: Boolean?) {
        value?.let { isActive ->

            if (isActive) {
                imageView.clearColorFilter()
                // Resets both the filter and the alpha so an earlier inactive binding is fully
                // undone.
                imageView.imageAlpha = 255
            } else {
                // Convert to grayscale
                val colorMatrix = ColorMatrix().apply { setSaturation(0f) }
                imageView.colorFilter = ColorMatrixColorFilter(colorMatrix)
                // 128 of 255 draws the grayscale image at about half opacity.
                imageView.imageAlpha = 128
            }

        }
    }
}
