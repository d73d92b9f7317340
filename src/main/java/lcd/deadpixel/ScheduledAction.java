/*
 * Runs one of seven jobs on a java.util.Timer thread, picked by kind, with target cast to the type
 * that kind expects. Kind 4 and the default append readings to a StressController's lists, but
 * only while it is running. Kind 5 appends battery readings to a text input session's lists on
 * every run. Kind 0 steps a countdown dialog, kinds 1 and 2 hide a dialog's loading state, and
 * kind 3 starts a background coroutine for the capture screen. A target of the wrong type for its
 * kind throws ClassCastException when the task runs.
 */
package lcd.deadpixel;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import countdown.CountdownDialogFragment;
import countdown.DismissRunnable;
import countdown.TickRunnable;

import app.localization.BackgroundTaskCoroutine;

import controller.StressController;

import diagno.platform.textinput.AndroidTextInputSession;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.media.session.ProcessorUtils;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

import in.dortavel.capture.PrimaryActivity;
import in.dortavel.capture.camera.CaptureViewModel;
import in.dortavel.diagno.core.partData.PartPerformanceData;
import in.dortavel.localization.ui.AlertDialogFragment;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public final class ScheduledAction extends TimerTask
{
    public final int kind;
    public final Object target;

    public ScheduledAction(final int kind, final Object target)
    {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run()
    {
        switch (this.kind)
        {
            // Every kind other than 0 to 5 lands here.
            default:
            {
                final StressController cameraSession1 = (StressController) this.target;
                if (cameraSession1.running)
                {
                    // Registering a null receiver for the sticky battery broadcast returns its
                    // last intent without subscribing, and checkNotNull throws if no such
                    // broadcast is held. A missing temperature extra reads as 0, and a reading of
                    // 325 is stored as 32.5.
                    final Intent registerReceiver = ((Application) cameraSession1.primary).registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
                    Intrinsics.checkNotNull(registerReceiver);
                    // battery temperature is reported in tenths of a degree
                    final float temperature = registerReceiver.getIntExtra("temperature", 0) / 10.0f;
                    ((ArrayList) cameraSession1.values).add(Float.valueOf(temperature));
                    return;
                }
                return;
            }
            case 0:
            {
                final CountdownDialogFragment countdownDialogFragment = (CountdownDialogFragment) this.target;
                final int[] steps = countdownDialogFragment.steps;
                // A missing steps array or root view stops the countdown by cancelling the timer,
                // with no UI work.
                if (steps != null && countdownDialogFragment.rootView != null)
                {
                    final int index = countdownDialogFragment.stepIndex;
                    if (index < steps.length)
                    {
                        // The index advances before the activity check, so a tick that finds no
                        // activity is skipped, not retried. With steps {3, 2, 1}, the first three
                        // runs post ticks for 3, 2 and 1, and the fourth dismisses the dialog and
                        // cancels the timer.
                        countdownDialogFragment.stepIndex = index + 1;
                        final int step = steps[index];
                        final Activity activity = countdownDialogFragment.getActivity();
                        if (activity != null)
                        {
                            // UI updates go through runOnUiThread because this runs on the timer
                            // thread.
                            activity.runOnUiThread(new TickRunnable(step, countdownDialogFragment, 0));
                            return;
                        }
                    }
                    else
                    {
                        final Activity activity = countdownDialogFragment.getActivity();
                        if (activity != null)
                        {
                            activity.runOnUiThread(new DismissRunnable(countdownDialogFragment, 1));
                        }
                        final Timer timer = countdownDialogFragment.timer;
                        if (timer != null)
                        {
                            timer.cancel();
                        }
                    }
                }
                else
                {
                    final Timer timer = countdownDialogFragment.timer;
                    if (timer != null)
                    {
                        timer.cancel();
                        return;
                    }
                }
                return;
            }
            case 1:
            {
                ((AlertDialogFragment) this.target).hideLoading();
                return;
            }
            case 2:
            {
                ((in.dortavel.pdd.common.AlertDialogFragment) this.target).hideLoading();
                return;
            }
            case 3:
            {
                final PrimaryActivity primaryActivity = (PrimaryActivity) this.target;
                // The coroutine runs in the capture view model's scope, so it is cancelled when
                // that view model is cleared.
                BuildersKt.launch(ViewModelKt.getViewModelScope((CaptureViewModel) primaryActivity.viewModel.getValue()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BackgroundTaskCoroutine(primaryActivity, null, 4));
                return;
            }
            case 4:
            {
                final StressController cameraSession2 = (StressController) this.target;
                // Each run while active appends one CPU temperature and one CPU metric, so the two
                // lists grow together.
                if (cameraSession2.running)
                {
                    ((ArrayList) cameraSession2.values).add(PartPerformanceData.INSTANCE.getCpuTemperature());
                    ((ArrayList) cameraSession2.secondary).add(ProcessorUtils.readCpuMetric());
                    return;
                }
                return;
            }
            case 5:
            {
                final AndroidTextInputSession androidTextInputSession = (AndroidTextInputSession) this.target;
                // A missing voltage is stored as 0, and every run adds a timestamp, so those two
                // lists stay the same length; the percent is added only when known, so its list
                // can be shorter.
                final Integer batteryVoltage = PartPerformanceData.INSTANCE.getBatteryVoltage((Application) androidTextInputSession.hostView);
                ((ArrayList)androidTextInputSession.getImeAction()).add(Integer.valueOf(batteryVoltage != null ? batteryVoltage.intValue() : 0));
                ((ArrayList)androidTextInputSession.currentValue).add(System.currentTimeMillis());
                final Number batteryPer = PartPerformanceData.INSTANCE.getBatteryPer((Application) androidTextInputSession.hostView);
                if (batteryPer != null) {
                    final float floatValue = batteryPer.floatValue();
                    ((ArrayList)androidTextInputSession.getImeOptions()).add(floatValue);
                }
                return;
            }
        }
    }
}
