/*
 * Builds the Compose screens for an IMEI entry dialog and a QR verification page, plus static
 * helpers for colour curves, task waiting, index checks, config mapping, pointer gestures and
 * small array edits. CecImeiDialogContent hosts the dialog and the IMEI bottom sheet, registers
 * the image pickers they launch and hands picked images to CecImeiViewModel, whose uiState then
 * decides what is drawn. QrVerificationContent reads block flags from shared preferences and lays
 * out its sections, sheet and dialogs around QrVerificationViewModel. Several composables drive a
 * composer by hand: they pack per-argument flags into a dirty value, may skip their body, and
 * register a restart lambda. Shared state sits in companion fields and lazily created preference
 * holders.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.cec.screens

import android.content.Context
import android.net.Uri
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.addCallback
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.border.outlineBorder
import app.button.ButtonProps
import app.button.CshTextProps
import app.cec.callbacks.CecImeiState
import theme.AppTheme.CshText
import app.widget.CshButton
import `in`.dortavel.cdp.ui.composeScreens.cecImeiDialog.CecImeiViewModel
import `in`.dortavel.cdp.ui.composeScreens.qrVerification.QrVerificationViewModel
import `in`.dortavel.cdp.ui.main.CecSdkViewModel
import java.lang.reflect.Field
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import app.cec.callbacks.CecDialogComposables
import app.cec.callbacks.ComposableWrapper
import app.cec.callbacks.QrVerificationContent
import app.home.ConstraintHelpersCallback
import app.home.ConstraintMeasurePolicy
import app.home.ConstraintSemantics as ConstraintSemanticsBlock
import app.ui.ButtonFunctions as AppButtons
import devicereport.DeviceReportComposable
import emitters.ScreenHelpers
import app.lifecycle.ComposeContentInvoker
import lambdas.DispatchLambda
import pointer.PointerHandlerLambda
import props.StringActionLambda
import theme.AppTheme
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import components.AlertDialogView
import components.ShadowView
import prefs.PreferenceStore as PreferenceUtils
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import prefs.PreferenceStore
import textmodel.TextProps
import typography.MediumText
import typography.RegularText
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.input.pointer.changedToDownIgnoreConsumed
import androidx.compose.ui.input.pointer.changedToUp
import clicks.ClickCounter
import com.squareup.picasso.Picasso
import dragging.MOUSE_SLOP_FACTOR
import dragging.trackDrag
import `in`.dortavel.pdd.common.net.response.CaptureDataItem
import `in`.dortavel.pdd.common.net.response.CommonCaptureData
import `in`.dortavel.pdd.common.net.response.HelpInfo
import `in`.dortavel.pdd.common.net.response.MirrorConfig
import `in`.dortavel.pdd.common.net.response.OtherScreenData
import `in`.dortavel.pdd.common.net.response.PDDConfig
import `in`.dortavel.pdd.common.net.response.RectResponse2
import `in`.dortavel.pdd.common.net.response.ScreenCaptureData
import `in`.dortavel.pdd.common.remote.model.Data
import `in`.dortavel.pdd.common.remote.model.MlValidationMaxCount
import `in`.dortavel.pdd.common.remote.model.PDDConfigV2
import `in`.dortavel.pdd.common.remote.model.PddConfig
import java.io.IOException
import kotlin.math.pow
import okhttp3.HttpUrl
import okio.BufferedSource
import okio.ByteString.Companion.encodeUtf8
import selection.SelectionAdjustments
import selection.SelectionDragObserver
import android.content.ContentResolver
import android.view.inputmethod.ExtractedText
import androidx.appcompat.widget.d1_2
import tasks.AwaitListener
import tasks.CountDownTaskListener
import tasks.Task
import tasks.TaskImpl
import tasks.Tasks
import androidx.compose.runtime.m0_2
import b6.u0_2
import com.google.android.gms.common.internal.Preconditions
import g1.Q0_2
import n0.r0_2
import sysinfo.CpuFilter as CpuDirectoryFilter
import java.io.File
import java.util.TreeSet
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import android.app.Activity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import button.CashifyButton
import app.cec.callbacks.CecImeiState as WorkflowState
import common.CashifyLabel
import common.CashifyText
import `in`.dortavel.cdp.R
import textfield.CashifyCECTextField
import textfield.CashifyDivider
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import divider.AppDivider
import prefs.PreferenceUtilsHolder
import fb.QrVerificationCard
import settings.PreferenceUtils2

/**
 * All members sit in the companion object, so callers reach them through CecImeiDialogUi without
 * an instance; the abstract class has no members of its own.
 */
