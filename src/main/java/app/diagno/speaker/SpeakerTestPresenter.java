/*
 * Drives the speaker test screen between the view model and the user: the view model calls back
 * through SpeakerDiagnoseCallback, and the presenter answers by pausing or resuming it and by
 * posting dialogs whose buttons are SpeakerActionCallback and SpeakerResultCallback variants. Taps
 * on the numbered buttons become indexes 1 to 8, are coloured by isPlayingCheck and reported
 * through onTestFinished. alertDialogView is shared with SpeakerResultCallback, which stores the
 * dialog it opens there, and currentMessage holds the last earphone alert text.
 */
package app.diagno.speaker;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.cec.screens.ParcelListHelper;
import app.diagno.actions.FunctionDispatcher;
import kotlin.jvm.functions.Function1;
import app.diagno.localization.LocalizedResources;

import diagno.tests.dispatch.PauseTask;

import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.multimedia.tests.common.speaker.AbstSpeakerViewModel;
import in.dortavel.diagno.multimedia.tests.common.speaker.SpeakerDiagnoseCallback;
import in.dortavel.diagno.ui.base.dialogs.AlertDialogHelper;
import in.dortavel.localization.core.LocalizationUtility;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import in.dortavel.cec.app.R;

/**
 * Represents the presenter for speaker test screen
 */
public final class SpeakerTestPresenter implements View.OnClickListener, SpeakerDiagnoseCallback {
    public final Context appContext;
    /**
     * Receives the follow-up callbacks from SpeakerActionCallback variant 2 and
     * SpeakerResultCallback variant 0.
     */
    public final SpeakerIntentLambda onDialogDismiss;
    /**
     * Called with a button index from 1 to 8; only a result equal to Boolean true counts as a
     * match.
     */
    public final Function1 isPlayingCheck;
    public final Function1 onTestFinished;
    public final View containerView;
    public final Function0 onRetry;
    public final AbstSpeakerViewModel viewModel;
    public final FragmentActivity activity;

    public View rootView;
    public boolean speechFinished;

    /**
     * Last earphone alert text, compared to decide whether the open dialog is replaced; starts as
     * an empty string rather than null.
     */
    public String currentMessage;
    /**
     * Dialog currently on screen or null; dismissExternalAudioDialog branches on it.
     */
    public View alertDialogView;



    /**
     * @param viewModel        provides data and logic for the Speaker test
     * @param application      application context
     * @param activity         activity used to launch intents
     * @param containerView    view holding the test buttons
     * @param isPlayingCheck   queried with the index of a clicked button to pick its state
     * @param onTestFinished   called with the index of a clicked button
     * @param onDialogDismiss  invoked from the dialogs that lead to the settings
     * @param onRetry          invoked from several dialog buttons
     */
    public SpeakerTestPresenter (final AbstSpeakerViewModel viewModel, final Context application, final FragmentActivity activity, final View containerView, final Function1 isPlayingCheck, final Function1 onTestFinished, final SpeakerIntentLambda onDialogDismiss, final Function0 onRetry) {

        // Only these three are null-checked; containerView and the callbacks must be non-null for
        // the click and dialog paths.
        Intrinsics.checkNotNullParameter((Object) viewModel, "viewModel");
        Intrinsics.checkNotNullParameter((Object) application, "application");
        Intrinsics.checkNotNullParameter((Object) activity, "activity");

        this.viewModel = viewModel;
        appContext = application;
        this.activity = activity;
        this.containerView = containerView;
        this.isPlayingCheck = isPlayingCheck;
        this.onTestFinished = onTestFinished;
        this.onDialogDismiss = onDialogDismiss;
        this.onRetry = onRetry;
        currentMessage = "";
    }

    /**
     * Re-enables the button with id n inside view; its option background is reset only when
     * getMaxCount is not 1.
     */
    public final void highlightButton(final int n, final View view) {
        final TextView textView = (TextView) view.findViewById(n);
        if (viewModel.getMaxCount() != 1) {
            textView.setBackgroundResource(R.drawable.speaker_option_background);
        }
        textView.setEnabled(true);
    }

