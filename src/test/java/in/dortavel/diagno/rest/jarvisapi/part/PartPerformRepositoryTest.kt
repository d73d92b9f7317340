/*
 * Builds PartPerformRepository on the Retrofit client from CshNetHelper after pointCshNetHelperAt
 * has cleared and redirected that client. It then reports one passing and one failing session for
 * the same udid. The checks show that each reply echoes the overall status and udid, that each
 * session gets a distinct id, and that the readings map reaches the server in the request body.
 */
package `in`.dortavel.diagno.rest.jarvisapi.part

import android.app.Application
import `in`.dortavel.diagno.rest.Resource
import `in`.dortavel.diagno.rest.network.CshNetHelper
import `in`.dortavel.diagno.rest.network.pointCshNetHelperAt
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.VendorServer

/** The diagnosis sessions the MRI display test reports (PartPerformRepository, part-performance group). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PartPerformRepositoryTest {
    private val server = VendorServer.start(0)
    private val app: Application = RuntimeEnvironment.getApplication()

    @After
    fun stop() = server.stop()

    @Test
    fun eachReportedSessionGetsItsOwnId() = runBlocking {
        pointCshNetHelperAt(app, server)
        // As OnePlusMRITestController sets up its repository.
        val repository = PartPerformRepository(CshNetHelper.INSTANCE.getRetrofitClient(app)!!)

        // The second argument is the overall status, 1 here and 0 for the failure below, and it is
        // what overallStatus reports back.
        val passed = repository.sendDiagnoseSessions("UD-42", 1, mapOf("mri_line" to 0, "mri_spot" to 0), "olx").last()
        val failed = repository.sendDiagnoseSessions("UD-42", 0, mapOf("mri_line" to 3), "olx").last()

        assertEquals(Resource.Status.SUCCESS, passed.status)
        assertEquals(1, passed.data!!.overallStatus)
        assertEquals(0, failed.data!!.overallStatus)
        assertEquals("UD-42", failed.data!!.udid)
        assertNotEquals(passed.data!!.sessionId, failed.data!!.sessionId)
        // Index 1 is the failing session's body, whose map carries mri_line 3.
        assertEquals(3, server.received("POST /v1/diagno-sessions")[1].getAsJsonObject("map")["mri_line"].asInt)
    }
}
