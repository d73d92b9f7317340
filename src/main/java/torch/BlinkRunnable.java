/*
 * Drives a torch blink sequence one step per run. Each step either ends the sequence or toggles
 * the torch and reposts itself on the helper's handler after intervalMs. The shared counter counts
 * toggles, so maxBlinks blinks take 2 × maxBlinks steps. Every ending path clears the helper's
 * blinking flag and reports through its completion callback with a success flag and an optional
 * error.
 */
package torch;

import kotlin.jvm.internal.Ref.IntRef;

import errors.ManualStopException;

import in.dortavel.diagno.cam.tests.torch.FlashlightHelper;

public final class BlinkRunnable implements Runnable {
    public final FlashlightHelper flashlight;
    public final long intervalMs;
    public final int maxBlinks;
    public final IntRef counter;
    public final String torchId;

    @Override
    public final void run() {
        if (this.flashlight.isStoppedManually()) {
            this.flashlight.safelyStopTorch(this.torchId);
            this.flashlight.isBlinking().set(false);
            this.flashlight.getOnComplete().invoke(Boolean.FALSE, new ManualStopException());
        } else if (this.counter.element >= this.maxBlinks * 2) {
            this.flashlight.safelyStopTorch(this.torchId);
            this.flashlight.isBlinking().set(false);
            this.flashlight.getOnComplete().invoke(Boolean.TRUE, null);
        } else {
            // even ticks switch the torch on, odd ticks switch it off
            boolean turnOn = this.counter.element % 2 == 0;
            try {
                this.flashlight.getCameraManager().setTorchMode(this.torchId, turnOn);
            } catch (Exception e) {
                this.flashlight.isBlinking().set(false);
                this.flashlight.getOnComplete().invoke(Boolean.FALSE, e);
                return;
            }
            this.counter.element++;
            this.flashlight.getHandler().postDelayed(this, this.intervalMs);
        }
    }

    public BlinkRunnable(FlashlightHelper flashlight, String torchId, IntRef counter, int maxBlinks, long intervalMs) {
        this.flashlight = flashlight;
        this.torchId = torchId;
        this.counter = counter;
        this.maxBlinks = maxBlinks;
        this.intervalMs = intervalMs;
    }
}
