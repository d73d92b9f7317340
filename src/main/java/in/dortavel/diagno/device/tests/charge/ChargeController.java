/*
 * Runs the charging check by registering a BatteryChargeReceiver built around this controller.
 * start builds a fresh receiver and resets pluggedInCount. It then registers the receiver for
 * battery-change broadcasts and reads the returned sticky intent, so a charger that is already
 * connected is counted at once. Last, it registers the receiver's completionReceiver for
 * power-connected broadcasts. stop unregisters both receivers and drops the receiver, so start
 * must come first for stop to have any effect.
 */
package in.dortavel.diagno.device.tests.charge;

import kotlin.jvm.functions.Function2;

import app.battery.BatteryChargeReceiver;

import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.Keep;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
public final class ChargeController {
    @NotNull 
    private final String testKey;
    @NotNull
    private final String resultKey;
    
    private final int maxTestCount;
    @NotNull
    private final Function2 onComplete;

    @Nullable
    private BatteryChargeReceiver mChargeMonitor;
    /**
     * Public counter that start resets to 0 and then raises by one if a charger is attached when
     * the test begins; it is reached through the receiver's controller reference.
     */
    public int pluggedInCount;
    public ChargeController(
        @NotNull String testKey,
        @NotNull String resultKey,
        int maxTestCount,
        @NotNull Function2 onComplete) {
        this.testKey = testKey;
        this.resultKey = resultKey;
        this.maxTestCount = maxTestCount;
        this.onComplete = onComplete;
    }
    /**
     * Each call builds a new receiver around this controller and replaces whatever the field held.
     */
    private void initCharger() {
        this.mChargeMonitor = new BatteryChargeReceiver(this);
    }

    

    public final int getMaxTestCount() {
        return this.maxTestCount;
    }

    @NotNull
    public final Function2 getOnComplete() {
        return this.onComplete;
    }

    @NotNull
    public final String getResultKey() {
        return this.resultKey;
    }

    @NotNull
    public final String getTestKey() {
        return this.testKey;
    }

    public final void start(@NotNull Application application) {
        initCharger();
        BatteryChargeReceiver mChargeMonitor = this.mChargeMonitor;
        if (mChargeMonitor != null) {
            ChargeController controller = mChargeMonitor.controller;
            controller.pluggedInCount = 0;
            // Registering for the sticky battery-change action returns the latest battery intent,
            // or null if none has been broadcast, so the plug state can be read without waiting
            // for a change.
            Intent intent = application.registerReceiver(mChargeMonitor, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
            // The extra defaults to -1 when absent; plugged stays null only when no sticky intent
            // came back.
            Integer plugged = intent != null ? intent.getIntExtra("plugged", -1) : null;
            boolean pluggedIn = false;
            // plugged in via AC (1), USB (2) or wireless (4)
            if ((plugged != null && plugged.intValue() == 1) || ((plugged != null && plugged.intValue() == 2) || (plugged != null && plugged.intValue() == 4))) {
                pluggedIn = true;
            }
            // For example, plugged 2 raises the count from 0 to 1, while plugged 0 or -1 leaves it
            // at 0.
            if (pluggedIn) {
                controller.pluggedInCount = controller.pluggedInCount + 1;
            }
            application.registerReceiver(mChargeMonitor.completionReceiver, new IntentFilter("android.intent.action.ACTION_POWER_CONNECTED"));
        }
    }

    public final void stop(@NotNull Application application) {
        BatteryChargeReceiver mCharger = this.mChargeMonitor;
        if (mCharger != null) {

            // unregisterReceiver throws if a receiver is not registered; the exception is
            // swallowed, and one thrown by the first call skips the second.
            try {
                application.unregisterReceiver(mCharger);
                application.unregisterReceiver(mCharger.completionReceiver);
            } catch (Throwable e) {
            }

            // Clearing the field turns a repeated stop into a no-op until start runs again.
            this.mChargeMonitor = (BatteryChargeReceiver)null;
        }
    }

    
}
