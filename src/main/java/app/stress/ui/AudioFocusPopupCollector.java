package app.stress.ui;

import ui.compose.VibrationEffectHelper;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.battery.ui.StressVideoDialog;

import common.ViewModelHolder;

import in.dortavel.diagno_longduration.tests.LongDurationViewModel;
import in.dortavel.diagno_longduration.tests.battery.BrineVexViewModel;

import kotlin.coroutines.Continuation;

/**
 * Reacts to the popup visibility flag. Nothing at all happens once the result is interrupted.
 */
public final class AudioFocusPopupCollector extends SuspendLambda implements Function2 {
    public boolean visible;
    public final LongDurationViewModel viewModel;
    public final StressViewHolder holder;

    public AudioFocusPopupCollector(StressViewHolder stressViewHolder, LongDurationViewModel longDurationViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = longDurationViewModel;
        this.holder = stressViewHolder;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        AudioFocusPopupCollector collector = new AudioFocusPopupCollector(this.holder, this.viewModel, continuation);
        collector.visible = ((Boolean) obj).booleanValue();
        return collector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AudioFocusPopupCollector) create((Boolean) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        if (!this.viewModel.isResultEntrupted()) {
            if (this.visible) {
                // When the flag is true, the video dialog is shown only while the zero-quote step
                // is not yet complete.
                if (!this.viewModel.isZeroQuoteCompleted()) {
                    int defaultIndex = StressViewHolder.DEFAULT_INDEX;
                    FragmentActivity activity = this.holder.fragment;
                    Object systemService = activity != null ? activity.getSystemService("audio") : null;
                    AudioManager audioManager = systemService instanceof AudioManager ? (AudioManager) systemService : null;
                    if (audioManager != null) {
                        audioManager.setMode(AudioManager.MODE_NORMAL);
                    }
                    // Below API 31, only the speakerphone is turned off and no focus is requested.
                    if (Build.VERSION.SDK_INT < 31) {
                        if (audioManager != null) {
                            audioManager.setSpeakerphoneOn(false);
                        }
                    } else {
                        AudioAttributes audioAttributes = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).setContentType(AudioAttributes.CONTENT_TYPE_MOVIE).build();
                        AudioFocusChangeLogger audioFocusChangeLogger = new AudioFocusChangeLogger();
                        AudioFocusRequest audioFocusRequest = VibrationEffectHelper.applyFocusGain(VibrationEffectHelper.applyDefaults(VibrationEffectHelper.newFocusRequestBuilder().setAudioAttributes(audioAttributes))).setOnAudioFocusChangeListener(audioFocusChangeLogger).build();
                        // A missing AudioManager counts as a refused request. Either way the
                        // method returns before any dialog is dismissed or shown, and the timer is
                        // not restarted.
                        Integer num2 = audioManager != null ? Integer.valueOf(audioManager.requestAudioFocus(audioFocusRequest)) : null;
                        if (num2 == null || num2.intValue() != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                            Log.e("AudioFocus", "Failed to gain audio focus");
                            return Unit.INSTANCE;
                        }
                        Log.d("AudioFocus", "Audio focus granted");
                    }
                    // Any earlier dialog is closed first, so at most one popup stays attached.
                    DialogFragment stressVideoDialog3 = this.holder.popupDialog;
                    if (stressVideoDialog3 != null) {
                        stressVideoDialog3.dismissAllowingStateLoss();
                    }
                    this.viewModel.reStartTimer();
                    BrineVexViewModel brineVexViewModel = this.holder.batteryViewModel;
                    boolean showBatteryPopUp = brineVexViewModel != null ? brineVexViewModel.getShowBatteryPopUp() : false;
                    ViewModelHolder popupCallback = new ViewModelHolder(24, this.holder, this.viewModel);
                    StressVideoDialog stressVideoDialog4 = new StressVideoDialog();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("show_battery_popup", showBatteryPopUp);
                    stressVideoDialog4.setArguments(bundle);
                    stressVideoDialog4.controller = popupCallback;
                    this.holder.popupDialog = stressVideoDialog4;
                    stressVideoDialog4.setCancelable(false);
                    FragmentManager fragmentManager;
                    // With no activity or fragment manager, the dialog is still created and stored
                    // in the holder but never added.
                    FragmentTransaction fragmentTransaction = (activity == null || (fragmentManager = activity.getSupportFragmentManager()) == null) ? null : fragmentManager.beginTransaction();
                    if (fragmentTransaction != null) {
                        DialogFragment stressVideoDialog5 = this.holder.popupDialog;
                        fragmentTransaction.add(0, stressVideoDialog4, stressVideoDialog5 != null ? "VideoPlayerFragment" : null);
                    }
                    if (fragmentTransaction != null) {
                        fragmentTransaction.commitAllowingStateLoss();
                        return Unit.INSTANCE;
                    }
                }
            } else {
                // When the flag is false, the dialog is dismissed only if it is currently visible.
                // This path does not allow state loss, unlike the show path.
                DialogFragment stressVideoDialog6 = this.holder.popupDialog;
                if (stressVideoDialog6 != null && stressVideoDialog6.isVisible()) {
                    DialogFragment stressVideoDialog7 = this.holder.popupDialog;
                    if (stressVideoDialog7 != null) {
                        stressVideoDialog7.dismiss();
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
