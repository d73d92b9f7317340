/*
 * Routes clicks from the step dialog's controls to its view model, choosing the action by the mode
 * fixed at construction. Mode 0 advances or, on the BACK step, finishes; mode 1 steps back; mode 2
 * advances only from WHITE; any other mode opens the system Settings screen. Every branch reaches
 * the view model through the owner fragment, so that fragment's viewModel must be assigned before
 * the first click.
 */
package alnedex;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import callback.AlneDexHolderCallback;

import in.dortavel.diagno.display.tests.pddlight.AlneDexStep;
import in.dortavel.diagno.display.tests.pddlight.AlneDexViewModel;

public final class AlneDexClickListener implements View.OnClickListener {
    public final int mode;
    public final AlneDexFragment owner;

    public AlneDexClickListener(AlneDexFragment alneDexFragment, int mode) {
        this.mode = mode;
        this.owner = alneDexFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                AlneDexFragment alneDexFragment = this.owner;
                // On BACK the button reads Finish: it completes the model and dismisses the
                // holder's dialog, and does nothing at all when no listener is set; the listener
                // must be an AlneDexViewHolder, since it is cast.
                if (alneDexFragment.getViewModel().getCurrentStep().getValue() == AlneDexStep.BACK) {
                    AlneDexHolderCallback alneDexHolderCallback = alneDexFragment.listener;
                    if (alneDexHolderCallback != null) {
                        AlneDexViewModel viewModel = alneDexFragment.getViewModel();
                        AlneDexViewHolder alneDexViewHolder = (AlneDexViewHolder) alneDexHolderCallback;
                        viewModel.onComplete();
                        DialogFragment dialog = alneDexViewHolder.fragment;
                        if (dialog != null) {
                            dialog.dismiss();
                            return;
                        }
                    }
                } else {
                    alneDexFragment.getViewModel().moveToNextStep();
                    return;
                }
                return;
            case 1:
                this.owner.getViewModel().moveToPreviousStep();
                return;
            case 2:
                AlneDexFragment alneDexFragment2 = this.owner;
                // Taps on the full-screen white view count only during WHITE and are ignored in
                // every other step.
                if (alneDexFragment2.getViewModel().getCurrentStep().getValue() == AlneDexStep.WHITE) {
                    alneDexFragment2.getViewModel().moveToNextStep();
                    return;
                }
                return;
            default:
                this.owner.startActivity(new Intent("android.settings.SETTINGS"));
                return;
        }
    }
}