    /**
     * Example: index 3 with isPlayingCheck returning false sets the false background, disables the
     * tapped button and the replay button, then calls onTestFinished(3).
     */
    public final void updateButtonState(final TextView textView, final int index) {
        final int n = R.drawable.speaker_result_false_background;
        final Function1 isPlayingCheck = this.isPlayingCheck;
        int backgroundResource;
        if (Intrinsics.areEqual((Object) isPlayingCheck.invoke(index), true)) {
            backgroundResource= R.drawable.speaker_result_true_background;
        } else {
             backgroundResource=n;
        }
        textView.setBackgroundResource(backgroundResource);

        textView.setEnabled(false);
        // isPlayingCheck is called a second time here, so it must give the same answer for the
        // same index.
        if (!Intrinsics.areEqual((Object) isPlayingCheck.invoke(index), true)) {
            this.containerView.findViewById(R.id.cshReplayBtn).setEnabled(false);
        }
        this.onTestFinished.invoke(index);
    }

    /**
     * Posts msg with an empty first text, no text or callback for the first button, and
     * share_results paired with SpeakerActionCallback variant 5.
     */
    public final void showAlertMessage(final String msg) {
        final LocalizationUtility localizationUtility = LocalizationUtility.INSTANCE;
        final Context appContext = this.appContext;
        final String message = msg;
        this.postDelayedDialog("", message, null, null, LocalizedResources.getLocalizedResources(appContext, localizationUtility, appContext).getString(R.string.share_results), new SpeakerActionCallback(this, 5));
    }

    /**
     * Posts a PauseTask 200 ms later on the main looper, carrying the texts s to s4 and both
     * callbacks. Nothing is posted when the status is Skipped or remaining time is exactly 0; a
     * null remaining time still posts. The check runs at post time, not when the task executes.
     */
    public final void postDelayedDialog(final String s, final String s2, final String s3, final SpeakerActionCallback function, final String s4, final Function0 function2) {
        final AbstSpeakerViewModel viewModel = this.viewModel;
        if (!Intrinsics.areEqual((Object) viewModel.getCurrentStatus().getValue(), (Object) DiagnoState.Skipped.INSTANCE)) {
            final Integer n2 = (Integer) viewModel.getRemainingTime().getValue();
            if (n2 == null || n2.intValue() != 0) {
                new Handler(Looper.getMainLooper()).postDelayed(new PauseTask(this, s, s2, s3, s4, function, function2, 6), 200L);
            }
        }
    }

    /**
     * Without a dialog it re-enables the numbered buttons; with an attached dialog it removes it
     * and, unless the test was skipped, resets speechFinished and resumes. A dialog view no longer
     * attached is left as is and nothing else changes.
     */
    @Override
    public final void dismissExternalAudioDialog() {
        final View alertDialogView = this.alertDialogView;
        final AbstSpeakerViewModel viewModel = this.viewModel;
        if (alertDialogView == null) {
            final View containerView = this.containerView;
            this.highlightButton(R.id.tvOne, containerView);
            this.highlightButton(R.id.tvTwo, containerView);
            this.highlightButton(R.id.tvThree, containerView);
            this.highlightButton(R.id.tvFour, containerView);

            // A max count of 1 re-enables only tvOne to tvFour, and highlightButton leaves their
            // backgrounds alone in that case.
            if (viewModel.getMaxCount() == 1) {
                return;
            }
            this.highlightButton(R.id.tvFive, containerView);
            this.highlightButton(R.id.tvSix, containerView);
            this.highlightButton(R.id.tvSeven, containerView);
            this.highlightButton(R.id.tvEight, containerView);

        } else {
            if (alertDialogView.isAttachedToWindow()) {
                AlertDialogHelper.removeAlertDialog(this.alertDialogView);
                this.alertDialogView = null;
                if (!Intrinsics.areEqual((Object) viewModel.getCurrentStatus().getValue(), (Object) DiagnoState.Skipped.INSTANCE)) {
                    this.speechFinished = false;
                    viewModel.onResume(DiagnoState.Resumed.INSTANCE, new FunctionDispatcher(17));
                }
            }
            return;
        }
    }

    @Override
    public final void finishSpeech() {
        this.speechFinished = true;
    }

