/*
 * Listens for battery-change broadcasts and reports a successful charge test to the controller.
 * That happens only when the device is on USB or AC power and the controller's plugged-in count
 * equals its maximum test count. Before reporting, it unregisters itself and its companion
 * receiver. The result carries the three plug flags and two current readings from BatteryManager,
 * serialized to JSON.
 */
package app.battery

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import app.systemevents.SystemEventReceiver
import com.google.gson.Gson
import `in`.dortavel.diagno.core.data.result.DiagnoseResult
import `in`.dortavel.diagno.core.data.result.TestResultStatus
import `in`.dortavel.diagno.core.types.DiagnoState
import `in`.dortavel.diagno.device.tests.charge.ChargeController
import java.util.HashMap

internal class BatteryChargeReceiver(
    @JvmField val controller: ChargeController
) : BroadcastReceiver() {
    /**
     * Second receiver sharing the same controller; it is unregistered together with this one when
     * the test completes.
     */
    @JvmField val completionReceiver = SystemEventReceiver(10, controller)

    override fun onReceive(context: Context, batteryStatus: Intent) {
        if (Intent.ACTION_BATTERY_CHANGED == batteryStatus.action) {
            // EXTRA_PLUGGED is 0 on battery, and the -1 default (extra missing) matches none of
            // the plug constants.
            val plugState: Int = batteryStatus.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1)
            val isUsb = plugState == BatteryManager.BATTERY_PLUGGED_USB
            val isAc = plugState == BatteryManager.BATTERY_PLUGGED_AC
            val isWifi = plugState == BatteryManager.BATTERY_PLUGGED_WIRELESS
            // Only wired power counts: a wireless-only broadcast falls through and nothing is
            // reported.
            if (isUsb || isAc) {
                val resultObj = HashMap<String, Any>()
                resultObj["usb_charge"] = isUsb
                resultObj["ac_charge"] = isAc
                resultObj["wifi_charge"] = isWifi
                val manager = context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
                resultObj["avg_crt"] = manager.getLongProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_AVERAGE)
                resultObj["crt_now"] = manager.getLongProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW)
                if (controller.pluggedInCount == controller.maxTestCount) {
                    // Unregistering a receiver that is not registered throws, so failures here are
                    // ignored and the result is still sent.
                    try {
                        context.unregisterReceiver(this)
                        context.unregisterReceiver(completionReceiver)
                    } catch (ex: Throwable) {
                        // Do Nothing
                    }
                    val result = DiagnoseResult(
                        controller.testKey, controller.resultKey,
                        TestResultStatus.SUCCESS, null, Gson().toJson(resultObj)
                    )
                    controller.onComplete(result, DiagnoState.Completed)
                }
            }
        }
    }
}
