/*
 * Shows a full-screen dialog that walks the user through capture steps, redrawing its text,
 * buttons and views for whichever AlneDexStep the view model holds. onCreateView stores the
 * binding. onViewCreated hides the system bars, subscribes showStep to the view model's current
 * step and wires four controls to AlneDexClickListener modes 0 to 3. onDismiss shows the system
 * bars again. The viewModel field must be assigned before the view is created, because
 * onViewCreated reads it at once and getViewModel throws while it is null.
 */
package alnedex;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import callback.AlneDexHolderCallback;

import in.dortavel.diagno.display.tests.pddlight.AlneDexStep;
import in.dortavel.diagno.display.tests.pddlight.AlneDexViewModel;
import in.dortavel.diagno.display.ui.databinding.CshAlneDexBinding;
import in.dortavel.diagno.ui.base.util.Misc;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import in.dortavel.cec.app.R;

public final class AlneDexFragment extends DialogFragment {
    /**
     * Set in onCreateView; getBinding throws until then, so nothing may touch the views earlier.
     */
    public CshAlneDexBinding binding;
    public AlneDexViewModel viewModel;
    /**
     * Read by AlneDexClickListener when Finish is pressed; if it is null, Finish does nothing.
     */
    public AlneDexHolderCallback listener;

    public AlneDexFragment() {
        new Handler(Looper.getMainLooper());
    }

