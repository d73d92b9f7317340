/*
 * Runs the device tests as the group runner does: each view model comes from DeviceVMController
 * through the shared start helper. The test then feeds it key events, system broadcasts,
 * Robolectric shadow state for audio and storage, or media-store change notices, and idles or
 * advances the main looper so posted work and timers run. Host can report an extra external-files
 * directory on demand, standing in for an inserted SD card. MediaStoreStandIn answers every query
 * with one screenshot row. result() reads the last status under the test's result key, and null
 * there means the test has not finished yet.
 */
package `in`.dortavel.diagno.device.groups

import android.Manifest
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.hardware.usb.UsbManager
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.net.Uri
import android.os.BatteryManager
import android.provider.MediaStore
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import app.status.FCheckVolumeDiagnoseDelegate
import app.volume.VolumeSkipAction
import `in`.dortavel.diagno.core.controllers.advance
import `in`.dortavel.diagno.core.controllers.broadcast
import `in`.dortavel.diagno.core.controllers.idle
import `in`.dortavel.diagno.core.controllers.proceed
import `in`.dortavel.diagno.core.controllers.result
import `in`.dortavel.diagno.core.controllers.resume
import `in`.dortavel.diagno.core.controllers.start
import `in`.dortavel.diagno.core.data.result.ResultFailReason
import `in`.dortavel.diagno.core.data.result.TestResultStatus
import `in`.dortavel.diagno.core.types.DiagnoState
import `in`.dortavel.diagno.core.utils.PreferenceUtils
import `in`.dortavel.diagno.core.viewmodels.BaseTestViewModel
import `in`.dortavel.diagno.device.tests.fcheckbutton.FCheckVolumeButtonViewModel
import `in`.dortavel.diagno.device.tests.sdcard.SDCardViewModel
import `in`.dortavel.diagno.device.tests.telnorex.TelnoRexViewModel
import `in`.dortavel.diagno.device.tests.vibration.VibrationViewModel
import `in`.dortavel.diagno.device.types.DeviceTestType
import `in`.dortavel.diagno.device.ui.holders.DeviceTestHolder
import `in`.dortavel.diagno.device.tests.volumebutton.VolumeButtonViewModel
import `in`.dortavel.diagno.rest.jarvisapi.JarvisLocalRepository
import `in`.dortavel.diagno.ui.base.R
import `in`.dortavel.diagno.ui.base.databinding.CshTestListItemLayoutBinding
import `in`.dortavel.diagno.rest.network.pointCshNetHelperAt
import java.io.File
import java.time.Duration
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.AudioDeviceInfoBuilder
import org.robolectric.shadows.ShadowToast
import sdcard.SdCardChecker
import server.VendorServer

