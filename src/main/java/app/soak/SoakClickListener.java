/*
 * Dispatches clicks on the battery soaking dialog's controls by a kind code fixed at construction.
 * Kind 0 starts the test, kind 1 checks whether enough time has passed and grades the battery
 * drop, kind 2 shows the manual view, kind 3 submits a typed reason, and any other kind hides the
 * keyboard and the manual view. All state is read from and written back to the shared dialog,
 * including its binding, view model, preferences and pending reason.
 */
package app.soak;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Toast;

import in.dortavel.diagno.longduration.ui.databinding.CshBatterySoakingDialogBinding;
import in.dortavel.diagno_longduration.tests.soak.BatterySoakingViewModel;

public final class SoakClickListener implements View.OnClickListener {
    public final int kind;
    public final BatterySoakingDialog dialog;

    public SoakClickListener(BatterySoakingDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                this.dialog.startTest(true);
                break;
            case 1: {
                BatterySoakingDialog dialog = this.dialog;
                if (dialog.getContext() == null) {
                    return;
                }
                long elapsedSeconds = dialog.getElapsedSeconds();
                long elapsedMinutes = elapsedSeconds / 60;
                BatterySoakingViewModel batterySoakingViewModel = dialog.viewModel;
                // A missing view model falls back to a 720-minute test here and to a threshold of
                // 15 below.
                int testTimeInMinute = batterySoakingViewModel != null ? batterySoakingViewModel.getTestTimeInMinute() : 720;
                // Grading runs only once the test time has elapsed and at least one whole minute
                // has passed, which also keeps the later division by elapsedMinutes from dividing
                // by zero.
                if (testTimeInMinute <= elapsedMinutes && (int) elapsedMinutes != 0) {
                    BatterySoakingViewModel thresholdViewModel = dialog.viewModel;
                    int threshold = thresholdViewModel != null ? thresholdViewModel.getThreshold() : 15;
                    // Drop since the start in battery level units; it is negative when the battery
                    // now reads higher than the stored start_battery value, and that case is
                    // submitted with both flags false.
                    int level = dialog.getPreferenceUtils().getInt("start_battery", 0) - dialog.getBatteryLevel();
                    // battery drop scaled to a full day
                    long dropPerDay = level * 60L * 24 / elapsedMinutes;
                    if (level < 0) {
                        dialog.submitResult(null, false, false);
                    } else if (threshold > dropPerDay) {
                        dialog.submitResult(null, true, false);
                    } else {
                        dialog.submitResult(null, false, false);
                    }
                } else if (testTimeInMinute < 60) {
                    Context context = dialog.getContext();
                    if (context != null) {
                        Resources localizedResources = dialog.localizedResources;
                        // If localized resources are missing the toast text is null; 0 is
                        // Toast.LENGTH_SHORT.
                        Toast.makeText(context, localizedResources != null ? localizedResources.getString(R.string.time_accommodate_title_minute, Integer.valueOf(testTimeInMinute)) : null, 0).show();
                    }
                } else {
                    Context context = dialog.getContext();
                    if (context != null) {
                        Resources localizedResources = dialog.localizedResources;
                        Toast.makeText(context, localizedResources != null ? localizedResources.getString(R.string.time_accommodate_title_hour, Integer.valueOf(testTimeInMinute / 60)) : null, 0).show();
                    }
                }
                break;
            }
            case 2: {
                CshBatterySoakingDialogBinding binding = this.dialog.binding;
                if (binding != null) {
                    // 0 is View.VISIBLE; a binding that was never set raises the Kotlin
                    // uninitialized-property exception instead.
                    binding.manualView.setVisibility(0);
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            case 3: {
                BatterySoakingDialog dialog = this.dialog;
                CshBatterySoakingDialogBinding binding = dialog.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View commentBox = binding.commentBox;
                Intrinsics.checkNotNullExpressionValue(commentBox, "commentBox");
                // The reason is read from the comment box only while it is visible; otherwise the
                // earlier pendingReason is kept as is.
                if (commentBox.getVisibility() == 0) {
                    CshBatterySoakingDialogBinding commentBinding = dialog.binding;
                    if (commentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    dialog.pendingReason = commentBinding.commentBox.getText().toString();
                }
                // An empty reason shows an error toast and submits nothing, so the dialog stays
                // open for input.
                if (dialog.pendingReason.length() == 0) {
                    Context context = dialog.getContext();
                    if (context != null) {
                        Resources localizedResources = dialog.localizedResources;
                        Toast.makeText(context, localizedResources != null ? localizedResources.getString(R.string.error_diagno_long_duration) : null, 0).show();
                    }
                } else {
                    dialog.submitResult(dialog.pendingReason, false, true);
                }
                break;
            }
            default: {
                BatterySoakingDialog dialog = this.dialog;
                dialog.hideKeyboard();
                CshBatterySoakingDialogBinding binding = dialog.binding;
                if (binding != null) {
                    // 8 is View.GONE, so the manual view stops taking layout space after the
                    // keyboard is hidden.
                    binding.manualView.setVisibility(8);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        }
    }
}
