/*
 * Shows a time-based code screen whose clock offset follows a server and whose controls follow
 * connectivity. onCreate registers the connectivity receiver with this activity as listener, reads
 * the refresh interval, secret key and saved time difference, and builds the TotpGenerator.
 * onResume and each successful sync go through startTimer to restart countDownTimer, while onPause
 * cancels it and resets the timer fields. Regaining the network or tapping refresh asks the shared
 * QrVerificationViewModel for a time sync with this activity as the listener.
 */
package in.dortavel.udid_core.otp;

import app.util.AppHelper;
import app.util.TotpGenerator;

import app.diagno.timer.TimerAction;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import in.dortavel.cdp.ui.composeScreens.qrVerification.QrVerificationViewModel;
import in.dortavel.udid_core.R;

import java.util.Date;

import wf.UdidCoreManager;
import yf.NetworkListener;
import otp.TimeSyncListener;

import z2.ViewUpdateTask;

public class OtpGeneratorActivity extends Activity implements View.OnClickListener, TimeSyncListener, NetworkListener {
    public String secretKey;
    public Button refreshButton;
    public TextView codeText;
    public TextView expiredLabel;
    public View progressView;
    public QrVerificationViewModel qrViewModel;
    public TotpGenerator otpTimer;
    public TextView timeText;
    /**
     * Replaced in onCreate by the "time_to_refresh" extra; without the extra the default of 5
     * stays.
     */
    public long timeToRefresh = 5;
    /**
     * Built in the constructor with this activity, so it exists before onCreate and stays non-null
     * afterwards.
     */
    public final TimerAction countDownTimer;
    public int elapsedTicks = 0;
    public int timerState = 0;
    /**
     * startTimer only proceeds while this is -1; onPause sets it back to -1.
     */
    public int pendingState = -1;
    public long timeDifference = 0;

    public final NetworkConnectivityReceiver connectivityReceiver;
    public final IntentFilter connectivityFilter;

    /**
     * The receiver and filter are created here so onCreate can register them and onDestroy can
     * unregister the same receiver instance.
     */
    public OtpGeneratorActivity() {
        NetworkConnectivityReceiver networkConnectivityReceiver = new NetworkConnectivityReceiver();
        this.connectivityReceiver = networkConnectivityReceiver;
        this.connectivityFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        this.countDownTimer = new TimerAction(12, this);
    }

    public final void startTimer() {
        if (!isFinishing()) {
            TimerAction timerAction = this.countDownTimer;
            if (timerAction != null && this.pendingState == -1) {
                if (!isFinishing()) {
                    runOnUiThread(new ViewUpdateTask(1, this));
                }
                // Cancel comes before start on every restart, whether triggered by onResume or by
                // a sync result.
                timerAction.cancel();
                timerAction.start();
            }
        }
    }

    @Override
    public final void onNetworkAvailable() {
        // 8 is View.GONE and 0 is View.VISIBLE: the expired label hides and the refresh button
        // appears before a new sync is requested.
        this.expiredLabel.setVisibility(8);
        this.refreshButton.setVisibility(0);
        this.qrViewModel.onTimeSyncRequest(this);
    }

    @Override
    public final void onNetworkLost() {
        this.expiredLabel.setVisibility(0);
        this.refreshButton.setVisibility(8);
    }

    @Override
    public final void onTimeSuccess(long timeFetched) {
        // In whole seconds, as TotpGenerator.generateOtp adds it: server at 1,030,000 ms and device
        // at 1,000,000 ms gives 30.
        this.timeDifference = (timeFetched - new Date().getTime()) / 1000;
        // A failed save is only printed; the new offset still applies in memory and the timer
        // restarts.
        try {
            AppHelper.getInstance(this).saveTimeDifference(this.timeDifference);
        } catch (Exception e) {
            e.printStackTrace();
        }
        startTimer();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.refreshButton && this.qrViewModel != null) {
            this.qrViewModel.onTimeSyncRequest(this);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp_generator);
        // Set before registerReceiver so the first broadcast already finds this activity as the
        // listener.
        NetworkConnectivityReceiver.listener = this;
        registerReceiver(this.connectivityReceiver, this.connectivityFilter);
        Intent intent = getIntent();
        this.timeToRefresh = intent.getLongExtra("time_to_refresh", this.timeToRefresh);
        try {
            AppHelper.getInstance(this);
            this.timeDifference = AppHelper.sharedPreferences.getLong("time_difference_key", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.secretKey = intent.getStringExtra("secret_key");
        this.progressView = findViewById(R.id.progressView);
        this.expiredLabel = (TextView) findViewById(R.id.expiredLabel);
        this.timeText = (TextView) findViewById(R.id.timeText);
        Button button = (Button) findViewById(R.id.refreshButton);
        this.refreshButton = button;
        button.setOnClickListener(this);
        this.codeText = (TextView) findViewById(R.id.codeText);
        this.qrViewModel = (QrVerificationViewModel) UdidCoreManager.getInstance().viewModel;
        this.otpTimer = new TotpGenerator(this.timeToRefresh, 0);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clearing the static listener before unregistering keeps the receiver from calling into a
        // destroyed activity.
        NetworkConnectivityReceiver.listener = null;
        unregisterReceiver(this.connectivityReceiver);
    }

    @Override
    public final void onPause() {
        super.onPause();
        TimerAction timerAction = this.countDownTimer;
        if (timerAction != null) {
            timerAction.cancel();
            // Resetting pendingState to -1 lets the startTimer call in onResume restart the
            // countdown.
            this.pendingState = -1;
            this.timerState = 0;
            this.elapsedTicks = 0;
            this.codeText.setText("");
            this.timeText.setText(R.string.trusty_otp_mins);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        startTimer();
    }
}
