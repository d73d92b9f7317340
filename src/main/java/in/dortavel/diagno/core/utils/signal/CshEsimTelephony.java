/*
 * Wraps the platform eUICC, subscription and telephony services for the eSIM checks. The
 * TelephonyManager is fetched once in the constructor and shared by the cell, per-subscription and
 * slot-state reads. The eUICC and subscription managers are looked up again on each call.
 * isMatchingCellInfo lets a cell from getRegisteredTelephonyInfo be tested against an operator's
 * MCC+MNC code.
 */
package in.dortavel.diagno.core.utils.signal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityNr;
import android.telephony.CellIdentityWcdma;
import android.telephony.CellInfo;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoNr;
import android.telephony.CellInfoWcdma;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.telephony.euicc.EuiccManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the eSIM side of the phone: whether eUICC is enabled, its active embedded subscriptions,
 * the cells the phone is registered on, and which cell belongs to which operator. Without the
 * phone or location permission the lists read as empty.
 */
public final class CshEsimTelephony {
    private final Context context;
    @Nullable
    private final TelephonyManager telephonyManager;

    public CshEsimTelephony(@NotNull Context context) {
        this.context = context;
        // May be null on a device without a telephony service; each method that uses it checks for
        // null first.
        this.telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    public final boolean isEnabled() {
        EuiccManager euiccManager = (EuiccManager) context.getSystemService(Context.EUICC_SERVICE);
        // False both when the device has no eUICC service and when the service reports eUICC as
        // disabled.
        return euiccManager != null && euiccManager.isEnabled();
    }

    /**
     * The active subscriptions that live on the embedded SIM.
     */
    @SuppressLint("MissingPermission")
    @NotNull
    public final List<SubscriptionInfo> getEuniceSubscriptionInfoList() {
        // This list is returned even on failure, so callers get an empty list, never null, when
        // there is no service, no active subscription or no permission.
        List<SubscriptionInfo> embedded = new ArrayList<>();
        try {
            SubscriptionManager subscriptionManager = (SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
            // With no subscription service this stays null, and the list is then read the same as
            // having no subscriptions.
            List<SubscriptionInfo> active = subscriptionManager != null ? subscriptionManager.getActiveSubscriptionInfoList() : null;
            if (active != null) {
                for (SubscriptionInfo info : active) {
                    if (info.isEmbedded()) {
                        embedded.add(info);
                    }
                }
            }
        } catch (SecurityException e) {
            // No phone-state permission: no subscriptions can be read.
        }
        return embedded;
    }

    /**
     * The cells the phone is registered on, or null when they can't be read.
     */
    @SuppressLint("MissingPermission")
    @Nullable
    public final List<CellInfo> getRegisteredTelephonyInfo() {
        // Null covers three cases: no telephony service, no cell info, and a SecurityException. An
        // empty list means cells were read but none of them is registered.
        if (telephonyManager == null) {
            return null;
        }
        try {
            List<CellInfo> all = telephonyManager.getAllCellInfo();
            if (all == null) {
                return null;
            }
            List<CellInfo> registered = new ArrayList<>();
            for (CellInfo cellInfo : all) {
                if (cellInfo.isRegistered()) {
                    registered.add(cellInfo);
                }
            }
            return registered;
        } catch (SecurityException e) {
            return null;
        }
    }

    @Nullable
    public final TelephonyManager getTelephonyForEuicc(int subscriptionId) {
        // Returns a manager bound to that subscription id, or null without a telephony service.
        return telephonyManager != null ? telephonyManager.createForSubscriptionId(subscriptionId) : null;
    }

    /**
     * Whether the cell belongs to the operator with this MCC+MNC code.
     */
    public final boolean isMatchingCellInfo(@NotNull String operatorNumeric, @NotNull CellInfo cellInfo) {
        // Only LTE, GSM, WCDMA and NR cells are read. Any other cell type leaves both codes null
        // and never matches.
        String mcc = null;
        String mnc = null;
        if (cellInfo instanceof CellInfoLte) {
            CellIdentityLte identity = ((CellInfoLte) cellInfo).getCellIdentity();
            mcc = identity.getMccString();
            mnc = identity.getMncString();
        } else if (cellInfo instanceof CellInfoGsm) {
            CellIdentityGsm identity = ((CellInfoGsm) cellInfo).getCellIdentity();
            mcc = identity.getMccString();
            mnc = identity.getMncString();
        } else if (cellInfo instanceof CellInfoWcdma) {
            CellIdentityWcdma identity = ((CellInfoWcdma) cellInfo).getCellIdentity();
            mcc = identity.getMccString();
            mnc = identity.getMncString();
        } else if (cellInfo instanceof CellInfoNr) {
            // getCellIdentity on an NR cell is typed as the general CellIdentity, so it is cast to
            // reach the string getters.
            CellIdentityNr identity = (CellIdentityNr) ((CellInfoNr) cellInfo).getCellIdentity();
            mcc = identity.getMccString();
            mnc = identity.getMncString();
        }
        // The match is an exact string join: MCC "123" and MNC "45" give "12345", which must equal
        // operatorNumeric. A leading zero in the MNC stays, so "045" gives "123045".
        return mcc != null && mnc != null && operatorNumeric.equals(mcc + mnc);
    }

    public final int getSimStateForSlot(int slotIndex) {
        // Without a telephony service the slot reads SIM_STATE_UNKNOWN, not its real state.
        return telephonyManager != null ? telephonyManager.getSimState(slotIndex) : TelephonyManager.SIM_STATE_UNKNOWN;
    }
}
