package app.cec.screens

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import components.AlertDialogView
import components.ShadowView
import `in`.dortavel.cdp.common.utils.PreferenceUtils
import `in`.dortavel.cdp.ui.composeScreens.qrVerification.QrVerificationViewModel
import java.lang.reflect.Field
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import prefs.PreferenceStore
import textmodel.TextProps
import typography.MediumText
import typography.RegularText

object CecImeiDialogUi {
    @JvmField
    var cachedField: Field? = null

    @Composable
    fun OnResumePauseEffect(
        onResumeAction: () -> Unit,
        onPauseAction: () -> Unit
    ) {
        val lifecycleOwner = LocalLifecycleOwner.current
        // Keyed on the owner, so a new owner re-registers the observer. Removing it in onDispose
        // stops callbacks after this leaves composition.
        DisposableEffect(lifecycleOwner) {
            val observer = LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_RESUME -> onResumeAction()
                    Lifecycle.Event.ON_PAUSE -> onPauseAction()
                    else -> {}
                }
            }
            lifecycleOwner.lifecycle.addObserver(observer)
            onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
        }
    }

    @Composable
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
            PreferenceStore.instance = PreferenceUtils(current.applicationContext)
        }
        // A PreferenceStore.instance of another type would make this cast throw a
        // ClassCastException.
        val preferenceUtils = PreferenceStore.instance as PreferenceUtils
        val preferences = preferenceUtils.sharedPreferences
        // Keyed on Unit, so initialize runs once each time this enters composition, not on every
        // recomposition.
        LaunchedEffect(Unit) {
            qrVerificationViewModel.initialize(current)
        }
        val uiEvent = qrVerificationViewModel.uiEvent
        // Collection restarts only if the uiEvent instance changes, and is cancelled when this
        // leaves composition.
        LaunchedEffect(uiEvent) {
            uiEvent.collect { event -> qrVerificationViewModel.handleUiEvent(current, event) }
        }
        OnResumePauseEffect(
            onResumeAction = { qrVerificationViewModel.onResume() },
            onPauseAction = { qrVerificationViewModel.onPause() }
        )
        Box(modifier = Modifier.fillMaxSize().background(Color.White, RectangleShape)) {
            // The main content shows only when none of the five block flags is set. Any one set
            // flag replaces it with a message.
            if (!preferences.getBoolean("is_mdm_block", false) && !preferences.getBoolean("is_finance_block", false)
                && !preferences.getBoolean("is_google_block", false) && !preferences.getBoolean("is_root_device_block", false)
                && !preferences.getBoolean("is_imei_block", false)
            ) {
                // The bottom padding leaves room so the end of the scroll content can be scrolled
                // clear of the column pinned to the bottom.
                Column(
                    modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(bottom = 100.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    QrHeaderSection(current, qrVerificationViewModel)
                    QrExchangeCodeTitle(current, qrVerificationViewModel)
                    QrVerificationActions(current, qrVerificationViewModel)
                    DeviceReport(current, qrVerificationViewModel, showDeviceReport)
                }
            } else {
                BlockedDeviceMessage(
                    when {
                        // The flags are checked in the same order as above, so when several are
                        // set the first one wins (MDM before finance, then Google, root, IMEI).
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
            // This column is declared after the scroll content in the Box, so it is drawn over it.
            Column(
                modifier = Modifier.align(Alignment.BottomCenter).background(Color.White, RectangleShape),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                ShadowView(
                    Modifier.testTag("qr_shadow_view").padding(bottom = dimensionResource(2131165976)),
                    5
                )
                if (uiState.value.isLoading) {
                    LoadingIndicator()
                }
                QrVerificationSheet(qrVerificationViewModel, current, onReset)
            }
            // The dialogs come last in the Box, so they draw above both the content and the bottom
            // column.
            if (uiState.value.showActionDialog) {
                ActionDialog({ qrVerificationViewModel.onActionConfirmed(current) })
            }
            if (uiState.value.showErrorDialog) {
                AlertDialogView(
                    null,
                    stringResource(2131951686),
                    {},
                    stringResource(2131951937),
                    {
                        // The stored preferences are cleared before onReEvaluate, so re-evaluation
                        // does not start from the old stored state.
                        preferenceUtils.clear()
                        onReEvaluate()
                    },
                    true,
                    stringResource(2131951755),
                    { qrVerificationViewModel.dismissQRVerificationState() },
                    true
                )
            }
        }
    }

    @Composable
    fun FailedTestsSummary(failedScreensCount: Int, failedCategoryCount: Int) {
        // A zero screen count shows the fixed text. Otherwise the category count is the number
        // shown, e.g. 3 screens in 2 categories gives 2.
        val text = if (failedScreensCount == 0) {
            stringResource(2131951829)
        } else {
            stringResource(2131952312, failedCategoryCount)
        }
        Icon(
            painter = painterResource(2131230927),
            contentDescription = "Failed",
            modifier = Modifier.testTag("failed_test_icon").size(dimensionResource(2131166065)),
            tint = Color.Yellow
        )
        RegularText(
            TextProps(
                fontSize = dimensionResource(2131166739).value.sp,
                text = text,
                color = colorResource(2131099718),
                modifier = Modifier.testTag("failed_count_txt").padding(start = dimensionResource(2131166498))
            )
        )
    }

    @Composable
    fun ValidTillText(context: Context, qrVerificationViewModel: QrVerificationViewModel) {
        val uiState = qrVerificationViewModel.uiState.collectAsState()
        // This is the same lazy setup as in QrVerificationContent, so either composable can be the
        // first to run.
        if (PreferenceStore.instance == null) {
            PreferenceStore.instance = PreferenceUtils(context.applicationContext)
        }
        val preferenceUtils = PreferenceStore.instance as PreferenceUtils
        val preferences = preferenceUtils.sharedPreferences
        // The pattern uses a 12-hour clock with an AM/PM marker. The month abbreviation and marker
        // follow the default locale.
        val format: DateFormat = SimpleDateFormat("dd MMM yyyy hh:mm a", Locale.getDefault())
        var validTill = stringResource(2131951934, format.format(Date(qrVerificationViewModel.cecExpiredTime)))
        // In a split session or QC mode the view model's own value replaces the expiry text
        if (preferences.getBoolean("is_session_flow", false) && !preferences.getString("split_session_id", null).isNullOrEmpty()
            || qrVerificationViewModel.isQcMode
        ) {
            // && binds tighter than ||, so QC mode alone is enough, while the session flow also
            // needs a non-empty split session id. A null value keeps the formatted expiry text.
            qrVerificationViewModel.value?.let { validTill = it }
        }
        if (!uiState.value.hideValidTill) {
            MediumText(
                TextProps(
                    fontSize = dimensionResource(2131166741).value.sp,
                    text = validTill,
                    color = colorResource(2131099699),
                    modifier = Modifier.testTag("valid_till_txt").fillMaxWidth(1f).padding(dimensionResource(2131167417))
                )
            )
        }
    }
}
