/*
 * Puts three actions for the QR verification fragment behind one Function0, chosen by mode. Mode 0
 * adds ResetHelpFragment over the main activity. Mode 1 asks the fragment's re-evaluate listener
 * to re-check the device. Any other value opens DeviceReportActivity. These bodies match the
 * re-evaluate fragment's actions, but the modes come in a different order.
 */
package app.ui.lambdas2;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.tnc.ResetHelpFragment;

import fragmentutils.FragmentUtilsKt;

import in.dortavel.cdp.R;
import in.dortavel.cdp.ui.main.DeviceReportActivity;
import in.dortavel.cdp.ui.main.MainActivity;
import in.dortavel.cdp.ui.main.fragments.CecReEvaluateListener;
import in.dortavel.cdp.ui.main.fragments.QrVerificationFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class QrFragmentCallback implements Function0 {
    // Selects which action invoke() runs.
    public final int mode;
    public final QrVerificationFragment fragment;

    public QrFragmentCallback(QrVerificationFragment qrVerificationFragment, int i) {
        this.mode = i;
        this.fragment = qrVerificationFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                FragmentActivity activity = this.fragment.getActivity();
                // The transaction is skipped when the host is null, is not a MainActivity, or is
                // finishing, so nothing is committed onto a dying activity.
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
                // Uses the same container, tag and back-stack name as the re-evaluate fragment's
                // help action.
                transaction.add(R.id.mainLayout, resetHelpFragment, "Main_Activity_Fragment");
                transaction.addToBackStack("ResetHelpFragment");
                transaction.commitAllowingStateLoss();
                return Unit.INSTANCE;
            case 1:
                CecReEvaluateListener cecReEvaluateListener = this.fragment.reEvaluateListener;
                // With no listener attached the action does nothing.
                if (cecReEvaluateListener != null) {
                    cecReEvaluateListener.reEvaluateDevice();
                }
                return Unit.INSTANCE;
            default:
                Fragment fragment2 = this.fragment;
                Context context = fragment2.getContext();
                // A detached fragment has no context, so the report screen is not opened.
                if (context != null) {
                    fragment2.startActivity(new Intent(context, DeviceReportActivity.class));
                }
                return Unit.INSTANCE;
        }
    }
}
