package in.dortavel.cdp.ui.main;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import java.util.LinkedHashMap;
import java.util.List;
import kotlinx.coroutines.Deferred;

import app.camera.DispatchRunnable;
import app.cec.CecCallback;
import app.cec.callbacks.CecRequestCallback;
import app.diagnostics.base.BaseDiagnoActivity;
import app.main.AppConfigCallback;
import app.main.AppStateMapping;
import app.main.DiagnoseStateListener;
import app.main.FinanceLockCallback;
import app.tnc.CecPermissionFragment;
import app.tnc.PddStatusCheckFragment;
import app.tnc.RestrictSheetFragment;
import app.tnc.TncDialogFragment;
import app.ui.lambdas2.RestrictScreenListner;
import app.util2.AppHelpers;

import callback.Callback2;
import callback.ContextListener;

import cdp.api.clients.AuthenticatedApiClient;
import cdp.api.clients.LegoApiClient;
import cdp.api.clients.ServiceGroupApiClient;
import cdp.api.clients.UserSessionApiClient;

import cec.api.AnalyticsApi;
import cec.api.LicenseAuthApi;
import cec.api.UpdateSessionTask;

import devicereport.LicenseAuthInterceptor;
import devicereport.ScreenFactory;

import device.DeviceType;

import dispatch.ContextModelClickHandler;

import esim.lambdas.ViewModelActionRunner;

import in.dortavel.cdp.R;
import in.dortavel.cdp.common.api.request.FinanceLockRequest;
import in.dortavel.cdp.common.api.request.PartialCecRequest;
import in.dortavel.cdp.common.api.request.UpdateSessionRequest;
import in.dortavel.cdp.common.api.response.AmazonImeiVerificationResponse;
import in.dortavel.cdp.common.api.response.AppUpdateConfigResponse;
import in.dortavel.cdp.common.api.response.LegoSdkConfigResponse;
import in.dortavel.cdp.common.api.response.LegoSdkMainConfigResponse;
import in.dortavel.cdp.common.listener.OnVerifyResult;
import in.dortavel.cdp.common.utils.DeviceLockType;
import in.dortavel.cdp.config.DiagnoCecConfig;
import in.dortavel.cdp.config.DiagnoCecData;
import in.dortavel.cdp.config.DiagnoCecManager;
import in.dortavel.cdp.databinding.ActivityMainBinding;
import in.dortavel.cdp.ui.composeScreens.cecImeiDialog.CecImeiDialogFragment;
import in.dortavel.cdp.ui.composeScreens.cecImeiDialog.CecSimpleInputDialogFragment;
import in.dortavel.cdp.ui.main.fragments.CecReEvaluateListener;
import in.dortavel.cdp.ui.main.fragments.QrVerificationFragment;
import in.dortavel.cdp.ui.utils.AppState;
import in.dortavel.cdp.ui.utils.CecAlertDialogHelper;
import in.dortavel.cdp.ui.utils.CecPreference;
import in.dortavel.cdp.util.CecTelephonyInfo;
import in.dortavel.diagno.core.analytics.model.request.CDPAnalytics;
import in.dortavel.diagno.core.utils.PreferenceUtils;
import in.dortavel.license.LicenseResponse;
import in.solralio.api.kotlin.exception.APIException;
import in.solralio.api.kotlin.response.APIResponse;
import in.solralio.api.kotlin.security.CshTrustManager;

import okhttp3.OkHttpClient;

import response.BoxStatusResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import settings.AppSettings;

/**
 * The trade-in SDK's main screen. DiagnoCecManager starts it with the DiagnoCecConfig extra; it
 * hosts the flow's fragments in R.id.mainLayout and moves between them by appState (TNC,
 * PERMISSION, AUTO, UPDATE_SESSION), which the fragments and API callbacks set before calling
 * resolveAppState.
 */
public final class MainActivity extends BaseDiagnoActivity implements ContextListener, RestrictScreenListner, CecReEvaluateListener, host.ScanHost, in.dortavel.diagno.integration.callback.DiagnoIntegrationCallback, OnVerifyResult {
    public static final int MODE_DEFAULT = 0;
    private static final String FRAGMENT_TAG = "Main_Activity_Fragment";

