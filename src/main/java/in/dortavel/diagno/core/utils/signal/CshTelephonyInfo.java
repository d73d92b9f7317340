/*
 * Caches a snapshot of telephony values for slots 0 and 1 in fields. The constructor and refresh()
 * fill these fields through simState() and readSlot(). The getters only return the last snapshot,
 * so a caller must call refresh() to see changes. Airplane mode and the dual-SIM check are the
 * exceptions and are read live on each call.
 */
package in.dortavel.diagno.core.utils.signal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;
import android.telephony.CellSignalStrength;
import android.telephony.CellSignalStrengthLte;
import android.telephony.SignalStrength;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Reads the state of both SIM slots: SIM state, operator name and number, signal level, ASU level
 * and RSSNR. The values are read when the object is made and again at each refresh(); a value
 * that can't be read (no SIM, no permission) stays 0 or null.
 */
public final class CshTelephonyInfo {
    private final Context context;
    private final TelephonyManager telephonyManager;

    private int simState1;
    private int simState2;
    private int signalStrength1;
    private int signalStrength2;
    private int asuLevel1;
    private int asuLevel2;
    private int rssnrSim1;
    private int rssnrSim2;
    @Nullable
    private String simOperatorName1;
    @Nullable
    private String simOperatorName2;
    @Nullable
    private String simOperatorNumber1;
    @Nullable
    private String simOperatorNumber2;

    public CshTelephonyInfo(@NotNull Context context) {
        // The application context is kept when there is one, so this object does not hold on to an
        // activity.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.telephonyManager = (TelephonyManager) this.context.getSystemService(Context.TELEPHONY_SERVICE);
        // Every field is filled before the constructor returns, so the getters never return values
        // that were not read.
        refresh();
    }

    public final boolean isAirplaneModeOn(@NotNull Context context) {
        // Read live from the global settings; a missing setting counts as off through the default
        // of 0.
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
    }

    public final boolean isDualSIM() {
        // True when the phone reports two or more slots; false when there is no telephony service.
        return telephonyManager != null && telephonyManager.getPhoneCount() > 1;
    }

    /**
     * Reads both slots again.
     */
    public final void refresh() {
        simState1 = simState(0);
        simState2 = simState(1);
        Slot slot1 = readSlot(0);
        Slot slot2 = readSlot(1);
        signalStrength1 = slot1.level;
        signalStrength2 = slot2.level;
        asuLevel1 = slot1.asu;
        asuLevel2 = slot2.asu;
        rssnrSim1 = slot1.rssnr;
        rssnrSim2 = slot2.rssnr;
        simOperatorName1 = slot1.operatorName;
        simOperatorName2 = slot2.operatorName;
        simOperatorNumber1 = slot1.number;
        simOperatorNumber2 = slot2.number;
    }

    private int simState(int slot) {
        // A slot index at or past the phone count, such as slot 1 on a single-SIM phone, is
        // reported as ABSENT without asking the service.
        if (telephonyManager == null || slot >= telephonyManager.getPhoneCount()) {
            return TelephonyManager.SIM_STATE_ABSENT;
        }
        return telephonyManager.getSimState(slot);
    }

    /**
     * Holds one slot's readings. The fields default to 0 and null, which is exactly what an empty
     * or unreadable slot returns.
     */
    private static final class Slot {
        int level;
        int asu;
        int rssnr;
        String operatorName;
        String number;
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    private Slot readSlot(int slot) {
        Slot result = new Slot();
        if (telephonyManager == null) {
            return result;
        }
        try {
            SubscriptionManager subscriptionManager = (SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
            // A slot with no active subscription returns the blank Slot, so all five values stay 0
            // or null.
            SubscriptionInfo info = subscriptionManager != null ? subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(slot) : null;
            if (info == null) {
                return result;
            }
            // The slot's own manager is needed so that the operator name and signal come from this
            // subscription and not the default one.
            TelephonyManager slotManager = telephonyManager.createForSubscriptionId(info.getSubscriptionId());
            // The subscription's carrier name is preferred; the SIM operator name from the
            // per-subscription manager is only a fallback.
            result.operatorName = info.getCarrierName() != null ? info.getCarrierName().toString() : slotManager.getSimOperatorName();
            result.number = info.getNumber();
            SignalStrength strength = slotManager.getSignalStrength();
            if (strength != null) {
                // The platform level is a bar count from 0 to 4, so 0 may mean either no signal or
                // unread.
                result.level = strength.getLevel();
                // Only the first cell signal entry is used, because the loop breaks after one
                // pass. ASU comes from that entry, and RSSNR is set only if that entry is LTE.
                // With an empty list both values stay 0.
                for (CellSignalStrength cell : strength.getCellSignalStrengths()) {
                    result.asu = cell.getAsuLevel();
                    if (cell instanceof CellSignalStrengthLte) {
                        result.rssnr = ((CellSignalStrengthLte) cell).getRssnr();
                    }
                    break;
                }
            }
        } catch (SecurityException e) {
            // Without the phone permissions the slot reads as empty.
        }
        return result;
    }

    /**
     * These values are TelephonyManager SIM_STATE constants as of the last refresh.
     */
    public final int getSimState1() {
        return simState1;
    }

    public final int getSimState2() {
        return simState2;
    }

    public final int getSignalStrength1() {
        return signalStrength1;
    }

    public final int getSignalStrength2() {
        return signalStrength2;
    }

    public final int getAsuLevel1() {
        return asuLevel1;
    }

    public final int getAsuLevel2() {
        return asuLevel2;
    }

    public final int getRssnrSim1() {
        return rssnrSim1;
    }

    public final int getRssnrSim2() {
        return rssnrSim2;
    }

    @Nullable
    public final String getSimOperatorName1() {
        return simOperatorName1;
    }

    @Nullable
    public final String getSimOperatorName2() {
        return simOperatorName2;
    }

    @Nullable
    public final String getSimOperatorNumber1() {
        return simOperatorNumber1;
    }

    @Nullable
    public final String getSimOperatorNumber2() {
        return simOperatorNumber2;
    }
}
