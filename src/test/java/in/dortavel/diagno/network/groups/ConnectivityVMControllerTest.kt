/*
 * Starts each radio test with ConnectivityVMController.start(activity, id) and drives the returned
 * view model with the core.controllers helpers against Robolectric shadows of Wi-Fi, Bluetooth,
 * telephony, eUICC, NFC, connectivity and audio recording. Each test first sets shadow state and
 * grants permissions, then resumes the model and reads its outcome from result() and from keyed
 * entries of mResult(). Where a system state changes mid-run, the shadow is updated before the
 * next proceed or button call, so the order of those lines is part of each scenario. A nested
 * shadow delays a telephony callback's first state until its executor runs it.
 */
package `in`.dortavel.diagno.network.groups

import android.Manifest
import android.app.Activity
import android.app.Application
import android.bluetooth.BluetoothManager
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.nfc.NfcAdapter
import android.os.Build
import android.telephony.ServiceState
import android.telephony.SubscriptionInfo
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import android.telephony.euicc.EuiccManager
import androidx.fragment.app.FragmentActivity
import app.collector.PlaybackHandler
import app.diagno.timer.ScreenActionHandler
import app.support2.MultiTypeHandler
import `in`.dortavel.diagno.connectivity.ui.test.nfc.NfcActivity
import `in`.dortavel.diagno.core.controllers.advance
import `in`.dortavel.diagno.core.controllers.broadcast
import `in`.dortavel.diagno.core.controllers.idle
import `in`.dortavel.diagno.core.controllers.popup
import `in`.dortavel.diagno.core.controllers.proceed
import `in`.dortavel.diagno.core.controllers.result
import `in`.dortavel.diagno.core.controllers.resume
import `in`.dortavel.diagno.core.controllers.start
import `in`.dortavel.diagno.core.data.result.ResultFailReason
import `in`.dortavel.diagno.core.data.result.TestResultStatus
import `in`.dortavel.diagno.network.tests.livecall.BaseLiveCallViewModel
import `in`.dortavel.diagno.network.tests.livecall.esim.EsimLiveCallViewModel
import `in`.dortavel.diagno.network.tests.nfc.NFCViewModel
import `in`.dortavel.diagno.network.tests.sim.Sim0ViewModel
import java.time.Duration
import java.util.concurrent.Executor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.CellIdentityLteBuilder
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.CellInfoLteBuilder
import org.robolectric.shadows.CellSignalStrengthLteBuilder
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNfcAdapter
import org.robolectric.shadows.ShadowScanResult
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder
import org.robolectric.shadows.ShadowTelephonyManager
import org.robolectric.shadows.ShadowWifiInfo
import org.robolectric.shadows.SignalStrengthBuilder

