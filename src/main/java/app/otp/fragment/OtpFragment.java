/*
 * Shows a one-time password made by an OtpGeneratorFragment, a countdown to its expiry, and a
 * button that asks the view model for a time sync. onCreate reads the refresh time and secret key
 * from the arguments and a stored time difference from preferences. onViewCreated passes these to
 * a new generator, which reports back through onOtpGenerated, onTick and the connectivity methods.
 * Pause and resume are forwarded to the generator, and its receiver is unregistered when the view
 * is rebuilt or the fragment is destroyed.
 */
package app.otp.fragment;

import app.util.AppHelper;

import app.diagno.actions.TaskRunner;

import otpsession.OtpSessionHolder;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import in.dortavel.cdp.ui.composeScreens.qrVerification.QrVerificationViewModel;
import in.dortavel.udid_core.otp.NetworkConnectivityReceiver;

import java.util.Locale;

import otp.OtpGeneratorFragment;
import otp.OtpTickListener;

public class OtpFragment extends Fragment implements View.OnClickListener, OtpTickListener {
    public View progressView;
    public TextView otpText;
    public Button resendButton;
    /**
     * Defaults to 5, but whenever arguments are present it is replaced by the time_to_refresh
     * argument, or by 0 when that key is absent.
     */
    public long refreshTime = 5;
    /**
     * Time difference read from shared preferences and passed to the generator with the secret
     * key.
     */
    public long timeDifference = 0;
    public TextView expiryText;
    public TextView noInternetText;

    public OtpGeneratorFragment otpManager;
    public String secretKey;

    @Override
    public final void disconnectedToInternet() {
        // When offline, the sync button is hidden and the notice is shown; connectedToInternet
        // reverses both.
        noInternetText.setVisibility(View.VISIBLE);
        resendButton.setVisibility(View.GONE);
    }

    @Override
    public final void connectedToInternet() {
        noInternetText.setVisibility(View.GONE);
        resendButton.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onClick(View v) {
        // Only the sync button is handled, and it does nothing until the generator and its view
        // model exist.
        if (v.getId() == R.id.button_action1) {
            if (otpManager != null && otpManager.viewModel != null) {
                otpManager.viewModel.onTimeSyncRequest(otpManager);
            }
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            refreshTime = bundle.getLong("time_to_refresh", 0);
            try {
                // Any failure here is printed, and timeDifference keeps its current value, 0 on
                // first creation.
                AppHelper.getInstance(getContext());
                timeDifference = AppHelper.sharedPreferences.getLong("time_difference_key", 0L);
            } catch (Exception e) {
                e.printStackTrace();
            }
            secretKey = bundle.getString("secret_key");
        }

    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_otp, container, false);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (otpManager != null) {
            // Clears the static connectivity listener and unregisters the generator's receiver
            // through the context the generator holds.
            NetworkConnectivityReceiver.listener = null;
            Context context = otpManager.context;
            if (context != null) {
                context.unregisterReceiver(otpManager.receiver);
            }
        }

    }

    @Override
    public final void onOtpGenerated(int otp) {

        // The progress view is hidden on the first generated code and stays hidden afterwards.
        if (progressView.getVisibility() == View.VISIBLE)
            progressView.setVisibility(View.GONE);
        // The code is shown as a plain decimal in the default locale.
        otpText.setText(String.format(Locale.getDefault(), "%d", otp));
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (otpManager != null) {
            otpManager.pause();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (otpManager != null) {
            otpManager.resume();
        }
    }

    @Override
    public final void onTick(long remainingTime) {
        // remainingTime is shown exactly as received, with no unit conversion.
        expiryText.setText(String.format(Locale.getDefault(), "OTP expire in : %d", remainingTime));
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        progressView = view.findViewById(R.id.progress);
        noInternetText = (TextView) view.findViewById(R.id.no_internet);
        otpText = (TextView) view.findViewById(R.id.otp);
        resendButton = (Button) view.findViewById(R.id.button_action1);

        resendButton.setOnClickListener(this);
        expiryText = (TextView) view.findViewById(R.id.expiry_remaining);
        // Without a context no generator is created, so the later callbacks and lifecycle methods
        // find otpManager null and do nothing.
        if (getContext() == null)
            return;

        // When the view is recreated, the previous generator is paused and its receiver
        // unregistered before it is replaced.
        if (otpManager != null) {
            otpManager.pause();
            Context previousContext = otpManager.context;
            if (previousContext != null) {
                previousContext.unregisterReceiver(otpManager.receiver);
            }
        }
        // The view model comes from the shared OtpSessionHolder and is cast to
        // QrVerificationViewModel.
        otpManager = new OtpGeneratorFragment(getContext(), secretKey, timeDifference, refreshTime, this, (QrVerificationViewModel) OtpSessionHolder.getInstance().viewModel);

        if (getActivity() == null || !isAdded())
            return;
        // Posts a TaskRunner holding this fragment to the UI thread, only while the fragment is
        // still added to an activity.
        getActivity().runOnUiThread(new TaskRunner(28, this));
    }


}