    public ActivityMainBinding binding;
    public DiagnoCecConfig diagnoCecConfig;
    public AppState appState = AppState.NONE;
    // Read by LicenseAuthInterceptor to add the license header to signed-key requests.
    public LicenseResponse licenseResponse;
    // Set by BarcodeScanFragment once a source id is scanned.
    public String sourceId;
    public boolean configApplied;
    private PreferenceUtils sessionPrefs;
    private final Handler handler = new Handler(Looper.getMainLooper());

    // Failures of the config calls end up here: progress goes away and the error is shown.
    public final Observer<APIException> errorObserver = new Observer<APIException>() {
        @Override
        public void onChanged(APIException exception) {
            showApiError(exception);
        }
    };

    @Override
    public void bindMainContainer(LinearLayout mainContainer) {
        binding = ActivityMainBinding.inflate(getLayoutInflater(), mainContainer, true);
    }

    @Override
    public void setupContent(Bundle savedInstanceState) {
        Intent intent = getIntent();
        diagnoCecConfig = intent.getParcelableExtra(DiagnoCecManager.KEY_DIAGNO_CEC_CONFIG);
        // The saved state picks up where the flow stopped; a fresh flow starts with the terms
        // unless the launcher asked to skip them.
        appState = CecPreference.getDiagnoseState(this);
        if (appState == AppState.NONE && !intent.getBooleanExtra(DiagnoCecManager.KEY_SHOW_TNC, true)) {
            appState = AppState.PERMISSION;
        }
        if (savedInstanceState == null) {
            resolveAppState();
            // The source's lego config (licensed): AppConfigCallback stores and applies it.
            if (diagnoCecConfig != null) {
                try {
                    PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                    new LegoApiClient(getApplicationContext()).execute(new AppConfigCallback(this, packageInfo, diagnoCecConfig.getLegoKey(), "android"));
                } catch (PackageManager.NameNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    /** Shows the screen that belongs to appState. */
    public final void resolveAppState() {
        if (isFinishing()) {
            return;
        }
        switch (AppStateMapping.$SwitchMap$in$dortavel$cdp$ui$utils$AppState[appState.ordinal()]) {
            case 1:
            case 2:
                // The terms are a viewer over the permission screen.
                replaceFragment(new CecPermissionFragment(), null);
                showTermsOnceSignedIn();
                return;
            case 3:
                replaceFragment(new CecPermissionFragment(), null);
                return;
            case 4: {
                // The QR screen shows the exchange code and its times as CecRequestCallback stored them.
                Bundle qrArgs = new Bundle();
                qrArgs.putString("key_value", CecPreference.getDortavelExchangeCode(this));
                qrArgs.putLong("key_cec_created_time", CecPreference.getCecCreatedTime(this));
                qrArgs.putLong("key_cec_expired_time", CecPreference.getCecExpiredTime(this));
                QrVerificationFragment qrFragment = new QrVerificationFragment();
                qrFragment.setArguments(qrArgs);
                replaceFragment(qrFragment, null);
                return;
            }
            case 5: {
                // The PDD wait polls the stored PDD transaction.
                Bundle pddArgs = new Bundle();
                pddArgs.putString("KEY_PDD_TXN", CecPreference.getPddTxnId(this));
                PddStatusCheckFragment pddFragment = new PddStatusCheckFragment();
                pddFragment.setArguments(pddArgs);
                replaceFragment(pddFragment, null);
                return;
            }
            default:
                finish();
        }
    }

    /**
     * The terms dialog fetches its text from a service URL that the sign-in answers
     * (ServiceGroupApiClient.findServiceUrl), so on a first start the app signs in before it shows it.
     */
    private void showTermsOnceSignedIn() {
        LegoApiClient client = new LegoApiClient(getApplicationContext());
        if (client.getAuth() != null) {
            showTerms();
            return;
        }
        client.setBaseUrl(client.getAuthRequestData().authUrl);
        client.refreshAuthToken(new Callback2() {
            // TokenResponseCallback makes the sign-in call; this callback hears its answer.
            @Override
            public Deferred createCall(Object api) {
                return null;
            }

            @Override
            public void onSuccess(APIResponse response, okhttp3.Response raw) {
                handler.post(MainActivity.this::showTerms);
            }

            @Override
            public void onFailure(APIException exception) {
                handler.post(MainActivity.this::showTerms);
            }
        });
    }

    private void showTerms() {
        TncDialogFragment tncDialog = new TncDialogFragment();
        tncDialog.tncUrl = getString(R.string.terms_link);
        tncDialog.show(getSupportFragmentManager(), "TncDialogFragment");
    }

    public final void replaceFragment(Fragment fragment, String backStackName) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.mainLayout, fragment, FRAGMENT_TAG);
        if (backStackName != null) {
            transaction.addToBackStack(backStackName);
        }
        transaction.commitAllowingStateLoss();
    }

    public final PreferenceUtils getSessionPrefs() {
        if (sessionPrefs == null) {
            sessionPrefs = new PreferenceUtils(this);
        }
        return sessionPrefs;
    }

    public final void showProgress() {
        ProgressiveDialog.Companion.showProgress(this);
    }

    public final void hideProgress() {
        ProgressiveDialog.Companion.hideProgress(this);
    }

    public final void setLoading(boolean loading) {
        if (loading) {
            showProgress();
        } else {
            hideProgress();
        }
    }

    public final void showApiError(APIException exception) {
        hideProgress();
        handleApiError(exception);
    }

    public final void showError(APIException exception) {
        if (exception != null) {
            handleApiError(exception);
        }
    }

    /** Re-resolves the current state on the next main-loop turn. */
    public final void scheduleRefresh() {
        handler.post(this::resolveAppState);
    }

    public static final void handleBackPress(MainActivity activity) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
        } else {
            activity.finish();
        }
    }