/** The radio tests as the group runner starts them: ConnectivityVMController's view model per test id, on the shadows' radios. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConnectivityVMControllerTest {
    /**
     * The activity goes through setup() so it is resumed before any test is started on it, and
     * JUnit builds a fresh instance, with fresh shadows, for each test method.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val app = activity.application
    /**
     * One controller serves every id started within a test, for example "wifi" and then
     * "bluetooth".
     */
    private val controller = ConnectivityVMController()
    private val wifi = app.getSystemService(WifiManager::class.java)!!
    private val bluetooth = app.getSystemService(BluetoothManager::class.java)!!.adapter

    /**
     * Setting the shadow flag alone notifies no one, so the matching WIFI_STATE_CHANGED intent is
     * also broadcast, with the state extra derived from on.
     */
    private fun setWifi(on: Boolean) {
        wifi.isWifiEnabled = on
        broadcast(Intent(WifiManager.WIFI_STATE_CHANGED_ACTION)
            .putExtra(WifiManager.EXTRA_WIFI_STATE, if (on) WifiManager.WIFI_STATE_ENABLED else WifiManager.WIFI_STATE_DISABLED))
    }

    /**
     * Permissions granted on the shadow application make later permission checks by the code under
     * test pass.
     */
    private fun grant(vararg permissions: String) = shadowOf(app).grantPermissions(*permissions)

    /**
     * Airtel's eSIM (subscription 9, operator 40445) in slot 1 with the given SIM state, after the other
     * subscriptions given, and the registered LTE cells the phone sees (network code to RSRP).
     */
    private fun esimInSlot1(simState: Int, vararg others: SubscriptionInfo, cells: List<Pair<String, Int>>) {
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE)
        val phone = app.getSystemService(TelephonyManager::class.java)!!
        shadowOf(app.getSystemService(EuiccManager::class.java)).setIsEnabled(true)
        // With a phone count of 2, slot indexes 0 and 1 are valid, and slot 1 receives the state
        // under test.
        shadowOf(phone).setPhoneCount(2)
        shadowOf(phone).setSimState(1, simState)
        // The other subscriptions go first and the embedded subscription (id 9, slot 1) last.
        shadowOf(app.getSystemService(SubscriptionManager::class.java)).setActiveSubscriptionInfos(*others,
            SubscriptionInfoBuilder.newBuilder().setId(9).setSimSlotIndex(1).setIsEmbedded(true).setCarrierName("Airtel").buildSubscriptionInfo())
        // Subscription 9 gets its own TelephonyManager, whose service state carries the numeric
        // operator "40445". That value is the cell MCC "404" joined to the MNC "45", which matches
        // the -97 cell that the eSIM test expects.
        val esim = Shadow.newInstanceOf(TelephonyManager::class.java)
        shadowOf(esim).setServiceState(ServiceState().apply { setOperatorName("Airtel", "Airtel", "40445") })
        shadowOf(phone).setTelephonyManagerForSubscriptionId(9, esim)
        // Each (MNC, RSRP) pair becomes one registered LTE cell with MCC "404".
        shadowOf(phone).setAllCellInfo(cells.map { (mnc, rsrp) -> CellInfoLteBuilder.newBuilder().setRegistered(true)
            .setCellIdentity(CellIdentityLteBuilder.newBuilder().setMcc("404").setMnc(mnc).build())
            .setCellSignalStrength(CellSignalStrengthLteBuilder.newBuilder().setRsrp(rsrp).build()).build() })
    }

    @Test
    fun wifiAndBluetoothAreTurnedOnInTheirSettingsAndRead() {
        // Only the Wi-Fi state permission is granted, and Wi-Fi starts off so the settings path is
        // taken.
        grant(Manifest.permission.ACCESS_WIFI_STATE)
        wifi.isWifiEnabled = false
        // The RSSI of -58 is what the "wss" entry should later hold.
        shadowOf(wifi).setConnectionInfo(ShadowWifiInfo.newInstance().also { shadowOf(it).setRssi(-58) })
        // Two scan results on 2412 and 5180 MHz, whose SSIDs are expected joined as "home,office"
        // in the "wf" entry's extraData.
        shadowOf(wifi).setScanResults(listOf(ShadowScanResult.newInstance("home", "02:00:00:00:00:01", "", -60, 2412),
            ShadowScanResult.newInstance("office", "02:00:00:00:00:02", "", -70, 5180)))
        val wf = controller.start(activity, "wifi")
        wf.resume()
        // Wi-Fi off: the runner opens the Wi-Fi settings; the user turns it on and comes back.
        assertEquals(null, wf.result())
        // Wi-Fi is enabled before proceed(true), so the state read when the user comes back is on.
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
        // The permissions are granted before proceed(true), matching a user who accepts the
        // prompt.
        grant(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_CONNECT)
        bt.proceed(true)
        bt.proceed()
        // No result yet: the permissions are in place but the adapter is still off.
        assertEquals(null, bt.result())
        shadowOf(bluetooth).setState(android.bluetooth.BluetoothAdapter.STATE_ON)
        bt.proceed(true)
        bt.proceed()
        assertEquals(TestResultStatus.SUCCESS, bt.result())
    }

    @Test
    fun wifiLeftOffAndBluetoothPermissionDeniedFail() {
        // Wi-Fi stays off across proceed(true) and proceed(), which is expected to give FAIL with
        // reason NONE.
        grant(Manifest.permission.ACCESS_WIFI_STATE)
        wifi.isWifiEnabled = false
        val wf = controller.start(activity, "wifi")
        wf.resume()
        wf.proceed(true)
        wf.proceed()
        assertEquals(TestResultStatus.FAIL(ResultFailReason.NONE), wf.result())

        val bt = controller.start(activity, "bluetooth")
        bt.resume()
        // proceed(false) with the Bluetooth permissions never granted is expected to give
        // PERMISSION_DENIED.
        bt.proceed(false)
        bt.proceed()
        assertEquals(TestResultStatus.FAIL(ResultFailReason.PERMISSION_DENIED), bt.result())
    }

    @Test
    fun simSlotsReportPresenceAndSignal() {
        // Slot 0 is ready with subscription 7 and slot 1 is absent, so the per-slot results "ss1"
        // and "ss2" should differ.
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE)
        val phone = app.getSystemService(TelephonyManager::class.java)!!
        shadowOf(phone).setPhoneCount(2)
        shadowOf(phone).setSimState(0, TelephonyManager.SIM_STATE_READY)
        shadowOf(phone).setSimState(1, TelephonyManager.SIM_STATE_ABSENT)
        shadowOf(app.getSystemService(SubscriptionManager::class.java)).setActiveSubscriptionInfos(
            SubscriptionInfoBuilder.newBuilder().setId(7).setSimSlotIndex(0).setCarrierName("Airtel").buildSubscriptionInfo())
        // The signal for subscription 7 is one LTE strength with RSRP -95 and RSSNR 12.
        val slot1 = Shadow.newInstanceOf(TelephonyManager::class.java)
        shadowOf(slot1).setSignalStrength(SignalStrengthBuilder.newBuilder()
            .setCellSignalStrengths(listOf(CellSignalStrengthLteBuilder.newBuilder().setRsrp(-95).setRssnr(12).build())).build())
        shadowOf(phone).setTelephonyManagerForSubscriptionId(7, slot1)

        val sim = controller.start(activity, "sim")
        sim.resume()
        // The overall result passes while "ss2" fails, so one ready slot is enough for the whole
        // "sim" test.
        assertEquals(TestResultStatus.SUCCESS, sim.result())
        assertEquals(TestResultStatus.SUCCESS, sim.result("ss1"))
        assertEquals(TestResultStatus.FAIL(ResultFailReason.NONE), sim.result("ss2"))
        assertEquals("Airtel", sim.mResult().value.first { it.key == "con1" }.value)
        // Only the sign of "css1" is checked, not a value derived from the RSRP.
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

    @Test
    fun nfcTagTappedOnItsScreenWithinTheTimeout() {
        // The NFC feature flag, the hardware flag and the adapter's enabled state are all set
        // before the view model starts.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        ShadowNfcAdapter.setNfcHardwareExists(true)
        shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(true)
        val nfc = controller.start(activity, "nfc") as NFCViewModel
        nfc.resume()

        // The row opens the tap screen with the test's duration and message, and hands its result back.
        fun tapScreen() = Robolectric.buildActivity(NfcActivity::class.java, Intent(activity, NfcActivity::class.java)
            .putExtra("testDuration", nfc.testDurationInMillis).putExtra("fullScreenMsg", "Hold a tag to the back")).setup()
        val screen = tapScreen()
        assertEquals("Hold a tag to the back", screen.get().binding.tvHelpText.text.toString())
        // An intent that is not a tag discovery leaves the screen open.
        screen.newIntent(Intent(Intent.ACTION_VIEW))
        assertFalse(screen.get().isFinishing)
        // A discovered mock tag makes the screen set RESULT_OK.
        screen.newIntent(Intent(NfcAdapter.ACTION_TAG_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, ShadowNfcAdapter.createMockTag()))
        assertEquals(Activity.RESULT_OK, shadowOf(screen.get()).resultCode)
        // The screen's result intent goes through ScreenActionHandler, bound to the view model,
        // which produces the SUCCESS below.
        ScreenActionHandler(7, MultiTypeHandler(activity, nfc), nfc).invoke(true, shadowOf(screen.get()).resultIntent)
        assertEquals(TestResultStatus.SUCCESS, nfc.result())

        // No tag within the test's 10 s: the screen ends with a timeout.
        val late = tapScreen()
        // The clock moves by exactly the test duration, with no tag delivered.
        advance(Duration.ofMillis(nfc.testDurationInMillis))
        assertTrue(late.get().isFinishing)
        // The default of 0 in getIntExtra is used only if the screen sent no failReason extra.
        assertEquals(ResultFailReason.TIMEOUT.statusCode, shadowOf(late.get()).resultIntent.getIntExtra("failReason", 0))
    }

    @Test
    fun mobileDataIsCheckedWithWifiOffThenWifiIsRestored() {
        // The active network is given cellular transport with the INTERNET and VALIDATED
        // capabilities, and mobile data is enabled.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setDataEnabled(true)
        // Wi-Fi is on at the start, which should make the test ask for it to be turned off and
        // later restored.
        wifi.isWifiEnabled = true
        val md = controller.start(activity, "mobile_data")
        md.resume()
        // Moving the clock 100 ms lets the view model run its delayed check before the popup is
        // read.
        advance(Duration.ofMillis(100))
        // Wi-Fi still on: the user is asked to turn it off, does so and goes on.
        val turnOff = md.popup()
        assertEquals(null, md.result())
        // Wi-Fi goes off, with its broadcast, before the positive button is pressed, matching a
        // user who switches it off first.
        setWifi(false)
        turnOff.onPosBtnClick!!()
        md.proceed()
        advance(Duration.ofMillis(100))
        assertEquals(TestResultStatus.SUCCESS, md.result())
        // Then Wi-Fi, on at the start, is to be turned back on in its settings.
        val restore = md.popup()
        restore.onPosBtnClick!!()
        setWifi(true)
        md.proceed(true)
        // Once Wi-Fi is restored, no receiver of class app.telephony.ConnectivityReceiver is left
        // registered.
        assertTrue(shadowOf(app).registeredReceivers.none { it.broadcastReceiver.javaClass.name == "app.telephony.ConnectivityReceiver" })
        assertNotEquals(turnOff.message, restore.message)
    }

    @Test
    fun esimSignalIsReadFromTheRegisteredCellOfItsOperator() {
        // Two registered cells: the physical SIM's operator and the eSIM's.
        esimInSlot1(TelephonyManager.SIM_STATE_READY,
            SubscriptionInfoBuilder.newBuilder().setId(4).setSimSlotIndex(0).setCarrierName("Jio").buildSubscriptionInfo(),
            cells = listOf("11" to -80, "45" to -97))

        val signal = controller.start(activity, "signal_check_esim")
        signal.resume()
        assertEquals(TestResultStatus.SUCCESS, signal.result())
        // The value is -97, not the stronger -80, so the cell is chosen by the eSIM's operator
        // code and not by strength.
        assertEquals(-97, signal.mResult().value.first { it.key == "ecss1" }.value)
        assertEquals("Airtel", signal.mResult().value.first { it.key == "econ1" }.value.toString())
    }

    @Test
    fun esimSignalFailsWhileTheEsimAsksForItsPin() {
        // Slot 1 is locked by a PIN while its operator's cell is still present, so a signal is
        // available but no "ecss1" entry should be written.
        esimInSlot1(TelephonyManager.SIM_STATE_PIN_REQUIRED, cells = listOf("45" to -97))

        val signal = controller.start(activity, "signal_check_esim")
        signal.resume()
        assertEquals(TestResultStatus.FAIL(ResultFailReason.NONE), signal.result())
        assertTrue(signal.mResult().value.none { it.key == "ecss1" })
    }

    @Test
    fun liveCallOnSim1PlaysEachToneAndHearsItBack() {
        // RECORD_AUDIO is added because the live call test listens to its tones through the
        // microphone.
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECORD_AUDIO)
        val phone = app.getSystemService(TelephonyManager::class.java)!!
        shadowOf(phone).setPhoneCount(2)
        shadowOf(phone).setSimState(0, TelephonyManager.SIM_STATE_READY)
        // The microphone hears the tone being played: 300 Hz, then 2000 Hz.
        var tone = 300.0
        var sample = 0L
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(data: ByteArray, offset: Int, size: Int, blocking: Boolean): Int {
                // Each pair of bytes is one little-endian 16-bit sample of a sine at amplitude
                // 12000 and 44100 Hz. For example, 300 Hz repeats every 147 samples, and because
                // sample keeps counting across reads, the phase stays continuous.
                for (i in 0 until size / 2) {
                    val v = (Math.sin(2 * Math.PI * tone * sample++ / 44100) * 12000).toInt()
                    data[offset + 2 * i] = v.toByte()
                    data[offset + 2 * i + 1] = (v shr 8).toByte()
                }
                return size
            }
        })
        val call = controller.start(activity, "live_call_sim_1") as BaseLiveCallViewModel
        call.resume()
        assertEquals(true, call.permissionsGranted.value)
        // initController is called with a null callback.
        call.initController(null)
        call.startDiagnoseStart()
        idle()
        val engine = BaseLiveCallViewModel.createController(call, app).engine
        // The steps run on the engine's playback thread; wait there for each one to start.
        val playback = engine.playbackSession!!
        // withIndex pairs step 0 with 300 Hz and step 1 with 2000 Hz.
        for ((step, expected) in listOf(300.0, 2000.0).withIndex()) {
            tone = expected
            // The recorder runs on its own thread; wait for it to hear the tone, then let the step's 2 s pass.
            val deadline = System.currentTimeMillis() + 10_000
            // The loop waits until the engine is on this step and the playback handler has
            // END_STEP queued, so that advancing the clock ends this step and not the previous
            // one.
            while ((engine.currentStep != step || !playback.hasMessages(PlaybackHandler.END_STEP)) && System.currentTimeMillis() < deadline) Thread.sleep(10)
            // The match allows 15% either way; for 2000 Hz, any reading between 1700 and 2300
            // passes.
            while (Math.abs(engine.currentFrequency - expected) > expected * 0.15 && System.currentTimeMillis() < deadline) Thread.sleep(10)
            advance(Duration.ofSeconds(2))
        }
        val deadline = System.currentTimeMillis() + 10_000
        while (call.result() == null && System.currentTimeMillis() < deadline) Thread.sleep(10)
        idle()
        // stepResults holds one boolean per tone, in the order the tones were played.
        assertEquals(listOf(true, true), engine.stepResults)
        assertEquals(TestResultStatus.SUCCESS, call.result())
        assertEquals(TestResultStatus.SUCCESS, call.result("lcsse"))
        // The source is set statically, so it is cleared to keep this sine out of other tests.
        ShadowAudioRecord.clearSource()
    }

    @Test
    fun esimLiveCallFailsBeforeAnyToneWhenTheEsimIsOff() {
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECORD_AUDIO)
        // The eUICC is reported disabled, which should fail both the "lcsse" entry and the overall
        // result.
        shadowOf(app.getSystemService(EuiccManager::class.java)).setIsEnabled(false)
        val call = controller.start(activity, "live_call_esim") as EsimLiveCallViewModel
        call.resume()
        assertEquals(true, call.permissionsGranted.value)
        call.initController(null)
        call.startDiagnoseStart {}
        idle()
        assertEquals(TestResultStatus.FAIL(ResultFailReason.NONE), call.result("lcsse"))
        assertEquals(TestResultStatus.FAIL(ResultFailReason.NONE), call.result())
    }

    @Test
    @Config(shadows = [ShadowTelephonyCallbackOnExecutor::class])
    fun esimLiveCallStartedDuringACallShowsTheBusyCallAlert() {
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECORD_AUDIO)
        // An off-hook call state is the busy condition, and the lambda given to startDiagnoseStart
        // counts the alerts it raises.
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setCallState(TelephonyManager.CALL_STATE_OFFHOOK)
        val call = controller.start(activity, "live_call_esim") as EsimLiveCallViewModel
        call.resume()
        call.initController(null)
        var alerts = 0
        call.startDiagnoseStart { alerts++ }
        idle()
        assertEquals(1, alerts)
    }

    /** Hands a telephony callback its first state through the executor it was registered with, as the platform does; the stock shadow calls it at once. */
    @Implements(TelephonyManager::class)
    class ShadowTelephonyCallbackOnExecutor : ShadowTelephonyManager() {
        /**
         * The executor is stored at registration so that initTelephonyCallback can run the first
         * state delivery on it.
         */
        private var executor: Executor? = null

        /**
         * registerTelephonyCallback exists only from Android S (API 31), so the override applies
         * only from that level.
         */
        @Implementation(minSdk = Build.VERSION_CODES.S)
        override fun registerTelephonyCallback(executor: Executor, callback: Any) {
            this.executor = executor
            super.registerTelephonyCallback(executor, callback)
        }

        override fun initTelephonyCallback(callback: Any) {
            // The first state is posted through the stored executor instead of being delivered in
            // the registering call.
            executor!!.execute { super.initTelephonyCallback(callback) }
        }
    }
}
