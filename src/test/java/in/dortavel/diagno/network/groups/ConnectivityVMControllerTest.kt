package `in`.dortavel.diagno.network.groups

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothManager
import android.net.wifi.WifiManager
import androidx.fragment.app.FragmentActivity
import `in`.dortavel.diagno.core.controllers.proceed
import `in`.dortavel.diagno.core.controllers.result
import `in`.dortavel.diagno.core.controllers.resume
import `in`.dortavel.diagno.core.controllers.start
import `in`.dortavel.diagno.core.data.result.ResultFailReason
import `in`.dortavel.diagno.core.data.result.TestResultStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowScanResult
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
}