    @Override
    public void onBackPressed() {
        handleBackPress(this);
    }

    /** The IMEI check failed for a known transaction: the message is shown with its txn id. */
    public final void handleAmazonError(boolean retry, AmazonImeiVerificationResponse response, String message) {
        hideProgress();
        CecAlertDialogHelper.INSTANCE.showAlertDialog(this, getString(R.string.generic_error), "txn_id: " + response.getTxnId$cec_sdk_release() + "\n" + message);
        if (retry) {
            scheduleRefresh();
        }
    }

    /** A config whose update part names a newer version than the app's prompts for the update (ContextModelClickHandler 1). */
    public final void applySourceConfig(LegoSdkConfigResponse config) {
        configApplied = true;
        AppUpdateConfigResponse update = config != null ? config.getAppUpdateConfig() : null;
        if (update != null && update.getVersion() != null && MainActivityKt.isVersionLessThan(CDPAnalytics.INSTANCE.getAppVersionName(this), update.getVersion())) {
            CecAlertDialogHelper.showAlertDialog(this, getString(R.string.app_update_available), null, false, new ContextModelClickHandler(1, this, update), new ScreenFactory(5), false);
        }
    }

    /** The language picker in the toolbar is shown only when the config carries a locale config. */
    public final void initLocalization(LegoSdkMainConfigResponse response) {
        LegoSdkConfigResponse config = response.getAppConfigResponse();
        boolean hasLocales = config != null && config.getLocaleConfigResponse() != null;
        runOnUiThread(new DispatchRunnable(this, hasLocales, 2));
    }

    /**
     * Runs onFetched once the signed licence-auth key for sourceName is downloaded. The download
     * carries the licence (LicenseAuthInterceptor): without one, the licence is fetched first and
     * ActionFunction 0 stores it and comes back here, or shows its error.
     */
    public final void fetchSignedKey(String sourceName, ViewModelActionRunner onFetched) {
        showProgress();
        if (licenseResponse == null) {
            new LegoApiClient(getApplicationContext()).refreshLicenseToken(this, null, new APIException(APIException.Kind.HTTP, 431, null, null), new devicereport.ActionFunction(this, sourceName, 0, onFetched));
            return;
        }
        String serviceUrl = new ServiceGroupApiClient(LicenseAuthApi.class, this).findServiceUrl();
        if (serviceUrl == null) {
            hideProgress();
            return;
        }
        OkHttpClient.Builder client = new OkHttpClient.Builder().addInterceptor(new LicenseAuthInterceptor(this));
        // As the terms download builds its client: the app's trust manager, when one is set.
        CshTrustManager cshTrustManager = CshTrustManager.cshTrustManager;
        if (cshTrustManager != null) {
            client.sslSocketFactory(cshTrustManager.sslSocketFactory(), cshTrustManager);
        }
        LicenseAuthApi api = new Retrofit.Builder().baseUrl(serviceUrl).addConverterFactory(GsonConverterFactory.create()).client(client.build()).build().create(LicenseAuthApi.class);
        api.downloadLicenseAuth(new LinkedHashMap<>(), sourceName, 1).enqueue(new Callback<BoxStatusResponse>() {
            @Override
            public void onResponse(Call<BoxStatusResponse> call, Response<BoxStatusResponse> response) {
                hideProgress();
                if (response.isSuccessful()) {
                    onFetched.invoke();
                } else {
                    showApiError(new APIException(APIException.Kind.HTTP, response.code(), response.message(), null));
                }
            }

            @Override
            public void onFailure(Call<BoxStatusResponse> call, Throwable t) {
                hideProgress();
            }
        });
    }

