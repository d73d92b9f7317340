/*
 * Fetches the app's SDK config through CecLegoApi and acts on the reply for a MainActivity.
 * createCall builds the request from the app code, token and version name. The success and
 * response hooks both feed handleLegoSdkConfigResponse. That method stores the config as JSON in
 * AppSettings, applies it to the activity, and then either starts the signed-key fetch or goes
 * straight to localization. A failure is passed to the activity's error observer.
 */
package app.main;

import settings.AppSettings;
import settings.PreferenceUtils2;

import okhttp3.Response;

import kotlin.jvm.internal.Intrinsics;

import android.content.pm.PackageInfo;

import com.google.gson.GsonBuilder;

import kotlinx.coroutines.Deferred;

import in.dortavel.cdp.common.api.response.LegoSdkConfigResponse;
import in.dortavel.cdp.common.api.response.LegoSdkMainConfigResponse;
import in.dortavel.cdp.ui.main.MainActivity;
import in.solralio.api.kotlin.exception.APIException;
import in.solralio.api.kotlin.response.APIResponse;

import cec.api.CecLegoApi;

import callback.Callback2;

import esim.lambdas.ViewModelActionRunner;

public final class AppConfigCallback extends Callback2 {
    public final MainActivity $activity;
    public final String $appCode;
    public final String $token;
    public final PackageInfo $packageInfo;

    /**
     * The third argument is kept as the app code and the fourth as the token; both go unchanged
     * into the config request.
     */
    public AppConfigCallback(MainActivity activity, PackageInfo packageInfo, String str, String str2) {
        this.$activity = activity;
        this.$packageInfo = packageInfo;
        this.$appCode = str;
        this.$token = str2;
    }

    public final void handleLegoSdkConfigResponse(LegoSdkMainConfigResponse legoSdkMainConfigResponse, Response responseInfo) {
        // The base success handling runs before anything is stored or applied.
        super.onSuccess(legoSdkMainConfigResponse, responseInfo);
        // AppSettings is created on first use from this activity's preferences and shared through
        // its static instance afterwards.
        if (AppSettings.instance == null) {
            AppSettings.instance = new AppSettings(new PreferenceUtils2(this.$activity));
        }
        AppSettings appSettings = AppSettings.instance;
        Intrinsics.checkNotNull(appSettings);
        LegoSdkConfigResponse appConfigResponse = legoSdkMainConfigResponse.getAppConfigResponse();
        PreferenceUtils2 preferenceUtils2 = appSettings.preferences;
        // A reply without a config clears the stored key to null, so an older saved config does
        // not outlive a reply that has none.
        if (appConfigResponse == null) {
            preferenceUtils2.putString("key_app_config_sdk", null);
        } else {
            preferenceUtils2.putString("key_app_config_sdk", new GsonBuilder().create().toJson(appConfigResponse));
        }
        LegoSdkConfigResponse appConfigResponse2 = legoSdkMainConfigResponse.getAppConfigResponse();
        MainActivity mainActivity = this.$activity;
        int i = MainActivity.MODE_DEFAULT;
        // The config is applied even when it is null, before either branch below runs.
        mainActivity.applySourceConfig(appConfigResponse2);
        // feature flag from the bool resources
        if (mainActivity.getResources().getBoolean(2131034121)) {
            // Without a config there is no source whose licence-auth key could be fetched, so the
            // flow stops here instead of going on to localization.
            if (appConfigResponse2 == null) {
                return;
            }
            // Progress is shown before the key fetch starts; the ViewModelActionRunner built with
            // action 18 carries the activity and the full reply into the step that follows.
            mainActivity.showProgress();
            String sourceName = legoSdkMainConfigResponse.getAppConfigResponse().getSourceName();
            Intrinsics.checkNotNull(sourceName);
            mainActivity.fetchSignedKey(sourceName, new ViewModelActionRunner(18, mainActivity, legoSdkMainConfigResponse));
            return;
        }
        // Reached only when the resource flag is off; in that case localization starts directly,
        // with or without a config.
        mainActivity.initLocalization(legoSdkMainConfigResponse);
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onFailure(APIException aPIException) {
        super.onFailure(aPIException);
        MainActivity mainActivity = this.$activity;
        // The exception is handed to the activity's error observer as if it had been posted, so
        // the activity's usual error handling runs.
        mainActivity.errorObserver.onChanged(aPIException);
    }

    @Override
    public final Deferred createCall(Object obj) {
        CecLegoApi cecLegoApi = (CecLegoApi) obj;
        String str = this.$packageInfo.versionName;
        // A package without a version name is reported as "0.0"; for example, a null versionName
        // sends "0.0" and "2.3" sends "2.3".
        if (str == null) {
            str = "0.0";
        }
        // The second argument is always null and the last is always false for this request.
        return cecLegoApi.fetchLegoConfig(this.$appCode, null, this.$token, str, Boolean.FALSE);
    }

    @Override
    public final void onResponse(APIResponse aPIResponse, Response responseInfo) {
        handleLegoSdkConfigResponse((LegoSdkMainConfigResponse) aPIResponse, responseInfo);
    }

    @Override
    public final void onSuccess(APIResponse aPIResponse, Response responseInfo) {
        handleLegoSdkConfigResponse((LegoSdkMainConfigResponse) aPIResponse, responseInfo);
    }
}
