/*
 * Flow collector that turns emitted booleans into toast prompts for a TelnoRex key-position test.
 * keyType fixes which two key states the collector expects in order. It acts only when the value
 * is true and the model's current status is Resumed. It then checks the first expected key flag;
 * if that is false, a localized toast asks the user to set it, and otherwise it checks the second
 * flag the same way. emit returns Unit on every path and never suspends.
 */
package app.telnorex.sink;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import app.diagno.actions.TestItemHolder;

import kotlinx.coroutines.flow.FlowCollector;

import android.content.res.Resources;

import androidx.fragment.app.FragmentActivity;

import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.device.tests.telnorex.TelnoRexViewModel;
import in.dortavel.localization.core.LocalizationUtility;

import kotlin.coroutines.Continuation;

public final class TelnoRexSink implements FlowCollector {
    public final TelnoRexViewModel model;
    public final FragmentActivity fragment;
    /**
     * 0 checks vibrate then silent, 1 checks vibrate then normal, and any other value checks
     * silent then normal.
     */
    public final int keyType;

    public TelnoRexSink(TelnoRexViewModel telnoRexViewModel, FragmentActivity fragmentActivity, int i) {
        this.keyType = i;
        this.model = telnoRexViewModel;
        this.fragment = fragmentActivity;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        int i = this.keyType;
        Unit unit = Unit.INSTANCE;
        FragmentActivity fragmentActivity = this.fragment;
        TelnoRexViewModel telnoRexViewModel = this.model;
        switch (i) {
            case 0:
                // A false value, or any status other than Resumed, ends the call without a toast.
                // The value must be a Boolean or the cast throws.
                if (((Boolean) obj).booleanValue() && Intrinsics.areEqual(telnoRexViewModel.getCurrentStatus().getValue(), DiagnoState.Resumed.INSTANCE)) {
                    int i2 = TestItemHolder.$stable;
                    // At most one toast per emission: the second flag is checked only once the
                    // first is already true, and with both true nothing is shown.
                    if (!((Boolean) telnoRexViewModel.getOnVibrateKey().getValue()).booleanValue()) {
                        LocalizationUtility localizationUtility = LocalizationUtility.INSTANCE;
                        Resources resources = fragmentActivity.getResources();
                        Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
                        // The text comes from the localized resources LocalizationUtility builds
                        // for this activity rather than from getResources() directly.
                        TestItemHolder.showToast(fragmentActivity, localizationUtility.getLocalizedResources(fragmentActivity, resources).getString(R.string.set_volume_key_to_vibrate));
                    } else if (!((Boolean) telnoRexViewModel.getOnSilentKey().getValue()).booleanValue()) {
                        LocalizationUtility localizationUtility2 = LocalizationUtility.INSTANCE;
                        Resources resources2 = fragmentActivity.getResources();
                        Intrinsics.checkNotNullExpressionValue(resources2, "getResources(...)");
                        TestItemHolder.showToast(fragmentActivity, localizationUtility2.getLocalizedResources(fragmentActivity, resources2).getString(R.string.set_silent_mode_key_to_silent));
                    }
                }
                break;
            case 1:
                if (((Boolean) obj).booleanValue() && Intrinsics.areEqual(telnoRexViewModel.getCurrentStatus().getValue(), DiagnoState.Resumed.INSTANCE)) {
                    int i3 = TestItemHolder.$stable;
                    if (!((Boolean) telnoRexViewModel.getOnVibrateKey().getValue()).booleanValue()) {
                        LocalizationUtility localizationUtility3 = LocalizationUtility.INSTANCE;
                        Resources resources3 = fragmentActivity.getResources();
                        Intrinsics.checkNotNullExpressionValue(resources3, "getResources(...)");
                        TestItemHolder.showToast(fragmentActivity, localizationUtility3.getLocalizedResources(fragmentActivity, resources3).getString(R.string.set_volume_key_to_vibrate));
                    } else if (!((Boolean) telnoRexViewModel.getOnNormalKey().getValue()).booleanValue()) {
                        LocalizationUtility localizationUtility4 = LocalizationUtility.INSTANCE;
                        Resources resources4 = fragmentActivity.getResources();
                        Intrinsics.checkNotNullExpressionValue(resources4, "getResources(...)");
                        TestItemHolder.showToast(fragmentActivity, localizationUtility4.getLocalizedResources(fragmentActivity, resources4).getString(R.string.set_silent_mode_key_to_normal));
                    }
                }
                break;
            default:
                if (((Boolean) obj).booleanValue() && Intrinsics.areEqual(telnoRexViewModel.getCurrentStatus().getValue(), DiagnoState.Resumed.INSTANCE)) {
                    int i4 = TestItemHolder.$stable;
                    // This branch never consults the vibrate flag; it expects silent first, then
                    // normal.
                    if (!((Boolean) telnoRexViewModel.getOnSilentKey().getValue()).booleanValue()) {
                        LocalizationUtility localizationUtility5 = LocalizationUtility.INSTANCE;
                        Resources resources5 = fragmentActivity.getResources();
                        Intrinsics.checkNotNullExpressionValue(resources5, "getResources(...)");
                        TestItemHolder.showToast(fragmentActivity, localizationUtility5.getLocalizedResources(fragmentActivity, resources5).getString(R.string.set_silent_mode_key_to_silent));
                    } else if (!((Boolean) telnoRexViewModel.getOnNormalKey().getValue()).booleanValue()) {
                        LocalizationUtility localizationUtility6 = LocalizationUtility.INSTANCE;
                        Resources resources6 = fragmentActivity.getResources();
                        Intrinsics.checkNotNullExpressionValue(resources6, "getResources(...)");
                        TestItemHolder.showToast(fragmentActivity, localizationUtility6.getLocalizedResources(fragmentActivity, resources6).getString(R.string.set_silent_mode_key_to_normal));
                    }
                }
                break;
        }
        // No branch suspends, so emit finishes at once and the flow keeps delivering values.
        return unit;
    }
}
