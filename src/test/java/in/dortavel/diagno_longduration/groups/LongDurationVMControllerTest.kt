package `in`.dortavel.diagno_longduration.groups

import android.Manifest
import android.app.Application
import android.provider.Settings
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import androidx.fragment.app.FragmentActivity
import `in`.dortavel.diagno.core.controllers.advance
import `in`.dortavel.diagno.core.controllers.result
import `in`.dortavel.diagno.core.controllers.resume
import `in`.dortavel.diagno.core.controllers.start
import `in`.dortavel.diagno.core.data.models.TestModel
import `in`.dortavel.diagno.core.data.result.DiagnoseResult
import `in`.dortavel.diagno.core.data.result.ResultFailReason
import `in`.dortavel.diagno.core.events.InlineHelpViewModel
import `in`.dortavel.diagno.core.data.result.TestResultStatus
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
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder
import org.robolectric.shadows.SignalStrengthBuilder
import java.time.Duration

/** The long-duration tests as the diagnostics SDK starts them: LongDurationVMController.getTestViewModel per id, on Robolectric's clock. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LongDurationVMControllerTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val app = activity.application
    private val controller = LongDurationVMController(app)

    /** A phone with a SIM in slot 1 whose LTE signal reads [rsrp] dBm. */
    private fun simWithSignal(rsrp: Int) {
        val phone = app.getSystemService(TelephonyManager::class.java)!!
        shadowOf(phone).setPhoneCount(2)
        shadowOf(phone).setSimState(0, TelephonyManager.SIM_STATE_READY)
        shadowOf(phone).setSimState(1, TelephonyManager.SIM_STATE_ABSENT)
        shadowOf(app.getSystemService(SubscriptionManager::class.java)).setActiveSubscriptionInfos(
            SubscriptionInfoBuilder.newBuilder().setId(3).setSimSlotIndex(0).setCarrierName("Vi").buildSubscriptionInfo())
        val slot = Shadow.newInstanceOf(TelephonyManager::class.java)
        shadowOf(slot).setSignalStrength(SignalStrengthBuilder.newBuilder()
            .setCellSignalStrengths(listOf(CellSignalStrengthLteBuilder.newBuilder().setRsrp(rsrp).build())).build())
        shadowOf(phone).setTelephonyManagerForSubscriptionId(3, slot)
    }

    @Test
    fun longConnectivitySamplesTheSignalUntilItsTimeIsUpOrTheRadioDrops() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE)
        simWithSignal(-90)
        val lc = controller.start(activity, "long_connectivity", maxTimeInMilles = 10_000L)
        lc.resume()
        advance(Duration.ofSeconds(10))
        val sampled = lc.mResult().value.single()
        assertEquals(TestResultStatus.SUCCESS, sampled.status)
        assertTrue(sampled.extraData!!, sampled.extraData!!.contains("ed_signal1"))
    }

    @Test
    fun longConnectivityFailsAtTheSampleAfterAirplaneModeIsOn() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE)
        simWithSignal(-90)
        val again = controller.start(activity, "long_connectivity", maxTimeInMilles = 10_000L)
        again.resume()
        advance(Duration.ofSeconds(3))
        Settings.Global.putInt(app.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 1)
        advance(Duration.ofSeconds(1))
        assertEquals(TestResultStatus.FAIL(ResultFailReason.NONE), again.result())
    }

    @Test
    fun helpStepIsTheInlineHelpAndStaysPending() {
        val help = controller.getTestViewModel(activity, "ld_help")!!
        assertTrue(help is InlineHelpViewModel)
        help.setDataModel(TestModel("ld_help", null, 0, "help", -1L, null, null))
        help.postResult(DiagnoseResult("ld_help", "", TestResultStatus.SUCCESS))
        assertEquals("pending", help.splitResult.overallStatus)
        assertEquals(null, controller.getTestViewModel(activity, "cpu"))
    }
}
