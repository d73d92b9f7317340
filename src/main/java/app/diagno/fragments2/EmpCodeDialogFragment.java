/*
 * Bottom-anchored dialog that asks for an employee code of at most seven characters. onCreate
 * builds a SplitApiRepository from the host's Application, and onCreateDialog strips the title and
 * installs a back-key listener. onCreateView inflates the data-binding layout, onStart makes the
 * dialog non-cancelable and full width, and onViewCreated wires the text watcher, the submit and
 * close buttons and the labels. The DiagnoViewModel is resolved lazily, and progressDialog and
 * resultCallback are public fields that are never assigned here.
 */
package app.diagno.fragments2;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelLazy;

import app.diagno.bridge.EmpCodeViewModelSupplier;
import app.diagno.bridge.SearchTextWatcher;

import in.dortavel.diagno.core.progressbar.ProgressDialogHelper;
import in.dortavel.diagno.diagno.R;
import in.dortavel.diagno.diagno.databinding.CshEmpCodeFragmentBinding;
import in.dortavel.diagno.diagno.fragments.OnResultWithoutData;
import in.dortavel.diagno.diagno.viewmodel.DiagnoViewModel;
import in.dortavel.diagno.rest.splitqcapi.SplitApiRepository;
import in.dortavel.diagno.ui.base.util.ResourceProvider;

import kotlin.jvm.internal.Reflection;

public final class EmpCodeDialogFragment extends DialogFragment {

    /**
     * Dismisses the progress dialog only when one exists and is on screen, so with no dialog, or a
     * hidden one, nothing happens.
     */
    public final void dismissProgressDialog() {
        ProgressDialogHelper progressDialogHelper = this.progressDialog;
        boolean z = false;
        if (progressDialogHelper != null && progressDialogHelper.isShowing()) {
            z = true;
        }
        if (z) {
            ProgressDialogHelper progressDialogHelper2 = this.progressDialog;
            progressDialogHelper2.dismiss();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        SplitApiRepository splitApiRepository;
        super.onCreate(bundle);
        Activity activity = getActivity();
        // getActivity returns null when the fragment is not attached, and the repository then
        // stays null.
        if (activity != null) {
            Application application = activity.getApplication();
            splitApiRepository = new SplitApiRepository(application);
        } else {
            splitApiRepository = null;
        }
        this.repository = splitApiRepository;
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog onCreateDialog = super.onCreateDialog(bundle);
        Window window = onCreateDialog.getWindow();
        if (window != null) {
            // Feature 1 is Window.FEATURE_NO_TITLE; it has to be requested before content is set,
            // which is why it is done right after the dialog is created.
            window.requestFeature(1);
        }
        // Kind 0 makes releasing the back key dismiss this dialog. This matters because onStart
        // turns off ordinary cancelling.
        onCreateDialog.setOnKeyListener(new DialogKeyListener(this, 0));
        return onCreateDialog;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The layout is inflated without attaching it to the container, because the fragment
        // machinery adds the returned root itself.
        this.binding = (CshEmpCodeFragmentBinding) DataBindingUtil.inflate(layoutInflater, R.layout.csh_emp_code_fragment, viewGroup, false);
        CshEmpCodeFragmentBinding cshEmpCodeFragmentBinding = this.binding;
        if (cshEmpCodeFragmentBinding != null) {
            return cshEmpCodeFragmentBinding.getRoot();
        }
        return null;
    }

    @Override
    public final void onStart() {
        Window window;
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && (window = dialog.getWindow()) != null) {
            // With cancelable off, back presses and outside touches no longer close the dialog on
            // their own, which leaves the key listener as the only back route.
            setCancelable(false);
            // Gravity 80 is Gravity.BOTTOM, and the transparent drawable replaces the default
            // window background.
            window.setGravity(80);
            window.setBackgroundDrawable(new ColorDrawable(0));
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so the dialog spans the
            // screen width and its height fits the content.
            window.setLayout(-1, -2);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        TextView textView8;
        TextView textView7;
        View closeButton;
        TextView textView5;
        TextView textView4;
        TextView textView3;
        TextView textView2;
        FragmentActivity requireActivity = requireActivity();
        ResourceProvider resourceProvider = new ResourceProvider(requireActivity);
        CshEmpCodeFragmentBinding cshEmpCodeFragmentBinding = this.binding;
        // Every binding access is null-checked separately, so a missing view skips only its own
        // step.
        if (!(cshEmpCodeFragmentBinding == null || (textView8 = cshEmpCodeFragmentBinding.inputEmpCode) == null)) {
            textView8.addTextChangedListener(new SearchTextWatcher(0, this));
        }
        CshEmpCodeFragmentBinding cshEmpCodeFragmentBinding2 = this.binding;
        if (!(cshEmpCodeFragmentBinding2 == null || (textView7 = cshEmpCodeFragmentBinding2.btnSubmitPasscode) == null)) {
            // One listener class serves both buttons: kind 0 for submit and kind 1 for close.
            textView7.setOnClickListener(new EmpCodeSubmitListener(this, 0));
        }
        CshEmpCodeFragmentBinding cshEmpCodeFragmentBinding3 = this.binding;
        if (!(cshEmpCodeFragmentBinding3 == null || (closeButton = cshEmpCodeFragmentBinding3.closeBtn) == null)) {
            closeButton.setOnClickListener(new EmpCodeSubmitListener(this, 1));
        }
        CshEmpCodeFragmentBinding cshEmpCodeFragmentBinding4 = this.binding;
        if (!(cshEmpCodeFragmentBinding4 == null || (textView5 = cshEmpCodeFragmentBinding4.titleTxt) == null)) {
            textView5.setText(resourceProvider.getString(R.string.csh_emp_code_header_label));
        }
        CshEmpCodeFragmentBinding cshEmpCodeFragmentBinding5 = this.binding;
        if (!(cshEmpCodeFragmentBinding5 == null || (textView4 = cshEmpCodeFragmentBinding5.inputEmpCode) == null)) {
            textView4.setHint(resourceProvider.getString(R.string.csh_emp_code_hint_label));
        }
        CshEmpCodeFragmentBinding cshEmpCodeFragmentBinding6 = this.binding;
        if (!(cshEmpCodeFragmentBinding6 == null || (textView3 = cshEmpCodeFragmentBinding6.inputEmpCode) == null)) {
            // Caps the input at seven characters; the new array replaces any filters set in the
            // layout.
            textView3.setFilters(new InputFilter.LengthFilter[]{new InputFilter.LengthFilter(7)});
        }
        CshEmpCodeFragmentBinding cshEmpCodeFragmentBinding7 = this.binding;
        if (cshEmpCodeFragmentBinding7 != null && (textView2 = cshEmpCodeFragmentBinding7.btnSubmitPasscode) != null) {
            textView2.setText(resourceProvider.getString(R.string.csh_btn_submit));
        }
    }
    /**
     * Lazily resolves the DiagnoViewModel through three suppliers of one class, told apart by
     * kind. In ViewModelLazy's argument order, kinds 0, 2 and 1 supply the store, the factory and
     * the extras.
     */
    public final ViewModelLazy viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(DiagnoViewModel.class), new EmpCodeViewModelSupplier(this, 0), new EmpCodeViewModelSupplier(this, 2), new EmpCodeViewModelSupplier(this, 1));
    public CshEmpCodeFragmentBinding binding;
    public ProgressDialogHelper progressDialog;
    public OnResultWithoutData resultCallback;
    public SplitApiRepository repository;
}
