/*
 * Runs a countdown for a caller-supplied callback by wrapping an Android CountDownTimer built by
 * TimerAction, which receives this object. initTimer stores the starting value in both
 * remainingTime and initialTime. onResume then builds a fresh timer from remainingTime, and
 * onPause or onStop cancels the current one. Only one timer is held at a time, because each start
 * cancels the previous timer first.
 */
package in.dortavel.diagno.core.timer;

import app.diagno.timer.TimerAction;

import android.os.CountDownTimer;

import androidx.annotation.Keep;

import org.jetbrains.annotations.Nullable;

@Keep
public final class CshTimer {

    @Nullable
    private CshTimerCallback callback;
    @Nullable
    private CountDownTimer timer;
    private long remainingTime;

    private long initialTime;

    public CshTimer(@Nullable CshTimerCallback callback) {
        this.callback = callback;
    }

    /**
     * Cancels any running timer before replacing it, so a pause followed by a resume never leaves
     * two timers ticking. The callback also gets one tick right away, before the new timer starts.
     */
    private void startTimer(long seconds) {
        CountDownTimer countDownTimer = this.timer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // The count is scaled by 100 here and divided back for the first tick. For 30, the timer
        // is built with 3000 and onTimerTick receives 30.
        final long millisInTotal = seconds * 100;
        CshTimerCallback cshTimerCallback = this.callback;
        if(cshTimerCallback != null){
            cshTimerCallback.onTimerTick(millisInTotal / 100);
        }
        (this.timer = new TimerAction(millisInTotal, this)).start();
    }

    public final void initTimer(long remainingTime) {
        this.remainingTime = remainingTime;
        this.initialTime = remainingTime;
    }

    public final void onPause(){
        CountDownTimer countDownTimer = this.timer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    public final void onResume(){
        // Restarts from remainingTime, which is 0 if neither initTimer nor setRemainingTime was
        // called.
        this.startTimer(remainingTime);
    }

    public final void onStop(){
        CountDownTimer countDownTimer = this.timer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Nullable
    public final CshTimerCallback getCallback() {
        return this.callback;
    }

    public final long getInitialTime() {
        return this.initialTime;
    }

    public final long getRemainingTime() {
        return this.remainingTime;
    }

    @Nullable
    public final CountDownTimer getTimer() {
        return this.timer;
    }

    public final void setCallback(@Nullable CshTimerCallback callback) {
        this.callback = callback;
    }

    public final void setInitialTime(long initialTime) {
        this.initialTime = initialTime;
    }

    public final void setRemainingTime(long remainingTime) {
        this.remainingTime = remainingTime;
    }

    public final void setTimer(@Nullable CountDownTimer timer) {
        this.timer = timer;
    }
}