    public final CshAlneDexBinding getBinding() {
        CshAlneDexBinding cshAlneDexBinding = this.binding;
        if (cshAlneDexBinding != null) {
            return cshAlneDexBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Builds a two-line label with only the "Step N" line in bold: for number 2 and text "Hi" the
     * string is "Step 2\nHi" and the bold span covers characters 0 to 6; for step 10 it covers 0
     * to 7.
     */
    public static SpannableString createStepLabel(int number, String text) {
        String prefix = "Step " + number;
        String label = prefix + "\n" + text;
        SpannableString spannableString = new SpannableString(label);
        // Style 1 is Typeface.BOLD, and flag 18 is SPAN_INCLUSIVE_INCLUSIVE.
        Object StyleSpan = new StyleSpan(1);
        spannableString.setSpan(StyleSpan, 0, prefix.length(), 18);
        return spannableString;
    }

    public final AlneDexViewModel getViewModel() {
        AlneDexViewModel alneDexViewModel = this.viewModel;
        if (alneDexViewModel != null) {
            return alneDexViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    /**
     * Every step except WHITE sets the subtitle, both navigation buttons, the About button and
     * which of contentLayout or whiteDisplayView shows, so the screen keeps no state from the
     * previous step; 0 is View.VISIBLE and 8 is View.GONE.
     */
    public final void showStep(AlneDexStep alneDexStep) {
        int defaultNumber = 1;
        switch (alneDexStep) {
            case LEFT:
                {
                    // The shown number comes from the view model; the fixed fallbacks 1, 2, 3 and
                    // 4 in the branches apply only when it returns null.
                    Integer stepNumber = getViewModel().getStepNumber(alneDexStep);
                    int intValue = stepNumber != null ? stepNumber.intValue() : defaultNumber;
                    getBinding().subtitleText.setText(createStepLabel(intValue, "Please capture the side image"));
                    // The first step has no Previous button, so mode 1 clicks cannot come from
                    // this screen.
                    getBinding().previousButton.setVisibility(8);
                    getBinding().nextButton.setVisibility(0);
                    getBinding().nextButton.setText("Next");
                    getBinding().openAboutButton.setVisibility(8);
                    getBinding().contentLayout.setVisibility(0);
                    getBinding().whiteDisplayView.setVisibility(8);
                    return;
                }
            case BLACK_OFF:
                {
                    Integer stepNumber = getViewModel().getStepNumber(alneDexStep);
                    int intValue = stepNumber != null ? stepNumber.intValue() : 2;
                    getBinding().subtitleText.setText(createStepLabel(intValue, "Please turn off the display and capture the images"));
                    getBinding().previousButton.setVisibility(0);
                    getBinding().nextButton.setVisibility(0);
                    getBinding().nextButton.setText("Next");
                    getBinding().openAboutButton.setVisibility(8);
                    getBinding().contentLayout.setVisibility(0);
                    getBinding().whiteDisplayView.setVisibility(8);
                    return;
                }
            // WHITE only swaps the content for the full-screen white view and leaves the subtitle
            // and buttons as the prior step set them; tapping that view advances through listener
            // mode 2.
            case WHITE:
                getBinding().contentLayout.setVisibility(8);
                getBinding().whiteDisplayView.setVisibility(0);
                return;
            case ABOUT:
                {
                    Integer stepNumber = getViewModel().getStepNumber(alneDexStep);
                    int intValue = stepNumber != null ? stepNumber.intValue() : 3;
                    getBinding().subtitleText.setText(createStepLabel(intValue, "Please capture a photo of the phone's About screen"));
                    getBinding().previousButton.setVisibility(0);
                    getBinding().nextButton.setVisibility(0);
                    getBinding().nextButton.setText("Next");
                    getBinding().openAboutButton.setVisibility(0);
                    getBinding().contentLayout.setVisibility(0);
                    getBinding().whiteDisplayView.setVisibility(8);
                    return;
                }
            case BACK:
                {
                    Integer stepNumber = getViewModel().getStepNumber(alneDexStep);
                    int intValue = stepNumber != null ? stepNumber.intValue() : 4;
                    getBinding().subtitleText.setText(createStepLabel(intValue, "Please capture the back panel image"));
                    getBinding().previousButton.setVisibility(0);
                    getBinding().nextButton.setVisibility(0);
                    // BACK relabels Next as Finish, matching the listener's mode 0, which
                    // completes the test on this step.
                    getBinding().nextButton.setText("Finish");
                    getBinding().openAboutButton.setVisibility(8);
                    getBinding().contentLayout.setVisibility(0);
                    getBinding().whiteDisplayView.setVisibility(8);
                    return;
                }
            default:
                // Thrown for any enum constant not handled above.
                throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Style 0 is STYLE_NORMAL, combined with the dialog theme from resources.
        setStyle(0, R.style.CshTestDialog);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated without attaching to the parent, as a fragment's root view must be.
        CshAlneDexBinding inflate = CshAlneDexBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullParameter(inflate, "<set-?>");
        this.binding = inflate;
        View root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        super.onDismiss(dialogInterface);
        Misc misc = Misc.INSTANCE;
        View root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        // Restores the system bars hidden in onViewCreated.
        misc.showSystemUI(root);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        AlneDexStep alneDexStep;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Misc misc = Misc.INSTANCE;
        View root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        misc.hideSystemUI(root);
        // Bound to the view lifecycle, so updates stop when the view is destroyed and resume if it
        // is recreated.
        getViewModel().getCurrentStep().observe(getViewLifecycleOwner(), new AlneDexObserver(0, this));
        getBinding().nextButton.setOnClickListener(new AlneDexClickListener(this, 0));
        getBinding().previousButton.setOnClickListener(new AlneDexClickListener(this, 1));
        getBinding().whiteDisplayView.setOnClickListener(new AlneDexClickListener(this, 2));
        getBinding().openAboutButton.setOnClickListener(new AlneDexClickListener(this, 3));
        // Draws the current step at once instead of waiting for the observer, which delivers only
        // after the view lifecycle starts; a LiveData with no value yet shows LEFT.
        AlneDexStep value = (AlneDexStep) getViewModel().getCurrentStep().getValue();
        if (value != null) {
            alneDexStep = value;
        }
        else {
            alneDexStep = AlneDexStep.LEFT;
        }
        showStep(alneDexStep);
    }
}
