/*
 * Serves as the callback for three diagnostics screens and as a cached-settings loader, with the
 * kind fixed by the constructor. Each constructor fills the shared untyped fields with different
 * objects, so a method casts them to the types its kind stored and works only for the kinds whose
 * switch case or cast matches. Most UI work is posted to a main-looper Handler rather than run
 * inline, some after a 100, 150 or 200 ms delay. The mic and live-call dialog helpers return early
 * once the view model reports Skipped. The loader reads a cache, checks expiry and logs each
 * outcome.
 */
package app.diagno.logging;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.V_2;
import androidx.appcompat.widget.e1_2;
import androidx.fragment.app.FragmentActivity;

import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.multimedia.tests.common.mic.AbstMicViewModel;
import in.dortavel.diagno.multimedia.tests.common.mic.MicDiagnoseCallback;
import in.dortavel.diagno.multimedia.tests.common.mic.OnUpdateWaveForm;
import in.dortavel.diagno.network.tests.SimSlot;
import in.dortavel.diagno.network.tests.livecall.BaseLiveCallViewModel;
import in.dortavel.diagno.network.tests.livecall.LiveCallCallback;
import in.dortavel.diagno.network.tests.livecall.esim.EsimLiveCallViewModel;
import in.dortavel.diagno.ui.base.dialogs.AlertDialogHelper;
import in.dortavel.localization.core.LocalizationUtility;

import alerts.AlertActionLambda;
import app.cec.screens.ParcelListHelper;
import app.diagno.collectors.MicInvokeAction;
import app.diagno.collectors.MicStatusRunnable;
import dispatch.DispatchRunnable;
import app.diagno.tests.MicModelAction;
import app.livecall.actions.LiveCallAction;
import app.livecall.actions.LiveCallRunnable;
import app.util.AppHelper;
import control.CollectionControl;
import defaults.DefaultSettingsFactory;
import diagno.tests.dispatch.PauseTask;
import dialogs.PostDialogRunnable;
import enums.EnumInts;
import esim.lambdas.EsimLiveCallActions;
import esim.livecall.EsimIntentCallback;
import esim.livecall.EsimIntentFunction;
import esim.livecall.EsimPauseRunnable;
import esim.livecall.EsimStateCallback;
import app.task.serial.SettingsFetcher;
import helpers.LocaleHelper;
import localized.ContextLocalizer;
import mic.TickRunnable;
import tasks.TaskCompletionSource;
import settings.Settings;
import settings.SettingsRequest;
import app.fcheck.DispatchFunction;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;
import in.dortavel.cec.app.R;

public final class DiagnoCallbackPresenter implements MicDiagnoseCallback, OnUpdateWaveForm, LiveCallCallback {
    // Selects the behaviour of this instance: 2 mic test, 3 live call, 4 eSIM live call, 5 cached settings loader.
    public final int kind;
    /**
     * The meaning of these fields depends on kind: viewModel is an AbstMicViewModel for kind 2 but
     * the application Context for kind 5, and context is the Context for kinds 2 to 4 but the
     * SettingsRequest for kind 5, so every read must match the constructor that set it.
     */
    public Object extra;
    public Object handler;
    public Object viewModel;
    public Object context;
    public Object stopCallback;
    public Object secondary;
    public Object settingsRef;
    public Object dialogView;
    public Object lastMessage;

    public DiagnoCallbackPresenter(int kind) {
        this.kind = kind;
    }

