/*
 * Drives the long-duration tests through LongDurationVMController on one FragmentActivity and
 * Robolectric's clock, stepping each view model with the shared start, resume, proceed, popup,
 * advance, idle, broadcast and result helpers. Telephony, battery, connectivity and power state
 * are set through Robolectric shadows and sticky broadcasts before the code under test reads them,
 * and a VendorServer records what gets posted. The connectivity tests sample the signal until the
 * time runs out or airplane mode comes on. The stress test walks through permissions, pre-check
 * popups, a call pause and its video dialog, and the soak tests go through their dialog's start
 * confirmations and end checks.
 */
package `in`.dortavel.diagno_longduration.groups

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Intent
import android.location.LocationManager
import android.net.wifi.WifiManager
import android.os.BatteryManager
import android.os.PowerManager
import android.provider.Settings
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import android.app.Dialog
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.Button
import app.soak.BatterySoakingDialog
import com.google.gson.Gson
import `in`.dortavel.diagno.core.data.models.ExtraDataModel
import `in`.dortavel.diagno.core.utils.PreferenceUtils
import `in`.dortavel.diagno.ui.base.R
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import `in`.dortavel.diagno_longduration.types.StressParameter
import app.battery.ui.StressVideoDialog
import app.stress.ui.StressViewHolder
import `in`.dortavel.diagno.longduration.ui.holders.LongDurationTestHolder
import `in`.dortavel.diagno.ui.base.databinding.CshTestListItemLayoutBinding
import androidx.fragment.app.FragmentActivity
import `in`.dortavel.diagno.core.controllers.advance
import `in`.dortavel.diagno.core.controllers.broadcast
import `in`.dortavel.diagno.core.controllers.idle
import `in`.dortavel.diagno.core.controllers.popup
import `in`.dortavel.diagno.core.controllers.proceed
import `in`.dortavel.diagno.core.controllers.result
import `in`.dortavel.diagno.core.controllers.resume
import `in`.dortavel.diagno.core.controllers.start
import `in`.dortavel.diagno.core.data.models.TestModel
import `in`.dortavel.diagno.core.data.result.DiagnoseResult
import `in`.dortavel.diagno.core.data.result.ResultFailReason
import `in`.dortavel.diagno.core.data.result.TestResultStatus
import `in`.dortavel.diagno.core.events.InlineHelpViewModel
import `in`.dortavel.diagno.core.types.DiagnoState
import `in`.dortavel.diagno.core.types.StatusPendingReason
import `in`.dortavel.diagno.core.viewmodels.BaseTestViewModel
import `in`.dortavel.diagno_longduration.tests.battery.BrineVexViewModel
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.CellSignalStrengthLteBuilder
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder
import org.robolectric.shadows.SignalStrengthBuilder
import `in`.dortavel.diagno.rest.network.pointCshNetHelperAt
import org.junit.After
import server.VendorServer

