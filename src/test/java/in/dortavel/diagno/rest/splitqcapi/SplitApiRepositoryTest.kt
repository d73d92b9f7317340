/*
 * Checks SplitApiRepository's encrypted session upload and agent validation against a VendorServer
 * seeded with one known agent code. The save request's fields reach the server under the keys sid
 * and data. Validating the seeded code gives access 1, while a code with its last two digits
 * swapped gives 0.
 */
package `in`.dortavel.diagno.rest.splitqcapi

import android.app.Application
import com.google.gson.JsonObject
import `in`.dortavel.diagno.core.request.SplitSaveSessionRequestSecure
import `in`.dortavel.diagno.core.request.ValidateAgentReq
import `in`.dortavel.diagno.rest.Resource
import `in`.dortavel.diagno.rest.network.pointCshNetHelperAt
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.VendorServer

/** The split-QC calls of SplitApiRepository, through CshNetHelper, against the local server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SplitApiRepositoryTest {
    private val server = VendorServer.start(0)
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun pointAtServer() = pointCshNetHelperAt(app, server)

    @After
    fun stop() = server.stop()

    @Test
    fun sessionResultsAreStoredAndOnlyKnownAgentsGetAccess() = runBlocking {
        // The agent is stored on the server before the repository makes any call, so the first
        // validation finds it.
        server.put("agents", "EMP-204", JsonObject())
        val repository = SplitApiRepository(app)

        // The request's first and third constructor arguments are the ones checked below as sid
        // and data.
        val saved = repository.saveResultSecure(SplitSaveSessionRequestSecure("SS-9", "k1", "c2VhbGVk")).last()
        val known = repository.validateAgent(ValidateAgentReq("EMP-204")).last()
        val typo = repository.validateAgent(ValidateAgentReq("EMP-240")).last()

        assertEquals(Resource.Status.SUCCESS, saved.status)
        val stored = server.received("POST /v1/diagno-session-results/encrypted").single()
        assertEquals("SS-9", stored["sid"].asString)
        assertEquals("c2VhbGVk", stored["data"].asString)
        assertEquals(1, known.data!!.access)
        assertEquals(0, typo.data!!.access)
        // Index 1 is the EMP-240 request, and serviceName arrives as cdp even though the test
        // gives ValidateAgentReq only the code.
        assertEquals("cdp", server.received("POST /v1/employee-code/validate")[1]["serviceName"].asString)
    }
}