/** The device tests as the group runner starts them: DeviceVMController's view model per test id, fed by the shadows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeviceVMControllerTest {
    /** The screen hosting the tests, on a device whose second storage volume (an SD card) can be put in. */
    class Host : FragmentActivity() {
        /**
         * Null means no card is inserted; setting it makes the next getExternalFilesDirs call
         * report one more directory.
         */
        var sdCard: File? = null
        /**
         * listOfNotNull drops a null card, so until sdCard is set the array is exactly what the
         * platform returns.
         */
        override fun getExternalFilesDirs(type: String?): Array<File?> = super.getExternalFilesDirs(type) + listOfNotNull(sdCard)
    }

    /** The device's media store, holding one new picture: a screenshot. */
    class MediaStoreStandIn : ContentProvider() {
        override fun onCreate() = true
        /**
         * The uri, projection, selection and sort are ignored: every query returns the same single
         * row with columns _display_name and relative_path.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
            MatrixCursor(arrayOf("_display_name", "relative_path")).apply { addRow(arrayOf("Screenshot_20261217.png", "Pictures/Screenshots/")) }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    /**
     * JUnit makes a new instance for each test method, so each test gets its own Host activity and
     * controller.
     */
    private val activity = Robolectric.buildActivity(Host::class.java).setup().get()
    private val controller = DeviceVMController(activity.window)

    /**
     * Uses start's default maximum time of 30 000 ms, which the timeout test below counts down.
     */
    private fun start(id: String) = controller.start(activity, id)

    /**
     * Sends the down and then the up event through the window callback, the path a hardware key
     * takes into the activity, and then idles so any handlers they post run.
     */
    private fun press(keyCode: Int) {
        activity.window.callback.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, keyCode))
        activity.window.callback.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, keyCode))
        idle()
    }

    @Test
    fun volumeKeysPassOnceUpAndDownArePressedThroughTheSpeaker() {
        // The view model gets the window and its controller before any key is pressed, because the
        // key assertions below depend on this setup.
        val vm = start("volume_key") as VolumeButtonViewModel
        vm.setWindow(activity.window)
        vm.startTest()
        vm.initController()
        // With a wired headset taking the audio, a key does not count.
        val audio = shadowOf(activity.getSystemService(AudioManager::class.java))
        audio.setOutputDevices(listOf(AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_WIRED_HEADSET).build()))
        press(KeyEvent.KEYCODE_VOLUME_UP)
        assertEquals(false, vm.volumeUpClicked.value)
        audio.setOutputDevices(listOf(AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_BUILTIN_SPEAKER).build()))
        // Two volume-up presses with no volume-down still give no result, so repeating one key
        // does not pass the test.
        press(KeyEvent.KEYCODE_VOLUME_UP)
        press(KeyEvent.KEYCODE_VOLUME_UP)
        assertEquals(null, vm.result())
        press(KeyEvent.KEYCODE_VOLUME_DOWN)
        // Only after a volume-down does the test pass; both flags are set and resultCode holds
        // SUCCESS's status code.
        assertTrue(vm.volumeUpClicked.value!! && vm.volumeDownClicked.value!!)
        assertEquals(TestResultStatus.SUCCESS, vm.result())
        assertEquals(TestResultStatus.SUCCESS.statusCode, vm.resultCode.value)
    }

    @Test
    fun silentSwitchPassesOnceTheRingerWasSilentVibrateAndNormal() {
        val vm = start("silent_key") as TelnoRexViewModel
        vm.resume()
        val audio = activity.getSystemService(AudioManager::class.java)!!
        // Silent twice and then vibrate, each announced by a broadcast, leave no result until
        // normal is seen too.
        for (mode in listOf(AudioManager.RINGER_MODE_SILENT, AudioManager.RINGER_MODE_SILENT, AudioManager.RINGER_MODE_VIBRATE)) {
            audio.ringerMode = mode
            broadcast(Intent(AudioManager.RINGER_MODE_CHANGED_ACTION))
        }
        assertEquals(null, vm.result())
        audio.ringerMode = AudioManager.RINGER_MODE_NORMAL
        broadcast(Intent(AudioManager.RINGER_MODE_CHANGED_ACTION))
        assertEquals(TestResultStatus.SUCCESS, vm.result())
    }

    @Test
    fun backHomeRecentsAndPowerPressesAreEachDetected() {
        // onResume is called here without proceed(), so the resumed state stays pending until
        // proceed() answers it after the first menu press.
        val back = start("back_button")
        // Back before the test is resumed, and another key, go on to the window.
        back.onResume(DiagnoState.Resumed) {}
        press(KeyEvent.KEYCODE_MENU)
        back.proceed()
        // Once the test is resumed, a menu press still does not count; only back passes it.
        press(KeyEvent.KEYCODE_MENU)
        assertEquals(null, back.result())
        press(KeyEvent.KEYCODE_BACK)
        assertEquals(TestResultStatus.SUCCESS, back.result())

        val home = start("home_button")
        // Home and recents run at the same time, so each broadcast below reaches both of them.
        val recents = start("recent_button")
        // Recents does not pass the home test, nor home the recents test.
        broadcast(Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "recentapps"))
        assertEquals(null, home.result())
        assertEquals(TestResultStatus.SUCCESS, recents.result())
        // A close-dialogs broadcast with no reason extra passes neither test.
        broadcast(Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS))
        assertEquals(null, home.result())
        broadcast(Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"))
        assertEquals(TestResultStatus.SUCCESS, home.result())

        val power = start("screen_lock_key")
        // The screen coming on without going off first is no press.
        broadcast(Intent(Intent.ACTION_SCREEN_ON))
        assertEquals(null, power.result())
        // Only an off followed by an on counts as a press.
        broadcast(Intent(Intent.ACTION_SCREEN_OFF))
        broadcast(Intent(Intent.ACTION_SCREEN_ON))
        assertEquals(TestResultStatus.SUCCESS, power.result())
    }

    @Test
    fun vibrationPlaysItsPatternAndTheUserConfirmsOrThePermissionIsDenied() {
        // Denied at the permission prompt, the QC run fails under its own key.
        val qc = start("vibration_qc") as VibrationViewModel
        // proceed() answers the pending permission prompt with its default false, which is a
        // denial.
        qc.startVibrationTest()
        qc.proceed()
        assertEquals(TestResultStatus.FAIL(ResultFailReason.PERMISSION_DENIED), qc.result())

        // Shown in its row and resumed, the user counts the vibrations and taps that number.
        shadowOf(activity.application).grantPermissions(Manifest.permission.VIBRATE)
        val vm = start("vibration") as VibrationViewModel
        // The row is built from the real list-item layout for the vibration view type and set as
        // content, so its answer views exist and can be clicked.
        val row = DeviceTestHolder(activity).getViewHolder(
            CshTestListItemLayoutBinding.inflate(LayoutInflater.from(activity)), DeviceTestType.VIBRATION.viewType)!!
        activity.setContentView(row.itemView)
        row.onBind(vm)
        vm.resume()
        val pattern = vm.patters!!
        // The pattern is made of pairs of 1000 ms on and 500 ms off, one to three pairs, so its
        // size is 2, 4 or 6.
        assertTrue(pattern.size in 2..6 && pattern.toList().chunked(2).all { it == listOf(1000L, 500L) })
        assertEquals(false, vm.isVibrationCompleted().value)
        // Advancing by the sum of the pattern lets it finish. For example, two pairs take 3000 ms.
        advance(Duration.ofMillis(pattern.sum()))
        assertEquals(true, vm.isVibrationCompleted().value)
        val answers = listOf(R.id.tvOne, R.id.tvTwo, R.id.tvThree)
        // pattern.size / 2 is the number of vibrations, minus one for the index. For example, size
        // 4 means two vibrations, which picks tvTwo.
        row.itemView.findViewById<View>(answers[pattern.size / 2 - 1])!!.performClick()
        idle()
        assertEquals(TestResultStatus.SUCCESS, vm.result())
    }

    @Test
    fun otgChargingAndSdCardAreEachSeen() {
        val otg = start("otg")
        // A detach broadcast passes nothing; only an attach passes the OTG test.
        broadcast(Intent(UsbManager.ACTION_USB_DEVICE_DETACHED))
        assertEquals(null, otg.result())
        broadcast(Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED))
        assertEquals(TestResultStatus.SUCCESS, otg.result())

        val charge = start("battery_charging")
        charge.resume()
        // A charger already reported before the plug-in, and a wireless pad, do not pass it.
        broadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_USB))
        assertEquals(null, charge.result())
        broadcast(Intent(Intent.ACTION_POWER_CONNECTED))
        broadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_WIRELESS))
        assertEquals(null, charge.result())
        broadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC))
        // single() also checks that exactly one result was posted, so the earlier USB and wireless
        // broadcasts posted none.
        val charged = charge.mResult().value.single()
        assertEquals(TestResultStatus.SUCCESS, charged.status)
        // The AC source is recorded as a JSON-style flag in the result's extra data.
        assertTrue(charged.extraData!!.contains("\"ac_charge\":true"))

        // The SD card check polls each second until a second storage volume shows.
        val sd = start("sd_card") as SDCardViewModel
        // The checker runs in the view model's own scope, so the looper advances below drive its
        // once-a-second polling.
        sd.viewModelScope.launch { SdCardChecker().checkSdCard(activity, sd) }
        advance(Duration.ofSeconds(3))
        assertEquals(null, sd.result())
        activity.sdCard = File(activity.cacheDir, "sdcard1")
        // One more second after the card appears is enough, since that is within one polling
        // period.
        advance(Duration.ofSeconds(1))
        assertEquals(TestResultStatus.SUCCESS, sd.result())
    }

    @Test
    fun aKeyNotPressedWithinTheTestTimeTimesOut() {
        val home = start("home_button")
        home.resume()
        // With the 30 000 ms limit from start, nothing is recorded at 29 s, and the 30th second
        // gives TIMEOUT.
        advance(Duration.ofSeconds(29))
        assertEquals(null, home.result())
        advance(Duration.ofSeconds(1))
        assertEquals(TestResultStatus.FAIL(ResultFailReason.TIMEOUT), home.result())
        // A press after the timeout no longer counts.
        broadcast(Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"))
        assertEquals(TestResultStatus.FAIL(ResultFailReason.TIMEOUT), home.result())
    }

    @Test
    fun fcheckButtonsPassWhenTheBoxEndsAfterUpDownAndAScreenshot() {
        // A local server on the default port takes the place of the box; the finally block stops
        // it even if an assertion fails.
        val server = VendorServer.start(VendorServer.DEFAULT_PORT)
        try {
            // The network helper is pointed at the server and the loopback address is stored in
            // preferences, so the test's calls reach this server.
            pointCshNetHelperAt(activity.application, server)
            PreferenceUtils(activity.application).setIpAddress("127.0.0.1")
            Robolectric.setupContentProvider(MediaStoreStandIn::class.java, MediaStore.AUTHORITY)
            val vm = start("fcheck_button_test") as FCheckVolumeButtonViewModel
            vm.initController()
            vm.resume()
            press(KeyEvent.KEYCODE_VOLUME_UP)
            press(KeyEvent.KEYCODE_VOLUME_DOWN)
            // A change notice on an external image uri makes the test look up the new picture; the
            // toast shows it was taken as a screenshot.
            activity.contentResolver.notifyChange(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "41"), null)
            idle()
            assertEquals("Screenshot Click", ShadowToast.getTextOfLatestToast())
            assertEquals(listOf(true, true), listOf(vm._volumeUpClicked.value, vm._volumeDownClicked.value))
            // The box ends its transaction; the station reads that and the test passes.
            runBlocking { JarvisLocalRepository(activity.application, "127.0.0.1").sendStatus("JTX-7", "end", null, null) }
            // The delegate is handed the same transaction id that the server was just told had
            // ended, then submitted.
            val delegate = FCheckVolumeDiagnoseDelegate(vm, activity.application, VolumeSkipAction(vm, 0), activity)
            delegate.txnId = "JTX-7"
            FCheckVolumeDiagnoseDelegate.submitTxnId(delegate)
            // The result depends on the server exchange, so the loop waits up to 20 s of real
            // time. It idles the main looper every 10 ms until a result is posted.
            val deadline = System.currentTimeMillis() + 20_000
            while (vm.result() == null && System.currentTimeMillis() < deadline) {
                idle()
                Thread.sleep(10)
            }
            assertEquals(TestResultStatus.SUCCESS, vm.result())
        } finally {
            // Stopping the server here frees the port for any later test.
            server.stop()
        }
    }

    @Test
    fun fcheckButtonsOnARecreatedScreenSeeTheirScreenshot() {
        Robolectric.setupContentProvider(MediaStoreStandIn::class.java, MediaStore.AUTHORITY)
        val first = start("fcheck_button_test") as FCheckVolumeButtonViewModel
        first.initController()
        first.resume()
        // The first run is skipped and left behind, standing in for the screen being torn down.
        first.onSkip()
        idle()
        // The screen is recreated and the test runs again with a new view model and controller.
        val again = Robolectric.buildActivity(Host::class.java).setup().get()
        // A fresh controller on the new activity's window builds the second view model, as the
        // runner would after recreation.
        val second = DeviceVMController(again.window).start(again, "fcheck_button_test") as FCheckVolumeButtonViewModel
        second.initController()
        second.resume()
        // The notice goes to the new activity's resolver; the toast shows the second view model
        // still detects the screenshot.
        again.contentResolver.notifyChange(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "42"), null)
        idle()
        assertEquals("Screenshot Click", ShadowToast.getTextOfLatestToast())
    }
}
