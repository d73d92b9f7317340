/*
 * A callback that dismisses the DorroVioTestDialog stored in the holder's controller field and
 * returns Unit. It does nothing if no dialog is stored. Both mode values take the same action;
 * DorroVioEventHandler passes 0 for the fail path and 1 for the complete path.
 */
package dorrovio;

import app.diagnostic.collect.TestBodyViewHolder;

import kotlin.Unit;

import androidx.fragment.app.DialogFragment;

import app.diagno.qc.DorroVioTestDialog;

import kotlin.jvm.functions.Function1;

public final class DismissDialogAction implements Function1 {
    public final TestBodyViewHolder holder;
    public final int mode;

    public DismissDialogAction(TestBodyViewHolder testBodyViewHolder, int mode) {
        this.mode = mode;
        this.holder = testBodyViewHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                // The cast requires controller to hold a DorroVioTestDialog or null.
                DialogFragment dialogFragment = (DorroVioTestDialog) this.holder.controller;
                if (dialogFragment != null) {
                    dialogFragment.dismiss();
                }
                return unit;
            default:
                DialogFragment completedDialog = (DorroVioTestDialog) this.holder.controller;
                if (completedDialog != null) {
                    completedDialog.dismiss();
                }
                return unit;
        }
    }
}
