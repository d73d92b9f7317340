/*
 * Collects data for up to two SIM slots: SIM states, carrier names, ASU levels and dBm signal
 * strengths, plus device IMEIs. Construction runs refresh, which reads SIM states through
 * reflective per-slot getters, then subscription carrier names and per-subscription strengths,
 * then registered cell info. On API 29+ it also requests a fresh cell scan, whose callback later
 * rewrites the strength fields from a pool thread. updateCellInfo and updateForQ synchronize on
 * the instance, so their writes never interleave. After purge drops the cached TelephonyManager,
 * calls that use it fall back to other sources or return empty results.
 */
package `in`.dortavel.cdp.util

import android.annotation.SuppressLint
import android.content.Context
import android.os.AsyncTask
import android.os.Build
import android.provider.Settings
import android.telephony.CellInfo
import android.telephony.CellInfoCdma
import android.telephony.CellInfoGsm
import android.telephony.CellInfoLte
import android.telephony.CellInfoWcdma
import android.telephony.CellSignalStrengthCdma
import android.telephony.CellSignalStrengthGsm
import android.telephony.CellSignalStrengthLte
import android.telephony.CellSignalStrengthWcdma
import android.telephony.SubscriptionInfo
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import android.text.TextUtils

import androidx.annotation.Keep

@Keep
@SuppressLint("MissingPermission")
class CecTelephonyInfo(context: Context) {

    companion object {
        private const val LAST_CALL_DATE_UNKNOWN: Int = -1
        private const val INDEX_SIM_1 = 0
        private const val INDEX_SIM_2 = 1
        /**
         * Starting ASU value, so a slot that was never measured can be told apart from one
         * measured at 0; the dBm fields start at 0 instead.
         */
        private const val STRENGTH_UNAVAILABLE = -2
    }

    var asuLevel1 = STRENGTH_UNAVAILABLE
    var asuLevel2 = STRENGTH_UNAVAILABLE
    var signalStrength1 = 0
    var signalStrength2 = 0
    private var telephonyManager: TelephonyManager? = null
    var context: Context;
    /**
     * Raw TelephonyManager SIM_STATE_* codes. isDualSIM reads a 0 (SIM_STATE_UNKNOWN) in simState2
     * as no second SIM.
     */
    var simState1: Int = 0
    var simState2: Int = 0
    var simOperatorName1: String? = null
    var simOperatorName2: String? = null

    init {
        this.context = context
        val obj = context.getSystemService(Context.TELEPHONY_SERVICE)
        telephonyManager = obj as TelephonyManager
        // refresh runs first so the fields hold values read right away; the async request below
        // may overwrite the strengths at any later time.
        refresh()
        if (Build.VERSION.SDK_INT >= 29) {
            try {
                telephonyManager?.let {
                    // The callback runs on the AsyncTask pool, not on the caller's thread. Any
                    // exception from the request is swallowed, and the values from refresh remain.
                    it.requestCellInfoUpdate(
                        AsyncTask.THREAD_POOL_EXECUTOR,
                        object : TelephonyManager.CellInfoCallback() {
                            override fun onCellInfo(cellInfo: MutableList<CellInfo>) {
                                updateCellInfo(cellInfo)
                            }
                        }
                    )
                }
            } catch (unused: Exception) {
            }
        }
    }

    /**
     * Reads one identifier per slot the manager reports: getImei on API 26+, getDeviceId before
     * that. Null slots are skipped. An exception stops the loop but keeps what was already
     * gathered, so two slots can yield zero, one or two entries.
     */
    fun getIMEIs(context: Context): List<String> {
        val list: MutableList<String> = ArrayList()
        val i: Int = android.os.Build.VERSION.SDK_INT
        try {
            var i2: Int
            if (i >= 26) {
                i2 = telephonyManager?.getPhoneCount() ?: 0
                for (i3 in 0 until i2) {
                    val imei: String? = telephonyManager?.getImei(i3)
                    if (imei != null) {
                        list.add(imei)
                    }
                }
            } else {
                i2 = telephonyManager?.getPhoneCount() ?: 0
                for (i4 in 0 until i2) {
                    val deviceId: String? = telephonyManager?.getDeviceId(i4)
                    if (deviceId != null) {
                        list.add(deviceId)
                    }
                }
            }
        } catch (unused: Exception) {
        }
        return list
    }

