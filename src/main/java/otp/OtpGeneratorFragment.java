package otp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.diagno.timer.TimerAction;
import app.util.AppHelper;
import app.util.TotpGenerator;

import in.dortavel.cdp.ui.composeScreens.qrVerification.QrVerificationViewModel;

/**
 * Generates the time-based OTP of a screen: a one-second timer (TimerAction kind 11) computes the
 * OTP from the secret and the stored server time difference and tells the listener of each new
 * OTP and of the seconds left; the connectivity receiver reports the network and, when it
 * returns, asks the view model for the server's time.
 */
public final class OtpGeneratorFragment implements TimeSyncListener {
    public final Context context;
    public final String secret;
    public final OtpTickListener listener;
    public final QrVerificationViewModel viewModel;
    public final TotpGenerator totpGenerator;
    public final BroadcastReceiver receiver;
    public final TimerAction timer;
    /** The refresh period in seconds. */
    public long serverTime;
    public long timeToRefresh;
    public int lastOtp = -1;
    public int elapsedTicks;
    public int tickCount;

    public OtpGeneratorFragment(Context context, String secret, long timeDifference, long refreshTime, OtpTickListener listener, QrVerificationViewModel viewModel) {
        this.context = context;
        this.secret = secret;
        this.listener = listener;
        this.viewModel = viewModel;
        this.serverTime = refreshTime;
        this.timeToRefresh = refreshTime;
        this.totpGenerator = new TotpGenerator(refreshTime, 0);
        AppHelper.getInstance(context);
        if (timeDifference != 0L) {
            AppHelper.saveTimeDifference(timeDifference);
        }
        this.receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context receiverContext, Intent intent) {
                ConnectivityManager manager = (ConnectivityManager) receiverContext.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
                if (info != null && info.isConnected()) {
                    OtpGeneratorFragment.this.listener.connectedToInternet();
                    if (OtpGeneratorFragment.this.viewModel != null) {
                        OtpGeneratorFragment.this.viewModel.onTimeSyncRequest(OtpGeneratorFragment.this);
                    }
                } else {
                    OtpGeneratorFragment.this.listener.disconnectedToInternet();
                }
            }
        };
        context.registerReceiver(this.receiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        this.timer = new TimerAction(11, this);
        this.timer.start();
    }

    public OtpGeneratorFragment(Context context, String secret, long timeDifference, int refreshTime, OtpTickListener listener, QrVerificationViewModel viewModel) {
        this(context, secret, timeDifference, (long) refreshTime, listener, viewModel);
    }

    public void pause() {
        this.timer.cancel();
    }

    public void resume() {
        this.timer.cancel();
        this.timer.start();
    }

    /** Stores the server's clock offset; the next tick generates the OTP with it. */
    @Override
    public void onTimeSuccess(long timeFetched) {
        AppHelper.getInstance(this.context);
        // The server time (ms) less the device's, in whole seconds, as TotpGenerator.generateOtp adds it.
        AppHelper.saveTimeDifference((timeFetched - System.currentTimeMillis()) / 1000);
        resume();
    }
}