    public final void onDeviceIdSaved() {
        appState = AppState.AUTO;
    }

    /**
     * Permissions and the finance-lock check passed: the device is identified as the config says
     * (a tablet, which has no telephony radio, by its serial; a phone by its IMEI, when required),
     * then onResultAvailable starts the diagnosis.
     */
    public final void proceedAfterPermissions() {
        LegoSdkConfigResponse config = new AppSettings(getPreferenceStore()).getConfig();
        if (config == null) {
            config = new LegoSdkConfigResponse();
        }
        // As CecPermissionViewModel.isDeviceSimSupport: no telephony radio, as on many tablets.
        boolean tablet = ((TelephonyManager) getApplicationContext().getSystemService(TELEPHONY_SERVICE)).getPhoneType() == TelephonyManager.PHONE_TYPE_NONE;
        deviceType = tablet ? DeviceType.tablet : DeviceType.mobile;
        if (tablet) {
            CecSimpleInputDialogFragment.companion.getInstance().show(getSupportFragmentManager(), "CecSimpleInputDialogFragment");
        } else if (config.isImeiRequired()) {
            CecImeiDialogFragment.getInstance(config.isImeiInputManual(), config.isImeiFromScreenshot(), Boolean.TRUE.equals(config.isScreenshotFirstForImei()))
                    .show(getSupportFragmentManager(), "CecImeiDialogFragment");
        } else {
            onResultAvailable(null);
        }
    }

    /** The IMEI (or a tablet's serial) is the device id the diagnosis starts with (DispatchRunnable 21). */
    @Override
    public void onResultAvailable(Object result) {
        if (deviceType == DeviceType.tablet) {
            tabSerialNumber = (String) result;
        }
        // The IMEI dialog stays open on its taken IMEI (the serial dialog closes itself).
        Fragment imeiDialog = getSupportFragmentManager().findFragmentByTag("CecImeiDialogFragment");
        if (imeiDialog != null) {
            ((CecImeiDialogFragment) imeiDialog).dismissAllowingStateLoss();
        }
        handler.post(new dispatch.DispatchRunnable(21, result, this));
    }

    /** Checks the IMEI at index for an active loan (licensed); FinanceLockCallback goes on or locks. */
    public final void checkFinanceLock(int index, List pendingItems) {
        if (index >= pendingItems.size()) {
            proceedAfterPermissions();
            return;
        }
        showProgress();
        new LegoApiClient(getApplicationContext()).execute(new FinanceLockCallback(this, index, pendingItems, new FinanceLockRequest((String) pendingItems.get(index))));
    }

    /** An active loan locks the flow: the restrict sheet is shown and leads to handlePackageRestricted. */
    public final void showDemoLock(boolean locked, boolean cancelable) {
        if (!locked || isFinishing()) {
            return;
        }
        RestrictSheetFragment sheet = new RestrictSheetFragment();
        sheet.setCancelable(cancelable);
        sheet.show(getSupportFragmentManager(), "RestrictSheetFragment");
    }

    /** Posts the session's analytics (licensed); CecRequestCallback clears them once they are saved. */
    public static final void sendSessionAnalytics(MainActivity activity) {
        new AuthenticatedApiClient(AnalyticsApi.class, activity).execute(new CecRequestCallback(4, activity, CDPAnalytics.INSTANCE.getAnalyticsRequest()));
    }

    /**
     * The permission screen was accepted: the device's IMEIs are checked for a finance lock first.
     * From the PDD wait (UPDATE_SESSION) it means the PDD is done, and the session ends.
     */
    @Override
    public void onAccept() {
        if (appState == AppState.UPDATE_SESSION) {
            onPddEnded();
            return;
        }
        checkFinanceLock(0, new CecTelephonyInfo(this).getIMEIs(this));
    }

    /** The wait for the PDD status ran out: the session ends as when the PDD ends. */
    @Override
    public void onReject() {
        onPddEnded();
    }