    /**
     * Uses the first entry of the subscription's signal strengths: slot 0 writes the SIM 1 fields
     * and slot 1 writes the SIM 2 fields. Other slots, an empty list and API levels below 29 leave
     * the fields unchanged.
     */
    @Synchronized
    private fun updateForQ(info: SubscriptionInfo, i: Int) {
        if (Build.VERSION.SDK_INT >= 29) {
            val cellSignalStrengthList =
                telephonyManager
                    ?.createForSubscriptionId(info.subscriptionId)
                    ?.getSignalStrength()
                    ?.getCellSignalStrengths()
            if (cellSignalStrengthList != null && !cellSignalStrengthList.isEmpty()) {
                val strength = cellSignalStrengthList[0]
                if (i != 0) {
                    if (i == 1) {
                        asuLevel2 = strength.asuLevel
                        signalStrength2 = strength.dbm
                    }
                } else {
                    asuLevel1 = strength.asuLevel
                    signalStrength1 = strength.dbm
                }
            }
        }
    }

    /**
     * Invokes the public method named s, which takes one int, on the given manager and returns its
     * result as text, or null if it returns null. Reflection errors reach the caller.
     */
    @Throws(Exception::class)
    private fun getDeviceIdBySlot(telephonyManager: TelephonyManager, s: String, i: Int): String? {
        val obj = telephonyManager.javaClass.getMethod(s, Int::class.javaPrimitiveType)
            .invoke(telephonyManager, i)
        return obj?.toString()
    }

    /**
     * Fallback count: 2 when refresh found a second SIM state, otherwise 1.
     */
    private fun getPhoneCountBySimState(): Int {
        return if (isDualSIM()) 2 else 1
    }

    /**
     * Returns the manager's phone count capped at 2, because only two slots are tracked; for
     * example, 3 becomes 2. A null manager or an exception falls back to the SIM-state guess.
     */
    fun getPhoneCount(): Int {
        var phoneCountBySimState: Int
        try {
            phoneCountBySimState = telephonyManager?.phoneCount ?: getPhoneCountBySimState()
        } catch (unused: Exception) {
            phoneCountBySimState = getPhoneCountBySimState()
        }
        return if (phoneCountBySimState > 2) 2 else phoneCountBySimState
    }

    fun isAirplaneModeOn(context: Context): Boolean {
        // Any nonzero value of the global setting counts as on.
        return Settings.Global.getInt(context.getContentResolver(), "airplane_mode_on", 0) != 0
    }

    /**
     * Drops duplicate identifiers, such as one value reported for both slots. The HashSet does not
     * keep the original order.
     */
    fun getUniqueIMEIs(): List<String> = getIMEIs(context).toHashSet().toList()

    fun isDualSIM(): Boolean = simState2 != 0

    fun refresh() {
        simState1 = telephonyManager?.simState ?: 0
        // Reset so that a second SIM that was removed is not still reported from an earlier
        // refresh.
        simState2 = 0
        // Try the vendor-specific per-slot getter first, then the standard one
        try {
            getSIMStateBySlot(context, "getSimStateGemini", INDEX_SIM_1)
                .let {
                    // An empty string means the method returned null, so the current value is
                    // kept.
                    if (!TextUtils.isEmpty(it)) {
                        simState1 = it.toInt()
                    }
                }
            getSIMStateBySlot(context, "getSimStateGemini", INDEX_SIM_2)
                .let {
                    if (!TextUtils.isEmpty(it)) {
                        simState2 = it.toInt()
                    }
                }
        } catch (exception: Exception) {
            // Reached when either Gemini call or toInt throws. Both slots are then reread with
            // getSimState(int), so a SIM 1 value from the Gemini step may be replaced. If this
            // also fails, simState1 keeps the manager's default-slot state and simState2 stays 0.
            try {
                getSIMStateBySlot(context, "getSimState", INDEX_SIM_1)
                    .let {
                        if (!TextUtils.isEmpty(it)) {
                            simState1 = it.toInt()
                        }
                    }
                getSIMStateBySlot(context, "getSimState", INDEX_SIM_2)
                    .let {
                        if (!TextUtils.isEmpty(it)) {
                            simState2 = it.toInt()
                        }
                    }
            } catch (exception2: Exception) {
                exception2.printStackTrace()
            }
        }

        try {
            val subscriptionManager =
                context
                    .getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE)
                    as SubscriptionManager
            val activeSubscriptionInfoList: List<SubscriptionInfo>? =
                subscriptionManager.getActiveSubscriptionInfoList()
            if (activeSubscriptionInfoList != null) {
                for (info in activeSubscriptionInfoList) {
                    // Only slots 0 and 1 are mapped, and names are never cleared here, so a SIM
                    // that is no longer active keeps its last carrier name.
                    val simSlotIndex: Int = info.getSimSlotIndex()
                    if (simSlotIndex != 0) {
                        if (simSlotIndex == 1) {
                            simOperatorName2 = info.getCarrierName() as String
                            updateForQ(info, simSlotIndex)
                        }
                    } else {
                        simOperatorName1 = info.getCarrierName() as String
                        updateForQ(info, simSlotIndex)
                    }
                }
            }
        } catch (unused22: Exception) {
        }

