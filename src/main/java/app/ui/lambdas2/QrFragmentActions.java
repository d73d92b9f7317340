/*
 * Puts four actions for the re-evaluate fragment behind one Function0, chosen by mode. Mode 0
 * opens DeviceReportActivity. Mode 1 asks the listener to re-evaluate the device. Mode 2 adds a
 * ResetHelpFragment over the main activity with a back-stack entry. Any other value posts a
 * DispatchRunnable to the main looper 200 ms later. Each action first checks for a missing
 * context, activity or listener and returns Unit without acting if one is absent.
 */
package app.ui.lambdas2;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.support.DispatchRunnable;

import app.tnc.ReEvaluateFragment;

import app.tnc.ResetHelpFragment;

import fragmentutils.FragmentUtilsKt;

import holders.ViewModelHolder;

import in.dortavel.cdp.R;
import in.dortavel.cdp.ui.main.DeviceReportActivity;
import in.dortavel.cdp.ui.main.MainActivity;
import in.dortavel.cdp.ui.main.fragments.CecReEvaluateListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class QrFragmentActions implements Function0 {
    // Selects which action invoke() runs.
    public final int mode;
    public final ReEvaluateFragment fragment;

    public QrFragmentActions(ReEvaluateFragment reEvaluateFragment, int i) {
        this.mode = i;
        this.fragment = reEvaluateFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                Fragment fragment2 = this.fragment;
                Context context = fragment2.getContext();
                // A detached fragment has no context, so the tap is ignored instead of throwing.
                if (context != null) {
                    fragment2.startActivity(new Intent(context, DeviceReportActivity.class));
                }
                return Unit.INSTANCE;
            case 1:
                CecReEvaluateListener cecReEvaluateListener = this.fragment.listener2;
                if (cecReEvaluateListener != null) {
                    cecReEvaluateListener.reEvaluateDevice();
                }
                return Unit.INSTANCE;
            case 2:
                FragmentActivity activity = this.fragment.getActivity();
                // Only a MainActivity that is not finishing gets the help screen. The instanceof
                // test also rejects a null activity.
                if (!(activity instanceof MainActivity)) {
                    return Unit.INSTANCE;
                }
                MainActivity mainActivity = (MainActivity) activity;
                if (mainActivity.isFinishing()) {
                    return Unit.INSTANCE;
                }
                ResetHelpFragment resetHelpFragment = new ResetHelpFragment();
                FragmentManager supportFragmentManager = mainActivity.getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction transaction = FragmentUtilsKt.beginTransaction(supportFragmentManager, supportFragmentManager);
                // The fragment is added rather than replaced in R.id.mainLayout, so the current
                // screen stays beneath it, and the back-stack entry lets Back remove the help
                // screen.
                transaction.add(R.id.mainLayout, resetHelpFragment, "Main_Activity_Fragment");
                transaction.addToBackStack("ResetHelpFragment");
                // commitAllowingStateLoss proceeds even after the activity has saved its state, at
                // the cost that the transaction can be lost if the state is restored.
                transaction.commitAllowingStateLoss();
                return Unit.INSTANCE;
            default:
                FragmentActivity activity2 = this.fragment.getActivity();
                if (activity2 != null) {
                    // The runnable is built now with code 28 and a ViewModelHolder for the current
                    // activity. It runs 200 ms later on the main thread whether or not the
                    // fragment is still attached.
                    new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(28, new ViewModelHolder(activity2)), 200);
                }
                return Unit.INSTANCE;
        }
    }
}