/** The long-duration tests as the diagnostics SDK starts them: LongDurationVMController.getTestViewModel per id, on Robolectric's clock. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LongDurationVMControllerTest {
    /**
     * JUnit makes a new instance for each test, so each test has its own activity, controller and
     * server, and the server is stopped after each.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val app = activity.application
    private val controller = LongDurationVMController(app)
    private val server = VendorServer.start(0)

    @After
    fun stop() = server.stop()

    /** A phone with a SIM in slot 1 whose LTE signal reads [rsrp] dBm. */
    private fun simWithSignal(rsrp: Int) {
        // The phone reports two slots with only slot 0 ready, holding subscription 3.
        val phone = app.getSystemService(TelephonyManager::class.java)!!
        shadowOf(phone).setPhoneCount(2)
        shadowOf(phone).setSimState(0, TelephonyManager.SIM_STATE_READY)
        shadowOf(phone).setSimState(1, TelephonyManager.SIM_STATE_ABSENT)
        shadowOf(app.getSystemService(SubscriptionManager::class.java)).setActiveSubscriptionInfos(
            SubscriptionInfoBuilder.newBuilder().setId(3).setSimSlotIndex(0).setCarrierName("Vi").buildSubscriptionInfo())
        // Subscription 3 gets its own TelephonyManager whose signal is one LTE cell at rsrp, so
        // code that asks for that subscription's manager reads this value.
        val slot = Shadow.newInstanceOf(TelephonyManager::class.java)
        shadowOf(slot).setSignalStrength(SignalStrengthBuilder.newBuilder()
            .setCellSignalStrengths(listOf(CellSignalStrengthLteBuilder.newBuilder().setRsrp(rsrp).build())).build())
        shadowOf(phone).setTelephonyManagerForSubscriptionId(3, slot)
    }

    @Test
    fun longConnectivitySamplesTheSignalUntilItsTimeIsUpOrTheRadioDrops() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE)
        simWithSignal(-90)
        // A maximum time of 10_000 ms followed by a 10 s advance runs the sampling to its end,
        // which leaves exactly one result.
        val lc = controller.start(activity, "long_connectivity", maxTimeInMilles = 10_000L)
        lc.resume()
        advance(Duration.ofSeconds(10))
        val sampled = lc.mResult().value.single()
        assertEquals(TestResultStatus.SUCCESS, sampled.status)
        // The extra data must name ed_signal1; it is shown as the message if it does not.
        assertTrue(sampled.extraData!!, sampled.extraData!!.contains("ed_signal1"))
    }

    @Test
    fun longConnectivityFailsAtTheSampleAfterAirplaneModeIsOn() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE)
        simWithSignal(-90)
        val again = controller.start(activity, "long_connectivity", maxTimeInMilles = 10_000L)
        again.resume()
        advance(Duration.ofSeconds(3))
        // Airplane mode comes on 3 s in, and one more second reaches the next sample, which fails
        // with reason NONE.
        Settings.Global.putInt(app.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 1)
        advance(Duration.ofSeconds(1))
        assertEquals(TestResultStatus.FAIL(ResultFailReason.NONE), again.result())
    }

    @Test
    fun helpStepIsTheInlineHelpAndStaysPending() {
        // ld_help maps to InlineHelpViewModel; even a SUCCESS result leaves its overall status
        // pending, and cpu, an id this controller does not know, gives null.
        val help = controller.getTestViewModel(activity, "ld_help")!!
        assertTrue(help is InlineHelpViewModel)
        help.setDataModel(TestModel("ld_help", null, 0, "help", -1L, null, null))
        help.postResult(DiagnoseResult("ld_help", "", TestResultStatus.SUCCESS))
        assertEquals("pending", help.splitResult.overallStatus)
        assertEquals(null, controller.getTestViewModel(activity, "cpu"))
    }

    @Test
    fun batteryStressPreChecksTheRadiosAndPowerSaverThenStartsAndHearsACall() {
        val wifi = app.getSystemService(WifiManager::class.java)!!
        val power = app.getSystemService(PowerManager::class.java)!!
        // Wi-Fi, GPS and Bluetooth are on, the battery is at 80% and unplugged, and power saver is
        // on; the Wi-Fi and power saver pre-checks are the ones made to fail below.
        wifi.isWifiEnabled = true
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(app.getSystemService(BatteryManager::class.java)).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 80)
        shadowOf(power).setIsPowerSaveMode(true)
        shadowOf(app.getSystemService(BluetoothManager::class.java)!!.adapter).setState(BluetoothAdapter.STATE_ON)
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_PRESENT, true)
            .putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_PLUGGED, 0))
        // A session is open, so the samples go to the battery prediction when the run ends.
        pointCshNetHelperAt(app, server)
        // S-7 is the session id the prediction request must carry.
        PreferenceUtils(app).updateCdpSessionId("S-7")
        // The stress time is configured (so the run has no separate test timeout racing its end).
        val stress = controller.getAllTestViewModel(activity, "stress") as BrineVexViewModel
        stress.setDataModel(TestModel("stress", null, 1, "test", 30_000L, null,
            Gson().fromJson("""{"stressTimeInMilliseconds":30000}""", ExtraDataModel::class.java)))
        // Start, proceed and resume take the run to its permission prompt while no permission is
        // granted yet.
        stress.onStart(DiagnoState.Start) {}
        stress.proceed()
        stress.resume()
        // The permission prompt first.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE)
        // With the permissions granted, proceed(true) and then proceed() step past the prompt to
        // the pre-checks.
        stress.proceed(true)
        stress.proceed()
        // Each pre-check that fails asks the user to fix it; the next one runs once they have.
        val wifiOff = stress.popup()
        wifi.isWifiEnabled = false
        wifiOff.onPosBtnClick!!()
        idle()
        stress.proceed()
        val saverOff = stress.popup()
        // A different message shows that the second popup is the power saver one and not the Wi-Fi
        // one again.
        assertNotEquals(wifiOff.message, saverOff.message)
        shadowOf(power).setIsPowerSaveMode(false)
        saverOff.onPosBtnClick!!()
        idle()
        stress.proceed()
        // With every pre-check passed, the stress is added and the run is resumed.
        assertEquals(true, stress.addStress.value)
        assertEquals(DiagnoState.Resumed, stress.currentStatus.value)
        // An incoming call pauses the stress run; a ring without a full number does not.
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setCallState(TelephonyManager.CALL_STATE_RINGING)
        broadcast(Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, "12345"))
        assertEquals(DiagnoState.Resumed, stress.currentStatus.value)
        broadcast(Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, "+919876543210"))
        // A full incoming number pauses the run with a custom resolver.
        val pause = stress.currentStatus.value as DiagnoState.Pending
        assertTrue(pause.reason is StatusPendingReason.CustomResolver)
        // The call over, the run goes on.
        (pause.reason as StatusPendingReason.CustomResolver).registerCustomResolver(pause.onChange)
        // The resolver has been handed the pause's onChange, so resume carries the run on.
        stress.resume()
        // Its row opens the stress video dialog, which samples the battery each second for the stress time.
        val row = LongDurationTestHolder(activity, activity)
            .getViewHolder(CshTestListItemLayoutBinding.inflate(activity.layoutInflater), 802) as StressViewHolder
        row.bindBody(stress)
        idle()
        val video = activity.supportFragmentManager.findFragmentByTag("VideoPlayerFragment") as StressVideoDialog
        // 30 s matches the configured stressTimeInMilliseconds, so the run reaches its end.
        advance(Duration.ofSeconds(30))
        // The run ends after its time (passed or, with the host's CPU load, "overheating") and Continue posts it.
        assertEquals(View.VISIBLE, video.binding.manualFailView.visibility)
        // The battery read 80 at the start and still 80 at the end, since its sticky broadcast
        // never changed.
        assertEquals(listOf(80, 80), stress.getTestDisplayData().let { listOf(it.initBattery, it.lastBattery) })
        video.binding.btnContinue.performClick()
        idle()
        assertEquals(TestResultStatus.SUCCESS, stress.result(StressParameter.BATTERYTEST.id))
        assertTrue(stress.result() != null)
        // Exactly one prediction request is sent, with the session id, more than one sample, and
        // 80.0 as the second sample's battery percentage.
        val posted = server.received("POST /v2/battery/ml/prediction").single()
        assertEquals("S-7", posted["session_id"].asString)
        assertTrue(posted["sequence"].asJsonArray.size() > 1)
        assertEquals(80.0, posted["sequence"].asJsonArray[1].asJsonObject["battery_percentage"].asDouble, 0.0)
    }

    /** The battery as its sticky broadcast tells it: [level] percent, charging or not. */
    private fun battery(level: Int, charging: Boolean) = app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED)
        .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100)
        .putExtra(BatteryManager.EXTRA_STATUS, if (charging) BatteryManager.BATTERY_STATUS_CHARGING else BatteryManager.BATTERY_STATUS_DISCHARGING))

    /** The active network, validated internet or none. */
    private fun online(on: Boolean) {
        // The capabilities are set on the current active network; with on false they are left
        // empty.
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        if (on) listOf(NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED).forEach { shadowOf(caps).addCapability(it) }
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    private fun confirm() {
        (ShadowDialog.getLatestDialog() as Dialog).findViewById<Button>(R.id.button_positive)!!.performClick()
        idle()
    }

    /** The battery soak row shows its dialog; the soak starts off the charger and offline once the user confirms. */
    private fun startSoak(): Pair<BaseTestViewModel, BatterySoakingDialog> {
        // A test time of 2 minutes is what the timer later reads as 00:02:00; threshold and
        // minBatteryLevel are passed as they stand.
        val model = TestModel("battery_soak", null, 1, "test", 30_000L, null,
            Gson().fromJson("""{"testTimeInMinute":2,"threshold":15,"minBatteryLevel":50}""", ExtraDataModel::class.java))
        val soak = controller.getAllTestViewModel(activity, "battery_soak")!!
        soak.setDataModel(model)
        soak.onStart(DiagnoState.Start) {}
        soak.proceed()
        soak.resume()
        // View type 805 gives the soak's holder; binding it and then proceed shows the
        // BatterySoakingDialog.
        LongDurationTestHolder(activity, activity).getViewHolder(CshTestListItemLayoutBinding.inflate(activity.layoutInflater), 805)!!.bindBody(soak)
        idle()
        soak.proceed()
        val dialog = activity.supportFragmentManager.findFragmentByTag(BatterySoakingDialog::class.java.name) as BatterySoakingDialog
        // Start is pressed offline and at 80% while charging, so the first confirmation comes
        // while the phone is still plugged in.
        online(false)
        battery(80, charging = true)
        dialog.binding.btnStart.performClick()
        idle()
        confirm()
        // On the charger it asks to unplug, then asks again to close the other apps; the next start goes on.
        assertEquals(View.VISIBLE, dialog.binding.btnStart.visibility)
        // Unplugged, the two remaining confirmations pass, and the soak shows its End button and
        // the 80% level.
        battery(80, charging = false)
        confirm()
        confirm()
        assertEquals(View.VISIBLE, dialog.binding.btnEnd.visibility)
        assertEquals("80%", dialog.binding.tvBatteryPer.text.toString())
        return soak to dialog
    }

    // The soak dialog reads the wall clock; instrumented, it reads Robolectric's.
    @Test @Config(instrumentedPackages = ["app.soak"])
    fun batterySoakPassesWhenEndedAfterItsTimeWithoutADrop() {
        val (soak, dialog) = startSoak()
        // Ended before its time, it only says how long the soak takes.
        advance(Duration.ofSeconds(61))
        dialog.binding.btnEnd.performClick()
        assertTrue(ShadowToast.getTextOfLatestToast() != null)
        assertNull(soak.result())
        // Another 60 s, 121 s in all, takes the soak past its two minutes.
        advance(Duration.ofSeconds(60))
        assertEquals("00:02:00", dialog.binding.tvTime.text.toString())
        dialog.binding.btnEnd.performClick()
        idle()
        // The runner answers the resume the dialog asks for.
        soak.proceed()
        assertEquals(TestResultStatus.SUCCESS, soak.result())
        // The soak data is kept in preferences as JSON with success true, and the dialog is
        // removed.
        assertTrue(PreferenceUtils(app).getString("PART_PERFORMANCE_SOAK_DATA")!!.contains("\"success\":true"))
        assertEquals(null, activity.supportFragmentManager.findFragmentByTag(BatterySoakingDialog::class.java.name))
    }

    @Test @Config(instrumentedPackages = ["app.soak"])
    fun batterySoakFailsWhenEndedAfterADrop() {
        val (soak, dialog) = startSoak()
        // Three minutes pass, beyond the soak time, and the level drops from 80 to 78.
        advance(Duration.ofMinutes(3))
        battery(78, charging = false)
        // Offline, a failed result can't be sent: the dialog says so and keeps the soak open.
        dialog.binding.btnEnd.performClick()
        assertEquals("Connect to the internet to submit the result", ShadowToast.getTextOfLatestToast())
        assertNull(soak.result())
        online(true)
        dialog.binding.btnEnd.performClick()
        idle()
        soak.proceed()
        // Online again, End submits the result: FAIL with reason NONE, and the stored soak data
        // records 78.0 under fb.
        assertEquals(TestResultStatus.FAIL(ResultFailReason.NONE), soak.result())
        assertTrue(PreferenceUtils(app).getString("PART_PERFORMANCE_SOAK_DATA")!!.contains("\"fb\":78.0"))
    }
}
