/*
 * Calls DiagnoIntegrationViewModel's REST methods against a local VendorServer and reads each
 * LiveData answer through answer. pointCshNetHelperAt aims the networking at the server, and
 * selectEnvironment picks beta with the "olx" source before any call. The server keeps the bodies
 * and headers it received by route, and the tests check them after the answers arrive.
 */
package `in`.dortavel.diagno.integration.vm

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import com.google.gson.JsonObject
import `in`.dortavel.diagno.core.analytics.model.request.CDPAnalytics
import `in`.dortavel.diagno.core.analytics.model.request.Event
import `in`.dortavel.diagno.core.request.KeyDataRequestMap
import `in`.dortavel.diagno.core.request.PartPerformanceRequest
import `in`.dortavel.diagno.core.utils.DiagnoIntegrationEnvironment
import `in`.dortavel.diagno.rest.Error
import `in`.dortavel.diagno.rest.Resource
import `in`.dortavel.diagno.rest.network.pointCshNetHelperAt
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.VendorServer

/** The integration screen's REST calls (ApiService through CshNetHelper) against the local server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DiagnoIntegrationViewModelTest {
    private val server = VendorServer.start(0)
    private val app: Application = RuntimeEnvironment.getApplication()

    @After
    fun stop() = server.stop()

    /** The first answer that is no longer loading, as the fragment's observer gets it. */
    private fun <T> LiveData<Resource<T>>.answer(): Resource<T> {
        // Only an emission that is no longer LOADING is kept, so the first success or error wins.
        var result: Resource<T>? = null
        observeForever { if (it.status != Resource.Status.LOADING) result = it }
        val deadline = System.currentTimeMillis() + 30_000
        while (result == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // If nothing arrived within thirty seconds, result is still null and the `!!` fails the
        // test.
        return result!!
    }

    @Test
    fun deviceKeepsItsUdidAndTheSplitSessionIsRestoredAndScored() {
        pointCshNetHelperAt(app, server)
        server.put("catalogue", "101", JsonObject().apply { addProperty("pid", 101); addProperty("pn", "Phone 5"); addProperty("so", 90) })
        val viewModel = DiagnoIntegrationViewModel(app, SavedStateHandle())
        viewModel.selectEnvironment(DiagnoIntegrationEnvironment.Beta.INSTANCE, "olx")

        val first = viewModel.runRegisterDeviceApi("en", KeyDataRequestMap(imei = "356938035643809")).answer().data!!
        // Registering the same IMEI again must return the same udid, and a different IMEI a
        // different one.
        val again = viewModel.runRegisterDeviceApi("en", KeyDataRequestMap(imei = "356938035643809")).answer().data!!
        val other = viewModel.runRegisterDeviceApi("en", KeyDataRequestMap(imei = "490154203237518")).answer().data!!
        assertEquals(first.udid, again.udid)
        assertNotEquals(first.udid, other.udid)
        // The catalogue entry seeded above comes back as the single device type, pid 101.
        assertEquals(101, first.dt!!.single().pid)
        // The beta environment's app key and the source go with the sign-in and every call.
        val sent = server.headers("POST /v1/device/register")[0]
        assertEquals("olx", sent["X-APP-INSTALLER"])
        assertEquals("YOUR_APP_KEY", sent["X-APP-KEY"])
        assertTrue(sent["Authorization"]!!.startsWith("Bearer "))
        // The token request is made once and carries the same app key.
        assertEquals("YOUR_APP_KEY", server.headers("POST /oauth/token").single()["X-APP-KEY"])

        // The session id issued here is the one restored next and sent with part performance.
        val sid = viewModel.runSplitSessionIdApi("olx").answer().data!!.sessionId!!
        assertEquals(Resource.Status.SUCCESS, viewModel.runSplitSessionRestoreApi(sid).answer().status)
        // "SS-0" was never issued, so restoring it answers NotFound.
        val unknown = viewModel.runSplitSessionRestoreApi("SS-0").answer()
        assertEquals(Resource.Status.ERROR, unknown.status)
        assertTrue(unknown.errorResponse.toString(), unknown.errorResponse is Error.NotFound)

        assertEquals(Resource.Status.SUCCESS,
            viewModel.runPartPerformanceApi(PartPerformanceRequest("k1", "cGFydHM=", sid)).answer().status)
        assertEquals(sid, server.received("POST /v1/part-performance").single()["sid"].asString)
    }

    @Test
    fun sessionEventsArePostedInOneBatch() {
        pointCshNetHelperAt(app, server)
        val analytics = CDPAnalytics.INSTANCE
        // Stored events are cleared first so only the four added here are in the batch.
        analytics.clearAnalyticsData(app)
        analytics.addEvent(Event("cdp_start", 1_000L, null), app)
        analytics.addEvent(Event("test_start", 1_500L, null), app)
        analytics.addEvent(Event("test_end", 2_500L, null), app)
        // The second test_end duplicates the first exactly.
        analytics.addEvent(Event("test_end", 2_500L, null), app)
        val viewModel = DiagnoIntegrationViewModel(app, SavedStateHandle())
        viewModel.selectEnvironment(DiagnoIntegrationEnvironment.Beta.INSTANCE, "olx")

        val answer = viewModel.runAnalyticsApi().answer()

        assertEquals(Resource.Status.SUCCESS, answer.status)
        val posted = server.received("POST /v1/cdp/analytics").single()
        val events = posted.getAsJsonObject("pldata").getAsJsonArray("events").map { it.asJsonObject }
        // Three events are posted, so the identical test_end was sent once.
        assertEquals(listOf("cdp_start", "test_start", "test_end"), events.map { it["key"].asString })
        // The third event carries sts 1_000, cdp_start's time, not its own 2_500.
        assertEquals(1_000L, events[2]["sts"].asLong)
        assertTrue(answer.data!!.responseId!!.isNotEmpty())
    }
}
