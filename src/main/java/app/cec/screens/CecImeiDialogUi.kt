package app.cec.screens

import android.content.Context
import android.net.Uri
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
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
import app.text.CshText
import app.widget.CshButton
import `in`.dortavel.cdp.ui.composeScreens.cecImeiDialog.CecImeiViewModel
import `in`.dortavel.cdp.ui.composeScreens.qrVerification.QrVerificationViewModel
import `in`.dortavel.cdp.ui.main.CecSdkViewModel
import java.lang.reflect.Field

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

        @JvmField
        var cachedIndex: Int = -1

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
                val seeHowText = model.sdkConfig?.seeHowText
                // Both a null and an empty config text fall back to the string resource.
                if (seeHowText.isNullOrEmpty()) context.getString(2131951955) else seeHowText
            }

            Column(
                modifier = Modifier.fillMaxWidth(1f).padding(
                    start = dimensionResource(2131166656),
                    end = dimensionResource(2131166656),
                    bottom = dimensionResource(2131166656)
                ),
                verticalArrangement = Arrangement.spacedBy(dimensionResource(2131166656)),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                CshButton(
                    0L,
                    ButtonProps(
                        resetButtonText,
                        null,
                        null,
                        dimensionResource(2131166552).value.sp,
                        colorResource(2131100561),
                        colorResource(2131099735),
                        g0.S_2.a(Modifier.testTag("reset_btn"))
                            .height(dimensionResource(2131166442)),
                        null,
                        false,
                        outlineBorder(3, colorResource(2131099735)),
                        dimensionResource(2131165773),
                        0f,
                        0f,
                        127782
                    ),
                    onResetButtonClicked
                )

                CshButton(
                    0L,
                    ButtonProps(
                        null,
                        null,
                        2131951937,
                        dimensionResource(2131166552).value.sp,
                        null,
                        Color.Transparent,
                        g0.S_2.a(Modifier.testTag("reevaluate_btn"))
                            .height(dimensionResource(2131166442)),
                        null,
                        false,
                        null,
                        dimensionResource(2131166638),
                        0f,
                        0f,
                        128883
                    )
                ) {
                    // The second button retries the remote-config upload with the current context.
                    // It does not go through the reset callback.
                    model.retryUploadRemoteConfig(context)
                }
            }
        }

        @Composable
        @JvmStatic
        fun QrExpiryText(
            model: QrVerificationViewModel
        ) {
            // The text appears only while the collected state reports the QR as expired. It is
            // removed again as soon as that flag clears.
            if (model.uiState.collectAsState().value.isExpired) {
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
            val imeiInputManual = model.isImeiInputManual
            val imeiFromScreenshot = model.isImeiFromScreenshot
            val screenshotFirst = model.isScreenshotFirst

            // The Unit key starts the observer once, when this content enters composition. Later
            // changes to showLoader or to the callbacks do not restart it.
            LaunchedEffect(Unit) {
                model.observeResult(context, showLoader, onResultAvailable, onCloseClick)
            }
            // fallback: getting images manually
            val fallbackPhotoPicker = rememberLauncherForActivityResult(
                contract = ActivityResultContracts.PickVisualMedia()
            ) { uri ->
                if (uri != null) {
                    model.fetchIMEISuggestions(context, uri)
                }
            }
            val multiplePhotoPicker = rememberLauncherForActivityResult(
                contract = ActivityResultContracts.PickMultipleVisualMedia()
            ) { uris: List<Uri> ->
                if (uris.isEmpty()) {
                    fallbackPhotoPicker.launch(
                        PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                    )
                } else {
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
                    // A picked Uri goes through a separate model path from the photo-picker
                    // results, which feed fetchSuggestions.
                    model.picassoFallbackImagescaptured(uris, context)
                }
            }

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
                ImeiDialog(
                    model,
                    imeiInputManual,
                    onDialerClick,
                ) {
                    // One image-only request is built per tap and shared by whichever photo picker
                    // is chosen below. The content chooser takes a MIME string instead.
                    val mediaRequest =
                        PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                    // Samsung devices take their own branch. On API 33 and above they get the
                    // multi-select picker; below that they get the single-item picker, whose
                    // result is wrapped in a one-element list.
                    if (Build.MANUFACTURER.equals("samsung", ignoreCase = true)) {
                        if (Build.VERSION.SDK_INT >= 33) {
                            multiplePhotoPicker.launch(mediaRequest)
                        } else {
                            multipleSinglePhotoPicker.launch(mediaRequest)
                        }
                    } else {
                        // API levels above S (32 and up) use the system photo picker, and only
                        // when the model prefers screenshots first. Every other case opens a plain
                        // content chooser filtered to image MIME types.
                        if (model.isScreenshotFirst && Build.VERSION.SDK_INT > Build.VERSION_CODES.S) {
                            visualPhotoPicker.launch(mediaRequest)
                        } else {
                            launchDirectGallery.launch("image/*")
                        }
                    }
                }
                // The bottom sheet is removed while the dialog is processing and in its final
                // state, so it cannot be used during or after submission.
                if (state.dialogState != CecImeiState.PROCESSING_STATE
                    && state.dialogState != CecImeiState.FINAL_STATE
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
            // Runs on every recomposition rather than in an effect, so the shared loader follows
            // isLoading: shown while true, and hideLoader is called on every pass where it is
            // false.
            if (state.isLoading) {
                sdkViewModel.showLoader()
            } else {
                sdkViewModel.hideLoader()
            }
        }
    }
}
