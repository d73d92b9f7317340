/*
 * Handles taps on the two answer buttons of the level dialog, chosen by the action value. Action 0
 * reports a failure that names the current target position. Any other value either reports success
 * or moves the level engine on to its next position. Both report paths close the fragment and
 * then, if its session callback is set, pass it a DiagnoseResult with a Failed or Completed state.
 */
package app.diagnostic.selvavik;

import app.diagno.timer.ScreenActionHandler;

import app.flow.TestSessionState;

import app.wallpaper.AnimatedWallpaperEngine;

import android.view.View;

import com.bumptech.glide.c_2;

import in.dortavel.diagno.core.data.result.DiagnoseResult;
import in.dortavel.diagno.core.data.result.ResultFailReason;
import in.dortavel.diagno.core.data.result.TestResultStatus;
import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.display.ui.databinding.CshFragmentSelvaVikBinding;

public final class SelvaVikClickListener implements View.OnClickListener {
    /**
     * 0 for the No button and 1 for the Yes button, as wired in
     * SelvaVikDialogFragment.onViewCreated; any value other than 0 takes the default branch.
     */
    public final int action;
    public final SelvaVikDialogFragment fragment;

    public SelvaVikClickListener(SelvaVikDialogFragment selvaVikDialogFragment, int i) {
        this.action = i;
        this.fragment = selvaVikDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        TestSessionState testSessionState;
        int i = this.action;
        SelvaVikDialogFragment selvaVikDialogFragment = this.fragment;
        switch (i) {
            case 0:
                CshFragmentSelvaVikBinding cshFragmentSelvaVikBinding = selvaVikDialogFragment.binding;
                // The name of the position being targeted is stored in the failed result below, so
                // the report shows which step was refused.
                String targetName = c_2.levelTargetName(cshFragmentSelvaVikBinding.mainLevelView.levelEngine.targetDirection);
                selvaVikDialogFragment.dismiss();
                testSessionState = selvaVikDialogFragment.resultCallback;
                // With no callback set, the dialog still closes but nothing is reported.
                if (testSessionState != null) {
                    DiagnoseResult diagnoseResult = new DiagnoseResult((String) testSessionState.sessionId, (String) testSessionState.testName, new TestResultStatus.FAIL(ResultFailReason.NONE), null, targetName, false, 40, null);
                    ((ScreenActionHandler) testSessionState.callback).invoke(diagnoseResult, DiagnoState.Failed.INSTANCE);
                    return;
                }
                return;
            default:
                CshFragmentSelvaVikBinding cshFragmentSelvaVikBinding2 = selvaVikDialogFragment.binding;
                AnimatedWallpaperEngine holder = cshFragmentSelvaVikBinding2.mainLevelView.levelEngine;
                // Success needs all five reached flags, so only a Yes tap after the bottom step
                // closes the dialog and reports Completed.
                if (holder.centerReached && holder.leftReached && holder.rightReached && holder.topReached && holder.bottomReached) {
                    selvaVikDialogFragment.dismiss();
                    testSessionState = selvaVikDialogFragment.resultCallback;
                    if (testSessionState != null) {
                        DiagnoseResult diagnoseResult2 = new DiagnoseResult((String) testSessionState.sessionId, (String) testSessionState.testName, TestResultStatus.SUCCESS.INSTANCE, null, null, false, 56, null);
                        ((ScreenActionHandler) testSessionState.callback).invoke(diagnoseResult2, DiagnoState.Completed.INSTANCE);
                        return;
                    }
                    return;
                }
                CshFragmentSelvaVikBinding cshFragmentSelvaVikBinding3 = selvaVikDialogFragment.binding;
                // Hides the Yes/No panel (8 is View.GONE) until showBottomPanel makes it visible
                // again.
                cshFragmentSelvaVikBinding3.cpScrBottomContainer.setVisibility(8);
                // Move on to the next position after the ones already reached
                if (holder.centerReached && holder.leftReached && holder.rightReached && holder.topReached) {
                    holder.targetMode = 3;
                    holder.targetDirection = 5;
                    selvaVikDialogFragment.showInstruction("BOTTOM");
                    return;
                } else if (holder.centerReached && holder.leftReached && holder.rightReached) {
                    holder.targetMode = 3;
                    holder.targetDirection = 4;
                    selvaVikDialogFragment.showInstruction("TOP");
                    return;
                } else if (holder.centerReached && holder.leftReached) {
                    holder.targetMode = 2;
                    holder.targetDirection = 3;
                    selvaVikDialogFragment.showInstruction("RIGHT");
                    return;
                } else if (holder.centerReached) {
                    CshFragmentSelvaVikBinding cshFragmentSelvaVikBinding4 = selvaVikDialogFragment.binding;
                    // After the centre step, the centre marker is hidden before the ball is sent
                    // to the first border.
                    cshFragmentSelvaVikBinding4.centerView.setVisibility(8);
                    holder.targetMode = 2;
                    holder.targetDirection = 2;
                    selvaVikDialogFragment.showInstruction("LEFT");
                    return;
                } else {
                    // When the centre has not been reached, the tap only hides the panel and
                    // leaves the target unchanged.
                    return;
                }
        }
    }
}
