/*
 * One Function1 that does one of three jobs for the battery soak test, chosen by mode. Mode 0
 * creates a non-cancelable BatterySoakingDialog, records it in state.controller, gives it the view
 * model and a ViewModelHolder, and adds it to the host activity. Mode 1 tells the view model to
 * close on error and dismisses the recorded dialog, but only if mode 0 stored one earlier. Any
 * other mode hands onCompletePass a DispatchFunction1 over state.
 */
package app.soak.ui;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import common.ViewModelHolder;

import app.diagnostic.collect.TestBodyViewHolder;
import app.soak.BatterySoakingDialog;

import callbacks.DispatchFunction1;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import in.dortavel.diagno_longduration.tests.soak.BatterySoakingViewModel;

public final class SoakEventHandler implements Function1 {

    public final int mode;
    public final TestBodyViewHolder    state;
    public final BatterySoakingViewModel viewModel;

    public SoakEventHandler(TestBodyViewHolder state, BatterySoakingViewModel viewModel) {
        // The two-argument constructor always selects mode 0, the dialog path.
        this.mode = 0;
        this.state     = state;
        this.viewModel = viewModel;
    }

    public SoakEventHandler(BatterySoakingViewModel viewModel, TestBodyViewHolder state, int modeOverride) {
        this.mode      = modeOverride;
        this.viewModel = viewModel;
        this.state     = state;
    }

    @Override
    public final Object invoke(Object p) {
        switch (mode) {
            // Any mode other than 0 or 1, such as 2, falls through to the completion branch.
            case 0: return invokeEntry((Boolean) p);
            case 1: return invokeError();
            default: return invokeComplete((Boolean) p);
        }
    }

    // ── mode 0: show the battery soaking dialog ─────────────────────────
    private Unit invokeEntry(Boolean isEntry) {
        FragmentActivity activity = (FragmentActivity) state.host;
        // Without a host activity there is nowhere to add the dialog, so nothing is created and
        // state.controller keeps its old value.
        if (activity == null) return Unit.INSTANCE;

        // The class name serves as the fragment tag, so the dialog can be found under that name in
        // the fragment manager.
        String tag = BatterySoakingDialog.class.getName();
        BatterySoakingDialog dialog = new BatterySoakingDialog();
        dialog.setArguments(new Bundle());
        state.controller = dialog;
        // A non-cancelable DialogFragment is not dismissed by a back press or an outside touch.
        dialog.setCancelable(false);

        FragmentManager fm = activity.getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction tx = fm.beginTransaction();

        BatterySoakingDialog ctrl = (BatterySoakingDialog) state.controller;
        Intrinsics.checkNotNull(ctrl);
        // Both fields are set before the transaction is committed, so they are in place before the
        // dialog's lifecycle starts.
        ctrl.viewModelHolder = new ViewModelHolder(26, viewModel, state);

        BatterySoakingDialog ctrl2 = (BatterySoakingDialog) state.controller;
        Intrinsics.checkNotNull(ctrl2);
        BatterySoakingViewModel vm = viewModel;
        ctrl2.viewModel = vm;

        BatterySoakingDialog ctrl3 = (BatterySoakingDialog) state.controller;
        Intrinsics.checkNotNull(ctrl3);
        // Container id 0 adds the dialog without a parent view. The state-loss variant lets the
        // commit go through even after the activity has saved its state.
        tx.add(0, ctrl3, tag);
        tx.commitAllowingStateLoss();
        return Unit.INSTANCE;
    }

    // ── mode 1: error stop ──────────────────────────────────────────────
    private Unit invokeError() {
        viewModel.closeOnError();
        DialogFragment dialog = (BatterySoakingDialog) state.controller;
        if (dialog != null) dialog.dismiss();
        return Unit.INSTANCE;
    }

    // ── other modes: pass complete ───────────────────────────────────────
    private Unit invokeComplete(Boolean passed) {
        DispatchFunction1 callback = new DispatchFunction1(6, state);
        viewModel.onCompletePass(callback);
        return Unit.INSTANCE;
    }
}
