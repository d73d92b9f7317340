/*
 * Bundles no-argument actions on an EndTestFragment, selected by variant, so one class can serve
 * as several callbacks. The retry path reads the end response from the fragment's lazily created
 * view model and copies its transactionId back to the fragment. It then marks capture as started
 * and relaunches the current activity's intent, aimed at PrimaryActivity, through the fragment's
 * result launcher.
 */
package app.pdd2;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import in.dortavel.capture.PrimaryActivity;
import in.dortavel.capture.fragment.EndTestFragment;
import in.dortavel.capture.fragment.EndTestFragment.Companion.OverallPddStatus;
import in.dortavel.pdd.common.remote.model.PddEndResponse;

import kotlin.Lazy;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import android.content.Intent;

import error.viewmodel.ErrorViewModel;

/**
 * Variant 0 relaunches the test on retry and 1 starts loading. Any other variant returns the
 * activity-scoped ErrorViewModel instead of Unit.
 */
public final class EndTestActions extends Lambda implements Function0 {
    public final int variant;
    public final EndTestFragment fragment;

    public EndTestActions(EndTestFragment fragment, int variant) {
        super(0);
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int kind = this.variant;
        Unit unit = Unit.INSTANCE;
        EndTestFragment endTestFragment = this.fragment;
        switch (kind) {
            case 0:
                Lazy viewModelLazy = endTestFragment.viewModel$delegate;
                PddEndResponse pddEndResponse = (PddEndResponse) ((ErrorViewModel) viewModelLazy.getValue()).endResponse.getValue();
                // Relaunches only when an end response exists and its overall status equals the
                // RETRY code; otherwise the action does nothing and returns Unit.
                if (pddEndResponse != null && pddEndResponse.getOpsc() == OverallPddStatus.RETRY.INSTANCE.getCode()) {
                    // The id taken from transactionId is what gets sent as key_old_pdd_id.
                    endTestFragment.transactionId = ((ErrorViewModel) viewModelLazy.getValue()).transactionId;
                    ((ErrorViewModel) viewModelLazy.getValue()).captureStarted = true;
                    Intent intent = endTestFragment.requireActivity().getIntent();
                    // Copying the current activity's intent keeps its existing extras alongside
                    // the old id and the end-test flag.
                    Intent intent2 = new Intent(intent);
                    intent2.putExtra("key_old_pdd_id", endTestFragment.transactionId);
                    intent2.putExtra("isPddEndTest", true);
                    intent2.setClass(endTestFragment.requireContext(), PrimaryActivity.class);
                    ActivityResultLauncher activityResultLauncher = endTestFragment.resultLauncher;
                    // An unset launcher throws an uninitialized-property exception under the name
                    // primaryActivityLauncher instead of launching.
                    if (activityResultLauncher == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("primaryActivityLauncher");
                        throw null;
                    }
                    activityResultLauncher.launch(intent2);
                    break;
                }
                break;
            case 1:
                int defaultIndex = EndTestFragment.DEFAULT_INDEX;
                endTestFragment.startLoading();
                break;
            default:
                FragmentActivity fragmentActivityRequireActivity = endTestFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(fragmentActivityRequireActivity, "requireActivity(...)");
                // A provider scoped to the hosting activity returns the same ErrorViewModel
                // instance to every caller in that activity.
                return (ErrorViewModel) new ViewModelProvider(fragmentActivityRequireActivity).get(ErrorViewModel.class);
        }
        return unit;
    }
}