abstract class CecImeiDialogUi {
    companion object {
        // Reflection lookups, cached across calls.
        @JvmField
        var cachedField: Field? = null

        @JvmField
        var isFieldCached: Boolean = false

        @JvmField
        var cachedClass: Class<*>? = null

        @JvmField
        var isClassCached: Boolean = false

        @JvmField
        var cachedDeclaredField: Field? = null

        @JvmField
        var isDeclaredFieldCached: Boolean = false

        @JvmField
        var cachedInstanceField: Field? = null

        @JvmField
        var isInstanceFieldCached: Boolean = false

        /**
         * Starts at -1 and is set by getCpuCount; only a value of 1 or more is returned from this
         * cache, so a zero count is looked up again on the next call.
         */
        @JvmField
        var cachedIndex: Int = -1

        /**
         * Draws two stacked full-width buttons: the first is labelled with the configured see-how
         * text and reports through onResetButtonClicked, the second is labelled from
         * R.string.reevaluate_button and runs the retry action itself. One dimension,
         * imei_start_margin_2, gives the start, end and bottom padding and also the gap between
         * the two buttons.
         */
        @Composable
        @JvmStatic
        fun QrVerificationActions(
            model: QrVerificationViewModel,
            context: Context,
            onResetButtonClicked: () -> Unit,
            modifier: Modifier = Modifier,
        ) {
            // Falls back to the bundled label when the config has no text.
            val resetButtonText = remember {
                // remember has no keys, so the label is computed once when this enters
                // composition; a later change to model.sdkConfig does not relabel the button until
                // the composable leaves composition and comes back.
                val seeHowText = model.sdkConfig?.seeHowText
                if (seeHowText.isNullOrEmpty()) context.getString(R.string.see_how) else seeHowText
            }

            Column(
                modifier = Modifier.fillMaxWidth(1f).padding(
                    start = dimensionResource(R.dimen.imei_start_margin_2),
                    end = dimensionResource(R.dimen.imei_start_margin_2),
                    bottom = dimensionResource(R.dimen.imei_start_margin_2)
                ),
                verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.imei_start_margin_2)),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The label goes in as a plain string in the first ButtonProps slot, whereas the
                // second button passes a string resource in the third slot; only this button gets
                // a border, built by outlineBorder(3, option_selected colour), and its click goes
                // straight to onResetButtonClicked.
                CshButton(
                    0L,
                    ButtonProps(
                        resetButtonText,
                        null,
                        null,
                        dimensionResource(R.dimen.text_dimension).value.sp,
                        colorResource(R.color.scan_background),
                        colorResource(R.color.option_selected),
                        g0.S_2.a(Modifier.testTag("reset_btn"))
                            .height(dimensionResource(R.dimen.scan_title_padding)),
                        null,
                        false,
                        outlineBorder(3, colorResource(R.color.option_selected)),
                        dimensionResource(R.dimen.tnc_header_padding_2),
                        0f,
                        0f,
                        127782
                    ),
                    onResetButtonClicked
                )

                // Passes Color.Transparent where the first button passes the scan_background
                // colour; its trailing lambda builds a new retry action on each click and invokes
                // it at once with the context given to this composable.
                CshButton(
                    0L,
                    ButtonProps(
                        null,
                        null,
                        R.string.reevaluate_button,
                        dimensionResource(R.dimen.text_dimension).value.sp,
                        null,
                        Color.Transparent,
                        g0.S_2.a(Modifier.testTag("reevaluate_btn"))
                            .height(dimensionResource(R.dimen.scan_title_padding)),
                        null,
                        false,
                        null,
                        dimensionResource(R.dimen.button_margin),
                        0f,
                        0f,
                        128883
                    )
                ) {
                    // The second button re-evaluates: PDD data is cleared, then reEvaluate runs with
                    // the current context. It does not go through the reset callback.
                    fb.QrVerificationRetryAction(model, context, 0).invoke()
                }
            }
        }

        /**
         * Shows the expiry text only while uiState reports isExpired. The text, colour and spacing
         * are passed as numeric resource ids instead of R references.
         */
        @Composable
        @JvmStatic
        fun QrExpiryText(
            model: QrVerificationViewModel
        ) {
            // collectAsState subscribes to uiState, so the text appears or disappears on the next
            // composition after isExpired flips.
            if (model.uiState.collectAsState().value.isExpired) {
                // The padding chain applies a top padding, then the width fill, then pads all four
                // sides, so the space above the text is the sum of two dimensions.
                CshText(
                    CshTextProps(
                        dimensionResource(2131167527).value.sp,
                        null,
                        null,
                        2131951935,
                        colorResource(2131100555),
                        null,
                        0,
                        Modifier
                            .testTag("expiry_txt")
                            .padding(top = dimensionResource(2131167417))
                            .fillMaxWidth(1f)
                            .padding(
                                start = dimensionResource(2131166498),
                                top = dimensionResource(2131166498),
                                end = dimensionResource(2131166498),
                                bottom = dimensionResource(2131165954)
                            ),
                        998
                    )
                )
            }
        }

        /**
         * Hosts the IMEI dialog with its image pickers and the IMEI bottom sheet, and mirrors
         * the loading state of [model] to [sdkViewModel].
         */
        @Composable
        @JvmStatic
        fun CecImeiDialogContent(
            showLoader: Boolean?,
            onDialerClick: () -> Unit,
            model: CecImeiViewModel,
            onCloseClick: () -> Unit,
            onResultAvailable: (Any?) -> Unit,
            sdkViewModel: CecSdkViewModel = viewModel<CecSdkViewModel>(),
        ) {
            val state by model.uiState.collectAsState()
            val context = LocalContext.current
            // These three flags are read on each composition and passed to ImeiBottomSheet as
            // skipUpload, skipManual and startUpload in that order; ImeiDialog also receives
            // imeiInputManual.
            val imeiInputManual = model.isImeiInputManual
            val imeiFromScreenshot = model.isImeiFromScreenshot
            val screenshotFirst = model.isScreenshotFirst

            // Keyed on Unit, so observeResult starts once when this enters composition and is
            // cancelled when it leaves; showLoader and the two callbacks are captured from that
            // first composition, and later values passed to this function do not reach it.
            LaunchedEffect(Unit) {
                model.observeResult(context, showLoader, onResultAvailable, onCloseClick)
            }
            // fallback: getting images manually
            val fallbackPhotoPicker = rememberLauncherForActivityResult(
                contract = ActivityResultContracts.PickVisualMedia()
            ) { uri ->
                if (uri != null) {
                    // A null uri (nothing picked) ends the flow here; this launcher is the last
                    // resort for the other four, so nothing falls back further.
                    model.fetchIMEISuggestions(context, uri)
                }
            }
            // Declared after fallbackPhotoPicker because its callback launches that launcher. All
            // five launchers are registered on every composition in the same order, whether used
            // or not, which keeps each remembered launcher in the same place across
            // recompositions.
            val multiplePhotoPicker = rememberLauncherForActivityResult(
                contract = ActivityResultContracts.PickMultipleVisualMedia()
            ) { uris: List<Uri> ->
                if (uris.isEmpty()) {
                    // An empty list (the multi-select picker closed with nothing chosen) reopens
                    // the single-image picker with an image-only filter instead of ending the
                    // flow.
                    fallbackPhotoPicker.launch(
                        PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                    )
                } else {
                    // All chosen uris go to fetchSuggestions in one call, so the model receives
                    // the whole batch at once.
                    model.fetchSuggestions(context, uris)
                }
            }
            val launchDirectGallery = rememberLauncherForActivityResult(
                contract = ActivityResultContracts.GetContent()
            ) { uris: Uri? ->
                if (uris == null) {
                    fallbackPhotoPicker.launch(
                        PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                    )
                } else {
                    // A picked image goes to picassoFallbackImagescaptured rather than
                    // fetchSuggestions, so this path reaches the model through a different method
                    // than the photo-picker paths.
                    model.picassoFallbackImagescaptured(uris, context)
                }
            }

            // Behaves like visualPhotoPicker: one picked uri is wrapped in a one-item list for
            // fetchSuggestions, and null falls back. The two are separate registrations chosen by
            // different device checks in the upload click.
            val multipleSinglePhotoPicker = rememberLauncherForActivityResult(
                contract = ActivityResultContracts.PickVisualMedia()
            ) { uri ->
                if (uri == null) {
                    fallbackPhotoPicker.launch(
                        PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                    )
                } else {
                    model.fetchSuggestions(context, listOf(uri))
                }
            }
            val visualPhotoPicker = rememberLauncherForActivityResult(
                contract = ActivityResultContracts.PickVisualMedia()
            ) { uri ->
                if (uri == null) {
                    fallbackPhotoPicker.launch(
                        PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                    )
                } else {
                    model.fetchSuggestions(context, listOf(uri))
                }
            }
            Box(
                modifier = Modifier
                    .fillMaxSize()
            ) {
                // The trailing lambda is the upload action ImeiDialog runs, after setWorkflowTab,
                // when its hint line is tapped.
                ImeiDialog(
                    model,
                    imeiInputManual,
                    onDialerClick,
                ) {
                    // One request object serves the three photo-picker launchers; the GetContent
                    // launcher does not use it.
                    val mediaRequest =
                        PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                    // Picker choice, traced: a device whose Build.MANUFACTURER matches the checked
                    // name, ignoring case, gets multi-select on API 33 and above and the single
                    // picker below that. Any other device with isScreenshotFirst true and SDK_INT
                    // above S (31), e.g. API 32, gets visualPhotoPicker; API 31 or
                    // screenshot-first false gets GetContent.
                    if (Build.MANUFACTURER.equals("samsung", ignoreCase = true)) {
                        if (Build.VERSION.SDK_INT >= 33) {
                            multiplePhotoPicker.launch(mediaRequest)
                        } else {
                            multipleSinglePhotoPicker.launch(mediaRequest)
                        }
                    } else {
                        // Reads model.isScreenshotFirst at click time, while screenshotFirst above
                        // was read at composition; both come from the same property.
                        if (model.isScreenshotFirst && Build.VERSION.SDK_INT > Build.VERSION_CODES.S) {
                            visualPhotoPicker.launch(mediaRequest)
                        } else {
                            launchDirectGallery.launch("image/*")
                        }
                    }
                }
                // The sheet is removed once the model reaches PROCESSING_STATE or FINAL_STATE;
                // ImeiBottomSheet itself moves the state to PROCESSING_STATE for some flag
                // combinations, which hides it on the next composition.
                if (state.workflowState != CecImeiState.PROCESSING_STATE
                    && state.workflowState != CecImeiState.FINAL_STATE
                ) {
                    ImeiBottomSheet(
                        context,
                        model,
                        imeiInputManual,
                        imeiFromScreenshot,
                        screenshotFirst,
                        onCloseClick
                    )
                }
            }
            // These calls run in the composition body, so showLoader or hideLoader is called on
            // every recomposition, not only when showProgress changes, and the same call repeats
            // while the value stays the same.
            if (state.showProgress) {
                sdkViewModel.showLoader()
            } else {
                sdkViewModel.hideLoader()
            }
        }


        @JvmField
        var enabled: Boolean = false

        /**
         * Draws pickError centred on a full-size background, with the first recognised "can't be
         * picked" phrase given a span style. It opens with composer.U, computes dirty flags, then
         * either emits a Box holding a Column with the text or calls composer.N(), and finally
         * hands a ComposableWrapper to the scope returned by composer.r() when that scope is
         * non-null.
         */
        @JvmStatic
        fun showPickError(pickError: String, c: androidx.compose.runtime.k_2?, i: Int) {
            val composer = c as androidx.compose.runtime.n_2
            composer.U(-961443897)
            // When the caller left the bits of mask 6 in i clear, dirty gets 4 or 2 from
            // composer.g(pickError) combined with i; otherwise i is used unchanged. With i = 0, a
            // true check gives 4 and a false one gives 2.
            val dirty = if ((i and 6) == 0) (if (composer.g(pickError)) 4 else 2) or i else i
            // The body runs unless dirty's low two bits equal 2 and composer.x() returns true:
            // with i = 0 a true check gives 4, and 4 and 3 = 0, so it runs; a false check gives 2,
            // so the body is skipped when x() also holds.
            if ((dirty and 3) != 2 || !composer.x()) {
                // Both spellings are searched, straight and typographic apostrophe, so the span
                // appears whichever form the error text uses.
                val phrases = listOf("can't be picked", "can\u2019t be picked").asSequence()
                composer.S(887815792)
                val invalid = (dirty and 0xe) == 4
                var remembered = composer.H()
                // The finder is rebuilt when dirty and 0xe equals 4, the case where the check on
                // pickError came out true, or when the slot holds the empty marker j.a; otherwise
                // the one stored by an earlier composition is reused.
                if (invalid || remembered === androidx.compose.runtime.j.a) {
                    remembered = DispatchLambda(14, pickError)
                    composer.d0(remembered)
                }
                val findRange = remembered as (String) -> Pair<Int, Int>?
                composer.p(false)
                // First phrase found in the error text, as a start/end pair
                val match = phrases.map(findRange).firstOrNull { it != null }
                // phrases is a Sequence, so map is lazy and firstOrNull stops at the first
                // non-null pair; if the straight phrase yields a pair, the typographic one is
                // never searched. With no pair, start and end are both -1.
                val start = if (match != null) match.first else -1
                val end = if (match != null) match.second else -1

                val builder = StringBuilder(16)
                ArrayList<Any>()
                val spanStyles = ArrayList<q1.c_2<q1.K_2>>()
                ArrayList<Any>()
                builder.append(pickError)
                // The span is added only for start of 0 or more and end within pickError's length:
                // a pair (10, 25) on a 40-character message adds one span from 10 to 25, while -1
                // or an end of 41 adds none and the text shows plain.
                if (start >= 0 && end <= pickError.length) {
                    val style = q1.K_2(
                        0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, B1.l_2.c, null,
                        61439
                    )
                    spanStyles.add(q1.c_2(style, start, end, 8))
                }
                val text = builder.toString()
                val ranges = ArrayList<Any>(spanStyles.size)
                val size = spanStyles.size
                // Each span is converted with the final builder length, which equals
                // pickError.length because nothing else was appended.
                for (index in 0 until size) {
                    ranges.add(spanStyles[index].a(builder.length))
                }
                val highlightedErrorText = q1.g_2(text, ranges)

                // Full-size background box
                val background = androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.c_2.c,
                    AppTheme.color(composer, R.color.scan_background),
                    O0.G_2.a
                )
                val boxPolicy = g0.o_2.d(H0.d_2.x, false)
                val boxKeyHash = composer.P
                val boxLocals = composer.m()
                val boxModifier = H0.a_2.c(background, composer)
                val node = f1.j.V
                val constructor = f1.i_2.b
                composer.W()
                // composer.O chooses between composer.l(constructor) and composer.g0() before the
                // layout state is applied; the same sequence repeats for the Column below and in
                // the other hand-driven composables.
                if (composer.O) {
                    composer.l(constructor)
                } else {
                    composer.g0()
                }
                // applyLayoutState receives composer for both composer parameters; its result goes
                // to E.p_2.o only when composer.O is true or the value from composer.H() differs
                // from boxKeyHash.
                val setBoxKeyHash = applyLayoutState(node, composer, boxPolicy, composer, boxLocals)
                if (composer.O || composer.H() != boxKeyHash) {
                    E.p_2.o(setBoxKeyHash, boxKeyHash, composer, boxKeyHash)
                }
                val setModifier = f1.i_2.c
                androidx.compose.runtime.u_2.B(setModifier, composer, boxModifier)

                // Centered column holding the text
                val centered = androidx.compose.foundation.layout.a_2.a.a(H0.o_2.a, H0.d_2.B)
                val columnPolicy = g0.r_2.a(g0.j.c, H0.d_2.Z, composer, 48)
                val columnKeyHash = composer.P
                val columnLocals = composer.m()
                val columnModifier = H0.a_2.c(centered, composer)
                composer.W()
                if (composer.O) {
                    composer.l(constructor)
                } else {
                    composer.g0()
                }
                val setColumnKeyHash = applyLayoutState(node, composer, columnPolicy, composer, columnLocals)
                if (composer.O || composer.H() != columnKeyHash) {
                    E.p_2.o(setColumnKeyHash, columnKeyHash, composer, columnKeyHash)
                }
                androidx.compose.runtime.u_2.B(setModifier, composer, columnModifier)

                val textColor = AppTheme.color(composer, R.color.imei_dialog_text)
                val fontSize = e7.a_2.J(ScreenHelpers.dimen(composer, R.dimen.text_dimension), 4294967296L)
                val lineHeight = e7.a_2.J(ScreenHelpers.dimen(composer, R.dimen.line_height_dimension), 4294967296L)
                val textModifier = androidx.compose.foundation.layout.b_2.d(
                    androidx.compose.foundation.layout.c_2.c(
                        androidx.compose.ui.platform.a_2.a(H0.o_2.a, "mdm_lock_txt"),
                        1.0f
                    ),
                    ScreenHelpers.dimen(composer, R.dimen.title_top_padding)
                )
                // Passes highlightedErrorText, the span-styled string, in the third slot instead
                // of a plain string or resource id, so the highlight reaches the text; the text is
                // tagged "mdm_lock_txt".
                AppTheme.text(
                    CshTextProps(
                        fontSize,
                        null,
                        highlightedErrorText,
                        null,
                        textColor,
                        H1.o_2(lineHeight),
                        3,
                        textModifier,
                        906
                    ),
                    composer,
                    8
                )
                composer.p(true)
                composer.p(true)
            } else {
                composer.N()
            }
            val endRestartGroup = composer.r()
            if (endRestartGroup != null) {
                // The wrapper keeps i and pickError for the restart scope, so a later replay uses
                // the same message and flags.
                endRestartGroup.d = ComposableWrapper(i, pickError, 4)
            }
        }

        /**
         * Lays out the carrier and SIM operator names with a dialer action using the constraint
         * helpers imported from app.home. It computes three flag slots, reads or creates eight
         * remembered objects, then passes the content lambda six dimensions, both names and
         * onDialerClick.
         */
        @JvmStatic
        fun showDialerPanel(
            networkCarrier: String,
            simOperatorName: String,
            onDialerClick: () -> Unit,
            c: androidx.compose.runtime.k_2?,
            i: Int
        ) {
            val composer = c as androidx.compose.runtime.n_2
            composer.U(1829383225)
            // Each argument owns a bit pair: networkCarrier 4 or 2, simOperatorName 32 or 16,
            // onDialerClick 256 or 128, each filled only when the caller left that slot of i
            // (masks 6, 0x30, 0x180) clear.
            var dirty = if ((i and 6) == 0) (if (composer.g(networkCarrier)) 4 else 2) or i else i
            if ((i and 0x30) == 0) {
                dirty = dirty or (if (composer.g(simOperatorName)) 32 else 16)
            }
            if ((i and 0x180) == 0) {
                dirty = dirty or (if (composer.i(onDialerClick)) 256 else 128)
            }
            // Mask 0x93 keeps the low two bits plus the 16 and 128 bits; the body is skipped only
            // when these equal 146 (2 + 16 + 128) and composer.x() is true. All three checks false
            // gives 146, so it may skip; a true check on networkCarrier gives 4 + 16 + 128 = 148,
            // masked to 144, so the body runs.
            if ((dirty and 0x93) != 146 || !composer.x()) {
                // r1 to r6 are read on every run of the body and handed to the content lambda;
                // only r3 is also used here, as one padding value of the outer modifier.
                val r1 = ScreenHelpers.dimen(composer, R.dimen.qr_border_width)
                val r2 = ScreenHelpers.dimen(composer, R.dimen.imei_spacing_2)
                val r3 = ScreenHelpers.dimen(composer, R.dimen.scan_subtitle_padding)
                val r4 = ScreenHelpers.dimen(composer, R.dimen.imei_spacing_4)
                val r5 = ScreenHelpers.dimen(composer, R.dimen.title_top_padding)
                val r6 = ScreenHelpers.dimen(composer, R.dimen.imei_spacing_6)
                val modifier = androidx.compose.foundation.layout.b_2.h(
                    androidx.compose.foundation.layout.c_2.c(H0.o_2.a, 1.0f),
                    0.0f, 0.0f, r3, 0.0f, 11
                )
                composer.S(-1003410150)
                composer.S(212064437)
                composer.p(false)
                val density = composer.k(g1.g0_2.h) as H1.c_2
                val empty = androidx.compose.runtime.j.a

                // Constraint layout state kept across recompositions
                var rememberedMeasurer = composer.H()
                // Eight read-or-create steps follow in a fixed order; each compares composer.H()
                // with the empty marker and stores a new value with composer.d0, and each cast
                // assumes the value found at that step has the type created there, so reordering
                // or inserting a step would break those casts.
                if (rememberedMeasurer === empty) {
                    rememberedMeasurer = N1.m_2(density)
                    composer.d0(rememberedMeasurer)
                }
                val measurer = rememberedMeasurer as N1.m_2
                var rememberedScope = composer.H()
                if (rememberedScope === empty) {
                    rememberedScope = N1.h_2()
                    composer.d0(rememberedScope)
                }
                val scope = rememberedScope as N1.h_2
                var rememberedTracker = composer.H()
                if (rememberedTracker === empty) {
                    rememberedTracker = androidx.compose.runtime.u_2.x(false)
                    composer.d0(rememberedTracker)
                }
                val contentTracker = rememberedTracker as androidx.compose.runtime.Z_2<Boolean>
                var rememberedConstraintSet = composer.H()
                if (rememberedConstraintSet === empty) {
                    // Built from scope, created one step earlier, so these two steps cannot swap.
                    rememberedConstraintSet = N1.k_2(scope)
                    composer.d0(rememberedConstraintSet)
                }
                val constraintSet = rememberedConstraintSet as N1.k_2
                var rememberedRequester = composer.H()
                if (rememberedRequester === empty) {
                    rememberedRequester = androidx.compose.runtime.u_2.w(Unit, androidx.compose.runtime.V_2.z)
                    composer.d0(rememberedRequester)
                }
                val remeasureRequester = rememberedRequester as androidx.compose.runtime.Z_2<Unit>
                // The policy is rebuilt when composer.i(measurer) or composer.e(257) returns true,
                // not only when its slot is empty; the helper callback below is built only when
                // its slot is empty.
                val invalidPolicy = composer.i(measurer) or composer.e(257)
                var rememberedPolicy = composer.H()
                if (invalidPolicy || rememberedPolicy === empty) {
                    rememberedPolicy = ConstraintMeasurePolicy(remeasureRequester, measurer, constraintSet, contentTracker, 6)
                    composer.d0(rememberedPolicy)
                }
                val measurePolicy = rememberedPolicy as d1.K_2
                var rememberedHelpers = composer.H()
                if (rememberedHelpers === empty) {
                    rememberedHelpers = ConstraintHelpersCallback(contentTracker, constraintSet, 6)
                    composer.d0(rememberedHelpers)
                }
                val onHelpersChanged = rememberedHelpers as () -> Unit
                // The semantics block depends on measurer alone and is rebuilt when
                // composer.i(measurer) returns true.
                val invalidSemantics = composer.i(measurer)
                var rememberedSemantics = composer.H()
                if (invalidSemantics || rememberedSemantics === empty) {
                    rememberedSemantics = ConstraintSemanticsBlock(measurer, 6)
                    composer.d0(rememberedSemantics)
                }
                // QrVerificationContent here takes eleven arguments, so it resolves to the
                // imported app.cec.callbacks.QrVerificationContent class, not the four-parameter
                // composable of the same name in this companion.
                d1.d0.a(
                    n1.k_2.a(modifier, false, rememberedSemantics as (Any?) -> Unit),
                    D0.j.d(
                        1200550679,
                        QrVerificationContent(
                            remeasureRequester,
                            scope,
                            onHelpersChanged,
                            r6,
                            r5,
                            networkCarrier,
                            r2,
                            onDialerClick,
                            r4,
                            simOperatorName,
                            r1
                        ),
                        composer
                    ),
                    measurePolicy,
                    composer,
                    48
                )
                composer.p(false)
            } else {
                composer.N()
            }
            // DeviceReportComposable keeps the three arguments and i for the restart scope.
            val endRestartGroup = composer.r()
            if (endRestartGroup != null) {
                endRestartGroup.d = DeviceReportComposable(networkCarrier, simOperatorName, onDialerClick, i)
            }
        }

        /**
         * Draws the sheet's header row: a headline taking the leftover width and a close icon
         * button that calls onClick. text takes the 4/2 bits and onClick the 32/16 bits; the body
         * is skipped only when dirty and 0x13 equals 18 and composer.x() is true.
         */
        @JvmStatic
        fun showImeiSheet(text: String, onClick: () -> Unit, c: androidx.compose.runtime.k_2?, i: Int) {
            val composer = c as androidx.compose.runtime.n_2
            composer.U(-1199010619)
            var dirty = if ((i and 6) == 0) (if (composer.g(text)) 4 else 2) or i else i
            if ((i and 0x30) == 0) {
                dirty = dirty or (if (composer.i(onClick)) 32 else 16)
            }
            if ((dirty and 0x13) != 18 || !composer.x()) {
                val rowModifier = androidx.compose.foundation.layout.b_2.h(
                    androidx.compose.foundation.layout.c_2.c(H0.o_2.a, 1.0f),
                    ScreenHelpers.dimen(composer, R.dimen.scan_subtitle_padding),
                    ScreenHelpers.dimen(composer, R.dimen.scan_padding_2),
                    0.0f,
                    0.0f,
                    12
                )
                val rowPolicy = g0.O_2.a(g0.j.a, H0.d_2.X, composer, 48)
                val rowKeyHash = composer.P
                val rowLocals = composer.m()
                val rowMaterialized = H0.a_2.c(rowModifier, composer)
                val node = f1.j.V
                val constructor = f1.i_2.b
                composer.W()
                if (composer.O) {
                    composer.l(constructor)
                } else {
                    composer.g0()
                }
                val setRowKeyHash = applyLayoutState(node, composer, rowPolicy, composer, rowLocals)
                if (composer.O || composer.H() != rowKeyHash) {
                    E.p_2.o(setRowKeyHash, rowKeyHash, composer, rowKeyHash)
                }
                androidx.compose.runtime.u_2.B(f1.i_2.c, composer, rowMaterialized)
                val textColor = AppTheme.color(composer, R.color.imei_secondary_text)
                val fontSize = e7.a_2.J(ScreenHelpers.dimen(composer, R.dimen.font_size), 4294967296L)
                val lineHeight = e7.a_2.J(ScreenHelpers.dimen(composer, R.dimen.line_height_2), 4294967296L)
                val taggedModifier = androidx.compose.ui.platform.a_2.a(H0.o_2.a, "imei_bottom_sheet_headline")
                if (!(1.0f > 0.0)) {
                    h0.a_2.a("invalid weight; must be greater than zero")
                }
                // LayoutWeightElement(1.0f, true) gives the headline weight 1 with fill, so it
                // takes the row's remaining width and pushes the close icon to the end.
                val headlineModifier = taggedModifier.k(LayoutWeightElement(1.0f, true))
                AppTheme.text(
                    CshTextProps(
                        fontSize,
                        text,
                        null,
                        null,
                        textColor,
                        H1.o_2(lineHeight),
                        5,
                        headlineModifier,
                        908
                    ),
                    composer,
                    8
                )
                // dirty shr 3 and 0xe moves onClick's bit pair into the low positions, 32 becoming
                // 4 and 16 becoming 2, before the 0x30000 bits are added unchanged.
                app.coroutines.D0_2.d(
                    onClick,
                    androidx.compose.foundation.layout.c_2.j(H0.o_2.a, ScreenHelpers.dimen(composer, R.dimen.scan_image_size)),
                    false,
                    null,
                    CecDialogComposables.closeIcon,
                    composer,
                    (dirty shr 3 and 0xe) or 0x30000
                )
                composer.p(true)
            } else {
                composer.N()
            }
            val endRestartGroup = composer.r()
            if (endRestartGroup != null) {
                endRestartGroup.d = StringActionLambda(text, i, onClick, 2)
            }
        }

        /**
         * Draws a full-size coloured panel with a message and one button that calls onRetry;
         * touches on the panel go to a shared pointer handler. onRetry has the only flag slot (4
         * or 2), with the same skip rule as showPickError.
         */
        @JvmStatic
        fun showWifiOffScreen(onRetry: () -> Unit, c: androidx.compose.runtime.k_2?, i: Int) {
            val composer = c as androidx.compose.runtime.n_2
            composer.U(1463663922)
            val dirty = if ((i and 6) == 0) (if (composer.i(onRetry)) 4 else 2) or i else i
            if ((dirty and 3) != 2 || !composer.x()) {
                val background = androidx.compose.foundation.layout.b_2.d(
                    androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.c_2.c,
                        AppTheme.color(composer, R.color.imei_dialog_text),
                        O0.G_2.a
                    ),
                    ScreenHelpers.dimen(composer, R.dimen.scan_subtitle_padding)
                )
                composer.S(1032187828)
                var remembered = composer.H()
                if (remembered === androidx.compose.runtime.j.a) {
                    // The remember step has no invalidation check, so
                    // PointerHandlerLambda.instance is stored on first composition and reused
                    // afterwards.
                    remembered = PointerHandlerLambda.instance
                    composer.d0(remembered)
                }
                val handler = remembered as PointerInputEventHandler
                composer.p(false)
                // Pointer input on the full-screen box
                val touchModifier = Z0.A_2.b(background, Unit, handler)
                val boxPolicy = g0.o_2.d(H0.d_2.x, false)
                val boxKeyHash = composer.P
                val boxLocals = composer.m()
                val boxModifier = H0.a_2.c(touchModifier, composer)
                val node = f1.j.V
                val constructor = f1.i_2.b
                composer.W()
                if (composer.O) {
                    composer.l(constructor)
                } else {
                    composer.g0()
                }
                val setBoxKeyHash = applyLayoutState(node, composer, boxPolicy, composer, boxLocals)
                if (composer.O || composer.H() != boxKeyHash) {
                    E.p_2.o(setBoxKeyHash, boxKeyHash, composer, boxKeyHash)
                }
                val setModifier = f1.i_2.c
                androidx.compose.runtime.u_2.B(setModifier, composer, boxModifier)

                val centered = androidx.compose.foundation.layout.a_2.a.a(H0.o_2.a, H0.d_2.B)
                val columnPolicy = g0.r_2.a(g0.j.c, H0.d_2.Z, composer, 48)
                val columnKeyHash = composer.P
                val columnLocals = composer.m()
                val columnModifier = H0.a_2.c(centered, composer)
                composer.W()
                if (composer.O) {
                    composer.l(constructor)
                } else {
                    composer.g0()
                }
                val setColumnKeyHash = applyLayoutState(node, composer, columnPolicy, composer, columnLocals)
                if (composer.O || composer.H() != columnKeyHash) {
                    E.p_2.o(setColumnKeyHash, columnKeyHash, composer, columnKeyHash)
                }
                androidx.compose.runtime.u_2.B(setModifier, composer, columnModifier)

                val textColor = AppTheme.color(composer, R.color.scan_background)
                val fontSize = e7.a_2.J(ScreenHelpers.dimen(composer, R.dimen.font_size_2), 4294967296L)
                val textModifier = androidx.compose.foundation.layout.c_2.c(
                    androidx.compose.ui.platform.a_2.a(H0.o_2.a, "turn_off_wifi_txt"),
                    1.0f
                )
                // Text from R.string.imei_dialog_button, tagged "turn_off_wifi_txt", in the
                // scan_background colour on a panel filled with the imei_dialog_text colour.
                AppTheme.resourceText(
                    CshTextProps(
                        fontSize,
                        null,
                        null,
                        R.string.imei_dialog_button,
                        textColor,
                        null,
                        3,
                        textModifier,
                        934
                    ),
                    composer,
                    8
                )
                val buttonColor = AppTheme.color(composer, R.color.option_selected)
                val buttonTextColor = AppTheme.color(composer, R.color.scan_background)
                val buttonRadius = ScreenHelpers.dimen(composer, R.dimen.button_radius)
                // Tagged "wifi_retry_btn"; its spacing comes from imei_start_margin_2 and
                // scan_subtitle_padding.
                val buttonModifier = androidx.compose.foundation.layout.b_2.d(
                    androidx.compose.foundation.layout.c_2.p(
                        androidx.compose.foundation.layout.b_2.f(
                            androidx.compose.ui.platform.a_2.a(H0.o_2.a, "wifi_retry_btn"),
                            0.0f,
                            ScreenHelpers.dimen(composer, R.dimen.imei_start_margin_2),
                            1
                        ),
                        3
                    ),
                    ScreenHelpers.dimen(composer, R.dimen.scan_subtitle_padding)
                )
                // (dirty shl 6) and 0x380 moves onRetry's 4 or 2 to 256 or 128, the bit pair this
                // file's flag scheme gives a third argument, which is where onRetry sits in this
                // call.
                AppButtons.Button(
                    0L,
                    ButtonProps(
                        null,
                        null,
                        R.string.error_ok_button,
                        0L,
                        O0.p_2(buttonTextColor),
                        buttonColor,
                        buttonModifier,
                        null,
                        false,
                        null,
                        buttonRadius,
                        0.0f,
                        0.0f,
                        128811
                    ),
                    onRetry,
                    composer,
                    (dirty shl 6) and 0x380
                )
                composer.p(true)
                composer.p(true)
            } else {
                composer.N()
            }
            val endRestartGroup = composer.r()
            if (endRestartGroup != null) {
                // ComposeContentInvoker keeps i and onRetry for the restart scope.
                endRestartGroup.d = ComposeContentInvoker(i, 1, onRetry)
            }
        }

        /**
         * Runs onResumeAction on each ON_RESUME and onPauseAction on each ON_PAUSE of the current
         * lifecycle owner while in composition. If the owner is already resumed when the observer
         * is added, the lifecycle delivers ON_RESUME at once, so the resume action also fires on
         * entry.
         */
        @Composable
        @JvmStatic
        fun OnResumePauseEffect(
            onResumeAction: () -> Unit,
            onPauseAction: () -> Unit
        ) {
            val lifecycleOwner = LocalLifecycleOwner.current
            // Keyed on lifecycleOwner: a new owner removes the old observer through onDispose and
            // registers a fresh one; the two action lambdas are captured from the composition that
            // started the effect.
            DisposableEffect(lifecycleOwner) {
                val observer = LifecycleEventObserver { _, event ->
                    when (event) {
                        Lifecycle.Event.ON_RESUME -> onResumeAction()
                        Lifecycle.Event.ON_PAUSE -> onPauseAction()
                        else -> {}
                    }
                }
                lifecycleOwner.lifecycle.addObserver(observer)
                // Removing the observer on dispose stops the callbacks when this leaves
                // composition, even if the lifecycle owner lives on.
                onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
            }
        }

        /**
         * Assembles the QR verification page. Unless a block flag is set it shows a scrolling
         * column of header, exchange-code title, action buttons and device report; otherwise a
         * blocked-device message. A bottom column with shadow, optional loader and sheet is drawn
         * in both cases, followed by the action and re-evaluate dialogs when uiState asks for
         * them.
         */
        @Composable
        @JvmStatic
        fun QrVerificationContent(
            onReset: () -> Unit,
            onReEvaluate: () -> Unit,
            showDeviceReport: () -> Unit,
            qrVerificationViewModel: QrVerificationViewModel = viewModel()
        ) {
            val current = LocalContext.current
            val uiState = qrVerificationViewModel.uiState.collectAsState()
            // The shared preference wrapper is created lazily on first use
            if (PreferenceStore.instance == null) {
                // ValidTillText performs the same check on the same holder, so whichever runs
                // first creates it from the application context and later calls reuse it.
                PreferenceStore.instance = PreferenceUtils(current.applicationContext)
            }
            val preferenceUtils = PreferenceStore.instance as PreferenceUtils
            val preferences = preferenceUtils.sharedPreferences
            // Keyed on Unit, so setupOtpObserver runs once each time this enters composition, not on every
            // recomposition.
            LaunchedEffect(Unit) {
                qrVerificationViewModel.setupOtpObserver(current)
            }
            val uiEvent = qrVerificationViewModel.uiEvent
            // Keyed on the uiEvent flow object: collection lasts while this is in composition and
            // restarts only if the view model hands out a different flow instance; each event is
            // handled with the context captured at launch.
            LaunchedEffect(uiEvent) {
                uiEvent.collect { event -> qrVerificationViewModel.handleUiEvent(current, event) }
            }
            // Through OnResumePauseEffect, checkExpired also runs as soon as this enters
            // composition while the owner is resumed, not only after a pause.
            OnResumePauseEffect(
                onResumeAction = { qrVerificationViewModel.checkExpired() },
                onPauseAction = { qrVerificationViewModel.pauseOtpManager() }
            )
            Box(modifier = Modifier.fillMaxSize().background(Color.White, RectangleShape)) {
                // All five flags default to false when absent; any one being true replaces the
                // whole scrolling content with the blocked message.
                if (!preferences.getBoolean("is_mdm_block", false) && !preferences.getBoolean("is_finance_block", false)
                    && !preferences.getBoolean("is_google_block", false) && !preferences.getBoolean("is_root_device_block", false)
                    && !preferences.getBoolean("is_imei_block", false)
                ) {
                    // verticalScroll comes before padding, so the 100.dp bottom padding sits
                    // inside the scrollable content and adds that much scroll room after
                    // DeviceReport, where the bottom column is drawn over the page.
                    Column(
                        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(bottom = 100.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        QrVerificationScreens.QrHeaderSection(current, qrVerificationViewModel)
                        QrVerificationScreens.QrExchangeCodeTitle(current, qrVerificationViewModel)
                        QrVerificationActions(qrVerificationViewModel, current, onReset)
                        DeviceReport(current, qrVerificationViewModel, showDeviceReport)
                    }
                } else {
                    // The when picks the first true flag in the order mdm, finance, google, root,
                    // imei: with is_finance_block and is_imei_block both true, the finance message
                    // is shown. The preferences are read a second time here.
                    BlockedDeviceMessage(
                        when {
                            preferences.getBoolean("is_mdm_block", false) ->
                                "This phone is locked by brand for security reasons and hence can't be picked. Please contact brand to remove the MDM lock."
                            preferences.getBoolean("is_finance_block", false) ->
                                "We have identified finance lock on your device and hence this device can't be picked."
                            preferences.getBoolean("is_google_block", false) ->
                                "We have identified locks on your device and hence this device can't be picked."
                            preferences.getBoolean("is_root_device_block", false) ->
                                "This device has Boot Loader enabled and hence this device can't be picked."
                            preferences.getBoolean("is_imei_block", false) ->
                                "This device IMEI is in the blocked list and hence this device can't be picked."
                            else -> ""
                        }
                    )
                }
                // Drawn after the content, so it sits above it in the Box; it appears in both the
                // normal and the blocked case.
                Column(
                    modifier = Modifier.align(Alignment.BottomCenter).background(Color.White, RectangleShape),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    ShadowView(
                        Modifier.testTag("qr_shadow_view").padding(bottom = dimensionResource(R.dimen.scan_value_spacing)),
                        5
                    )
                    if (uiState.value.isLoading) {
                        LoadingIndicator()
                    }
                    QrVerificationSheet(current, qrVerificationViewModel)
                }
                // Confirming calls onActionConfirmed with this composition's context; nothing here
                // resets showActionDialog, so closing the dialog depends on the view model.
                if (uiState.value.showActionDialog) {
                    ActionDialog({ qrVerificationViewModel.onActionConfirmed(current) })
                }
                if (uiState.value.reEvaluateDialog) {
                    AlertDialogView(
                        null,
                        stringResource(R.string.imei_dialog_title),
                        {},
                        stringResource(R.string.reevaluate_button),
                        {
                            // clear() runs before onReEvaluate, so whatever clear removes is
                            // already gone when the callback runs.
                            preferenceUtils.clear()
                            onReEvaluate()
                        },
                        true,
                        stringResource(R.string.cancel),
                        { qrVerificationViewModel.showReEvaluateDialog(false) },
                        true
                    )
                }
            }
        }

        // The action dialog has one OK button; confirming it goes to onConfirm.
        @Composable
        fun ActionDialog(onConfirm: () -> Unit) {
            // onConfirm fills two lambda slots, the one before R.string.ok and the one after it,
            // while the cancel slot gets an empty lambda and the last flag is false.
            AlertDialogView(
                null,
                stringResource(R.string.action_failed_message),
                onConfirm,
                stringResource(R.string.ok),
                onConfirm,
                true,
                stringResource(R.string.cancel),
                {},
                false
            )
        }

        /**
         * Shows a yellow fail icon and a count line. With failedScreensCount 0 the line is
         * R.string.no_failed_screens and failedCategoryCount is ignored; otherwise
         * R.string.failed_categories is formatted with failedCategoryCount, e.g. 3 puts 3 into
         * that string.
         */
        @Composable
        fun FailedTestsSummary(failedScreensCount: Int, failedCategoryCount: Int) {
            val text = if (failedScreensCount == 0) {
                stringResource(R.string.no_failed_screens)
            } else {
                stringResource(R.string.failed_categories, failedCategoryCount)
            }
            Icon(
                painter = painterResource(R.drawable.ic_status_fail),
                contentDescription = "Failed",
                modifier = Modifier.testTag("failed_test_icon").size(dimensionResource(R.dimen.scan_padding_2)),
                tint = Color.Yellow
            )
            RegularText(
                TextProps(
                    fontSize = dimensionResource(R.dimen.label_size).value.sp,
                    text = text,
                    color = colorResource(R.color.imei_status_text),
                    modifier = Modifier.testTag("failed_count_txt").padding(start = dimensionResource(R.dimen.spacing))
                )
            )
        }

        /**
         * Shows the QR validity line unless uiState.hideValidTill is set; the default text formats
         * cecExpiredTime, and a view-model value can replace it.
         */
        @Composable
        @JvmStatic
        fun ValidTillText(context: Context, qrVerificationViewModel: QrVerificationViewModel) {
            val uiState = qrVerificationViewModel.uiState.collectAsState()
            // Same lazy creation of the shared holder as in QrVerificationContent; whichever
            // composable runs first creates it.
            if (PreferenceStore.instance == null) {
                PreferenceStore.instance = PreferenceUtils(context.applicationContext)
            }
            val preferenceUtils = PreferenceStore.instance as PreferenceUtils
            val preferences = preferenceUtils.sharedPreferences
            // The pattern gives a two-digit day, a short month name, a four-digit year and a
            // 12-hour time with an AM/PM marker; month name and marker follow Locale.getDefault().
            // A new formatter is built on each composition.
            val format: DateFormat = SimpleDateFormat("dd MMM yyyy hh:mm a", Locale.getDefault())
            // Date takes cecExpiredTime as epoch milliseconds, and the formatted string is the
            // format argument passed to stringResource.
            var validTill = stringResource(2131951934, format.format(Date(qrVerificationViewModel.cecExpiredTime)))
            // In a split session or QC mode the view model's own value replaces the expiry text
            if (preferences.getBoolean("is_session_flow", false) && !preferences.getString("split_session_id", null).isNullOrEmpty()
                || qrVerificationViewModel.isQcMode
            ) {
                // && binds tighter than ||, so QC mode alone is enough, while the session path
                // needs is_session_flow true and a non-empty split_session_id: is_session_flow
                // true with an empty id keeps the date text unless QC mode is on. A null value
                // keeps the date text in every case.
                qrVerificationViewModel.value?.let { validTill = it }
            }
            // uiState is collected above, so flipping hideValidTill removes or restores the line
            // on the next composition.
            if (!uiState.value.hideValidTill) {
                MediumText(
                    TextProps(
                        fontSize = dimensionResource(R.dimen.step_text_size).value.sp,
                        text = validTill,
                        color = colorResource(R.color.label_color),
                        modifier = Modifier.testTag("valid_till_txt").fillMaxWidth(1f).padding(dimensionResource(R.dimen.imei_top_margin))
                    )
                )
            }
        }

        /**
         * These are the sRGB transfer constants used by gammaToLinear and linearToGamma;
         * GAMMA_ADJUST is 1 / 2.4, the inverse exponent.
         */
        private const val DEFAULT_GAMMA = 2.4f
        private const val GAMMA_ADJUST = 0.41666666f
        private const val GAMMA_TOE_DENOM = 1.055f
        private const val GAMMA_OFFSET = 0.055f
        private const val GAMMA_TOE_SCALE = 12.92f
        private const val GAMMA_TOE_LIMIT = 0.04045f
        private const val GAMMA_LINEAR_LIMIT = 0.0031308f
        /**
         * Keeps five bits for extractBits, so its results lie in 0..31.
         */
        private const val MASK_5_BITS = 0x1f
        /**
         * File name shared by saveLocalizedString and loadLocalizedString; both must use it for a
         * saved string to be found.
         */
        private const val PREFERENCES_NAME = "LOCALIZATION_SDK"

        @JvmField
        var classLookupDone: Boolean = false

        @JvmField
        var fieldLookupDone: Boolean = false

        @JvmField
        var extraLookupDone: Boolean = false

        /**
         * Picks the text of the last "text" entry styled "subtitle", or of the last "text" entry
         * when none is styled so; the text is read but not returned, and an input with no "text"
         * entries does nothing.
         */
        @JvmStatic
        fun showSubtitleText(dataList: List<Data>) {
            val textData = filterByType("text", dataList)

            val hasSubtitle = textData.any { it.textStyle == "subtitle" }

            if (hasSubtitle) {
                textData.filter { it.textStyle == "subtitle" }.last().text
                return
            }

            if (textData.isNotEmpty()) textData.last().text
        }

        /**
         * Keeps the entries whose type equals type exactly, case-sensitive, in input order; the
         * result is a new list, empty when nothing matches. The cast relies on filter producing an
         * ArrayList.
         */
        @JvmStatic
         fun filterByType(type: String, dataList: List<Data>): ArrayList<Data>{
            return dataList.filter { it.type == type } as ArrayList<Data>
        }

        /**
         * Maps each LazyThreadSafetyMode to the matching lazy; SYNCHRONIZED uses the plain lazy
         * overload, which already synchronizes. The when covers all three enum values, so no else
         * branch is needed.
         */
        @JvmStatic
        fun <T> createStrategy(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> =
            when (mode) {
                LazyThreadSafetyMode.SYNCHRONIZED -> lazy(initializer)
                LazyThreadSafetyMode.PUBLICATION -> lazy(LazyThreadSafetyMode.PUBLICATION, initializer)
                LazyThreadSafetyMode.NONE -> lazy(LazyThreadSafetyMode.NONE, initializer)
            }

        /**
         * Converts a gamma-encoded channel in 0..1 to linear light. Values up to 0.04045 are
         * divided by 12.92, e.g. 0.04 gives about 0.0031; above that (v + 0.055) / 1.055 is raised
         * to 2.4, e.g. 0.5 gives 0.555 / 1.055 ≈ 0.526, and 0.526^2.4 ≈ 0.214.
         */
        @JvmStatic
         fun gammaToLinear(value: Float): Float {
            return if (value <= GAMMA_TOE_LIMIT) {
                value / GAMMA_TOE_SCALE
            } else {
                (((value + GAMMA_OFFSET) / GAMMA_TOE_DENOM).toDouble()
                    .pow(DEFAULT_GAMMA.toDouble())).toFloat()
            }
        }

        /**
         * Uses Kotlin's default lazy, which synchronizes the first initialization; the same as
         * createStrategy with SYNCHRONIZED.
         */
        @JvmStatic
        fun <T> newLazyInitializer(initializer: () -> T): Lazy<T> =
            lazy(initializer)

        /**
         * Inverse of gammaToLinear: values up to 0.0031308 are multiplied by 12.92, e.g. 0.003
         * gives about 0.0388; above that v^(1/2.4) * 1.055 - 0.055, e.g. 0.214 gives 0.526 * 1.055
         * - 0.055 ≈ 0.500, undoing the example there. The limits line up, since 0.0031308 * 12.92
         * ≈ 0.04045.
         */
        @JvmStatic
     fun linearToGamma(value: Float): Float {
            return if (value <= GAMMA_LINEAR_LIMIT) {
                value * GAMMA_TOE_SCALE
            } else {
                value.toDouble().pow(GAMMA_ADJUST.toDouble())
                    .times(GAMMA_TOE_DENOM.toDouble())
                    .minus(GAMMA_OFFSET.toDouble())
            }.toFloat()
        }

        /**
         * Shifts right by shift and keeps the low five bits: value 1000 with shift 3 gives 1000
         * shr 3 = 125, and 125 and 31 = 29. shr is arithmetic, so a negative value shifts in sign
         * bits, but the mask still limits the result to 0..31.
         */
        @JvmStatic
        fun extractBits(value: Int, shift: Int): Int {
            return (value shr shift) and MASK_5_BITS
        }


        /** Persists a localized string under [key]. */
        @JvmStatic
        fun saveLocalizedString(context: android.content.Context, key: String, data: String?) {
            // Written in MODE_PRIVATE; apply updates the in-memory map at once and writes to disk
            // in the background. A null data removes key, as putString with null does in
            // SharedPreferences.
            context.getSharedPreferences(PREFERENCES_NAME, android.content.Context.MODE_PRIVATE)
                .edit()
                .putString(key, data)
                .apply()
        }

        /** Packs two 32-bit floats into one Long (x in high 32 bits, y in low 32 bits). */
        @JvmStatic
        fun packFloats(x: Float, y: Float): Long {
            // The mask on y is needed because toLong sign-extends: -1f has raw bits 0xBF800000,
            // which as a Long would fill the upper half with ones and wipe x. Example: x = 1f
            // (0x3F800000) and y = 2f (0x40000000) give 0x3F80000040000000.
            return ((x.toRawBits().toLong()) shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
        }

        /** Returns the string stored under [key], or null if absent. */
        @JvmStatic
        fun loadLocalizedString(context: android.content.Context, key: String): String? =
            context.getSharedPreferences(PREFERENCES_NAME, android.content.Context.MODE_PRIVATE)
                .getString(key, null)

        /** Waits on the main pass until every change in an event has just gone down. */
        @JvmStatic
        suspend fun AwaitPointerEventScope.awaitSettledInput(): PointerEvent {
            // Move and up events are skipped without consuming them; an event with an empty change
            // list also satisfies all and is returned. The loop ends only by returning or by the
            // coroutine being cancelled.
            while (true) {
                val event = awaitPointerEvent(PointerEventPass.Main)
                if (event.changes.all { it.changedToDownIgnoreConsumed() }) {
                    return event
                }
            }
        }

        /** Builds a [PDDConfig] from [v2]; if mapping fails the mirror config keeps its defaults. */
        @JvmStatic
        fun toPddConfig(v2: PDDConfigV2, sqInitData: String): PDDConfig {
            // A fresh MirrorConfig is filled in place, and PDDConfig receives that same object
            // whether the mapping finished or not.
            val mirroConfig = MirrorConfig()

            try {

                // Any Exception from the mapping is caught and dropped, so fields set before the
                // throw keep their new values, the rest keep what MirrorConfig's constructor gave
                // them, and the caller cannot tell the mapping stopped early.
                applyGroupsToMirrorConfig(v2.pddConfig, mirroConfig, v2)


            } catch (e: Exception) {

            }

            // pddTxnId and unclearSides come straight from v2, so they are set even when the
            // mapping threw.
            return PDDConfig(
                v2.pddTxnId,
                mirroConfig,
                sqInitData,
                v2.unclearSides
            )
        }

        /** Returns a copy of [buffer] with [key] and [value] inserted at [keyIndex]. */
        @JvmStatic
        fun insertEntryAtIndex(buffer: Array<Any?>, keyIndex: Int, key: Any?, value: Any?): Array<Any?> {
            // Grows the array by two and copies around the gap: [a, b, c, d] with keyIndex 2, key
            // k and value v gives [a, b, k, v, c, d]. keyIndex may range from 0 to buffer.size;
            // other values make copyInto throw IndexOutOfBoundsException. buffer itself is left
            // unchanged.
            val newBuffer = arrayOfNulls<Any?>(buffer.size + 2)
            buffer.copyInto(newBuffer, endIndex = keyIndex)
            buffer.copyInto(newBuffer, keyIndex + 2, keyIndex, buffer.size)
            newBuffer[keyIndex] = key
            newBuffer[keyIndex + 1] = value
            return newBuffer
        }

        /**
         * Copies top-level fields, then walks each group: per-group scalars overwrite the mirror
         * config, a group keyed FRONT fills the capture and help lists, every other group becomes
         * an OtherScreenData, and each group adds help info and a validation count. After the
         * loop, all groups' capture items are flattened into captureData.
         */
        @JvmStatic
     fun applyGroupsToMirrorConfig(
            pddConfig: PddConfig,
            mirrorConfig: MirrorConfig,
            v2: PDDConfigV2
        ){
            val helpList = ArrayList<OtherScreenData?>()
            // mwt comes from v2.pddConfig while the rest come from the pddConfig argument;
            // toPddConfig passes v2.pddConfig for both, so they agree on that path.
            mirrorConfig.mwt = v2.pddConfig.mwt
            mirrorConfig.abr = pddConfig.abr
            mirrorConfig.thankYouPage = pddConfig.thanksPage
            mirrorConfig.showEndResult = pddConfig.showEndResult
            mirrorConfig.pbd = pddConfig.pbd
            mirrorConfig.pbl = pddConfig.pbl
            // A fresh list is set before the loop so each group appends one count to it; the later
            // ?.add finds it non-null within this call.
            mirrorConfig.mlValidationMaxCount = ArrayList()

            // Fields assigned in this loop without a key check are overwritten per group, so the
            // last group wins: for groups FRONT (mode front_mirror) then BACK (mode back_camera),
            // isFrontCamera ends false and compressWidth, thresholds and luminance come from BACK.
            for (element in pddConfig.groups) {
                // Only the mode "front_mirror" sets isFrontCamera true; "assist_primary",
                // "back_camera" and any other mode set it false.
                when(element.mode){
                    "front_mirror" -> mirrorConfig.isFrontCamera = true
                    "assist_primary", "back_camera" -> mirrorConfig.isFrontCamera = false
                    else -> mirrorConfig.isFrontCamera = false
                }
                mirrorConfig.compressWidth = element.compressWidth
                mirrorConfig.nearFarFactorMirror = element.nearFarFactorMirror
                mirrorConfig.imageCropPadding = element.imageCropPadding
                mirrorConfig.darkThreshold = element.darkThreshold
                mirrorConfig.brightThreshold = element.brightThreshold
                mirrorConfig.luminance = element.luminance
                mirrorConfig.pddTxnId = v2.pddTxnId
                mirrorConfig.sensorValidation = element.sensorValidation
                // ica true stores 1 and false stores 0.
                mirrorConfig.setCroppingAllowed(if (element.ica) (1) else 0)

                // The key test ignores case, so "front" or "Front" also takes this branch; when
                // several groups match, the last one's lists remain, since they are assigned
                // rather than appended.
                if (element.key.equals("FRONT", true)) {
                    mirrorConfig.pbdGrp = element.pbd
                    val captureDataList = ArrayList<ScreenCaptureData>()
                    for (captureData in element.captureData) {
                        // captureData.key fills three of the ScreenCaptureData slots, and the
                        // platform slot is always "android".
                        val screenCaptureData = ScreenCaptureData(
                            captureData.key,
                            captureData.hex,
                            captureData.time,
                            element.name,
                            captureData.key,
                            "android",
                            element.key,
                            captureData.centerImageUrl,
                            captureData.key,
                            captureData.label,
                            captureData.pbl
                        )
                        // Null and blank URLs are skipped; Picasso's fetch downloads into its
                        // cache with no target, so the image is already cached when a screen later
                        // loads it.
                        if (captureData.centerImageUrl != null && !captureData.centerImageUrl!!.isBlank()) {
                            Picasso.get().load(captureData.centerImageUrl).fetch()
                        }
                        captureDataList.add(screenCaptureData)
                    }
                    // Copied into a new ArrayList, so later changes to the local list do not reach
                    // the config.
                    mirrorConfig.captureDataList = ArrayList(captureDataList)
                    mirrorConfig.helpScreenList = element.helpScreenList

                } else {
                    // Each non-FRONT group yields one OtherScreenData appended to helpList in
                    // group order, e.g. groups FRONT, A, B give helpList [A, B].
                    val groupsData = OtherScreenData()
                    groupsData.title = element.name
                    groupsData.helpScreenList = element.helpScreenList
                    val helpInfo = ArrayList<HelpInfo>()
                    // One HelpInfo(0) is added per help screen, so helpInfo has the same size as
                    // helpScreenList.
                    element.helpScreenList.forEach { helpScreen ->
                        showSubtitleText(element.helpScreenList.last().data)
                        val imagDataList = filterByType("img", element.helpScreenList.last().data)
                        val img = if (imagDataList.isEmpty()) null else imagDataList.last().data


                        val lottieDataList =
                            filterByType(
                                "lottie", helpScreen.data
                            )
                        val animation =
                            if (lottieDataList.isEmpty()) null else lottieDataList.last().data


                        helpInfo.add(
                            HelpInfo(0)
                        )
                    }
                    groupsData.helpInfo = helpInfo


                    // Same item loop as the FRONT branch, but building CommonCaptureData, which
                    // also takes the rect and puts element.key and element.name in its group
                    // slots.
                    val commonCaptureData2 = ArrayList<CommonCaptureData>()
                    element.captureData.forEach { capData ->
                        val captureData = CommonCaptureData(
                            capData.rect,
                            capData.key,
                            capData.hex,
                            capData.time,
                            element.key,
                            capData.key,
                            "android",
                            element.key,
                            capData.centerImageUrl,
                            element.name,
                            capData.label,
                            capData.pbl
                        )
                        if (capData.centerImageUrl != null && !capData.centerImageUrl!!.isBlank()) {
                            Picasso.get().load(capData.centerImageUrl).fetch()
                        }
                        commonCaptureData2.add(
                            captureData
                        )
                    }
                    // priority and pbd come from the group, and helpList receives the entry only
                    // after its data is set.
                    groupsData.setData(commonCaptureData2 as ArrayList<CommonCaptureData>?)
                    groupsData.priority = element.priority
                    groupsData.pbd = element.pbd
                    helpList.add(groupsData)
                }

                // Runs for every group, FRONT included, giving one HelpInfo per help screen with
                // that screen's priority; mirrorConfig.helpInfo and groupHelpInfo are then
                // replaced, so after the loop they hold the last group's values.
                val helpText = (element.helpScreenList).map { helpScreen ->

                    showSubtitleText(helpScreen.data)
                    val imagDataList = filterByType("img", helpScreen.data)

                    val img = if (imagDataList.isEmpty()) null else imagDataList.last().data

                    val lottieDataList =
                        filterByType(
                            "lottie", helpScreen.data
                        )
                    val animation =
                        if (lottieDataList.isEmpty()) null else lottieDataList.last().data


                    HelpInfo(helpScreen.priority)
                }

                mirrorConfig.helpInfo = ArrayList(helpText)
                mirrorConfig.groupHelpInfo = element.helpScreenList
                // One count per group in group order, with a null mvmc stored as 0; three groups
                // give three entries.
                mirrorConfig.mlValidationMaxCount?.add(
                    MlValidationMaxCount(
                        element.key, element?.mvmc ?: 0
                    )
                )
            }
            // Flattens every group's capture items in order, each tagged with its group's key;
            // RectResponse2 receives the rect edges in the order top, right, bottom, left.
            mirrorConfig.captureData = pddConfig.groups.flatMap { element ->
                element.captureData.map { captureDataItem ->
                    CaptureDataItem(
                        RectResponse2(
                            captureDataItem.rect.top,
                            captureDataItem.rect.right,
                            captureDataItem.rect.bottom,
                            captureDataItem.rect.left
                        ), captureDataItem.key, element.key, captureDataItem.pbl
                    )
                }
            }
            // helpList holds only the non-FRONT groups collected during the loop.
            mirrorConfig.otherScreenDataList = helpList
            mirrorConfig.mlValidationEnabled = v2.mlValidationEnabled
        }

        /**
         * Counts the click in [downEvent], starts a selection with the matching adjustment and follows
         * the drag; up changes are consumed when the drag was claimed.
         */
        @JvmStatic
        suspend fun AwaitPointerEventScope.trackSelectionGesture(
            observer: SelectionDragObserver,
            clickCounter: ClickCounter,
            downEvent: PointerEvent
        ) {
            // clickCounter carries state between calls: previousDown and clicks are read and
            // updated before the selection check, so a press that starts no selection still
            // counts.
            val viewConfiguration = clickCounter.viewConfiguration
            val previousDown = clickCounter.previousDown
            val down = downEvent.changes[0]
            // Example: previous down at 100 ms, new down at 250 ms with a 300 ms timeout, moved 4
            // px against a touch slop of 8, gives clicks 2 and DOUBLE_CLICK; a third such press
            // gives MULTI_CLICK. A press after the timeout resets clicks to 1.
            if (previousDown != null && down.uptimeMillis - previousDown.uptimeMillis < viewConfiguration.doubleTapTimeoutMillis) {
                // A mouse press gets a scaled slop before it counts as a separate click
                val slop = if (previousDown.type == PointerType.Mouse) {
                    viewConfiguration.touchSlop * MOUSE_SLOP_FACTOR
                } else {
                    viewConfiguration.touchSlop
                }
                // The slop follows the previous down's pointer type; a mouse press gets touchSlop
                // times MOUSE_SLOP_FACTOR.
                if ((previousDown.position - down.position).getDistance() < slop) {
                    clickCounter.clicks++
                } else {
                    clickCounter.clicks = 1
                }
            } else {
                clickCounter.clicks = 1
            }
            // Stored before the selection check, so the next call compares against this down even
            // if no selection starts.
            clickCounter.previousDown = down

            val change = downEvent.changes[0]
            val adjustment = when (clickCounter.clicks) {
                1 -> SelectionAdjustments.SINGLE_CLICK
                2 -> SelectionAdjustments.DOUBLE_CLICK
                else -> SelectionAdjustments.MULTI_CLICK
            }
            val position = change.position
            val manager = observer.manager
            val started: Boolean
            // Selection starts only when the manager is enabled, its text is non-empty and a
            // layout result exists; otherwise the function returns without tracking the drag.
            if (manager.enabled && manager.value.annotatedString.text.length != 0 &&
                manager.state?.layoutResult != null
            ) {
                manager.focusRequester?.requestFocus()
                manager.dragBeginPosition = position
                manager.dragBeginOffset = -1
                manager.setSelectionActive(true)
                observer.updateSelection(manager.value, manager.dragBeginPosition, true, adjustment)
                started = true
            } else {
                started = false
            }
            if (!started) {
                return
            }

            // Double and multi clicks start with dragConsumed true, so their up is consumed even
            // when onDrag never reports a change; a single click needs onDrag to return true at
            // least once.
            var dragConsumed = adjustment != SelectionAdjustments.SINGLE_CLICK
            val shouldConsumeUp = trackDrag(change.id) { dragChange ->
                if (observer.onDrag(dragChange.position, adjustment)) {
                    dragChange.consume()
                    dragConsumed = true
                }
            }
            // Up changes in currentEvent are consumed only when trackDrag returned true and the
            // drag was claimed.
            if (shouldConsumeUp && dragConsumed) {
                currentEvent.changes.forEach {
                    if (it.changedToUp()) {
                        it.consume()
                    }
                }
            }
        }

        /** True when every change in [event] comes from a mouse. */
        @JvmStatic
        fun allStatesEqualTwo(event: PointerEvent): Boolean {
            // Returns false at the first non-mouse change; an event with no changes returns true.
            for (i in event.changes.indices) {
                if (event.changes[i].type != PointerType.Mouse) return false
            }
            return true
        }

        /**
         * Expects a decimal number followed by a line end: "12\n" gives 12; "12x\n" leaves "x" as
         * trailing text and throws IOException with expected an int but was "12x"; "-1\n" is out
         * of range and throws. readUtf8LineStrict throws EOFException when no line end arrives.
         */
        @JvmStatic
        fun readDecimalInt(source: BufferedSource): Int {
            try {
                val value = source.readDecimalLong()
                val trailing = source.readUtf8LineStrict()
                if (value !in 0..Int.MAX_VALUE || trailing.isNotEmpty()) {
                    throw IOException("expected an int but was \"$value$trailing\"")
                }
                return value.toInt()
            } catch (e: NumberFormatException) {
                // NumberFormatException, thrown by readDecimalLong when the text is not a number,
                // is rethrown as IOException with the same message, so callers handle one
                // exception type.
                throw IOException(e.message)
            }
        }

        /** Hex-encoded MD5 of [url]'s UTF-8 form. */
        @JvmStatic
        fun hashUrlMd5(url: HttpUrl): String = url.toString().encodeUtf8().md5().hex()

        // Row holding the failed and passed test sections, with a vertical divider between them when both are shown.
        fun verticalDividerLayout(passed: Int, failed: Int, composer: androidx.compose.runtime.k_2, changed: Int) {
            // The composer is cast once to the concrete type whose members the rest of the body
            // calls.
            val composerImpl = composer as androidx.compose.runtime.n_2
            composerImpl.U(-1963354821)
            var dirty: Int
            // passed takes the 4/2 pair and failed the 32/16 pair, each filled from composerImpl.e
            // only when the caller left that slot of changed clear; the skip rule matches
            // showImeiSheet's.
            if ((changed and 6) == 0) {
                dirty = (if (composerImpl.e(passed)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.e(failed)) 32 else 16)
            }
            // Skipping calls composerImpl.N() and emits nothing; the restart lambda below is
            // registered in both cases.
            if ((dirty and 0x13) == 18 && composerImpl.x()) {
                composerImpl.N()
            } else {
                val alignment = H0.d_2.X
                val modifier = H0.o_2.a
                val rowModifier = androidx.compose.foundation.layout.b_2.d(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.b_2.h(androidx.compose.foundation.layout.c_2.p(modifier,
                        3), u0_2.r(composerImpl, R.dimen.scan_subtitle_padding), 0.0F, 0.0F, 0.0F, 14), AppTheme.m(composerImpl, R.color.imei_divider),
                        m0.e_2.a(u0_2.r(composerImpl, R.dimen.scan_margin))), u0_2.r(composerImpl, R.dimen.scan_padding))
                val measurePolicy = g0.O_2.a(g0.j.a, alignment, composerImpl, 48)
                val compositeKeyHash = composerImpl.P
                val localMap: m0_2 = composerImpl.m()
                val materialized = H0.a_2.c(rowModifier, composerImpl)
                val nodeCompanion = f1.j.V
                val constructor = f1.i_2.b
                composerImpl.W()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.g0()
                }
                val setKeyHash = applyLayoutState(nodeCompanion, composerImpl, measurePolicy, composerImpl, localMap)
                if (composerImpl.O || composerImpl.H() != compositeKeyHash) {
                    E.p_2.o(setKeyHash, compositeKeyHash, composerImpl, compositeKeyHash)
                }
                androidx.compose.runtime.u_2.B(f1.i_2.c, composerImpl, materialized)
                composerImpl.S(2006060874)
                // The three groups cover every case: failed 0 shows only PassedTestSection, passed
                // 0 shows only FailedTestsSummary, both non-zero show failed, divider, passed.
                // With passed 0 and failed 0 the first two groups both run, so both sections show
                // with no divider. dirty and 0x7e forwards both argument slots.
                if (failed == 0) {
                    PassedTestSection(passed, failed, composerImpl, dirty and 0x7e)
                }
                composerImpl.p(false)
                composerImpl.S(2006064072)
                // FailedTestsSummary here is the four-argument overload at the end of the
                // companion, which passes failed as both counts to the two-argument composable;
                // with passed 0 and failed 0 it shows R.string.no_failed_screens.
                if (passed == 0) {
                    FailedTestsSummary(passed, failed, composerImpl, dirty and 0x7e)
                }
                composerImpl.p(false)
                composerImpl.S(2006067727)
                if (failed != 0 && passed != 0) {
                    val sectionFlags = dirty and 0x7e
                    FailedTestsSummary(passed, failed, composerImpl, sectionFlags)
                    // Tagged "vertical_divider_tst_count" and drawn in the imei_line colour
                    // between the two sections.
                    g0.o_2.a(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.c_2.m(androidx.compose.foundation.layout.b_2.h(androidx.compose.ui.platform.a_2.a(modifier,
                            "vertical_divider_tst_count"), u0_2.r(composerImpl, R.dimen.imei_start_margin), 0.0F, 0.0F, 0.0F, 14), 2), 20.0F),
                            AppTheme.m(composerImpl, R.color.imei_line), O0.G_2.a), composerImpl, 0)
                    PassedTestSection(passed, failed, composerImpl, sectionFlags)
                }
                composerImpl.p(false)
                composerImpl.p(true)
            }
            val scope = composerImpl.r()
            if (scope != null) {
                // Restarts this layout when the scope is recomposed.
                scope.d = { nested: androidx.compose.runtime.k_2, _: Int -> verticalDividerLayout(passed, failed, nested, changed or 1) }
            }
        }
        // Drops the two entries starting at index.
        fun removeTwo(index: Int, array: Array<Any?>): Array<Any?> {
            // Drops array[index] and array[index + 1]: [a, b, c, d, e] with index 1 gives [a, d,
            // e]. index must lie in 0..size - 2; an array shorter than two makes the new size
            // negative and throws NegativeArraySizeException.
            val result = arrayOfNulls<Any?>(array.size - 2); System.arraycopy(array, 0, result, 0, index)
            System.arraycopy(array, index + 2, result, index, array.size - index - 2); return result
        }
        /**
         * Clears from inclusive to to exclusive; from >= to leaves the array untouched.
         */
        fun fillNull(array: Array<Any?>, from: Int, to: Int) { for (i in from until to) array[i] = null }
        var checked = false
        fun removeOne(index: Int, array: Array<Any?>): Array<Any?> {
            // Same as removeTwo for one slot: [a, b, c, d] with index 1 gives [a, c, d]; an empty
            // array throws NegativeArraySizeException.
            val result = arrayOfNulls<Any?>(array.size - 1); System.arraycopy(array, 0, result, 0, index)
            System.arraycopy(array, index + 1, result, index, array.size - index - 1); return result
        }
        @JvmStatic
        fun uriToFile(uri: Uri): File {
            // Only file: uris pass, so a content: uri throws IllegalArgumentException; a file: uri
            // with no path throws too.
            require(uri.scheme == ContentResolver.SCHEME_FILE) { "Uri lacks 'file' scheme: $uri" }
            val path = uri.path; requireNotNull(path) { "Uri path is null: $uri" }; return File(path)
        }
        fun arrayToString(array: Array<Any?>, offset: Int, length: Int, collection: Collection<*>): String {
            // Capacity 2 + 3 * length covers the brackets plus a short element and separator each
            // as a first guess. An element identical to collection prints as "(this Collection)"
            // rather than the collection itself: offset 0, length 2 over [1, c], c being the
            // collection, gives "[1, (this Collection)]".
            val sb = StringBuilder(2 + 3 * length)
            sb.append('[')
            for (i in 0 until length) {
                if (i > 0) sb.append(", ")
                val element = array[offset + i]
                sb.append(if (element === collection) "(this Collection)" else element)
            }
            sb.append(']')
            return sb.toString()
        }
        fun getVaryFields(headers: okhttp3.Headers): Set<String> {
            var result: TreeSet<String>? = null
            // Every header named Vary, in any case, is split on commas and trimmed into a
            // case-insensitive sorted set: "Vary: Accept-Encoding, User-Agent" plus "vary:
            // accept-encoding" give {Accept-Encoding, User-Agent}. With no Vary header the result
            // is an empty set.
            for (i in 0 until headers.size) { if ("Vary".equals(headers.name(i), ignoreCase = true)) { val value = headers.value(i); if (result == null) result = TreeSet(String.CASE_INSENSITIVE_ORDER); for (field in value.split(',')) result.add(field.trim()) } }
            return result ?: emptySet()
        }
        var reflectedField: Field? = null
        fun toExtractedText(value: v1.v_2): ExtractedText {
            // Sends the whole text: startOffset 0 and partialStartOffset -1, which ExtractedText
            // treats as a full-text update, with the selection bounds from the two q1.Q_2 calls on
            // value.b; text containing a newline leaves FLAG_SINGLE_LINE off.
            val et = ExtractedText(); val text = value.a.y; et.text = text
            et.startOffset = 0; et.partialEndOffset = text.length; et.partialStartOffset = -1
            et.selectionStart = q1.Q_2.e(value.b); et.selectionEnd = q1.Q_2.d(value.b)
            et.flags = if (text.contains('\n')) 0 else ExtractedText.FLAG_SINGLE_LINE; return et
        }
        fun whenAll(tasks: List<*>?): TaskImpl {
            // A null or empty list returns QrVerificationScreens.taskForResult(null) at once;
            // otherwise every element is checked first, so a null anywhere throws before any
            // listener is attached.
            if (tasks == null || tasks.isEmpty()) return QrVerificationScreens.taskForResult(null)
            for (item in tasks) if (item == null) throw NullPointerException("null tasks are not accepted")
            // One CountDownTaskListener sized to the list is shared by all tasks and completes
            // resultTask; it receives success, failure and cancel callbacks through
            // Tasks.directExecutor.
            val resultTask = TaskImpl(); val counter = CountDownTaskListener(tasks.size, resultTask)
            for (item in tasks) {
                val task = item as Task
                val executor = Tasks.directExecutor
                task.addOnSuccessListener(executor, counter)
                task.addOnFailureListener(executor, counter)
                // The cancel listener needs TaskImpl, so each element must be a TaskImpl as well
                // as a Task; another Task type throws ClassCastException after its success and
                // failure listeners are already added.
                val impl = task as TaskImpl
                impl.addOnCanceledListener(executor, counter)
            }
            return resultTask
        }
        suspend fun collectUntilStopped(scope: Z0.E_2, observer: r0_2, event: Z0.i_2) {
            try {
                // If app.compose.gesture.C_2.b returns null for the down's id, the function
                // returns before the observer is called.
                val down = (event.a as List<*>).first() as Z0.p_2; val pointerId = down.a
                val change = app.compose.gesture.C_2.b(scope, pointerId) as Z0.p_2? ?: return; val position = change.c
                val viewConfiguration: Q0_2 = scope.d()
                // The limit is viewConfiguration.f(), scaled by app.compose.gesture.C_2.a when
                // down.i equals 2; the observer starts only when the distance between down.c and
                // position is below it.
                val max = if (down.i == 2) viewConfiguration.f() * app.compose.gesture.C_2.a else viewConfiguration.f()
                if (!(N0.b_2.c(N0.b_2.d(down.c, position)) < max)) return
                observer.a(position)
                val changeId = change.a
                val result = app.compose.gesture.C_2.c(scope, changeId, n0.j0_2(observer, 1))
                // A true result consumes the changes that pass Z0.o_2.b and ends with onStop;
                // otherwise onCancel runs.
                if (result as Boolean) {
                    val changes = scope.C.g0.a as List<*>
                    for (i in 0 until changes.size) { val pointer = changes[i] as Z0.p_2; if (Z0.o_2.b(pointer)) pointer.a() }
                    observer.onStop()
                } else observer.onCancel()
            } catch (e: CancellationException) {
                // On cancellation the observer gets onCancel and the exception is rethrown, so the
                // calling coroutine still ends as cancelled.
                observer.onCancel(); throw e
            }
        }
        /**
         * Adds an enabled back callback whose body is function, tied to owner so it is removed
         * when owner is destroyed; function must take an OnBackPressedCallback receiver, as the
         * cast is unchecked.
         */
        fun addObserver(dispatcher: androidx.activity.OnBackPressedDispatcher, owner: androidx.lifecycle.LifecycleOwner, function: Function1<*, *>) { dispatcher.addCallback(owner, true, function as androidx.activity.OnBackPressedCallback.() -> Unit) }
        fun checkElementIndex(index: Int, size: Int) {
            // Valid indexes are 0 until size. Index 3 with size 3 throws IndexOutOfBoundsException
            // "index (3) must be less than size (3)"; index -1 gives "index (-1) must not be
            // negative"; index 0 with size -1 throws IllegalArgumentException for the negative
            // size instead.
            if (index >= 0 && index < size) return
            val message = if (index >= 0) { if (size < 0) throw IllegalArgumentException("negative size: $size"); String.format("%s (%s) must be less than size (%s)", "index", index, size) } else String.format("%s (%s) must not be negative", "index", index)
            throw IndexOutOfBoundsException(message)
        }
        /**
         * Meant for completed tasks: a successful one returns its result, a canceled one throws
         * CancellationException, and a failed one wraps its exception in ExecutionException. The
         * cancel check casts to TaskImpl.
         */
        @Throws(ExecutionException::class)
        fun getTaskResult(task: Task): Any? = if (task.isSuccessful) task.result else if ((task as TaskImpl).isCanceled) throw CancellationException("Task is already canceled") else throw ExecutionException(task.exception)
        @Throws(InterruptedException::class, ExecutionException::class)
        fun awaitTask(task: TaskImpl): Any? {
            // Blocks the calling thread, so it refuses to run on the main thread or the Google API
            // handler thread; a task already complete returns at once without adding listeners.
            Preconditions.checkNotMainThread(); Preconditions.checkNotGoogleApiHandlerThread(); Preconditions.checkNotNull(task, "Task must not be null")
            if (task.isComplete) return getTaskResult(task)
            val listener = AwaitListener()
            val executor = Tasks.directExecutor
            task.addOnSuccessListener(executor, listener)
            task.addOnFailureListener(executor, listener)
            task.addOnCanceledListener(executor, listener)
            // All three listeners share one latch, so any outcome releases it; await has no
            // timeout and waits until the task completes or the thread is interrupted.
            listener.latch.await(); return getTaskResult(task)
        }
        /**
         * Positions run from 0 to size inclusive, one past the last element index: index 3 with
         * size 3 passes while 4 throws.
         */
        fun checkPositionIndex(index: Int, size: Int) { if (index < 0 || index > size) throw IndexOutOfBoundsException(badPositionMessage(index, size, "index")) }
        @Throws(InterruptedException::class, ExecutionException::class, TimeoutException::class)
        fun awaitTaskTimeout(task: TaskImpl): Any? {
            // Same as awaitTask but gives up after a fixed 10000 ms; ms is a constant, so its null
            // check always passes.
            val ms = TimeUnit.MILLISECONDS
            Preconditions.checkNotMainThread(); Preconditions.checkNotGoogleApiHandlerThread(); Preconditions.checkNotNull(task, "Task must not be null"); Preconditions.checkNotNull(ms, "TimeUnit must not be null")
            if (task.isComplete) return getTaskResult(task)
            val listener = AwaitListener()
            val executor = Tasks.directExecutor
            task.addOnSuccessListener(executor, listener)
            task.addOnFailureListener(executor, listener)
            task.addOnCanceledListener(executor, listener)
            // A false return means the latch did not open within 10 seconds; the task may still
            // complete later, and its listeners stay attached.
            if (!listener.latch.await(10000L, ms)) throw TimeoutException("Timed out waiting for Task")
            return getTaskResult(task)
        }
        fun checkStartEndIndex(start: Int, end: Int, size: Int) {
            // Needs 0 <= start <= end <= size. With size 5: (2, 1) gives "end index (1) must not
            // be less than start index (2)", (-1, 3) reports the start index as negative, and (2,
            // 7) gives "end index (7) must not be greater than size (5)".
            if (start < 0 || end < start || end > size) {
                throw IndexOutOfBoundsException(when {
                    start in 0..size -> { if (end in 0..size) String.format("end index (%s) must not be less than start index (%s)", end, start) else badPositionMessage(end, size, "end index") }
                    else -> badPositionMessage(start, size, "start index")
                })
            }
        }
        fun attachLayoutNodes(state: N1.n_2, measurables: List<d1.J>) {
            // Each measurable's tag, as a string, looks up a reference in state; when found, the
            // measurable is stored in reference.f0 and, if reference.g0 exists, in its i0. A
            // measurable without a tag goes through item.w() and Bg.a_2(13) instead, and item.w()
            // runs at the end of every iteration.
            for (i in measurables.indices) { val item = measurables[i]; val tag = androidx.compose.ui.layout.a_2.a(item) ?: run { item.w(); Bg.a_2(13) }; val reference = state.b(tag.toString()); if (reference != null) { reference.f0 = item; reference.g0?.i0 = item }; item.w() }
        }
        fun badPositionMessage(index: Int, size: Int, desc: String): String {
            // Checks in order: a negative index gives the negative message even when size is also
            // negative; otherwise a negative size throws IllegalArgumentException; otherwise the
            // message says index exceeds size.
            return when { index < 0 -> String.format("%s (%s) must not be negative", desc, index); size < 0 -> throw IllegalArgumentException("negative size: $size"); else -> String.format("%s (%s) must not be greater than size (%s)", desc, index, size) }
        }
        fun callOn(executor: Executor, callable: Callable<*>): TaskImpl {
            // Returns the task at once; the callable runs later on executor inside
            // G.CallableRunnable, which receives the task. A null executor or callable is rejected
            // before the task is created.
            Preconditions.checkNotNull(executor, "Executor must not be null"); Preconditions.checkNotNull(callable, "Callback must not be null"); val task = TaskImpl(); executor.execute(G.CallableRunnable(9, task, callable)); return task
        }
        fun getCpuCount(): Int {
            // Counts entries under /sys/devices/system/cpu/ that pass CpuDirectoryFilter. If
            // listFiles returns null the count is 0 and, being below 1, is not kept, so the next
            // call lists again; any exception falls back to availableProcessors.
            if (cachedIndex >= 1) return cachedIndex
            cachedIndex = try { File("/sys/devices/system/cpu/").listFiles(CpuDirectoryFilter())?.size ?: 0 } catch (e: Exception) { Runtime.getRuntime().availableProcessors() }
            return cachedIndex
        }
        fun readIntFromFile(path: String): Int {
            return try {
                // Parses the file's first line as an int; any exception, such as a missing file,
                // an empty file where readLine gives null, or non-numeric text, returns 0, so 0
                // cannot be told apart from a read failure. use closes the reader on both paths.
                java.io.BufferedReader(java.io.InputStreamReader(java.io.FileInputStream(path)), 1000).use { reader -> java.lang.Integer.parseInt(reader.readLine()) }
            } catch (e: Exception) { 0 }
        }
        @JvmStatic
        fun applyLayoutState(owner: f1.i_2, composer: androidx.compose.runtime.k_2, policy: d1.K_2, innerComposer: androidx.compose.runtime.k_2, parent: m0_2): f1.h_2 {
            // Makes two u_2.B calls, policy through composer and parent through innerComposer, and
            // returns f1.i_2.i for the caller's key-hash step; each caller here passes the same
            // composer for both.
            androidx.compose.runtime.u_2.B(f1.i_2.f, composer, policy); androidx.compose.runtime.u_2.B(f1.i_2.e, innerComposer, parent); return f1.i_2.i
        }

        // Draws the IMEI entry bottom sheet: a dimmed backdrop, the IMEI input fields,
        // the screenshot upload link and the submit button.
        @Composable
        @JvmStatic
        fun ImeiBottomSheet(
            context: Context,
            model: CecImeiViewModel,
            skipUpload: Boolean,
            skipManual: Boolean,
            startUpload: Boolean,
            dismiss: () -> Unit,
        ) {
            // autoUpload is remembered from startUpload, so it keeps its own value after the first
            // composition and later startUpload values are ignored.
            val uiState by model.uiState.collectAsState()
            val autoUpload = remember { mutableStateOf(startUpload) }
            val state = uiState

            // Nothing is drawn outside INITIAL_STATE; CecImeiDialogContent also drops this
            // composable during PROCESSING_STATE and FINAL_STATE.
            if (state.workflowState == WorkflowState.INITIAL_STATE) {
                // With both skip flags and autoUpload true, the first composition moves to
                // PROCESSING_STATE and returns before drawing; autoUpload is cleared first, so if
                // the state comes back to INITIAL_STATE the sheet is drawn instead. From
                // CecImeiDialogContent this is the case where imeiInputManual, imeiFromScreenshot
                // and screenshotFirst are all true.
                if (skipUpload && skipManual && autoUpload.value) {
                    autoUpload.value = false
                    model.updateWorkflowState(WorkflowState.PROCESSING_STATE)
                    return
                }
                // The two halves differ only in isImeiFromScreenshot, so the test reduces to
                // model.isImeiInputManual; when it is false no sheet is drawn and only the check
                // after this block can change the state.
                if ((model.isImeiInputManual && model.isImeiFromScreenshot) || (model.isImeiInputManual && !model.isImeiFromScreenshot)) {
                    // dimmed backdrop that swallows clicks
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(Color.Black.copy(alpha = 0.6f), RectangleShape)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                                onClick = {}
                            ),
                    )
                    // Drawn after the backdrop in the same parent, so it sits on top and takes
                    // taps inside the sheet while the backdrop takes the rest.
                    Box(
                        modifier = Modifier.fillMaxSize(),
                    ) {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .align(Alignment.BottomCenter)
                                .background(
                                    colorResource(id = R.color.color_white),
                                    RoundedCornerShape(
                                        topStart = dimensionResource(id = R.dimen.dp_16),
                                        topEnd = dimensionResource(id = R.dimen.dp_16)
                                    )
                                )
                        ) {
                            // isSim2TestRequired selects both the title and whether the second
                            // IMEI field is shown.
                            val titleResId = if (state.isSim2TestRequired) R.string.pick_from else R.string.select_imei
                            // Called with currentComposer and 0 because showImeiSheet is a
                            // hand-driven composable that takes the composer as an argument;
                            // dismiss becomes its close action.
                            showImeiSheet(stringResource(id = titleResId), dismiss, androidx.compose.runtime.currentComposer, 0)
                            CashifyText(
                                modifier = Modifier
                                    .testTag("imei_bottom_sheet_subheader")
                                    .padding(
                                        start = dimensionResource(id = R.dimen.dp_20),
                                        top = dimensionResource(id = R.dimen.size_10),
                                        end = dimensionResource(id = R.dimen.dp_20)
                                    ),
                                textRes = R.string.ensure_imei_matches_ones_on_device,
                                fontSize = TextUnit(
                                    dimensionResource(id = R.dimen.txt_size_14_dp).value,
                                    TextUnitType.Sp
                                ),
                                fontColour = colorResource(id = R.color.color_light_mdum_gray),
                                lineHeight = TextUnit(
                                    dimensionResource(id = R.dimen.line_height_18).value,
                                    TextUnitType.Sp
                                ),
                                textAlign = TextAlign.Start
                            )

                            CashifyLabel(
                                modifier = Modifier
                                    .testTag("imei_1_input_label")
                                    .padding(
                                        start = dimensionResource(id = R.dimen.size_16),
                                        top = dimensionResource(id = R.dimen.dp_32),
                                        end = dimensionResource(id = R.dimen.size_16)
                                    ),
                                textRes = R.string.imei_1,
                                fontSize = TextUnit(
                                    dimensionResource(id = R.dimen.text_size_16).value,
                                    TextUnitType.Sp
                                )
                            )

                            // Each field is controlled: its text comes from uiState and edits go
                            // to the view model, so typed characters show only after the model
                            // updates state.
                            val imei1Value = state.imei1
                            CashifyCECTextField(
                                text = imei1Value,
                                onValueChange = { model.onImei1Changed(it) },
                                modifier = Modifier
                                    .testTag("imei_1_input_field")
                                    .fillMaxWidth()
                                    .wrapContentHeight()
                                    .padding(
                                        start = dimensionResource(id = R.dimen.size_16),
                                        top = dimensionResource(id = R.dimen.size_8),
                                        end = dimensionResource(id = R.dimen.size_16)
                                    ),
                                keyboardOptions = KeyboardOptions(
                                    keyboardType = KeyboardType.Number,
                                ),
                                placeholderText = stringResource(id = R.string.imei_number),
                                fontSize = TextUnit(
                                    dimensionResource(id = R.dimen.txt_size_14_dp).value,
                                    TextUnitType.Sp
                                ),
                                textColor = colorResource(id = R.color.color_light_dark_gray),
                                contentPadding = PaddingValues(dimensionResource(id = R.dimen.content_padding)),
                                borderColor = colorResource(id = R.color.color_imei_border_grey),
                                borderWidth = dimensionResource(id = R.dimen.size_1_5),
                                minHeight = dimensionResource(id = R.dimen.size_44),
                                cursorColor = colorResource(id = R.color.color_blue),
                            )

                            // Shown on isSim2TestRequired alone; the third field below has its own
                            // flag and can appear without this one.
                            if (state.isSim2TestRequired) {
                                CashifyLabel(
                                    modifier = Modifier
                                        .testTag("imei_2_input_label")
                                        .padding(
                                            start = dimensionResource(id = R.dimen.size_16),
                                            top = dimensionResource(id = R.dimen.dp_24),
                                            end = dimensionResource(id = R.dimen.size_16)
                                        ),
                                    textRes = R.string.imei_2,
                                    fontSize = TextUnit(
                                        dimensionResource(id = R.dimen.text_size_16).value,
                                        TextUnitType.Sp
                                    ),
                                    textAlign = TextAlign.Start
                                )

                                val imei2Value = state.imei2
                                CashifyCECTextField(
                                    text = imei2Value,
                                    onValueChange = { model.onImei2Changed(it) },
                                    modifier = Modifier
                                        .testTag("imei_2_input_field")
                                        .fillMaxWidth()
                                        .wrapContentHeight()
                                        .padding(
                                            start = dimensionResource(id = R.dimen.size_16),
                                            top = dimensionResource(id = R.dimen.size_8),
                                            end = dimensionResource(id = R.dimen.size_16)
                                        ),
                                    keyboardOptions = KeyboardOptions(
                                        keyboardType = KeyboardType.Number,
                                    ),
                                    placeholderText = stringResource(id = R.string.imei_number_2),
                                    fontSize = TextUnit(
                                        dimensionResource(id = R.dimen.txt_size_14_dp).value,
                                        TextUnitType.Sp
                                    ),
                                    textColor = colorResource(id = R.color.color_light_dark_gray),
                                    contentPadding = PaddingValues(dimensionResource(id = R.dimen.content_padding)),
                                    borderColor = colorResource(id = R.color.color_imei_border_grey),
                                    borderWidth = dimensionResource(id = R.dimen.size_1_5),
                                    minHeight = dimensionResource(id = R.dimen.size_44),
                                    cursorColor = colorResource(id = R.color.color_blue),
                                )
                            }
                            if (state.isSim3TestRequired) {
                                CashifyLabel(
                                    modifier = Modifier
                                        .testTag("imei_3_input_label")
                                        .padding(
                                            start = dimensionResource(id = R.dimen.size_16),
                                            top = dimensionResource(id = R.dimen.dp_24),
                                            end = dimensionResource(id = R.dimen.size_16)
                                        ),
                                    textRes = R.string.imei_3,
                                    fontSize = TextUnit(
                                        dimensionResource(id = R.dimen.text_size_16).value,
                                        TextUnitType.Sp
                                    )
                                )

                                val imei3Value = state.imei3
                                CashifyCECTextField(
                                    text = imei3Value,
                                    onValueChange = { model.onImei3Changed(it) },
                                    modifier = Modifier
                                        .testTag("imei_3_input_field")
                                        .fillMaxWidth()
                                        .padding(
                                            start = dimensionResource(id = R.dimen.size_16),
                                            top = dimensionResource(id = R.dimen.size_8),
                                            end = dimensionResource(id = R.dimen.size_16)
                                        ),
                                    keyboardOptions = KeyboardOptions(
                                        keyboardType = KeyboardType.Number,
                                    ),
                                    placeholderText = stringResource(id = R.string.imei_number),
                                    fontSize = TextUnit(
                                        dimensionResource(id = R.dimen.txt_size_14_dp).value,
                                        TextUnitType.Sp
                                    ),
                                    textColor = colorResource(id = R.color.color_light_dark_gray),
                                    contentPadding = PaddingValues(dimensionResource(id = R.dimen.content_padding)),
                                    borderColor = colorResource(id = R.color.color_imei_border_grey),
                                    borderWidth = dimensionResource(id = R.dimen.size_1_5),
                                    minHeight = dimensionResource(id = R.dimen.size_44),
                                    cursorColor = colorResource(id = R.color.color_blue),
                                )
                            }
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(
                                        top = dimensionResource(id = R.dimen.dp_28)
                                    ),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                HorizontalDivider(
                                    modifier = Modifier
                                        .weight(1F)
                                        .padding(start = dimensionResource(id = R.dimen.size_16))
                                )
                                // Hidden only for skipUpload true with skipManual false, which
                                // from CecImeiDialogContent means imeiInputManual true and
                                // imeiFromScreenshot false; every other case shows the visible
                                // "or" text.
                                if (skipUpload && !skipManual)
                                    CashifyText(
                                        modifier = Modifier
                                            .testTag("or_left_separator")
                                            .padding(horizontal = 8.dp)
                                            // invisible, but keeps its space in the row
                                            .alpha(0f),
                                        text = " ${stringResource(id = R.string.or)} ",
                                        fontColour = colorResource(id = R.color.color_dark_black)
                                    )
                                else
                                    CashifyText(
                                        modifier = Modifier
                                            .testTag("or_text")
                                            .padding(horizontal = 8.dp),
                                        text = " ${stringResource(id = R.string.or)} ",
                                        fontColour = colorResource(id = R.color.color_dark_black)
                                    )
                                HorizontalDivider(
                                    modifier = Modifier
                                        .testTag("or_right_separator")
                                        .weight(1F)
                                        .padding(end = dimensionResource(id = R.dimen.size_16))
                                )
                            }

                            Box(
                                modifier = Modifier.fillMaxWidth(),
                                contentAlignment = Alignment.Center,
                            ) {
                                // Uses the same condition as the "or" text, so both hide together;
                                // only the visible branch has a click handler, which calls
                                // onUploadScreenshotClicked, and it pads by 20.dp instead of
                                // dp_24.
                                if (skipUpload && !skipManual)
                                    CashifyLabel(
                                        modifier = Modifier
                                            .testTag("upload_ss_btn")
                                            .padding(dimensionResource(id = R.dimen.dp_24))
                                            // invisible and not clickable
                                            .alpha(0f),
                                        textRes = R.string.upload_screenshot,
                                        fontColour = colorResource(id = R.color.color_link_blue),
                                    )
                                else
                                    CashifyLabel(
                                        modifier = Modifier
                                            .testTag("upload_ss_btn")
                                            .clickable(onClick = { model.onUploadScreenshotClicked() })
                                            .padding(20.dp),
                                        textRes = R.string.upload_screenshot,
                                        fontColour = colorResource(id = R.color.color_link_blue),
                                        textAlign = TextAlign.Center,
                                    )
                            }

                            CashifyDivider(
                                modifier = Modifier
                                    .padding(bottom = dimensionResource(id = R.dimen.dp_12)),
                                thickness = dimensionResource(id = R.dimen.divider_height),
                            )
                            // The keyboard is hidden only when context is an Activity; a
                            // non-Activity context goes straight to validation and submission.
                            CashifyButton(
                                onClick = {
                                    if (context is Activity) {
                                        val activity = context
                                        IMEIDialogUtils.hideSoftKeyboard(activity)
                                    }
                                    model.validateAndSubmitImeiInputs()
                                },
                                backGroundColor = colorResource(id = R.color.color_blue),
                                textColor = MaterialTheme.colorScheme.primary,
                                cornerRadius = Dp(dimensionResource(id = R.dimen.size_8).value),
                                textRes = R.string.submit_imei_nnumbers,
                                textSize = TextUnit(
                                    dimensionResource(id = R.dimen.button_txt_size_16_dp).value,
                                    TextUnitType.Sp
                                ),
                                btnModifier = Modifier
                                    .testTag("submit_imei_btn")
                                    .padding(bottom = dimensionResource(id = R.dimen.dp_12))
                                    .fillMaxWidth()
                                    .height(dimensionResource(id = R.dimen.height_48))
                                    .padding(horizontal = dimensionResource(id = R.dimen.size_16)),
                            )
                        }
                    }
                }
                // With skipUpload false and skipManual true (imeiInputManual false,
                // imeiFromScreenshot true) no sheet is drawn and the state moves to
                // PROCESSING_STATE during composition; CecImeiDialogContent then drops this
                // composable on the next pass.
                if (!skipUpload && skipManual) {
                    model.updateWorkflowState(WorkflowState.PROCESSING_STATE)
                }
            }
        }

        @Composable
        @JvmStatic
        fun QrVerificationSheet(
            context: Context,
            viewModel: QrVerificationViewModel,
        ) {
            // uiState is wrapped with androidx.compose.runtime.Z_2 and handed to
            // QrVerificationCard, which draws the card's content; a new QrVerificationCard is
            // built on each composition.
            val uiState by viewModel.uiState.collectAsState()
            // The shared preferences helper is created once and kept in the holder.
            if (PreferenceUtilsHolder.preferenceUtils == null) {
                // The first caller creates the holder's instance from the application context, and
                // later calls reuse it.
                PreferenceUtilsHolder.preferenceUtils = PreferenceUtils2(context.applicationContext)
            }
            val preferenceUtils = PreferenceUtilsHolder.preferenceUtils as PreferenceUtils2

            Card(
                modifier = Modifier
                    .testTag("qr_centre_sheet_view")
                    .fillMaxWidth()
                    .padding(dimensionResource(R.dimen.spacing_16)),
                shape = RoundedCornerShape(dimensionResource(R.dimen.corner_radius_8)),
                colors = CardDefaults.cardColors(containerColor = colorResource(R.color.white)),
            ) {
                // invoke receives the Card's content scope as its receiver with currentComposer
                // and 0, the same hand-driven call form used for the other composables in this
                // file.
                QrVerificationCard(
                    preferenceUtils,
                    viewModel,
                    context,
                    androidx.compose.runtime.Z_2(uiState),
                ).invoke(this, androidx.compose.runtime.currentComposer, 0)
            }
        }

        @Composable
        fun DeviceReport(
            context: Context,
            viewModel: QrVerificationViewModel,
            showDeviceReport: () -> Unit,
        ) {
            // Shows the device name when the view model has one and, when
            // uiState.isDisplaySeeReport and sdkConfig?.showDeviceReport are both true, a row of
            // pass and fail counts with a link that calls showDeviceReport; a null sdkConfig hides
            // the row.
            val uiState by viewModel.uiState.collectAsState()

            // Padding comes before background and border, so the white card and its 1.dp border
            // sit inside the spacing_16 margin.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(dimensionResource(R.dimen.spacing_16))
                    .background(
                        color = Color.White,
                        shape = RoundedCornerShape(8.dp),
                    )
                    .border(
                        width = 1.dp,
                        color = Color(0xFFEBEBEB),
                        shape = RoundedCornerShape(8.dp),
                    )
            ) {
                Column(
                    modifier = Modifier.padding(vertical = dimensionResource(R.dimen.spacing_8))
                ) {
                    AppTheme.text(
                        CshTextProps(
                            textSize = dimensionResource(R.dimen.text_size_14).value.sp,
                            stringResId = R.string.device_report,
                            lineHeight = dimensionResource(R.dimen.font_size_20).value.sp,
                            modifier = Modifier
                                .testTag("device_lbl")
                                .padding(horizontal = dimensionResource(R.dimen.spacing_16))
                        )
                    )
                    Spacer(
                        modifier = Modifier.height(dimensionResource(R.dimen.spacing_4))
                    )
                    viewModel.deviceName?.let { deviceName ->
                        AppTheme.text(
                            CshTextProps(
                                textSize = dimensionResource(R.dimen.font_size_12).value.sp,
                                text = deviceName,
                                color = colorResource(R.color.black_85),
                                modifier = Modifier
                                    .testTag("device_name")
                                    .padding(horizontal = dimensionResource(R.dimen.spacing_16))
                            )
                        )
                    }
                    if (uiState.isDisplaySeeReport && viewModel.sdkConfig?.showDeviceReport == true) {
                        AppDivider(
                            Modifier
                                .testTag("divider_view_device_rpt")
                                .padding(top = dimensionResource(R.dimen.spacing_6)),
                            5,
                        )
                        Spacer(
                            modifier = Modifier.height(dimensionResource(R.dimen.spacing_8))
                        )
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // Called by hand with currentComposer and 0, using the counts from
                            // uiState.
                            verticalDividerLayout(
                                uiState.passCount,
                                uiState.failedCount,
                                androidx.compose.runtime.currentComposer,
                                0,
                            )
                            Row(
                                modifier = Modifier.clickable { showDeviceReport() },
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // remember has no keys, so the label is fixed at first
                                // composition; a null or empty seeDeviceReport falls back to
                                // R.string.see_full_report.
                                val seeFullReport =
                                    remember { viewModel.sdkConfig?.seeDeviceReport.takeIf { !it.isNullOrEmpty() } ?: context.getString(R.string.see_full_report) }

                                AppTheme.text(
                                    CshTextProps(
                                        textSize = dimensionResource(R.dimen.font_size_11).value.sp,
                                        text = seeFullReport,
                                        color = colorResource(R.color.black_85),
                                        maxLine = 5,
                                        modifier = Modifier
                                            .testTag("see_full_rpt_btn")
                                            .wrapContentWidth()
                                    ),
                                )
                                Icon(
                                    painter = painterResource(R.drawable.ic_nav_arrow),
                                    contentDescription = "See Full Report",
                                    modifier = Modifier
                                        .testTag("see_full_rpt_icon")
                                        .padding(end = dimensionResource(R.dimen.spacing_8))
                                        .width(dimensionResource(R.dimen.icon_width))
                                        .height(dimensionResource(R.dimen.icon_height)),
                                    tint = Color.Unspecified,
                                )
                            }
                        }
                    }
                }
            }
        }

        @Composable
        @JvmStatic
        fun OverheatedMessage() {
            // A fixed message on a rounded red-tinted background; background is applied before
            // padding, so the coloured area includes the spacing_10 inner padding, while the outer
            // Box adds side and bottom spacing.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = dimensionResource(R.dimen.spacing_16),
                        end = dimensionResource(R.dimen.spacing_16),
                        bottom = dimensionResource(R.dimen.spacing_12),
                    )
            ) {
                AppTheme.textAlt(
                    CshTextProps(
                        textSize = dimensionResource(R.dimen.text_size_13).value.sp,
                        text = "Please click on re-evaluate button to perform the tests again.",
                        color = colorResource(R.color.red_overheated),
                        maxLine = 3,
                        modifier = Modifier
                            .background(
                                color = colorResource(R.color.red_overheated_bkd),
                                shape = RoundedCornerShape(dimensionResource(R.dimen.spacing_6))
                            )
                            .fillMaxWidth()
                            .padding(dimensionResource(R.dimen.spacing_10))
                            .testTag("qr_amz_overheated_msg")
                    ),
                )
            }
        }

        @Composable
        @JvmStatic
        fun ImeiDialog(
            viewModel: CecImeiViewModel,
            imeiInputManual: Boolean,
            onDialerClick: () -> Unit,
            onUploadClick: () -> Unit,
        ) {
            // Draws the no-IMEI text between two weighted dividers, then a tappable hint line
            // below it.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = dimensionResource(R.dimen.spacing_24)),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                HorizontalDivider(
                    modifier = Modifier.weight(1f),
                    thickness = dimensionResource(R.dimen.line_width_1),
                    color = colorResource(R.color.grey_300),
                )
                AppTheme.textAlt(
                    CshTextProps(
                        text = " ${stringResource(R.string.no_imei_or_mult_imei_are_available)} ",
                        color = colorResource(R.color.grey_300),
                        modifier = Modifier
                            .padding(horizontal = 8.dp)
                    ),
                )
                HorizontalDivider(
                    modifier = Modifier.weight(1f),
                    thickness = dimensionResource(R.dimen.line_width_1),
                    color = colorResource(R.color.grey_300),
                )
            }
            // The whole full-width line is the tap target that calls setWorkflowTab and onUploadClick.
            AppTheme.text(
                CshTextProps(
                    textSize = dimensionResource(R.dimen.text_size_13).value.sp,
                    stringResId = R.string.this_device_might_have_a_imei_elsewhere,
                    color = colorResource(R.color.black_85),
                    maxLine = 3,
                    modifier = Modifier
                        .padding(top = dimensionResource(R.dimen.spacing_20))
                        .fillMaxWidth()
                        .clickable {
                            // setWorkflowTab runs before onUploadClick, so the model's state
                            // changes before the picker chosen in CecImeiDialogContent opens.
                            viewModel.setWorkflowTab()
                            onUploadClick()
                        }
                )
            )
        }

        /** Runs [content] on a hand-written [composer], the way a compiled composable call passes it. */
        private fun runComposable(composer: androidx.compose.runtime.k_2, changed: Int, content: @Composable () -> Unit) {
            (content as (androidx.compose.runtime.Composer, Int) -> Unit)(composer as androidx.compose.runtime.Composer, changed)
        }

        /** FailedTestsSummary in the form verticalDividerLayout calls it, with its composer. */
        fun FailedTestsSummary(passed: Int, failed: Int, composer: androidx.compose.runtime.k_2, changed: Int) =
            runComposable(composer, changed) { FailedTestsSummary(failed, failed) }

        /** QrVerificationScreens.PassedTestSection in the form verticalDividerLayout calls it, with its composer. */
        fun PassedTestSection(passed: Int, failed: Int, composer: androidx.compose.runtime.k_2, changed: Int) =
            runComposable(composer, changed) { QrVerificationScreens.PassedTestSection(passed, failed) }
    }
}
