/*
 * A full-screen dialog that asks the user to fold or unfold the device. reqType chooses the case:
 * CLOSE shows the fold message and animation, and every other value shows the unfold pair. The
 * system bars are hidden once the view is created and shown again on dismiss. reqType survives
 * recreation through the saved state, and localized resources are fetched once in onCreateView and
 * then read from a cached field.
 */
package in.dortavel.diagno.ui.base.fragments;

import alerts.CommonFoldAlertFragmentCompanion;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;
import androidx.fragment.app.DialogFragment;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;

import in.dortavel.diagno.core.data.enumdata.PhonePosition;
import in.dortavel.diagno.ui.base.R;
import in.dortavel.diagno.ui.base.databinding.CshFragmentFoldAlertBinding;
import in.dortavel.diagno.ui.base.util.Misc;
import in.dortavel.localization.core.LocalizationUtility;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
public final class CommonFoldAlertFragment extends DialogFragment {

    @NotNull
    public static final CommonFoldAlertFragmentCompanion Companion = new CommonFoldAlertFragmentCompanion();
    /**
     * Set only in onCreateView; the methods that need the view throw
     * UninitializedPropertyAccessException while it is still null.
     */
    private CshFragmentFoldAlertBinding binding;
    @NotNull
    private PhonePosition reqType = PhonePosition.NONE;

    @Nullable
    private Resources localization;

    private final Resources getLocalization() {
        // Returns the cached value when there is one. With no cache and no attached context it
        // returns null and stores nothing, so the next call tries again.
        if (this.localization != null || getContext() == null) {
            return this.localization;
        }
        LocalizationUtility localizationUtility = LocalizationUtility.INSTANCE;
        Context context = getContext();
        Intrinsics.checkNotNull(context);
        Resources resources = getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
        this.localization = localizationUtility.getLocalizedResources(context, resources);
        return this.localization;
    }

    @Override // androidx.fragment.app.DialogFragment, androidx.fragment.app.Fragment
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Restores the value written by onSaveInstanceState under the same "reqType" key; a
            // missing or null value keeps the current field.
            PhonePosition savedReqType = (PhonePosition) savedInstanceState.getSerializable("reqType");
            if (savedReqType != null) {
                this.reqType = savedReqType;
            }
        }
        // Style 0 is DialogFragment.STYLE_NORMAL; the full-screen look comes from the theme.
        setStyle(0, R.style.CshDialogFullScreen);
    }

    @Override // androidx.fragment.app.DialogFragment, androidx.fragment.app.Fragment
    public void onSaveInstanceState(@NotNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Must use the key that onCreate reads, or a recreated dialog falls back to NONE and shows
        // the unfold prompt.
        outState.putSerializable("reqType", this.reqType);
    }

    @Override // androidx.fragment.app.Fragment
    @NotNull
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.binding = CshFragmentFoldAlertBinding.inflate(inflater, container, false);
        // Called for its side effect: it fills the localization field, which onViewCreated reads
        // directly rather than through this getter. Without this call the help text would be set
        // to null.
        getLocalization();
        CshFragmentFoldAlertBinding cshFragmentFoldAlertBinding = this.binding;
        if (cshFragmentFoldAlertBinding != null) {
            View root = cshFragmentFoldAlertBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            return root;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override // androidx.fragment.app.DialogFragment, androidx.fragment.app.Fragment
    public void onDestroy() {
        super.onDestroy();
        CshFragmentFoldAlertBinding cshFragmentFoldAlertBinding = this.binding;
        // binding is assigned only in onCreateView. If no view was ever created, there is no
        // animation to cancel.
        if (cshFragmentFoldAlertBinding != null) {
            // Stop the running animation and drop any pending animation tasks
            LottieAnimationView animationView = cshFragmentFoldAlertBinding.animationView;
            animationView.cancelAnimation();
        }
    }

    @Override // androidx.fragment.app.DialogFragment, android.content.DialogInterface.OnDismissListener
    public void onDismiss(@NotNull DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        // Requires a view to exist: if the dialog is dismissed before onCreateView runs, binding
        // is null and the throw below is reached. On the normal path this shows again the system
        // UI that onViewCreated hid.
        super.onDismiss(dialog);
        Misc misc = Misc.INSTANCE;
        CshFragmentFoldAlertBinding cshFragmentFoldAlertBinding = this.binding;
        if (cshFragmentFoldAlertBinding != null) {
            View root = cshFragmentFoldAlertBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            misc.showSystemUI(root);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Misc misc = Misc.INSTANCE;
        CshFragmentFoldAlertBinding cshFragmentFoldAlertBinding = this.binding;
        if (cshFragmentFoldAlertBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View root = cshFragmentFoldAlertBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        misc.hideSystemUI(root);
        // Only CLOSE counts as a fold request. Example: reqType CLOSE picks
        // csh_fs_str_fold_message and csh_anim_fold, while OPEN or NONE picks the unfold string
        // and animation.
        boolean foldRequested = this.reqType == PhonePosition.CLOSE;
        CshFragmentFoldAlertBinding cshFragmentFoldAlertBinding2 = this.binding;
        if (cshFragmentFoldAlertBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Resources localization = this.localization;
        // When the localized resources could not be loaded, the text is set to null.
        cshFragmentFoldAlertBinding2.tvHelpMsg.setText(localization != null ? localization.getString(foldRequested ? R.string.csh_fs_str_fold_message : R.string.csh_fs_str_unfold_message) : null);
        CshFragmentFoldAlertBinding cshFragmentFoldAlertBinding3 = this.binding;
        if (cshFragmentFoldAlertBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        cshFragmentFoldAlertBinding3.animationView.setAnimation(foldRequested ? R.raw.csh_anim_fold : R.raw.csh_anim_unfold);
        CshFragmentFoldAlertBinding cshFragmentFoldAlertBinding4 = this.binding;
        if (cshFragmentFoldAlertBinding4 != null) {
            // The animation started here is cancelled in onDestroy.
            cshFragmentFoldAlertBinding4.animationView.playAnimation();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Call this before the view is created, because onViewCreated reads reqType once. The value is
     * saved with the fragment, so a recreated instance keeps it.
     */
    public final void setViewModel(@NotNull PhonePosition reqType) {
        Intrinsics.checkNotNullParameter(reqType, "reqType");
        this.reqType = reqType;
    }
}
