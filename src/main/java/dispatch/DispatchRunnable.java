/*
 * Dispatches many small deferred actions through one Runnable, so a single class can be posted to
 * handlers, executors or UI threads in place of many separate ones. The constructor captures an
 * integer selector and two untyped values, and run() switches on the selector, casts both values
 * to the types that branch expects and performs that branch's work. The branches share no state
 * with one another; each touches only the objects it was handed. The branches include camera
 * startup for two diagnostic screens, crash-reporter user-id storage, SIM and live-call pause
 * handling, launching the diagnostic integration screen, capture-config fetching and the two
 * stages of an OCR frame.
 */
package dispatch;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;

import androidx.camera.view.PreviewView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;

import backnav.BackDispatcher;
import backnav.BackHandlingActivity;

import biometric.AuthNotifier;
import biometric.AuthResult;

import B.T_2;
import B.q_2;
import B.u_2;

import D.d0;

import Q.e_2;

import y6.c_2;

import captureflow.CaptureUiTask;
import captureflow.FetchConfigBlock;

import com.google.android.material.datepicker.H_2;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import crash.CrashReporter;
import crash.FlagStore;

import crashdata.UserInfoStore;

import crashtext.StringSanitizer;

import crashworkers.WorkerSet;

import device.DeviceType;

import app.diagno.actions.FunctionDispatcher;

import app.camera.test.PhotoCameraDiagnoseController;
import fcheck.FCheckTask;

import flash.FlashController;

import androidx.core.content.res.ResourcesCompat.FontCallback;

import G.d_2;

import in.dortavel.capture.PrimaryActivity;
import in.dortavel.capture.camera.CaptureViewModel;
import in.dortavel.dortavel_vision.OcrCaptureActivity;
import in.dortavel.cdp.common.api.response.AmazonImeiVerificationResponse;
import in.dortavel.cdp.common.api.response.LegoSdkConfigResponse;
import in.dortavel.cdp.common.api.response.RetestAllData;
import in.dortavel.cdp.config.DiagnoCecConfig;
import in.dortavel.cdp.ui.main.MainActivity;
import in.dortavel.cdp.ui.utils.CecPreference;
import in.dortavel.diagno.cam.tests.CameraType;
import in.dortavel.diagno.cam.tests.fcheckphoto.FCheckPhotoCameraViewModel;
import in.dortavel.diagno.cam.tests.photo.PhotoCameraControllerX;
import in.dortavel.diagno.core.analytics.model.request.Analytics;
import in.dortavel.diagno.core.analytics.model.request.CDPAnalytics;
import in.dortavel.diagno.core.analytics.model.request.UserInfo;
import in.dortavel.diagno.core.callback.ExchangeSetup;
import in.dortavel.diagno.core.data.result.ResultFailReason;
import in.dortavel.diagno.core.data.result.TestResultStatus;
import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.core.types.StatusPendingReason;
import in.dortavel.diagno.integration.DiagnoIntegrationFragment;
import in.dortavel.diagno.network.tests.SimSlot;
import in.dortavel.diagno.network.tests.livecall.BaseLiveCallViewModel;
import in.dortavel.diagno.network.tests.sim.Sim0ViewModel;
import in.dortavel.diagno.sensors.ui.tests.ivr.IvrUiController;
import in.dortavel.diagno.ui.base.theme.response.ColorResponse;
import in.dortavel.diagno.ui.base.theme.response.CshThemeData;
import in.dortavel.diagno.ui.base.theme.response.ThemeResponse;
import in.dortavel.localization.core.LanguageSetting;
import in.dortavel.localization.core.LocalizationDelegate;
import in.dortavel.pdd.common.camera.async.ImageFrameProcessor;
import in.dortavel.pdd.common.camera.async.ImageProcessor;
import in.dortavel.pdd.common.camera.async.ImageProcessorV2;
import in.dortavel.pdd.common.net.response.PDDConfig;

import app.diagno.logging.DiagnoCallbackPresenter;
import app.diagno.fragments2.TestListFragment;

import messages.MessageHandler;

import app.scan.ScanHandler;

import pausecallbacks.ResumeAction;

import app.camera3.CameraDiagnoseController;

import prefs.ConfigStore;
import prefs.PreferenceStore;

import reports.ReportQueue;

import simcontrol.SimController;

import tasks.IndexedTask;

import com.google.android.datatransport.runtime.TransportContext;
import transport.TransportRuntimeHolder;

import com.google.android.datatransport.Priority;

import viewtags.ViewTagger;

import frames.Frame;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicMarkableReference;
import in.dortavel.cec.app.R;

