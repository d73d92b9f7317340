/*
 * Applies the preview view model's live-data updates to the preview fragment, with kind choosing
 * the stream. Kind 0 toggles the progress spinner and 1 refreshes the image adapter. Kind 2
 * handles API errors, and kinds 3 and 4 style and enable the continue and retry buttons. Any other
 * kind opens a dialog for an uploaded image. In BLE mode, kinds 3 and 4 act at once instead of
 * waiting for a tap, then post false to reset their button flag.
 */
package app.pdd.ui;

import android.os.Bundle;
import android.view.View;

import in.dortavel.localization.ui.CshCustomButtom;
import in.dortavel.pdd.common.databinding.FragmentPreviewCommonBinding;
import in.dortavel.pdd.common.fragment.PreviewFragment;
import in.solralio.api.kotlin.exception.APIError;
import in.solralio.api.kotlin.exception.APIException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import in.dortavel.cec.app.R;

/**
 * Reacts to the preview view model's live data, selected by {@code kind}.
 */
public final class PreviewStateObserver extends Lambda implements Function1 {
    public final PreviewFragment fragment;
    public final int kind;

    public PreviewStateObserver(PreviewFragment previewFragment, int kind) {
        super(1);
        this.kind = kind;
        this.fragment = previewFragment;
    }

    @Override
    public final Object invoke(Object object) {
        PreviewFragment fragment = this.fragment;
        switch (this.kind) {
            case 0: {
                Boolean loading = (Boolean) object;
                FragmentPreviewCommonBinding binding = fragment.binding;
                View progressBarCyclic = binding.progressBarCyclic;
                // Expects a non-null Boolean. True shows the spinner, and false removes it from
                // layout with GONE.
                progressBarCyclic.setVisibility(!loading.booleanValue() ? View.GONE : View.VISIBLE);
                return Unit.INSTANCE;
            }
            case 1: {
                ((ImagePreviewAdapter) fragment.getPreviewAdapter()).notifyDataSetChanged();
                return Unit.INSTANCE;
            }
            case 2: {
                APIException exception = (APIException) object;
                // A null value does nothing. Otherwise both branches clear the view model's error
                // and then call onApiError.
                if (exception != null) {
                    // Code 409 sets the fragment's result only when an error body is present.
                    // Other codes show the message as a toast unless it is null or empty.
                    if (exception.getCode() == 409) {
                        APIError error = exception.getError();
                        if (error != null) {
                            fragment.setResult(-1, "4004");
                            error.getMessage();
                        }
                        fragment.getPreviewViewModel().clearError();
                    } else {
                        String message = exception.getMessage();
                        if (message != null && message.length() != 0) {
                            fragment.showToast(message);
                        }
                        fragment.getPreviewViewModel().clearError();
                    }
                    fragment.onApiError();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Boolean enabled = (Boolean) object;
                if (enabled) {
                    CshCustomButtom button = fragment.mBtnContinue;
                    button.setEnabled(true);
                    button.setBackgroundResource(R.drawable.button_enabled_background);
                    // The colour is resolved through the fragment's context, so this case needs
                    // the fragment attached; requireContext throws otherwise.
                    button.setTextColor(fragment.requireContext().getColor(R.color.button_enabled_text));
                    // In BLE mode the flow continues without waiting for a tap
                    if (fragment.getPreviewViewModel().isBleMode()) {
                        fragment.proceedWithContinue();
                        // Posting false afterwards marks the enable flag as consumed once the
                        // automatic continue has run.
                        fragment.getPreviewViewModel().getEnableContinueButton().postValue(Boolean.FALSE);
                    }
                } else {
                    CshCustomButtom button = fragment.mBtnContinue;
                    button.setEnabled(false);
                    button.setBackgroundResource(R.drawable.button_disabled_background);
                    button.setTextColor(fragment.requireContext().getColor(R.color.imei_line));
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Boolean enabled = (Boolean) object;
                if (enabled) {
                    fragment.setRetryButtonEnabled(true);
                    // In BLE mode the retry starts without waiting for a tap
                    if (fragment.getPreviewViewModel().isBleMode()) {
                        fragment.onRetryClicked();
                        fragment.getPreviewViewModel().getEnableRetryButton().postValue(Boolean.FALSE);
                    }
                } else if (fragment.getRetryButtonShown()) {
                    fragment.setRetryButtonEnabled(false);
                }
                return Unit.INSTANCE;
            }
        }
        // Null data opens nothing. Otherwise the uri and title travel under the argument keys that
        // ImagePreviewDialog reads, and the tag imagePreview names the dialog in the child
        // fragment manager.
        UploadedPreviewData data = (UploadedPreviewData) object;
        if (data != null) {
            String uri = data.uri;
            String title = data.title;
            ImagePreviewDialog dialog = new ImagePreviewDialog();
            Bundle bundle = new Bundle();
            bundle.putString("IMAGE_URI", uri);
            bundle.putString("IMAGE_TITLE", title);
            dialog.setArguments(bundle);
            dialog.setStyle(2, R.style.DefectViewerDialog);
            dialog.show(fragment.getChildFragmentManager(), "imagePreview");
        }
        return Unit.INSTANCE;
    }
}
