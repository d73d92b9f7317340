/*
 * Compose building blocks for a QR verification screen, plus three static helpers: an ARGB colour
 * blend, a wrapper that turns a value into a task, and an autofill-ID lookup. The screen
 * composables collect the view model's uiState as Compose state, so they recompose whenever it
 * emits. The header and title composables read the "is_session_flow" and "split_session_id"
 * preferences and the model's QC flag to pick which texts to show. QrHeaderSection,
 * QrExchangeCodeTitle and QrVerificationSection each create the process-wide
 * PreferenceUtilsHolder.instance if it is still null, so any of them can be the first to run.
 */
package app.cec.screens

import android.content.Context
import android.os.Build
import android.view.View
import android.view.autofill.AutofillId
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import autofill.AutofillIdWrapper
import mathutil.lerp
import prefs.PreferenceUtilsHolder
import tasks.TaskImpl as ResultTask
import app.button.CshTextProps
import theme.AppTheme
import viewapi.ViewApi26
import prefs.PreferenceStore as PreferenceUtils
import `in`.dortavel.cdp.ui.composeScreens.qrVerification.QrVerificationViewModel
import java.lang.reflect.Field
import app.cec.screens.CecImeiDialogUi.Companion.gammaToLinear as toLinear
import app.cec.screens.CecImeiDialogUi.Companion.linearToGamma as toSrgb
import `in`.dortavel.cec.app.R

object QrVerificationScreens {

    @JvmField
    var cachedField: Field? = null

    @JvmField
    var enabled: Boolean = false

    @Composable
    @JvmStatic
    fun QrVerificationScreen(model: QrVerificationViewModel) {
        val uiState by model.uiState.collectAsState()
        Box(modifier = Modifier.fillMaxWidth()) {
            // The corner radius comes from a dimension resource, so the card's rounding follows
            // the resource qualifiers for screen size or density.
            val shape = RoundedCornerShape(dimensionResource(R.dimen.card_radius))
            // Size is applied before padding, so the top margin falls inside the card_size box and
            // shrinks the area left for the QR content instead of enlarging the card.
            Card(
                modifier = Modifier
                    .testTag("qr_section_card")
                    .size(dimensionResource(R.dimen.card_size))
                    .padding(top = dimensionResource(R.dimen.imei_top_margin))
                    .align(Alignment.Center),
                shape = shape,
                elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
            ) {
                QrCodeContent(uiState)
            }
        }
    }

    @Composable
    @JvmStatic
    fun PassedTestSection(cnt: Int, totalTest: Int) {
        // When totalTest is 0, the "none passed" string is shown whatever cnt holds. Otherwise cnt
        // is formatted into tests_passed, so cnt = 3 renders the resource text with 3 substituted.
        val text = if (totalTest == 0) stringResource(R.string.no_tests_passed) else stringResource(R.string.tests_passed, cnt)

        // Color.Unspecified applies no tint, so the drawable keeps its own colours.
        Icon(
            painter = painterResource(R.drawable.ic_passed_section),
            contentDescription = "Passed",
            modifier = Modifier
                .testTag("passed_test_icon")
                .padding(start = dimensionResource(R.dimen.imei_start_margin))
                .size(dimensionResource(R.dimen.scan_padding_2)),
            tint = Color.Unspecified,
        )
        AppTheme.Text(
            props = CshTextProps(
                sizeSp = dimensionResource(R.dimen.label_size).value.sp,
                text = text,
                textColor = colorResource(R.color.option_selected),
                modifier = Modifier.testTag("passed_cnt_txt").padding(start = dimensionResource(R.dimen.spacing)),
            )
        )
    }

    @Composable
    @JvmStatic
    fun QrHeaderSection(context: Context, model: QrVerificationViewModel) {
        // Lazy initialisation built from applicationContext, so the stored instance is tied to the
        // application rather than to the Context the caller passed in. The cast below throws if
        // the holder was filled with a different type.
        if (PreferenceUtilsHolder.instance == null) {
            PreferenceUtilsHolder.instance = PreferenceUtils(context.applicationContext)
        }
        val prefUtils = PreferenceUtilsHolder.instance as PreferenceUtils
        val prefs = prefUtils.prefs

        Column(
            modifier = Modifier.padding(dimensionResource(R.dimen.scan_subtitle_padding)),
        ) {
            AppTheme.Text(
                props = CshTextProps(
                    sizeSp = dimensionResource(R.dimen.digit1_line_height).value.sp,
                    textRes = R.string.qr_header,
                    lineHeight = dimensionResource(R.dimen.line_height).value.sp,
                    maxLines = 5,
                    modifier = Modifier
                        .testTag("qr_header_text"),
                )
            )

            // Falls back to the bundled qr_title when sdkConfig is null, has no qrTitle, or has an
            // empty one.
            val qrTitle = model.sdkConfig?.qrTitle?.takeIf { it.isNotEmpty() } ?: stringResource(R.string.qr_title)
            // The subheader is hidden in a split session flow and in QC mode
            val isSessionFlow = prefs.getBoolean("is_session_flow", false) &&
                    prefs.getString("split_session_id", null).orEmpty().isNotEmpty()
            if (!isSessionFlow && !model.isQcMode) {
                AppTheme.TextPlain(
                    props = CshTextProps(
                        sizeSp = dimensionResource(R.dimen.scan_text_size).value.sp,
                        text = qrTitle,
                        lineHeight = dimensionResource(R.dimen.font_size).value.sp,
                        maxLines = 5,
                        modifier = Modifier
                            .testTag("qr_subheader_text")
                            .fillMaxWidth()
                            .padding(top = dimensionResource(R.dimen.scan_value_spacing)),
                    )
                )
            }
        }
    }

