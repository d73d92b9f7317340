package deferred;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import app.dalrelia.DalreLiaViewHolder;

import in.dortavel.diagno.display.tests.qcautostart.DalreLiaViewModel;
import in.dortavel.diagno.display.ui.tests.dalrelia.CshJarvisAgentConsentFragment;

/**
 * A step posted once an earlier dialog is dismissed. kind 15: the belt test resumed, so its
 * consent dialog opens afresh under the tag, with the test's settings as its arguments and the
 * row's holder as its result host.
 */
public final class DismissRunnable implements Runnable {
    public final Object host;
    public final Object model;
    public final int kind;
    public final Object tag;

    public DismissRunnable(Object host, Object model, int kind, Object tag) {
        this.host = host;
        this.model = model;
        this.kind = kind;
        this.tag = tag;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 15: {
                DalreLiaViewHolder holder = (DalreLiaViewHolder) this.host;
                DalreLiaViewModel viewModel = (DalreLiaViewModel) this.model;
                FragmentActivity activity = holder.fragmentManager;
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                Bundle args = new Bundle();
                args.putString("mode", viewModel.getMode());
                args.putString("account_key", viewModel.getAccountKey());
                args.putString("ntp_server", viewModel.getNtpServer());
                args.putInt("ntpfc", viewModel.getNtpServerFailedCount());
                args.putInt("tsc", viewModel.getTimeStampCount());
                args.putString("qr_type", viewModel.getQrType());
                CshJarvisAgentConsentFragment fragment = new CshJarvisAgentConsentFragment();
                fragment.setArguments(args);
                fragment.setViewModel(viewModel);
                // The device's ids the row was made with: its udid the PDD config is asked for, its imei the config codes.
                fragment.setPddTxnId(holder.titleText);
                fragment.setPddConfigInfo(holder.subtitleText);
                fragment.setResultHost(holder);
                fragment.setCancelable(false);
                holder.consentFragment = fragment;
                activity.getSupportFragmentManager().beginTransaction().add(fragment, (String) this.tag).commitAllowingStateLoss();
                return;
            }
            default:
                throw new IllegalStateException("Unknown DismissRunnable kind " + this.kind);
        }
    }
}