    /** The session ends: the host hears onCecCompleted with what the session stored. */
    public final void onPddEnded() {
        CecCallback cecCallback = DiagnoCecManager.INSTANCE.getCecCallback();
        if (cecCallback != null) {
            cecCallback.onCecCompleted(new DiagnoCecData(getSessionPrefs().getCdpSessionId(), CecPreference.getDortavelExchangeCode(this), CecPreference.getPquote(this), sourceId != null ? sourceId : "", DeviceLockType.NONE, null));
        }
        appState = AppState.COMPLETED;
        CecPreference.setDiagnoseState(appState, this);
        finish();
    }

    @Override
    public void handlePackageRestricted() {
        finish();
    }

    @Override
    public void reEvaluateDevice() {
        CecCallback cecCallback = DiagnoCecManager.INSTANCE.getCecCallback();
        if (cecCallback != null) {
            AppHelpers.triggerReEvaluate(cecCallback);
        }
        appState = AppState.PERMISSION;
        CecPreference.setDiagnoseState(appState, this);
        resolveAppState();
    }

    // What the diagnostics launch (dispatch.DispatchRunnable kind 21) hands DiagnoIntegrationFragment.
    public in.dortavel.diagno.core.callback.ExchangeSetup exchangeSetup = new in.dortavel.diagno.core.callback.ExchangeSetup();
    // Set to skip the offline test data for the next launch only; the launch clears it.
    public Boolean skipOfflineData;
    public device.DeviceType deviceType;
    public String tabSerialNumber;
    // What the diagnostics reported back: the device registration and the quote.
    public in.dortavel.diagno.core.responses.register.DeviceRegisterResponse deviceRegistration;
    public in.dortavel.diagno.integration.callback.CdpQuoteData quoteData;
    private prefs.PreferenceStore preferenceStore;

    public final prefs.PreferenceStore getPreferenceStore() {
        if (preferenceStore == null) {
            preferenceStore = new prefs.PreferenceStore(this);
        }
        return preferenceStore;
    }

    public final void showFragment(Fragment fragment, String backStackName) {
        replaceFragment(fragment, backStackName);
    }

    @Override
    public void getDeviceRegistration(in.dortavel.diagno.core.responses.register.DeviceRegisterResponse deviceData) {
        deviceRegistration = deviceData;
    }

    // The tests run inside the diagnostics screen; the host shows nothing of its own for them.
    @Override
    public void onTestStart(String testId, String testName, String previousTest) {
    }

    @Override
    public void onTestComplete(String testId, java.util.ArrayList<in.dortavel.diagno.core.data.result.DiagnoseResult> testResults, String testName) {
    }

    @Override
    public void setPageTitle(String title) {
        getBaseBinding().tvTitle.setText(title);
    }

    // The diagnostics ask for the quote themselves; the host keeps the IMEI it is asked for.
    @Override
    public void onRequestQuote(String quoteId, String imei) {
        exchangeSetup.setTempImei(imei);
    }

    @Override
    public void onQuoteId(in.dortavel.diagno.integration.callback.CdpQuoteData quoteData) {
        this.quoteData = quoteData;
        // The PDD wait (UPDATE_SESSION) polls the diagnosis' PDD transaction; the QR screen's OTP
        // is made from the device secret the registration gave.
        CecPreference.setPddTxnId(quoteData.getPddTxnId(), this);
        CecPreference.setSecretKey(quoteData.getUdsec(), this);
        // The quote the host is handed when the session ends (onPddEnded).
        CecPreference.setPquote(quoteData.getQuoteId(), this);
        // The diagnosis is done: the exchange code is asked for (licensed); CecRequestCallback
        // stores it with its times and shows the QR screen.
        showProgress();
        new UserSessionApiClient(this).execute(new CecRequestCallback(3, this, new PartialCecRequest()));
        // The session gets the quote (licensed); DiagnoseStateListener then moves on to UPDATE_SESSION.
        new UserSessionApiClient(this).execute(new UpdateSessionTask(new DiagnoseStateListener(this), this, new UpdateSessionRequest(quoteData.getQuoteId(), quoteData.getUdid(), quoteData.getPddTxnId(), quoteData.getAmzCode())));
    }

    @Override
    public void onCdpSdkClosed() {
        onPddEnded();
    }

    @Override
    public void onCloseAppWithoutData() {
        finish();
    }

    @Override
    public void onExchangeError(in.dortavel.diagno.core.callback.ExchangeError exchangeError, boolean isExchangingError) {
        CecAlertDialogHelper.INSTANCE.showAlertDialog(this, getString(R.string.generic_error), exchangeError.getMessage());
    }
}