    @Composable
    @JvmStatic
    fun QrExchangeCodeTitle(
        context: Context,
        model: QrVerificationViewModel
    ) {
        if (PreferenceUtilsHolder.instance == null) {
            PreferenceUtilsHolder.instance = PreferenceUtils(context.applicationContext)
        }
        val prefUtils = PreferenceUtilsHolder.instance as PreferenceUtils
        val prefs = prefUtils.prefs

        // The branches are checked in order, so a split session wins over QC mode. With the
        // session flag set, a non-empty session id and isQcMode true, the split-session subtitle
        // is chosen.
        val titleRes = when {
            prefs.getBoolean("is_session_flow", false) &&
                    prefs.getString("split_session_id", null).orEmpty().isNotEmpty() -> {
                R.string.qr_subtitle_split_session
            }
            model.isQcMode -> {
                R.string.qr_subtitle_qc
            }
            else -> {
                R.string.qr_subtitle_default
            }
        }
        val title = stringResource(titleRes)
        AppTheme.Text(
            props = CshTextProps(
                sizeSp = dimensionResource(R.dimen.scan_text_size).value.sp,
                text = title,
                lineHeight = dimensionResource(R.dimen.font_size).value.sp,
                maxLines = 5,
                modifier = Modifier
                    .testTag("qr_exchange_code_title")
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(R.dimen.scan_subtitle_padding)),
            )
        )
    }

    @Composable
    @JvmStatic
    fun QrVerificationSection(
        context: Context,
        model: QrVerificationViewModel
    ) {
        // Top and horizontal padding read the same dimension, so changing scan_subtitle_padding
        // moves both.
        val topPadding = dimensionResource(R.dimen.scan_subtitle_padding)
        val horizontalPadding = dimensionResource(R.dimen.scan_subtitle_padding)
        val bottomPadding = dimensionResource(R.dimen.imei_spacing_2)
        val buttonHeight = dimensionResource(R.dimen.title_top_padding)
        val titleSpacing = dimensionResource(R.dimen.qr_border_width)
        val shapeRadius = dimensionResource(R.dimen.shape_radius)
        // Read but not used
        dimensionResource(R.dimen.item_spacing)
        val uiState by model.uiState.collectAsState()

        if (PreferenceUtilsHolder.instance == null) {
            PreferenceUtilsHolder.instance = PreferenceUtils(context.applicationContext)
        }
        val prefUtils = PreferenceUtilsHolder.instance as PreferenceUtils

        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = topPadding),
        ) {
            // The arguments are positional, so their order must match QrVerificationContent's
            // parameter list. Swapping two of the Dp values would compile but would place the
            // padding wrongly.
            QrVerificationContent(
                prefUtils,
                model,
                horizontalPadding,
                bottomPadding,
                titleSpacing,
                shapeRadius,
                uiState,
                buttonHeight,
            )
        }
    }

    // Blends two ARGB colors in linear light
    @JvmStatic
    fun interpolateColor(startColor: Int, fraction: Float, endColor: Int): Int {
        // Equal colours return at once, so no rounding error from the colour-space round trip can
        // alter the result.
        if (startColor == endColor) {
            return startColor
        }
        // Each channel is shifted down and masked with 0xff before scaling to 0..1. The mask
        // matters for alpha: 0xFF000000 is a negative Int, shr 24 sign-extends it to -1, and the
        // mask restores 255, which gives 1.0.
        val startA = (startColor shr 24 and 0xff) / 255.0f
        // RGB channels go through gammaToLinear before blending. Alpha is not converted and is
        // blended as it stands.
        val startR = toLinear((startColor shr 16 and 0xff) / 255.0f)
        val startG = toLinear((startColor shr 8 and 0xff) / 255.0f)
        val startB = toLinear((startColor and 0xff) / 255.0f)
        val endR = toLinear((endColor shr 16 and 0xff) / 255.0f)
        val endG = toLinear((endColor shr 8 and 0xff) / 255.0f)
        val endB = toLinear((endColor and 0xff) / 255.0f)
        // Each call passes the end value, the start value, the fraction and the start value again
        // to mathutil.lerp, in that order.
        val alpha = lerp((endColor shr 24 and 0xff) / 255.0f, startA, fraction, startA)
        val red = lerp(endR, startR, fraction, startR)
        val green = lerp(endG, startG, fraction, startG)
        val blue = lerp(endB, startB, fraction, startB)
        // Blended channels are converted back with linearToGamma and rescaled to 0..255 before
        // rounding.
        val redOut = toSrgb(red) * 255.0f
        val greenOut = toSrgb(green) * 255.0f
        val blueOut = toSrgb(blue) * 255.0f
        // Channels are packed back as ARGB bytes. Infix shl and or associate left to right, so red
        // is shifted to bits 16..23, alpha sits at 24..31 and green at 8..15, and blue is added
        // last in the low byte.
        val alphaBits = Math.round(alpha * 255.0f) shl 24
        val rgb = Math.round(redOut) shl 16 or alphaBits or (Math.round(greenOut) shl 8)
        return Math.round(blueOut) or rgb
    }

    @JvmStatic
    fun taskForResult(result: Any?): ResultTask {
        // The result is set before the task is returned, so callers receive a task that already
        // carries it, even when it is null.
        val task = ResultTask()
        task.setResult(result)
        return task
    }

    @JvmStatic
    fun getAutofillId(view: View): AutofillIdWrapper? {
        // Autofill IDs exist only from API 26. On older devices the method returns null, so
        // callers must handle null.
        if (Build.VERSION.SDK_INT >= 26) {
            val id: AutofillId = ViewApi26.getAutofillId(view)
            return AutofillIdWrapper(id)
        }
        return null
    }
}
