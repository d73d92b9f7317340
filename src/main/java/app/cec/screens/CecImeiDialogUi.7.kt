package app.cec.screens

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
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
import divider.AppDivider
import `in`.dortavel.cdp.R
import `in`.dortavel.cdp.ui.composeScreens.cecImeiDialog.CecImeiViewModel
import `in`.dortavel.cdp.ui.composeScreens.qrVerification.QrVerificationViewModel
import java.lang.reflect.Field
import prefs.PreferenceUtilsHolder
import fb.QrVerificationCard
import theme.AppTheme
import settings.PreferenceUtils2
import app.button.CshTextProps

@JvmField
var cachedField: Field? = null

@Composable
fun QrVerificationSheet(
    context: Context,
    viewModel: QrVerificationViewModel,
) {
    // Collecting as state recomposes the sheet whenever the view model emits a new uiState.
    val uiState by viewModel.uiState.collectAsState()
    // The shared preferences helper is created once and kept in the holder.
    if (PreferenceUtilsHolder.preferenceUtils == null) {
        // The application context is stored rather than the given one, so the long-lived holder
        // does not keep an activity alive.
        PreferenceUtilsHolder.preferenceUtils = PreferenceUtils2(context.applicationContext)
    }
    // The check above fills the holder on first use, so this cast assumes the holder only ever
    // stores a PreferenceUtils2.
    val preferenceUtils = PreferenceUtilsHolder.preferenceUtils as PreferenceUtils2

    Card(
        modifier = Modifier
            .testTag("qr_centre_sheet_view")
            .fillMaxWidth()
            .padding(dimensionResource(R.dimen.spacing_16)),
        shape = RoundedCornerShape(dimensionResource(R.dimen.corner_radius_8)),
        colors = CardDefaults.cardColors(containerColor = colorResource(R.color.white)),
    ) {
        QrVerificationCard(
            uiState = uiState,
            context = context,
            preferenceUtils = preferenceUtils,
            viewModel = viewModel,
        )
    }
}

@Composable
fun DeviceReport(
    context: Context,
    viewModel: QrVerificationViewModel,
    showDeviceReport: () -> Unit,
) {
    val uiState by viewModel.uiState.collectAsState()

    // Padding comes before background and border, so the 16 spacing stays an uncoloured margin
    // outside the white box and its grey outline.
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
            // The dp resource's number is reused as sp, so a 14dp dimension gives 14.sp and the
            // text follows the user's font scale.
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
            // With no device name, this line is skipped and the layout keeps its spacing without
            // it.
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
            // Both conditions must hold. A null sdkConfig counts as false, so the divider, counts
            // and report link all stay hidden.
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
                // SpaceBetween keeps the counts at the start and the report link at the end,
                // whatever their widths.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    verticalDividerLayout(
                        uiState.passCount,
                        uiState.failedCount,
                    )
                    // Only the label and arrow call showDeviceReport. The counts beside them are
                    // not clickable.
                    Row(
                        modifier = Modifier.clickable { showDeviceReport() },
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Remembered with no key, so the label is worked out once while this row
                        // stays in composition and later changes to sdkConfig do not update it. A
                        // null or empty seeDeviceReport falls back to the bundled string.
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
                        // An Unspecified tint draws the arrow in its own drawable colours instead
                        // of the content colour.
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
fun OverheatedMessage() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = dimensionResource(R.dimen.spacing_16),
                end = dimensionResource(R.dimen.spacing_16),
                bottom = dimensionResource(R.dimen.spacing_12),
            )
    ) {
        // Background is applied before fillMaxWidth and padding, so the tinted area spans the full
        // width and the 10 spacing sits inside it.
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
fun ImeiDialog(
    viewModel: CecImeiViewModel,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = dimensionResource(R.dimen.spacing_24)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // This divider and the one after the label both take weight 1f, so they split the leftover
        // width equally and keep the label centred.
        HorizontalDivider(
            modifier = Modifier.weight(1f),
            thickness = dimensionResource(R.dimen.line_width_1),
            color = colorResource(R.color.grey_300),
        )
        // The spaces around the label add a small gap beyond the horizontal padding on each side.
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
    // The whole full-width line is the tap target that calls setWorkflowTab.
    AppTheme.text(
        CshTextProps(
            textSize = dimensionResource(R.dimen.text_size_13).value.sp,
            stringResId = R.string.this_device_might_have_a_imei_elsewhere,
            color = colorResource(R.color.black_85),
            maxLine = 3,
            modifier = Modifier
                .padding(top = dimensionResource(R.dimen.spacing_20))
                .fillMaxWidth()
                .clickable { viewModel.setWorkflowTab() }
        )
    )
}