    @Override
    public final void onClick(final View view) {
        Intrinsics.checkNotNullParameter((Object) view, "view");

        final AbstSpeakerViewModel viewModel = this.viewModel;

        // Taps before playing has started are ignored, as are views other than tvOne to tvEight;
        // the three switches map them to indexes 1 to 8.
        if (viewModel.getStartedPlaying()) {
            switch (view.getId()) {
                case R.id.tvOne:
                    // tvOne breaks instead of returning, so the later switches still run but match
                    // none of their ids.
                    updateButtonState((TextView) view, 1);
                    break;
                case R.id.tvTwo:
                    this.updateButtonState((TextView) view, 2);
                    return;
                case R.id.tvThree:
                    this.updateButtonState((TextView) view, 3);
                    return;
            }
            switch (view.getId()) {
                case R.id.tvFour:
                    updateButtonState((TextView) view, 4);
                    return;
                case R.id.tvFive:
                    updateButtonState((TextView) view, 5);
                    return;
                case R.id.tvSix:
                    updateButtonState((TextView) view, 6);
                    return;
            }
            switch (view.getId()) {
                case R.id.tvSeven:
                    updateButtonState((TextView) view, 7);
                    return;
                case R.id.tvEight:
                    updateButtonState((TextView) view, 8);
                    return;
            }
        }
    }

    @Override
    public final void requestToDisableDND() {
        final LocalizationUtility localizationUtility = LocalizationUtility.INSTANCE;
        final Context appContext = this.appContext;
        final String localized = ParcelListHelper.getLocalizedString(R.string.earpiece_question, appContext, appContext, localizationUtility, "getString(...)");
        // Confirm button earpiece_yes uses SpeakerActionCallback 2, which hands a follow-up to
        // onDialogDismiss; cancel uses SpeakerActionCallback 3, which calls onRetry.
        this.postDelayedDialog(null, localized, LocalizedResources.getLocalizedResources(appContext, localizationUtility, appContext).getString(R.string.earpiece_yes), new SpeakerActionCallback(this, 2), LocalizedResources.getLocalizedResources(appContext, localizationUtility, appContext).getString(R.string.cancel), new SpeakerActionCallback(this, 3));
    }

    /**
     * Posted with no delay and without the Skipped or remaining-time checks of postDelayedDialog;
     * the runnable pauses the view model with a pending state that opens the resume dialog.
     */
    @Override
    public final void requestToIncreaseVolume() {
        new Handler(Looper.getMainLooper()).post(new PauseDiagnoRunnable(this, 0));
    }

    @Override
    public final void showAlertDialogForRemoveHeadphone() {
        // Shows earpiece_message only when testWithHeadphone returns false.
        if (!this.viewModel.testWithHeadphone()) {
            final LocalizationUtility localizationUtility = LocalizationUtility.INSTANCE;
            final Context appContext = this.appContext;
            final String localized = ParcelListHelper.getLocalizedString(R.string.earpiece_message, appContext, appContext, localizationUtility, "getString(...)");
            this.showAlertMessage(localized);
        }
    }

    @Override
    public final void showAlertDialogToConnectEarphone(final boolean b, final boolean b2) {
        final Context appContext = this.appContext;
        String string;
        // The first flag picks the text: true gives mic_quality_mixed whatever b2 is, false gives
        // mic_quality_poor.
        if (b) {
            if (b2) {
                string = LocalizedResources.getLocalizedResources(appContext, LocalizationUtility.INSTANCE, appContext).getString(R.string.mic_quality_mixed);
            } else {
                string= LocalizedResources.getLocalizedResources(appContext, LocalizationUtility.INSTANCE, appContext).getString(R.string.mic_quality_mixed);
            }
        } else {
            string = LocalizedResources.getLocalizedResources(appContext, LocalizationUtility.INSTANCE, appContext).getString(R.string.mic_quality_poor);
        }
        Intrinsics.checkNotNull((Object) string);
        // A new text removes the open dialog and becomes currentMessage; the same text again keeps
        // alertDialogView untouched, and in both cases the message is posted once more.
        if (!string.equals(this.currentMessage)) {
            AlertDialogHelper.removeAlertDialog(this.alertDialogView);
            this.alertDialogView = null;
            this.currentMessage = string;
        }
        this.showAlertMessage(this.currentMessage);
    }
}