        try {
            // Runs after the per-subscription strengths, so for the slots it reaches, its values
            // replace those from updateForQ.
            updateCellInfo(telephonyManager?.getAllCellInfo())
        } catch (unused3: Exception) {
        }
    }

    /**
     * Maps registered cells to SIM slots by position. The starting slot is the lowest active
     * subscription slot index, and each registered cell advances to the next slot.
     */
    @Synchronized
    fun updateCellInfo(list: List<CellInfo>?) {
        var i: Int
        var asuLevel: Int
        var i2 = 0
        var i3 = 0
        try {
            val activeSubscriptionInfoList: List<SubscriptionInfo>? =
                (context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as SubscriptionManager)
                    .getActiveSubscriptionInfoList()
            // i4 starts at 1, so the start index is 0 or 1. For example, subscriptions in slots 0
            // and 1 give 0, only slot 1 gives 1, and no subscriptions or a failed lookup give 0.
            var i4 = 1
            if (activeSubscriptionInfoList == null) {
                i = 0
            } else {
                for (info in activeSubscriptionInfoList) {
                    val simSlotIndex: Int = info.getSimSlotIndex()
                    if (simSlotIndex < i4) {
                        i4 = simSlotIndex
                    }
                }
                i = if (i4 > 0) i4 else 0
            }
        } catch (unused: Exception) {
            i = 0
        }
        if (list != null) {
            var dbm: Int
            // Example: starting at 0 with two registered LTE cells, the first fills the SIM 1
            // fields and the second fills SIM 2. Starting at 1, the first fills SIM 2, and later
            // cells move i past 1 and write nothing.
            for (cellInfo in list) {
                // Unregistered cells are skipped without advancing the slot, so only serving cells
                // are counted.
                if (!cellInfo.isRegistered()) continue
                if (cellInfo is CellInfoGsm) {
                    val cellSignalStrength: CellSignalStrengthGsm =
                        cellInfo.getCellSignalStrength()
                    i3 = cellSignalStrength.getDbm()
                    i2 = cellSignalStrength.getAsuLevel()
                } else {
                    if (cellInfo is CellInfoCdma) {
                        val cellSignalStrength: CellSignalStrengthCdma =
                            cellInfo.getCellSignalStrength()
                        dbm = cellSignalStrength.getDbm()
                        asuLevel = cellSignalStrength.getAsuLevel()
                        i3 = dbm
                        i2 = asuLevel
                    } else {
                        if (cellInfo is CellInfoLte) {
                            val cellSignalStrength: CellSignalStrengthLte =
                                (cellInfo as CellInfoLte).getCellSignalStrength()
                            dbm = cellSignalStrength.getDbm()
                            asuLevel = cellSignalStrength.getAsuLevel()
                            i3 = dbm
                            i2 = asuLevel
                        } else {
                            if (cellInfo is CellInfoWcdma) {
                                val cellSignalStrength: CellSignalStrengthWcdma =
                                    (cellInfo as CellInfoWcdma).getCellSignalStrength()
                                i3 = cellSignalStrength.getDbm()
                                i2 = cellSignalStrength.getAsuLevel()
                            } else {
                                // Other cell types still take a slot but write 0 for both values.
                                i2 = 0
                                i3 = 0
                            }
                        }
                    }
                }
                if (i == 0) {
                    asuLevel1 = i2
                    signalStrength1 = i3
                } else if (i == 1) {
                    asuLevel2 = i2
                    signalStrength2 = i3
                }
                i++
            }
        }
    }

    fun purge() {
        // The instance stays usable: getSIMStateBySlot fetches its own manager, so refresh can
        // still read SIM states through reflection.
        telephonyManager = null
    }

    /**
     * Looks up the method on the manager's runtime class, so public methods of a vendor subclass
     * are found along with inherited ones. A null return becomes an empty string, which callers
     * treat as no value. Lookup and invocation errors reach refresh.
     */
    @Throws(Exception::class)
    private fun getSIMStateBySlot(context: Context, s: String, i: Int): String {
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

        val cls = Class.forName(telephonyManager.javaClass.name)

        val arr = arrayOf(Int::class.javaPrimitiveType)
        val method = cls.getMethod(s, arr[0])
        val obj = method.invoke(telephonyManager, i)

        return obj?.toString() ?: ""
    }
}
