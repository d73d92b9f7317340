/*
 * Handles three events of a DorroVio test item, chosen by mode: 0 opens the test dialog, 1 marks
 * the test failed, and any other value completes it. Opening builds a dialog that cannot be
 * cancelled, stores it on the holder, attaches a handler and the view model, and adds it to the
 * host activity's fragment manager. The fail and complete paths give the view model a
 * DismissDialogAction, which closes whatever dialog the holder holds, so a dialog stored by the
 * open path is what gets closed.
 */
package dorrovio;

import app.diagnostic.collect.TestBodyViewHolder;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.support2.MultiTypeHandler;

import app.diagno.qc.DorroVioTestDialog;

import in.dortavel.diagno.display.tests.qcautoend.DorroVioViewModel;

import kotlin.jvm.functions.Function1;

public final class DorroVioEventHandler implements Function1 {
    public final int mode;
    public final TestBodyViewHolder holder;
    public final DorroVioViewModel viewModel;

    /**
     * This constructor always builds the open-dialog handler, mode 0.
     */
    public DorroVioEventHandler(TestBodyViewHolder testBodyViewHolder, DorroVioViewModel dorroVioViewModel) {
        this.mode = 0;
        this.holder = testBodyViewHolder;
        this.viewModel = dorroVioViewModel;
    }

    /**
     * mode 1 selects fail and any other value except 0 selects complete; 0 would open the dialog.
     */
    public DorroVioEventHandler(DorroVioViewModel dorroVioViewModel, TestBodyViewHolder testBodyViewHolder, int mode) {
        this.mode = mode;
        this.viewModel = dorroVioViewModel;
        this.holder = testBodyViewHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                TestBodyViewHolder testBodyViewHolder = this.holder;
                // The host must be a FragmentActivity or null; with null nothing is shown and Unit
                // is still returned.
                FragmentActivity fragmentActivity = (FragmentActivity) testBodyViewHolder.host;
                if (fragmentActivity != null) {
                    // The class name serves as the fragment tag.
                    String tag = DorroVioTestDialog.class.getName();
                    DorroVioTestDialog dorroVioTestDialog = new DorroVioTestDialog();
                    dorroVioTestDialog.setArguments(new Bundle());
                    // The dialog is stored on the holder before it is wired up, because
                    // DismissDialogAction later finds it through holder.controller.
                    testBodyViewHolder.controller = dorroVioTestDialog;
                    // Back press and a touch outside do not dismiss it.
                    dorroVioTestDialog.setCancelable(false);
                    FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
                    supportFragmentManager.getClass();
                    FragmentTransaction backStackRecord = supportFragmentManager.beginTransaction();
                    DorroVioTestDialog listenerDialog = (DorroVioTestDialog) testBodyViewHolder.controller;
                    Intrinsics.checkNotNull(listenerDialog);
                    DorroVioViewModel dorroVioViewModel = this.viewModel;
                    listenerDialog.sessionStore = new MultiTypeHandler(27, dorroVioViewModel, testBodyViewHolder, false);
                    DorroVioTestDialog modelDialog = (DorroVioTestDialog) testBodyViewHolder.controller;
                    Intrinsics.checkNotNull(modelDialog);
                    Intrinsics.checkNotNullParameter(dorroVioViewModel, "viewModel");
                    modelDialog.setViewModel(dorroVioViewModel);
                    // refreshCountLimit is set from the view model's API error count when the
                    // dialog opens.
                    modelDialog.refreshCountLimit = dorroVioViewModel.getApiErrCount();
                    DorroVioTestDialog shownDialog = (DorroVioTestDialog) testBodyViewHolder.controller;
                    Intrinsics.checkNotNull(shownDialog);
                    // No container view is given, so the dialog fragment is not placed in the
                    // layout, and commitAllowingStateLoss lets this run after state has been
                    // saved.
                    backStackRecord.add(0, shownDialog, tag);
                    backStackRecord.commitAllowingStateLoss();
                }
                return unit;
            case 1:
                // The fail path gets a mode 0 action, and the complete path below gets mode 1.
                DismissDialogAction failAction = new DismissDialogAction(this.holder, 0);
                this.viewModel.onMarkFail(failAction);
                return unit;
            default:
                DismissDialogAction completeAction = new DismissDialogAction(this.holder, 1);
                this.viewModel.onComplete(completeAction);
                return unit;
        }
    }
}
