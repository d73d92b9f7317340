/*
 * Shows the LanvoNia dialog fragment on request and handles the LanvoNiaListener callbacks.
 * startDiagnose builds a new fragment from the view model and registers this controller as its
 * change listener. It makes the fragment non-cancelable and adds it through the given activity's
 * support fragment manager. onComplete and onError forward to different view model methods, then
 * dismiss the fragment held in mDialogFragment. Each launch overwrites that reference, so the
 * callbacks dismiss only the most recent dialog.
 */
package in.dortavel.diagno.capture.ui.tests.lanvonia;

import kotlin.jvm.internal.Intrinsics;

import androidx.annotation.Keep;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import in.dortavel.diagno.capture.tests.lanvonia.LanvoNiaViewModel;

import app.lanvonia.LanvoNiaListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
public final class LanvoNiaUIController implements LanvoNiaListener {

    @NotNull
    private final LanvoNiaViewModel viewModel;

    @NotNull
    private final FragmentActivity activity;

    @Nullable
    private LanvoNiaFragment mDialogFragment;

    /**
     * Both checks throw on null, so the stored fields are never null.
     */
    public LanvoNiaUIController(@NotNull FragmentActivity activity, @NotNull LanvoNiaViewModel viewModel) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        this.activity = activity;
        this.viewModel = viewModel;
    }

    private final void launchLanvoNiaScreen(FragmentActivity activity) {
        // The class name becomes the transaction tag, which lets the fragment manager find this
        // fragment by that name.
        String tag = LanvoNiaFragment.class.getName();
        LanvoNiaFragment newInstance = LanvoNiaFragment.Companion.newInstance(viewModel);
        mDialogFragment = newInstance;
        Intrinsics.checkNotNull(newInstance);
        newInstance.setChangeListener(this);
        DialogFragment dialogFragment = this.mDialogFragment;
        Intrinsics.checkNotNull(dialogFragment);
        // Back presses and outside touches do not close the dialog, so closing it is left to
        // onComplete and onError.
        dialogFragment.setCancelable(false);
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        supportFragmentManager.getClass();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        LanvoNiaFragment lanvoNiaFragment = this.mDialogFragment;
        Intrinsics.checkNotNull(lanvoNiaFragment);
        // Container id 0 adds the fragment without placing it in a view, so the dialog fragment
        // shows in its own window.
        transaction.add(0, lanvoNiaFragment, tag);
        // Committing with state loss allowed avoids an exception when the activity has already
        // saved its state, but then the add may be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    @NotNull
    public final FragmentActivity getActivity() {
        return activity;
    }

    @Override
    public void onComplete(@NotNull LanvoNiaViewModel lanvoNiaViewModel) {
        Intrinsics.checkNotNullParameter(lanvoNiaViewModel, "viewModel");
        // Completion calls onComplete on the view model, while onError below calls onCloseSdk
        // instead.
        lanvoNiaViewModel.onComplete();
        DialogFragment dialogFragment = this.mDialogFragment;
        // mDialogFragment is null until launchLanvoNiaScreen has run, so an early callback only
        // informs the view model.
        if (dialogFragment != null) {
            dialogFragment.dismiss();
        }
    }

    @Override
    public void onError(@NotNull LanvoNiaViewModel lanvoNiaViewModel) {
        Intrinsics.checkNotNullParameter(lanvoNiaViewModel, "viewModel");
        lanvoNiaViewModel.onCloseSdk();
        DialogFragment dialogFragment = this.mDialogFragment;
        if (dialogFragment != null) {
            dialogFragment.dismiss();
        }
    }

    /**
     * The fragment goes into the activity passed here, which can differ from the one given to the
     * constructor.
     */
    public final void startDiagnose(@NotNull FragmentActivity activity2) {
        Intrinsics.checkNotNullParameter(activity2, "activity");
        launchLanvoNiaScreen(activity2);
    }
}
