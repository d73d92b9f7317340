/*
 * Hosts an OtpFragment and hands it the OTP settings: onCreate reads the refresh interval and
 * secret key from the launching intent and the stored time difference from preferences, packs them
 * into the fragment's arguments, writes the time difference back, and adds the fragment to
 * fragmentContainer.
 */
package in.dortavel.udid_core.otp;

import app.util.AppHelper;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import fragmentutils.FragmentUtilsKt;

import in.dortavel.udid_core.R;

import app.otp.fragment.OtpFragment;

public class OtpManagerActivity extends AppCompatActivity {
    public String secretKey;
    public long timeToRefresh = 5;
    public long timeDifference = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otpmanager);
        Intent intent = getIntent();
        // A missing extra keeps the default of 5.
        this.timeToRefresh = intent.getLongExtra("time_to_refresh", this.timeToRefresh);
        try {
            AppHelper.getInstance(this);
            // If reading preferences fails, timeDifference stays 0 and that 0 is what the fragment
            // receives.
            this.timeDifference = AppHelper.sharedPreferences.getLong("time_difference_key", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.secretKey = intent.getStringExtra("secret_key");
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = FragmentUtilsKt.beginTransaction(fm, fm);
        Bundle args = new Bundle();
        args.putString("secret_key", this.secretKey);
        args.putLong("time_difference_key", this.timeDifference);
        try {
            // This saves the same value just read, or 0 after a read failure.
            AppHelper.getInstance(this).saveTimeDifference(this.timeDifference);
        } catch (Exception e) {
            e.printStackTrace();
        }
        args.putLong("time_to_refresh", this.timeToRefresh);
        Fragment otpFragment = new OtpFragment();
        otpFragment.setArguments(args);
        fragmentTransaction.add(R.id.fragmentContainer, otpFragment, (String) null);
        // commitAllowingStateLoss commits even if the activity state was already saved, without
        // throwing.
        fragmentTransaction.commitAllowingStateLoss();
    }
}
