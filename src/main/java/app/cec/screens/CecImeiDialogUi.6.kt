package app.cec.screens

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import button.CashifyButton
import cecimei.WorkflowState
import common.CashifyLabel
import common.CashifyText
import `in`.dortavel.cdp.R
import `in`.dortavel.cdp.ui.composeScreens.cecImeiDialog.CecImeiViewModel
import textfield.CashifyCECTextField
import textfield.CashifyDivider

// Draws the IMEI entry bottom sheet: a dimmed backdrop, the IMEI input fields,
// the screenshot upload link and the submit button.
@Composable
fun ImeiBottomSheet(
    context: Context,
    model: CecImeiViewModel,
    skipUpload: Boolean,
    skipManual: Boolean,
    startUpload: Boolean,
    dismiss: () -> Unit,
) {
    val uiState by model.uiState.collectAsState()
    // remember has no key, so the first startUpload value is kept across recompositions. Later
    // changes to the argument do not reset it.
    val autoUpload = remember { mutableStateOf(startUpload) }
    // The delegated state is read once here, so every branch below works from the same snapshot of
    // uiState.
    val state = uiState

    // Only INITIAL_STATE draws anything here; every other workflow state renders nothing from this
    // function.
    if (state.workflowState == WorkflowState.INITIAL_STATE) {
        // When both upload and manual entry are skipped, the sheet is never shown. The workflow
        // jumps straight to PROCESSING_STATE and nothing is drawn in this pass.
        if (skipUpload && skipManual && autoUpload.value) {
            // The flag is cleared before the state change, so this shortcut fires at most once for
            // this remembered flag. If the flag is already false and both skips are set, control
            // falls through to the manual-input check.
            autoUpload.value = false
            model.updateWorkflowState(WorkflowState.PROCESSING_STATE)
            return
        }
        // Both halves of this test need isImeiInputManual() to be true, so the result never
        // depends on isImeiFromScreenshot(). When manual input is off, no sheet is drawn, and only
        // the check below can move the workflow on.
        if ((model.isImeiInputManual() && model.isImeiFromScreenshot()) || (model.isImeiInputManual() && !model.isImeiFromScreenshot())) {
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
            // This second full-size Box sits above the backdrop, so the sheet receives its own
            // clicks while the backdrop behind it absorbs the rest.
            Box(
                modifier = Modifier.fillMaxSize(),
            ) {
                // The sheet is pinned to the bottom edge, and only its top corners are rounded.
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
                    // The title changes when a second IMEI field is shown; the header also
                    // receives dismiss.
                    val titleResId = if (state.showImei2) R.string.pick_from else R.string.select_imei
                    showImeiSheet(stringResource(id = titleResId), dismiss)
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

                    // The field shows only what uiState holds. Each edit goes to onImei1Changed,
                    // so text the model does not store back into imei1 never appears.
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

                    // The second label and field appear only when showImei2 is set; imei2 is not
                    // drawn otherwise.
                    if (state.showImei2) {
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

                        // This is bound the same way as IMEI 1: the displayed text is whatever the
                        // model writes back into imei2.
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
                    // The third label and field appear only when showImei3 is set, independent of
                    // showImei2.
                    if (state.showImei3) {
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

                        // This is bound the same way: edits reach the screen only after
                        // onImei3Changed updates imei3 in uiState.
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
                        // Both dividers take weight 1, so the "or" text stays centred whatever its
                        // width.
                        HorizontalDivider(
                            modifier = Modifier
                                .weight(1F)
                                .padding(start = dimensionResource(id = R.dimen.size_16))
                        )
                        // This uses the same condition as the upload link below. When upload is
                        // skipped but manual entry is allowed, the "or" is drawn at zero alpha. It
                        // still takes its width in the row, so the two dividers keep the same
                        // lengths.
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
                        // With upload skipped and manual entry allowed, this label has no
                        // clickable modifier. onUploadScreenshotClicked can therefore not be
                        // reached, yet the label still holds its padded space in the layout.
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
                    // Submitting hands all validation to validateAndSubmitImeiInputs; this button
                    // does no checks of its own.
                    CashifyButton(
                        onClick = {
                            if (context is Activity) {
                                // The keyboard is hidden only when the context is an Activity.
                                // Submission goes ahead either way.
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
        // This runs during composition, after any sheet drawn above, so it can fire in the same
        // pass that drew the sheet. No flag guards it, so it repeats on every recomposition while
        // the state stays INITIAL_STATE. With upload allowed and manual entry skipped, it hands
        // control to PROCESSING_STATE.
        if (!skipUpload && skipManual) {
            model.updateWorkflowState(WorkflowState.PROCESSING_STATE)
        }
    }
}
