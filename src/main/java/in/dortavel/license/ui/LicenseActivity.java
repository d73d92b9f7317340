/*
 * Screen that shows an error through SupportInfoFragment. onCreate first applies the saved
 * language, then builds the fragment from the launch intent, and onNewIntent rebuilds it for any
 * later intent. The back button uses a two-press exit: the first press shows a hint and sets
 * exitPending, and a second press while it is still set ends every activity in the task.
 */
package in.dortavel.license.ui;

import license.ClientConfig;

import app.support.DispatchRunnable;
import app.support.SupportInfoFragment;

import kotlin.jvm.internal.Intrinsics;

import in.dortavel.license.R;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.Locale;

public final class LicenseActivity extends AppCompatActivity {
    /**
     * Set by the first back press; onBackPressed reads it to decide whether to exit.
     */
    public boolean exitPending;

    public final void showErrorFragment(Intent intent) {
        BaseBundle extras = intent.getExtras();
        // Without extras the code defaults to 0, which is also what Bundle.getInt returns when the
        // key is absent.
        int errorCode = extras != null ? extras.getInt("error_code") : 0;
        BaseBundle messageExtras = intent.getExtras();
        String message = messageExtras != null ? messageExtras.getString("error_message") : null;
        // TextUtils.isEmpty also covers null, so both a missing and an empty message fall back to
        // the resource string.
        if (message == null || TextUtils.isEmpty(message)) {
            getSharedPreferences("PREFERENCES_SDK", 0);
            new Configuration(getResources().getConfiguration());
            message = getString(2131952129);
            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
        }
        // A new fragment is made on every call, carrying the resolved code and message as
        // arguments.
        Fragment fragment = new SupportInfoFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("error_code", errorCode);
        arguments.putString("error_message", message);
        fragment.setArguments(arguments);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        // replace removes whatever fragment the container holds, so only the newest error stays on
        // screen.
        transaction.replace(2131362036, fragment, null);
        // commit is asynchronous, so the fragment appears after the main thread handles the
        // transaction.
        transaction.commit();
    }

    @Override
    public final void onBackPressed() {
        // A second back press while the exit hint is pending closes the app.
        if (this.exitPending) {
            ClientConfig clientConfig = (ClientConfig) ClientConfig.lazyClient.getOrCreate(this);
            finishAffinity();
            return;
        }
        // Set before the hint is shown, so a second press from here on takes the exit branch.
        this.exitPending = true;
        getSharedPreferences("PREFERENCES_SDK", 0);
        new Configuration(getResources().getConfiguration());
        String exitHint = getString(R.string.click_again_to_exit);
        Intrinsics.checkNotNullExpressionValue(exitHint, "getString(...)");
        // A duration of 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this, exitHint, 0).show();
        // The DispatchRunnable, made with code 0 and this activity, runs on the main looper 2000
        // ms after the first press.
        new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(0, this), 2000L);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_license);
        SharedPreferences sharedPreferences = getSharedPreferences("PREFERENCES_SDK", 0);
        // With no saved language the locale falls back to "en".
        String string = sharedPreferences.getString("selected_language", null);
        Locale locale = new Locale(string == null ? "en" : string);
        getResources().getConfiguration().setLocale(locale);
        // The locale is applied before showErrorFragment, so the fallback message resolved there
        // uses it.
        getResources().updateConfiguration(getResources().getConfiguration(), getResources().getDisplayMetrics());
        Intent intent = getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
        showErrorFragment(intent);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A null intent is skipped, and the fragment already on screen stays.
        if (intent != null) {
            showErrorFragment(intent);
        }
    }
}
