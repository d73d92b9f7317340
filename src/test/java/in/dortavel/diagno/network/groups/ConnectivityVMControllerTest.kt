package `in`.dortavel.diagno.network.groups

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothManager
import android.net.wifi.WifiManager
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import androidx.fragment.app.FragmentActivity
import `in`.dortavel.diagno.core.controllers.proceed
import `in`.dortavel.diagno.core.controllers.result
import `in`.dortavel.diagno.core.controllers.resume
import `in`.dortavel.diagno.core.controllers.start
import `in`.dortavel.diagno.core.data.result.ResultFailReason
import `in`.dortavel.diagno.core.data.result.TestResultStatus
import `in`.dortavel.diagno.network.tests.sim.Sim0ViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.CellSignalStrengthLteBuilder
import org.robolectric.shadows.ShadowScanResult
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder
import org.robolectric.shadows.SignalStrengthBuilder
import org.robolectric.shadows.ShadowWifiInfo

/** The radio tests as the group runner starts them: ConnectivityVMController's view model per test id, on the shadows' radios. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConnectivityVMControllerTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val app = activity.application
    private val controller = ConnectivityVMController()
    private val wifi = app.getSystemService(WifiManager::class.java)!!
    private val bluetooth = app.getSystemService(BluetoothManager::class.java)!!.adapter

    private fun grant(vararg permissions: String) = shadowOf(app).grantPermissions(*permissions)

    @Test
    fun wifiAndBluetoothAreTurnedOnInTheirSettingsAndRead() {
        grant(Manifest.permission.ACCESS_WIFI_STATE)
        wifi.isWifiEnabled = false
        shadowOf(wifi).setConnectionInfo(ShadowWifiInfo.newInstance().also { shadowOf(it).setRssi(-58) })
        shadowOf(wifi).setScanResults(listOf(ShadowScanResult.newInstance("home", "02:00:00:00:00:01", "", -60, 2412),
            ShadowScanResult.newInstance("office", "02:00:00:00:00:02", "", -70, 5180)))
        val wf = controller.start(activity, "wifi")
        wf.resume()
        // Wi-Fi off: the runner opens the Wi-Fi settings; the user turns it on and comes back.
        assertEquals(null, wf.result())
        wifi.isWifiEnabled = true
        wf.proceed(true)
        wf.proceed()
        assertEquals(TestResultStatus.SUCCESS, wf.result())
        assertEquals(-58, wf.mResult().value.first { it.key == "wss" }.value)
        assertTrue(wf.mResult().value.first { it.key == "wf" }.extraData!!.contains("home,office"))

        // Bluetooth: the permission prompt, then the settings screen.
        shadowOf(bluetooth).setState(android.bluetooth.BluetoothAdapter.STATE_OFF)
        val bt = controller.start(activity, "bluetooth")
        bt.resume()
        grant(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_CONNECT)
        bt.proceed(true)
        bt.proceed()
        assertEquals(null, bt.result())
        shadowOf(bluetooth).setState(android.bluetooth.BluetoothAdapter.STATE_ON)
        bt.proceed(true)
        bt.proceed()
        assertEquals(TestResultStatus.SUCCESS, bt.result())
    }

    @Test
    fun simSlotsReportPresenceAndSignal() {
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE)
        val phone = app.getSystemService(TelephonyManager::class.java)!!
        shadowOf(phone).setPhoneCount(2)
        shadowOf(phone).setSimState(0, TelephonyManager.SIM_STATE_READY)
        shadowOf(phone).setSimState(1, TelephonyManager.SIM_STATE_ABSENT)
        shadowOf(app.getSystemService(SubscriptionManager::class.java)).setActiveSubscriptionInfos(
            SubscriptionInfoBuilder.newBuilder().setId(7).setSimSlotIndex(0).setCarrierName("Airtel").buildSubscriptionInfo())
        val slot1 = Shadow.newInstanceOf(TelephonyManager::class.java)
        shadowOf(slot1).setSignalStrength(SignalStrengthBuilder.newBuilder()
            .setCellSignalStrengths(listOf(CellSignalStrengthLteBuilder.newBuilder().setRsrp(-95).setRssnr(12).build())).build())
        shadowOf(phone).setTelephonyManagerForSubscriptionId(7, slot1)

        val sim = controller.start(activity, "sim")
        sim.resume()
        assertEquals(TestResultStatus.SUCCESS, sim.result())
        assertEquals(TestResultStatus.SUCCESS, sim.result("ss1"))
        assertEquals(TestResultStatus.FAIL(ResultFailReason.NONE), sim.result("ss2"))
        assertEquals("Airtel", sim.mResult().value.first { it.key == "con1" }.value)
        assertTrue((sim.mResult().value.first { it.key == "css1" }.value as Int) > 0)

        // Per slot: the row starts each once the permissions are seen granted.
        val sim1 = controller.start(activity, "sim1") as Sim0ViewModel
        sim1.resume()
        assertEquals(true, sim1.permissionsGranted.value)
        sim1.startDiagnoseStart()
        assertEquals(TestResultStatus.SUCCESS, sim1.result())
        // An empty slot first asks for a SIM; still empty on the next try, it fails.
        val sim2 = controller.start(activity, "sim2") as Sim0ViewModel
        sim2.resume()
        sim2.startDiagnoseStart()
        assertEquals(null, sim2.result())
        sim2.startDiagnoseStart()
        assertEquals(TestResultStatus.FAIL(ResultFailReason.NONE), sim2.result())
    }
}
