/*
 * Runs the "agps" test from LocationVMController through the controller helpers start, resume,
 * proceed and result, on Robolectric's shadow location manager. The first test turns location off
 * and grants permission, and sees no result until location is enabled and GPS and network fixes
 * are simulated. The second denies permission and expects a PERMISSION_DENIED failure. The fields
 * are instance fields, so JUnit gives each test a fresh activity and controller.
 */
package `in`.dortavel.diagno.location.groups

import android.Manifest
import android.app.Application
import android.location.Location
import android.location.LocationManager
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

/** The AGPS test as the group runner starts it: LocationVMController's view model, on the shadow's location manager. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocationVMControllerTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val controller = LocationVMController(activity.contentResolver)
    private val locations = activity.getSystemService(LocationManager::class.java)!!

    /**
     * Each simulated fix gets the same 8-metre accuracy.
     */
    private fun fix(provider: String, latitude: Double, longitude: Double) =
        Location(provider).apply { this.latitude = latitude; this.longitude = longitude; accuracy = 8f }

    @Test
    fun agpsAsksForPermissionThenForLocationAndReadsTheFixes() {
        // Location off: after the permission prompt the runner opens the location settings.
        shadowOf(locations).setLocationEnabled(false)
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        // Location and GPS are both off when the test starts.
        val gps = controller.start(activity, "agps")
        gps.resume()
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // The permission answer is given first, and the next proceed goes on to location. While
        // location is off this yields no result.
        gps.proceed(true)
        gps.proceed()
        assertEquals(null, gps.result())
        shadowOf(locations).setLocationEnabled(true)
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locations).simulateLocation(fix(LocationManager.GPS_PROVIDER, 12.9716, 77.5946))
        shadowOf(locations).simulateLocation(fix(LocationManager.NETWORK_PROVIDER, 12.97, 77.59))
        // With location on and two fixes simulated, the same two steps now produce a result.
        gps.proceed(true)
        gps.proceed()
        val fixes = gps.mResult().value.single()
        assertEquals(TestResultStatus.SUCCESS, fixes.status)
        // The extra data must hold the GPS latitude and the "network" provider name. It is printed
        // as the failure message.
        assertTrue(fixes.extraData!!, fixes.extraData!!.contains("12.9716") && fixes.extraData!!.contains("\"network\""))
    }

    @Test
    fun agpsFailsWhenThePermissionIsDenied() {
        val gps = controller.start(activity, "agps")
        gps.resume()
        // Permission was never granted and the answer is a refusal, so the test fails at once.
        gps.proceed(false)
        assertEquals(TestResultStatus.FAIL(ResultFailReason.PERMISSION_DENIED), gps.result())
    }
}