    /**
     * Builds the text from message and the JSON's string form and writes it at DEBUG level under
     * the FirebaseCrashlytics tag, only when that tag is loggable at DEBUG.
     */
    public static void logSettingsJson(JSONObject json, String message) {
        String text = ParcelListHelper.builder(message).append(json.toString()).toString();
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", text, null);
        }
    }

    /**
     * Works for kind 4 only, since it casts viewModel to EsimLiveCallViewModel. The PauseTask gets
     * its arguments in the order postAlertDialog uses, so the title is empty, the first button
     * text and action are null, and share_results is paired with the EsimStateCallback. Because
     * post only queues the task, pauseController runs before the dialog appears when this is
     * called on the main thread.
     */
    public void showFailureDialog(String message) {
        LocalizationUtility utility = LocalizationUtility.INSTANCE;
        Context context = (Context) this.context;
        final String retryText = ContextLocalizer.localize(context, utility, context).getString(R.string.share_results);
        final EsimStateCallback retryAction = new EsimStateCallback(this, 8);
        new Handler(Looper.getMainLooper()).post(new PauseTask(this, "", message, null, retryText, null, retryAction, 10));
        ((EsimLiveCallViewModel) this.viewModel).pauseController();
    }

    /**
     * Called from the kind 3 branch of requestToDisableDND, where viewModel is a
     * BaseLiveCallViewModel; posts nothing when the current status equals DiagnoState.Skipped.
     */
    public void postAlertDialog(String title, String message, String positiveText, Function0 onPositive, String negativeText, Function0 onNegative) {
        if (Intrinsics.areEqual(((BaseLiveCallViewModel) this.viewModel).getCurrentStatus().getValue(), DiagnoState.Skipped.INSTANCE)) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new PauseTask(this, title, message, positiveText, negativeText, onPositive, onNegative, 9));
    }

    /**
     * Kind 5 constructor: settingsRef is seeded with defaults built from appHelper, so getSettings
     * returns those defaults until the reference is set again.
     */
    public DiagnoCallbackPresenter(Context application, SettingsRequest request, AppHelper appHelper, e1_2 parser, V_2 cache, SettingsFetcher fetcher, CollectionControl collectionControl) {
        this.kind = 5;
        AtomicReference reference = new AtomicReference<>();
        this.settingsRef = reference;
        // For this kind, handler holds a reference to a TaskCompletionSource, not a Handler.
        this.handler = new AtomicReference<>(new TaskCompletionSource());
        this.viewModel = application;
        this.context = request;
        this.extra = appHelper;
        this.secondary = parser;
        this.stopCallback = cache;
        this.dialogView = fetcher;
        this.lastMessage = collectionControl;
        reference.set(DefaultSettingsFactory.create(appHelper));
    }

    /**
     * Works for kind 5 only; the other constructors leave settingsRef null, so the cast and get
     * fail with a NullPointerException there.
     */
    public Settings getSettings() {
        return (Settings) ((AtomicReference) this.settingsRef).get();
    }

    public DiagnoCallbackPresenter(AbstMicViewModel viewModel, Context application, DispatchFunction onMicConnected, MicModelAction resetModel, AlertActionLambda stopMicRecording) {
        this.kind = 2;
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(application, "application");
        this.viewModel = viewModel;
        this.context = application;
        this.secondary = onMicConnected;
        this.extra = resetModel;
        this.stopCallback = stopMicRecording;
        // Only kind 2 creates this main-looper Handler, which onMatchMicAccuracyThreshold posts
        // to; kinds 3 and 4 leave handler unset.
        this.handler = new Handler(Looper.getMainLooper());
        // Starting from an empty string means the first headphone message counts as a change in
        // showAlertDialogForPlugInHeadphone, unless that message is itself empty.
        this.lastMessage = "";
    }

    public DiagnoCallbackPresenter(BaseLiveCallViewModel viewModel, Context application, FragmentActivity activity, Function1 configureListener, Function0 stopLiveCall) {
        this.kind = 3;
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.viewModel = viewModel;
        this.context = application;
        this.secondary = activity;
        this.extra = configureListener;
        this.stopCallback = stopLiveCall;
    }

    public DiagnoCallbackPresenter(EsimLiveCallViewModel viewModel, Context application, FragmentActivity activity, EsimIntentFunction launchInternetIntent, EsimLiveCallActions esimLiveCallActions) {
        this.kind = 4;
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.viewModel = viewModel;
        this.context = application;
        this.secondary = activity;
        this.extra = launchInternetIntent;
        this.stopCallback = esimLiveCallActions;
    }

    /**
     * Kind 2 only: passes i unchanged to the DispatchFunction that the kind 2 constructor stored
     * in secondary.
     */
    @Override
    public void onUpdateWaveForm(int i) {
        ((DispatchFunction) this.secondary).invoke(i);
    }

    @Override
    public void onStopUpdateWaveForm() {
        ((AlertActionLambda) this.stopCallback).invoke();
    }

    /**
     * Defers the TickRunnable to the main looper through the kind 2 Handler; on other kinds
     * handler is null or an AtomicReference, so the cast or the post fails.
     */
    @Override
    public void onMatchMicAccuracyThreshold(int i) {
        ((Handler) this.handler).post(new TickRunnable(i, this, 1));
    }

    /**
     * Passes this instance for both arguments of the view model's startDiagnose, so the view model
     * can call back into this class.
     */
    @Override
    public void startDiagnose() {
        ((AbstMicViewModel) this.viewModel).startDiagnose(this, this);
    }

    /**
     * Kind 2 helper. Skipped is checked now, not when the runnable runs; otherwise the dialog is
     * shown 200 ms later on the main thread.
     */
    public void postDialog(String message, String detail, MicInvokeAction invokeAction, String buttonText, Function0 onPositive) {
        if (Intrinsics.areEqual(((AbstMicViewModel) this.viewModel).getCurrentStatus().getValue(), DiagnoState.Skipped.INSTANCE)) {
            return;
        }
        new Handler(Looper.getMainLooper()).postDelayed(new PostDialogRunnable(this, message, detail, buttonText, invokeAction, onPositive, 1), 200L);
    }

    @Override
    public void dismissExternalAudioDialog() {
        // Kinds 2 and 3 only test dialogView now and let the posted runnable act after 100 or 150
        // ms. Any other kind removes the view at once and clears dialogView before resuming, so a
        // repeated call finds null and does nothing.
        switch (this.kind) {
            case 2:
                if (((View) this.dialogView) != null) {
                    new Handler(Looper.getMainLooper()).postDelayed(new MicStatusRunnable(this, 0), 100L);
                }
                return;
            case 3:
                if (((View) this.dialogView) != null) {
                    new Handler(Looper.getMainLooper()).postDelayed(new LiveCallRunnable(this, 1), 150L);
                }
                return;
            default: {
                View view = (View) this.dialogView;
                if (view != null) {
                    AlertDialogHelper.removeAlertDialog(view);
                    this.dialogView = null;
                    ((EsimLiveCallViewModel) this.viewModel).onResume(DiagnoState.Resumed.INSTANCE, new EsimIntentCallback(this, 0));
                }
                return;
            }
        }
    }

    @Override
    public void requestToIncreaseVolume() {
        // Kind 3 posts LiveCallRunnable with argument 0, and every other kind posts
        // EsimPauseRunnable with argument 1, both without delay.
        switch (this.kind) {
            case 3:
                new Handler(Looper.getMainLooper()).post(new LiveCallRunnable(this, 0));
                return;
            default:
                new Handler(Looper.getMainLooper()).post(new EsimPauseRunnable(this, 1));
                return;
        }
    }

    @Override
    public void showAlertDialogForPlugInHeadphone(boolean headphoneDetected, boolean mixedQuality) {
        String string;
        Context context = (Context) this.context;
        if (headphoneDetected) {
            if (mixedQuality) {
                string = LocaleHelper.localize(context, LocalizationUtility.INSTANCE, context).getString(R.string.mic_quality_mixed);
            } else {
                string = LocaleHelper.localize(context, LocalizationUtility.INSTANCE, context).getString(R.string.mic_quality_mixed);
            }
        } else {
            string = LocaleHelper.localize(context, LocalizationUtility.INSTANCE, context).getString(R.string.mic_quality_poor);
        }
        // A text equal to lastMessage keeps the current dialog view, while a different text
        // removes it and records the new text. The dialog is posted in both cases, through
        // postDialog's Skipped check and 200 ms delay.
        Intrinsics.checkNotNull(string);
        if (!string.equals((String) this.lastMessage)) {
            AlertDialogHelper.removeAlertDialog((View) this.dialogView);
            this.dialogView = null;
            this.lastMessage = string;
        }
        postDialog((String) this.lastMessage, null, null, LocaleHelper.localize(context, LocalizationUtility.INSTANCE, context).getString(R.string.share_results), new MicInvokeAction(this, 0));
    }

    @Override
    public void showAlertDialogForRemoveHeadphone() {
        // Kind 2 goes through postDialog, kind 3 posts a DispatchRunnable with the earpiece
        // message at once, and any other kind shows it through showFailureDialog, which also
        // pauses the eSIM controller and so needs kind 4.
        switch (this.kind) {
            case 2: {
                LocalizationUtility localizationUtility = LocalizationUtility.INSTANCE;
                Context context = (Context) this.context;
                postDialog(ParcelListHelper.localizedString(R.string.headphone_remove_message, context, context, localizationUtility, "getString(...)"), null, null,
                        LocaleHelper.localize(context, localizationUtility, context).getString(R.string.share_results), new MicInvokeAction(this, 1));
                return;
            }
            case 3: {
                LocalizationUtility localizationUtility = LocalizationUtility.INSTANCE;
                Context context = (Context) this.context;
                final String string = ContextLocalizer.localize(context, localizationUtility, context).getString(R.string.earpiece_message);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                new Handler(Looper.getMainLooper()).post(new DispatchRunnable(17, this, string));
                return;
            }
            default: {
                LocalizationUtility localizationUtility = LocalizationUtility.INSTANCE;
                Context context = (Context) this.context;
                String string2 = ContextLocalizer.localize(context, localizationUtility, context).getString(R.string.earpiece_message);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                showFailureDialog(string2);
                return;
            }
        }
    }

    @Override
    public void requestToDisableDND() {
        // Both branches ask the same question with yes and cancel buttons. Kind 3 uses
        // postAlertDialog and so shows nothing once Skipped; the default builds a PauseTask with
        // argument 10 and posts it without that status check.
        switch (this.kind) {
            case 3: {
                LocalizationUtility localizationUtility = LocalizationUtility.INSTANCE;
                Context context = (Context) this.context;
                String string = ContextLocalizer.localize(context, localizationUtility, context).getString(R.string.earpiece_question);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                postAlertDialog(null, string, ContextLocalizer.localize(context, localizationUtility, context).getString(R.string.earpiece_yes), new LiveCallAction(this, 5),
                        ContextLocalizer.localize(context, localizationUtility, context).getString(R.string.cancel), new LiveCallAction(this, 8));
                return;
            }
            default: {
                LocalizationUtility localizationUtility2 = LocalizationUtility.INSTANCE;
                Context context = (Context) this.context;
                String string2 = ContextLocalizer.localize(context, localizationUtility2, context).getString(R.string.earpiece_question);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                String string3 = ContextLocalizer.localize(context, localizationUtility2, context).getString(R.string.earpiece_yes);
                EsimStateCallback esimStateCallback = new EsimStateCallback(this, 6);
                String string4 = ContextLocalizer.localize(context, localizationUtility2, context).getString(R.string.cancel);
                final EsimStateCallback esimStateCallback2 = new EsimStateCallback(this, 7);
                new Handler(Looper.getMainLooper()).post(new PauseTask(this, null, string2, string3, string4, esimStateCallback, esimStateCallback2, 10));
                return;
            }
        }
    }

    @Override
    public void requestInsertSim(SimSlot simSlot) {
        // Both branches throw from checkNotNullParameter when simSlot is null. Kind 3 hands the
        // slot to a DispatchRunnable after 150 ms; the default posts EsimPauseRunnable with
        // argument 2 and does not use the slot further.
        switch (this.kind) {
            case 3:
                Intrinsics.checkNotNullParameter(simSlot, "simSlot");
                new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(16, this, simSlot), 150L);
                return;
            default:
                Intrinsics.checkNotNullParameter(simSlot, "simSlot");
                new Handler(Looper.getMainLooper()).post(new EsimPauseRunnable(this, 2));
                return;
        }
    }

    @Override
    public void requestDisableAirplaneMode(SimSlot simSlot) {
        // Same pattern as requestInsertSim but with no delay: kind 3 posts LiveCallRunnable with
        // argument 2, other kinds post EsimPauseRunnable with argument 0, and the slot is only
        // checked for null.
        switch (this.kind) {
            case 3:
                Intrinsics.checkNotNullParameter(simSlot, "simSlot");
                new Handler(Looper.getMainLooper()).post(new LiveCallRunnable(this, 2));
                return;
            default:
                Intrinsics.checkNotNullParameter(simSlot, "simSlot");
                new Handler(Looper.getMainLooper()).post(new EsimPauseRunnable(this, 0));
                return;
        }
    }

    // Cache behaviour 2 skips the lookup entirely; 3 returns cached settings even when expired.
    public Settings loadCachedSettings(int cacheBehavior) {
        // Kind 5 only. This stays null until the expiry check passes, so any exception from
        // reading, parsing or the check itself is logged and returns null; the only non-null
        // result is the loaded value.
        Settings settings = null;
        try {
            if (EnumInts.same(2, cacheBehavior)) {
                return null;
            }
            // Kind 5 keeps the cache in stopCallback and the parser in secondary; a null read
            // means nothing is cached and is logged at DEBUG.
            JSONObject json = ((V_2) this.stopCallback).read();
            if (json == null) {
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", "No cached settings data found.", null);
                }
                return null;
            }
            Settings loaded = ((e1_2) this.secondary).h(json);
            logSettingsJson(json, "Loaded cached settings: ");
            ((AppHelper) this.extra).getClass();
            long currentTimeMillis = System.currentTimeMillis();
            // The comparison is strict: with expiresAtMillis 1000 and a current time of 1500 the
            // settings have expired and null is returned, while equal values still count as valid.
            if (!EnumInts.same(3, cacheBehavior) && loaded.expiresAtMillis < currentTimeMillis) {
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Cached settings have expired.", null);
                }
                return null;
            }
            settings = loaded;
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "Returning cached settings.", null);
            }
            return loaded;
        } catch (Exception e) {
            Log.e("FirebaseCrashlytics", "Failed to get cached settings", e);
            return settings;
        }
    }

    /**
     * The test row's view that the mic dialogs (AlertDialogAction) are shown over. Kind 2 keeps its
     * last message in lastMessage, so the view needs a field of its own.
     */
    public Object audioState;
}