/** Runs one of several small deferred actions, chosen by {@code caseIndex}, on its two captured values. */
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch run() takes; values 0 to 28 have their own case and every other value,
     * negatives included, falls to the default branch.
     */
    public final int caseIndex;
    /**
     * First captured value, cast in run() to whatever type the chosen case expects; a value of the
     * wrong type fails with ClassCastException only when run() executes, not at construction.
     */
    public final Object target;
    /**
     * Second captured value, cast per case like target; some cases read it as the primary object
     * and target as the secondary one (case 21 takes a String from target and the activity from
     * argument).
     */
    public final Object argument;

    /**
     * Stores the three values without checks, so a mismatch between caseIndex and the types of
     * target and argument shows up only later, inside run().
     */
    public DispatchRunnable(int caseIndex, Object target, Object argument) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Each case returns right after its work, so exactly one branch runs per call and nothing
     * falls through into the next case.
     */
    @Override
    public final void run() {
        int i = this.caseIndex;
        switch (i) {
            case 0:
                TestListFragment testListFragment = (TestListFragment) this.target;
                Activity fragmentActivity = (FragmentActivity) this.argument;
                // All five conditions must hold before tests resume: the fragment must be added,
                // visible, have a view and an activity, and the activity passed as argument must
                // not be finishing; if any check fails the call does nothing.
                if (testListFragment.isAdded() && testListFragment.isVisible() && testListFragment.getView() != null && testListFragment.getActivity() != null && !fragmentActivity.isFinishing()) {
                    testListFragment.getTestListViewModel().resumeTests(testListFragment);
                }
                return;
            // Resets the flag named by the argument string to Boolean.FALSE on the FlagStore held
            // in target.
            case 1:
                ((FlagStore) this.target).setFlag((String) this.argument, Boolean.FALSE);
                return;
            case 2:
                CrashReporter crashReporter = (CrashReporter) this.target;
                String userId = (String) this.argument;
                UserInfoStore userInfoStore = crashReporter.controller.userInfoStore;
                // The incoming id is cut to at most 1024 characters before it is compared or
                // stored, so a longer id that shares its first 1024 characters with the stored one
                // counts as unchanged.
                String sanitizedId = StringSanitizer.truncate(1024, userId);
                // The read of the current id, the comparison and the write all happen inside one
                // lock on the shared reference, so two concurrent calls cannot both see the old
                // value and both store a new one.
                AtomicMarkableReference userIdRef = (AtomicMarkableReference) userInfoStore.userIdRef;
                synchronized (userIdRef) {
                    String currentId = (String) userIdRef.getReference();
                    // nothing to persist when the id did not change
                    if (sanitizedId == null ? currentId == null : sanitizedId.equals(currentId)) {
                        return;
                    }
                    // The new id is stored with its mark set to true; the disk task is submitted
                    // only after the synchronized block ends, so the lock is not held while work
                    // is queued on the disk worker.
                    userIdRef.set(sanitizedId, true);
                }
                ((WorkerSet) userInfoStore.workers).diskWorker.submit(new IndexedTask(4, userInfoStore));
                return;
            case 3:
                // Cases 3 and 5 follow the same startup sequence for two different screen classes,
                // and a change to one usually needs the matching change in the other.
                d_2 providerFuture = (d_2) this.target;
                CameraDiagnoseController photoCheckScreen = (CameraDiagnoseController) this.argument;
                try {
                    // The blocking get() call runs inside the try, so any exception it throws
                    // sends the screen to the failure path below instead of escaping run().
                    e_2 cameraProvider = (e_2) providerFuture.get();
                    PreviewView previewView = photoCheckScreen.previewView;
                    CameraType cameraType = photoCheckScreen.cameraType;
                    q_2 lensSelector;
                    // Only CameraType.FRONT selects q_2.b; every other camera type, including any
                    // added later, selects q_2.c.
                    switch (cameraType) {
                        case FRONT:
                            lensSelector = q_2.b;
                            break;
                        default:
                            lensSelector = q_2.c;
                            break;
                    }
                    // The preview's surface provider is taken from the screen's PreviewView before
                    // the preview is stored on the screen and bound.
                    T_2 preview = new u_2(1).a();
                    preview.setSurfaceProvider(previewView.getSurfaceProvider());
                    photoCheckScreen.tertiaryHelper = preview;
                    // The value written through the builder's y field under D.T_2.y is 1, and the
                    // built result is stored as secondaryHelper before binding.
                    c_2 captureConfigBuilder = new c_2(3);
                    ((d0) captureConfigBuilder.y).p(D.T_2.y, 1);
                    photoCheckScreen.secondaryHelper = captureConfigBuilder.E();
                    // unbindAll is called before bindToLifecycle, and both the preview and the
                    // built value are passed together in a single bind call tied to the screen's
                    // lifecycleOwner.
                    cameraProvider.unbindAll();
                    cameraProvider.bindToLifecycle(photoCheckScreen.lifecycleOwner, lensSelector, photoCheckScreen.tertiaryHelper, photoCheckScreen.secondaryHelper);
                    // The follow-up task is posted on the preview view with a 2000 ms delay, so it
                    // runs two seconds after binding succeeds, not immediately.
                    previewView.postDelayed(new IndexedTask(1, photoCheckScreen), 2000L);
                } catch (Exception e) {
                    // Any exception from get(), building or binding marks the test failed with
                    // INITIALIZATION_ERROR and reports it at once; fields assigned before the
                    // failure point, such as tertiaryHelper, keep their new values.
                    photoCheckScreen.failStatus = new TestResultStatus.FAIL(ResultFailReason.INITIALIZATION_ERROR);
                    photoCheckScreen.reportResult();
                }
                return;
            case 4:
                ViewTagger viewTagger = (ViewTagger) this.target;
                View[] views = (View[]) this.argument;
                if (viewTagger.timestampTagId != -1) {
                    for (View tag : views) {
                        tag.setTag(viewTagger.timestampTagId, Long.valueOf(System.nanoTime()));
                    }
                }
                if (viewTagger.clearTagId != -1) {
                    for (View tag2 : views) {
                        tag2.setTag(viewTagger.clearTagId, null);
                    }
                }
                return;
            case 5:
                // Compared with case 3, this branch also keeps the object returned by
                // bindToLifecycle in cameraSession, logs a marker string to the view model on
                // failure and finishes through complete() rather than reportResult().
                d_2 providerFuture2 = (d_2) this.target;
                PhotoCameraDiagnoseController fCheckScreen = (PhotoCameraDiagnoseController) this.argument;
                try {
                    e_2 cameraProvider = (e_2) providerFuture2.get();
                    PreviewView previewView = fCheckScreen.previewView;
                    CameraType cameraType = fCheckScreen.cameraType;
                    q_2 lensSelector;
                    switch (cameraType) {
                        case FRONT:
                            lensSelector = q_2.b;
                            break;
                        default:
                            lensSelector = q_2.c;
                            break;
                    }
                    T_2 preview = new u_2(1).a();
                    preview.setSurfaceProvider(previewView.getSurfaceProvider());
                    fCheckScreen.preview = preview;
                    c_2 captureConfigBuilder = new c_2(3);
                    ((d0) captureConfigBuilder.y).p(D.T_2.y, 1);
                    fCheckScreen.cameraController = captureConfigBuilder.E();
                    cameraProvider.unbindAll();
                    // The bind result is stored in cameraSession, so later code on the screen can
                    // reach it; on failure cameraSession keeps whatever value it had before.
                    fCheckScreen.cameraSession = cameraProvider.bindToLifecycle(fCheckScreen.lifecycleOwner, lensSelector, fCheckScreen.preview, fCheckScreen.cameraController);
                    previewView.postDelayed(new FCheckTask(fCheckScreen, 0), 2000L);
                } catch (Exception e) {
                    // The view model can be null here, so the failure marker
                    // "startCamera_exception" is only appended when one exists; the failure status
                    // and complete() are applied either way.
                    FCheckPhotoCameraViewModel viewModel = fCheckScreen.viewModel;
                    if (viewModel != null) {
                        viewModel.appendAndSaveString("startCamera_exception");
                    }
                    fCheckScreen.status = new TestResultStatus.FAIL(ResultFailReason.INITIALIZATION_ERROR);
                    fCheckScreen.complete();
                }
                return;
            case 6:
                // Delegates locale application to LocalizationDelegate, passing the context from
                // target and the delegate from argument.
                LocalizationDelegate.applyLocale((Context) this.target, (LocalizationDelegate) this.argument);
                return;
            case 7:
                // The wrapped runnable runs first and runner.a() runs in the finally block, so a()
                // is called whether the runnable returns normally or throws; the exception itself
                // still propagates out of run().
                androidx.appcompat.app.n_2 runner = (androidx.appcompat.app.n_2) this.target;
                Runnable runnable = (Runnable) this.argument;
                try {
                    runnable.run();
                } finally {
                    runner.a();
                }
                return;
            case 8:
                // Cases 8 to 13 forward to static dispatch methods on three image processor
                // classes: even indexes hand over a Throwable as a failure and odd indexes hand
                // over a Bitmap as a success.
                ImageFrameProcessor.dispatchFailure((ImageFrameProcessor) this.target, (Throwable) this.argument);
                return;
            case 9:
                ImageFrameProcessor.dispatchSuccess((ImageFrameProcessor) this.target, (Bitmap) this.argument);
                return;
            case 10:
                ImageProcessor.dispatchFailure((ImageProcessor) this.target, (Throwable) this.argument);
                return;
            case 11:
                ImageProcessor.dispatchSuccess((ImageProcessor) this.target, (Bitmap) this.argument);
                return;
            case 12:
                ImageProcessorV2.dispatchFailure((ImageProcessorV2) this.target, (Throwable) this.argument);
                return;
            case 13:
                ImageProcessorV2.dispatchSuccess((ImageProcessorV2) this.target, (Bitmap) this.argument);
                return;
            case 14:
                // Builds a three-line error message on the input layout held in the watcher's x
                // field: the invalid-format notice, the format to use and an example date.
                com.google.android.material.datepicker.h_2 watcher = (com.google.android.material.datepicker.h_2) this.target;
                String text = (String) this.argument;
                TextInputLayout textInputLayout = watcher.x;
                DateFormat dateFormat = watcher.z;
                Context context = textInputLayout.getContext();
                // All three message parts come from string resources of the layout's own context,
                // so they follow that context's locale and configuration.
                String string = context.getString(R.string.mtrl_picker_invalid_format);
                String string2 = context.getString(R.string.mtrl_picker_invalid_format_use);
                // Spaces in the entered text and in the example date become U+00A0 non-breaking
                // spaces, so the text view will not wrap a line inside either value.
                Object[] objArr = {text.replace(' ', '\u00a0')};
                String format = String.format(string2, objArr);
                String string3 = context.getString(R.string.mtrl_picker_invalid_format_example);
                // The example date is the time from H_2.f() formatted with the watcher's
                // DateFormat from field z, so the example always uses the same pattern the input
                // is parsed with.
                Object[] objArr2 = {dateFormat.format(new Date(H_2.f().getTimeInMillis())).replace(' ', '\u00a0')};
                // The three parts are joined with newline characters, so the error shows on three
                // lines: notice, expected format, example.
                textInputLayout.setError(string + "\n" + format + "\n" + String.format(string3, objArr2));
                // watcher.a() runs only after the error text has been set on the layout.
                watcher.a();
                return;
            case 15:
                // Passes the activity and its back dispatcher to the activity's generated accessor
                // for registering the back-invoker observer.
                BackHandlingActivity._access$addObserverForBackInvoker((BackHandlingActivity) this.target, (BackDispatcher) this.argument);
                return;
            case 16:
                // Cases 16, 17, 23 and 24 each pause a test's view model with a Pending state
                // whose reason is None, carrying a ResumeAction built from a fixed index (4, 5, 7
                // or 8), the controller and the captured slot or message, plus a
                // FunctionDispatcher with index 17.
                DiagnoCallbackPresenter liveCallController = (DiagnoCallbackPresenter) this.target;
                SimSlot simSlot = (SimSlot) this.argument;
                ((BaseLiveCallViewModel) liveCallController.viewModel).onPause(new DiagnoState.Pending(StatusPendingReason.None.INSTANCE, null, new ResumeAction(4, liveCallController, simSlot), null), new FunctionDispatcher(17));
                return;
            case 17:
                DiagnoCallbackPresenter liveCallController2 = (DiagnoCallbackPresenter) this.target;
                String message = (String) this.argument;
                ((BaseLiveCallViewModel) liveCallController2.viewModel).onPause(new DiagnoState.Pending(StatusPendingReason.None.INSTANCE, null, new ResumeAction(5, liveCallController2, message), null), new FunctionDispatcher(17));
                return;
            case 18:
                // Forwards to the static unbindCamera helper with the value from target and the
                // controller from argument.
                PhotoCameraControllerX.unbindCamera((d_2) this.target, (PhotoCameraControllerX) this.argument);
                return;
            case 19:
                ReportQueue reportQueue = (ReportQueue) this.target;
                CountDownLatch countDownLatch = (CountDownLatch) this.argument;
                try {
                    // The report queue's transport context is copied at Priority.HIGHEST and
                    // handed to the runtime's uploader with the count argument 1.
                    TransportContext sendContext = ((TransportContext) reportQueue.transport.context).withPriority(Priority.HIGHEST);
                    TransportRuntimeHolder.getInstance().uploader.upload(sendContext, 1);
                } catch (Exception e) {
                    // upload failures are ignored; the latch is released either way
                }
                // The countdown sits after the try/catch, not inside it, so a thread waiting on
                // this latch is released after a successful upload and after a failed one alike.
                countDownLatch.countDown();
                return;
            // Passes the Typeface from argument to the font callback's onFontRetrieved.
            case 20:
                ((FontCallback) this.target).onFontRetrieved((Typeface) this.argument);
                return;
            case 21:
                String deviceId = (String) this.target;
                MainActivity mainActivity = (MainActivity) this.argument;
                // The device id is stored first, and later steps in this branch read it back from
                // preferences, so this order must be kept: setProductId further down uses the
                // value saved here.
                CecPreference.setDeviceId(deviceId, mainActivity);
                mainActivity.onDeviceIdSaved();
                ArrayList<Integer> arrayList = new ArrayList<>();
                AmazonImeiVerificationResponse amazonImeiVerificationResponse = null;
                // The stored verification response is parsed from JSON; any parse failure is
                // swallowed and leaves the response null, and every later use of it falls back to
                // null or an empty list.
                try {
                    String amazonImeiVerificationResponse2 = CecPreference.getAmazonImeiVerificationResponse(mainActivity);
                    amazonImeiVerificationResponse = new Gson().fromJson(amazonImeiVerificationResponse2, AmazonImeiVerificationResponse.class);
                } catch (Exception ignored) {
                }
                // The stored transaction id is overwritten in every run, with null when no
                // response could be parsed, so an earlier id does not survive.
                String txnId = amazonImeiVerificationResponse != null ? amazonImeiVerificationResponse.getTxnId$cec_sdk_release() : null;
                CecPreference.setAmazonTxnId(txnId, mainActivity);
                ExchangeSetup exchangeSetup = mainActivity.exchangeSetup;
                // ConfigStore.instance is created on first use here and again before the second
                // read below; with an instance already present, both reads return the same object.
                if (ConfigStore.instance == null) {
                    ConfigStore.instance = new ConfigStore(new PreferenceStore(mainActivity));
                }
                ConfigStore configStore = ConfigStore.instance;
                // A missing "key_temp_imei" entry becomes an empty string, so setTempImei never
                // receives null from this branch.
                String tempImei = configStore.preferences.sharedPreferences.getString("key_temp_imei", null);
                if (tempImei == null) {
                    tempImei = "";
                }
                exchangeSetup.setTempImei(tempImei);
                // Product id comes from the preference written at the start of this branch, udid
                // is cleared to null and the temp IMEI above precedes both.
                mainActivity.exchangeSetup.setProductId(CecPreference.getDeviceId(mainActivity));
                mainActivity.exchangeSetup.setUdid(null);
                if (ConfigStore.instance == null) {
                    ConfigStore.instance = new ConfigStore(new PreferenceStore(mainActivity));
                }
                ConfigStore configStore2 = ConfigStore.instance;
                LegoSdkConfigResponse legoConfig = configStore2.getLegoSdkConfig();
                PreferenceStore preferenceStore = mainActivity.getPreferenceStore();
                // Each preference edit uses commit(), which writes synchronously, so the flags are
                // on disk before the integration fragment is created; a null config stores false
                // for both flags.
                boolean isQuickCDP = legoConfig != null ? legoConfig.isQuickCDP() : false;
                SharedPreferences.Editor edit = preferenceStore.sharedPreferences.edit();
                edit.putBoolean("is_quick_cdp", isQuickCDP);
                edit.commit();
                PreferenceStore preferenceStore2 = mainActivity.getPreferenceStore();
                boolean showEmpCode = legoConfig != null ? Boolean.TRUE.equals(legoConfig.isEmpCodeShow()) : false;
                SharedPreferences.Editor edit2 = preferenceStore2.sharedPreferences.edit();
                edit2.putBoolean("is_show_emp_code", showEmpCode);
                edit2.commit();
                RetestAllData retestAllData = legoConfig != null ? legoConfig.getRetestAllData() : null;
                // Gson turns a null RetestAllData into the string "null", so the fragment receives
                // that text, not an empty string, whenever the config is missing.
                String json = new Gson().toJson(retestAllData);
                Boolean skipOfflineData = mainActivity.skipOfflineData;
                // Offline data is used only when skipOfflineData is not TRUE and the config says
                // so: TRUE gives false, null or FALSE defers to getUseOfflineData(), and a missing
                // config gives false.
                boolean useOfflineData = Boolean.TRUE.equals(skipOfflineData) ? false : legoConfig != null ? legoConfig.getUseOfflineData() : false;
                ArrayList<String> testList = amazonImeiVerificationResponse != null ? amazonImeiVerificationResponse.getTestList$cec_sdk_release() : null;
                if (testList == null) {
                    testList = new ArrayList<>();
                }
                // skipOfflineData is read above and then cleared here, so the skip request applies
                // to this launch only.
                mainActivity.skipOfflineData = null;
                // Product line code is 1 by default and 2 only for DeviceType.tablet; any other
                // device type keeps 1.
                int productLineCode = 1;
                if (mainActivity.deviceType == DeviceType.tablet) {
                    productLineCode = 2;
                }
                mainActivity.exchangeSetup.setProductLineCode(productLineCode);
                mainActivity.exchangeSetup.setTabSerialNumber(mainActivity.tabSerialNumber);
                mainActivity.exchangeSetup.setPquote(true);
                // The lock messages, admin package list and source-check setting are copied from
                // the config, each becoming null when the config is missing, while box flow falls
                // back to false.
                mainActivity.exchangeSetup.setAdminPackageList(legoConfig != null ? legoConfig.getAdminPackageList() : null);
                mainActivity.exchangeSetup.setAdminLockMsg(legoConfig != null ? legoConfig.getDemoMDMLockMsg() : null);
                mainActivity.exchangeSetup.setBootloaderErrMsg(legoConfig != null ? legoConfig.getBootloaderErrMsg() : null);
                mainActivity.exchangeSetup.setFinanceLockMsg(legoConfig != null ? legoConfig.getFinanceLockMsg() : null);
                mainActivity.exchangeSetup.setGoogleLockMsg(legoConfig != null ? legoConfig.getGoogleLockMsg() : null);
                mainActivity.exchangeSetup.setBoxFlow(legoConfig != null ? legoConfig.isBoxFlow() : false);
                mainActivity.exchangeSetup.setShouldSourceCheck(legoConfig != null ? legoConfig.getShouldCheckSource() : null);
                DiagnoIntegrationFragment.Companion companion = DiagnoIntegrationFragment.Companion;
                String sourceName = mainActivity.exchangeSetup.getSourceName();
                if (sourceName == null) {
                    sourceName = "";
                }
                DiagnoCecConfig diagnoCecConfig = mainActivity.diagnoCecConfig;
                int env = diagnoCecConfig.getEnv();
                String string4 = mainActivity.getResources().getString(R.string.csh_base_auth_url);
                String string5 = mainActivity.getResources().getString(R.string.client_id);
                String string6 = mainActivity.getResources().getString(R.string.client_ver);
                String string7 = mainActivity.getResources().getString(R.string.grant_type);
                String string8 = mainActivity.getResources().getString(R.string.csh_auth_api_url);
                // The language comes from the saved language setting, with English used when none
                // is stored.
                String language = LanguageSetting.getLanguageWithDefault(mainActivity, new Locale("en")).getLanguage();
                ExchangeSetup exchangeSetup2 = mainActivity.exchangeSetup;
                ColorResponse colorResponse = new ColorResponse(mainActivity.getResources().getString(R.color.qc_theme_primary), mainActivity.getResources().getString(R.color.qc_theme_primary_700), mainActivity.getResources().getString(R.color.qc_theme_secondary), mainActivity.getResources().getString(R.color.qc_theme_success), mainActivity.getResources().getString(R.color.qc_theme_warning), mainActivity.getResources().getString(R.color.imei_status_text), mainActivity.getResources().getString(R.color.qc_theme_title), mainActivity.getResources().getString(R.color.qc_theme_sub_title), mainActivity.getResources().getString(R.color.qc_theme_text), mainActivity.getResources().getString(R.color.qc_theme_card_title), mainActivity.getResources().getString(R.color.qc_theme_card_sub_title), mainActivity.getResources().getString(R.color.qc_theme_card_text), mainActivity.getResources().getString(R.color.qc_theme_background), mainActivity.getResources().getString(R.color.qc_theme_icon_background), mainActivity.getResources().getString(R.color.qc_theme_card_background), mainActivity.getResources().getString(R.color.qc_theme_button_background), mainActivity.getResources().getString(R.color.qc_theme_border), mainActivity.getResources().getString(R.color.qc_theme_shadow), mainActivity.getResources().getString(R.color.qc_theme_disabled), mainActivity.getResources().getString(R.color.qc_theme_bottom_card_bg), mainActivity.getResources().getString(R.color.qc_theme_bottom_card_top_line));
                // The theme JSON wraps a single CshThemeData named "light" whose colours are all
                // read from this app's resources, with null as the second ThemeResponse argument.
                String json2 = new Gson().toJson(new ThemeResponse(new CshThemeData[]{new CshThemeData("light", colorResponse)}, null)).toString();
                // qcMode defaults to false and useTts defaults to true, and each keeps its default
                // when either the config or the specific value is null.
                boolean qcMode = false;
                Boolean qcModeValue;
                if (legoConfig != null && (qcModeValue = legoConfig.isQcMode()) != null) {
                    qcMode = qcModeValue;
                }
                String serviceGroup = legoConfig != null ? legoConfig.getServiceGroup() : null;
                boolean useTts = true;
                Boolean useTtsValue;
                if (legoConfig != null && (useTtsValue = legoConfig.getUseTTS()) != null) {
                    useTts = useTtsValue;
                }
                // The second list passed to getInstance is always the empty list created at the
                // start of this branch; the test list is the parsed one or an empty list.
                DiagnoIntegrationFragment instance = companion.getInstance(sourceName, env, string4, string5, string6, string7, string8, language, exchangeSetup2, json2, testList, arrayList, mainActivity, qcMode, serviceGroup, useOfflineData, json, useTts);
                // is_session_flow is written only when a config exists, so with no config the
                // previously stored value is left as it was.
                if (legoConfig != null) {
                    PreferenceStore preferenceStore3 = mainActivity.getPreferenceStore();
                    boolean isSessionFlow = legoConfig.isSessionFlow();
                    SharedPreferences.Editor edit3 = preferenceStore3.sharedPreferences.edit();
                    edit3.putBoolean("is_session_flow", isSessionFlow);
                    edit3.commit();
                }
                // Both analytics fields are set only when an Analytics instance and its UserInfo
                // exist; the CEC version is always the literal "release".
                CDPAnalytics analytics = CDPAnalytics.INSTANCE;
                Analytics instance2 = analytics.getInstance();
                if (instance2 != null) {
                    UserInfo userInfo = instance2.getUserInfo();
                    if (userInfo != null) {
                        userInfo.setVersion(analytics.getAppVersionName(mainActivity));
                    }
                }
                Analytics instance3 = analytics.getInstance();
                if (instance3 != null) {
                    UserInfo userInfo2 = instance3.getUserInfo();
                    if (userInfo2 != null) {
                        userInfo2.setCec_version("release");
                    }
                }
                // The fragment is shown only after every preference write and analytics update
                // above has finished.
                mainActivity.showFragment(instance, null);
                return;
            case 22:
                PrimaryActivity primaryActivity = (PrimaryActivity) this.target;
                String flowArgument = (String) this.argument;
                // Requests the capture config, passing the activity itself as context, the flow
                // type already decided by the view model and the string from argument.
                primaryActivity.getPddConfig(primaryActivity, ((CaptureViewModel) primaryActivity.viewModel.getValue()).getFlowTypeDecided(), flowArgument);
                return;
            case 23:
                IvrUiController ivrSimHandler = (IvrUiController) this.target;
                in.dortavel.diagno.sensors.tests.ivr.SimSlot ivrSimSlot = (in.dortavel.diagno.sensors.tests.ivr.SimSlot) this.argument;
                ivrSimHandler.viewModel.onPause(new DiagnoState.Pending(StatusPendingReason.None.INSTANCE, null, new ResumeAction(7, ivrSimHandler, ivrSimSlot), null), new FunctionDispatcher(17));
                return;
            case 24:
                SimController simPauseHandler = (SimController) this.target;
                SimSlot simSlot3 = (SimSlot) this.argument;
                ((Sim0ViewModel) simPauseHandler.viewModel).onPause(new DiagnoState.Pending(StatusPendingReason.None.INSTANCE, null, new ResumeAction(8, simPauseHandler, simSlot3), null), new FunctionDispatcher(17));
                return;
            case 25:
                Integer color = (Integer) this.target;
                FlashController flashController = (FlashController) this.argument;
                // A null colour sets a ColorDrawable of 0, which is fully transparent, so the
                // flash view is cleared rather than left with its old colour.
                if (color != null) {
                    flashController.flashView.setBackground(new ColorDrawable(color.intValue()));
                } else {
                    flashController.flashView.setBackground(new ColorDrawable(0));
                }
                return;
            // Passes the string from argument to the message handler.
            case 26:
                ((MessageHandler) this.target).handle((String) this.argument);
                return;
            case 27:
                PrimaryActivity primaryActivity2 = (PrimaryActivity) this.target;
                PDDConfig pddConfig = (PDDConfig) this.argument;
                String pddTxnId = "";
                // Nothing happens once cancelled is set; without internet the activity posts
                // CaptureUiTask 5; with internet but no configPending the call does nothing.
                if (!primaryActivity2.cancelled) {
                    if (primaryActivity2.isInternetConnected()) {
                        if (primaryActivity2.configPending) {
                            String androidId = primaryActivity2.getAndroidId(primaryActivity2);
                            if (androidId == null) {
                                androidId = "";
                            }
                            PDDConfig currentConfig = (PDDConfig) ((CaptureViewModel) primaryActivity2.viewModel.getValue()).getMPddConfig().getValue();
                            if (currentConfig != null) {
                                String currentTxnId = currentConfig.getPddTxnId();
                                if (currentTxnId != null) {
                                    pddTxnId = currentTxnId;
                                }
                            }
                            // The fetch starts when at least one of androidId and pddTxnId is
                            // non-empty; for example, an empty androidId and a stored txn id still
                            // launch the fetch, while both empty posts CaptureUiTask 1 instead.
                            if (TextUtils.isEmpty(androidId) && TextUtils.isEmpty(pddTxnId)) {
                                primaryActivity2.runOnUiThread(new CaptureUiTask(primaryActivity2, 1));
                            } else {
                                // The fetch runs in the capture view model's scope with the
                                // default start mode, so it is started at once and is tied to that
                                // view model rather than to this runnable.
                                BuildersKt.launch(ViewModelKt.getViewModelScope((CaptureViewModel) primaryActivity2.viewModel.getValue()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchConfigBlock(primaryActivity2, pddConfig, androidId, null));
                            }
                        }
                    } else {
                        primaryActivity2.runOnUiThread(new CaptureUiTask(primaryActivity2, 5));
                    }
                }
                return;
            case 28:
                OcrCaptureActivity ocrCaptureActivity = (OcrCaptureActivity) this.target;
                Frame frame = (Frame) this.argument;
                try {
                    // Every path through the barcode stage ends with captureDone true, so the text
                    // stage can always rely on it being finished.
                    if (OcrCaptureActivity.isDetectorOperational(ocrCaptureActivity.barcodeDetector)) {
                        try {
                            SparseArray barcodes = ocrCaptureActivity.barcodeDetector.detect(frame);
                            // No barcodes and any detection error both leave checkBarcode false.
                            if (barcodes.size() == 0) {
                                ocrCaptureActivity.checkBarcode = false;
                                ocrCaptureActivity.captureDone = true;
                            } else {
                                ocrCaptureActivity.checkBarcode = true;
                                // Barcode values are copied out of the SparseArray by position,
                                // keeping their order; since the size was just checked to be
                                // non-zero, the list is never empty here.
                                ArrayList detected = new ArrayList<>(barcodes.size());
                                for (int index = 0; index < barcodes.size(); index++) {
                                    detected.add(barcodes.valueAt(index));
                                }
                                if (!detected.isEmpty()) {
                                    ocrCaptureActivity.handleBarcodes(detected);
                                    ocrCaptureActivity.captureDone = true;
                                    // Only the found-barcode path calls tryFinishCapture from the
                                    // barcode stage; every other path relies on the text stage to
                                    // call it.
                                    ocrCaptureActivity.tryFinishCapture();
                                }
                            }
                        } catch (Exception e) {
                            Log.e("OcrCaptureActivity", "Error detecting barcodes", e);
                            ocrCaptureActivity.checkBarcode = false;
                            ocrCaptureActivity.captureDone = true;
                        }
                    } else {
                        ocrCaptureActivity.captureDone = true;
                    }
                } catch (Exception e) {
                    Log.e("OcrCaptureActivity", "Error in barcode detection thread", e);
                    ocrCaptureActivity.checkBarcode = false;
                    ocrCaptureActivity.captureDone = true;
                }
                try {
                    // The text stage runs only when the text detector is operational and the
                    // worker thread has not been interrupted; otherwise it marks the frame ready
                    // and tries to finish at once.
                    if (OcrCaptureActivity.isDetectorOperational(ocrCaptureActivity.textDetector) && !ocrCaptureActivity.workerThread.isInterrupted()) {
                        try {
                            // On success frameReady is not set here and tryFinishCapture is not
                            // called, so finishing the text stage is left to the recognizer's
                            // processor.
                            ocrCaptureActivity.textDetector.receiveFrame(frame);
                        } catch (IllegalStateException e) {
                            // An IllegalStateException from receiveFrame is taken to mean no
                            // processor is set, so a new ScanHandler is installed and the same
                            // frame is delivered once more; a second failure goes to the error
                            // path.
                            Log.e("OcrCaptureActivity", "Processor not set for textRecognizer, setting it now", e);
                            try {
                                // The last ScanHandler argument is the inverse of finishOnCapture,
                                // so it is true exactly when the OCR data does not request
                                // finishing on capture.
                                ocrCaptureActivity.textDetector.setProcessor(new ScanHandler(ocrCaptureActivity.overlay, ocrCaptureActivity.ocrData.getResultType(), ocrCaptureActivity, !ocrCaptureActivity.ocrData.getFinishOnCapture()));
                                ocrCaptureActivity.textDetector.receiveFrame(frame);
                            } catch (Exception e2) {
                                Log.e("OcrCaptureActivity", "Error setting processor and receiving frame", e2);
                                // Each error path sets frameReady and records a pendingPath
                                // message before calling tryFinishCapture, so the capture can
                                // still finish with an error description.
                                ocrCaptureActivity.frameReady = true;
                                ocrCaptureActivity.pendingPath = "Error processing OCR frame";
                                ocrCaptureActivity.tryFinishCapture();
                            }
                        } catch (Exception e) {
                            Log.e("OcrCaptureActivity", "Error receiving frame in textRecognizer", e);
                            ocrCaptureActivity.frameReady = true;
                            ocrCaptureActivity.pendingPath = "Error processing OCR frame";
                            ocrCaptureActivity.tryFinishCapture();
                        }
                    } else {
                        // With no usable text detector no message is recorded; only frameReady is
                        // set before tryFinishCapture.
                        ocrCaptureActivity.frameReady = true;
                        ocrCaptureActivity.tryFinishCapture();
                    }
                } catch (Exception e) {
                    // This outer catch covers failures in the detector check and the thread check,
                    // recording a different pendingPath message from the inner handlers.
                    Log.e("OcrCaptureActivity", "Error in text recognition thread", e);
                    ocrCaptureActivity.frameReady = true;
                    ocrCaptureActivity.pendingPath = "Error in OCR processing";
                    ocrCaptureActivity.tryFinishCapture();
                }
                return;
            default:
                // Reached for any caseIndex outside 0 to 28; it passes the AuthResult from
                // argument to the onSucceeded method of the client callback held by the notifier's
                // view model.
                AuthNotifier authNotifier = (AuthNotifier) this.target;
                AuthResult authResult = (AuthResult) this.argument;
                authNotifier.viewModel.getClientCallback().onSucceeded(authResult);
                return;
        }
    }
}
