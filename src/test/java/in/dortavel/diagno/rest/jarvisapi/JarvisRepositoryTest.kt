/*
 * Drives JarvisRepository's transaction calls end to end against a VendorServer on a free port.
 * pointCshNetHelperAt runs before each test so that the repository's client targets that server.
 * The test starts a transaction, posts two events under one event key, reads the status back, and
 * checks both the parsed model and the request bodies the server saw. It then moves Robolectric's
 * clock forward an hour to show the access token being fetched again. It ends with an unknown
 * transaction surfacing as Error.NotFound.
 */
package `in`.dortavel.diagno.rest.jarvisapi

import android.app.Application
import `in`.dortavel.diagno.rest.Error
import `in`.dortavel.diagno.rest.Resource
import `in`.dortavel.diagno.rest.network.pointCshNetHelperAt
import java.time.Duration
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import server.VendorServer

/** The box (Jarvis) transaction calls of JarvisRepository, through CshNetHelper, against the local server. */
@RunWith(RobolectricTestRunner::class)
// Instrumented, so that AuthInterceptor reads the time from Robolectric's clock.
@Config(application = Application::class, instrumentedPackages = ["in.dortavel.diagno.rest.intercepter"])
class JarvisRepositoryTest {
    /**
     * Port 0 lets the server pick any free port, so test classes do not collide; baseUrl() then
     * carries the chosen port into pointCshNetHelperAt.
     */
    private val server = VendorServer.start(0)
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun pointAtServer() = pointCshNetHelperAt(app, server)

    @After
    fun stop() = server.stop()

    @Test
    fun boxEventsSentForATransactionAreReadBack() = runBlocking {
        val repository = JarvisRepository(app)
        // The last item of generateTxnId's flow holds the created transaction, and its id keys the
        // later calls on this transaction.
        val txn = repository.generateTxnId("PDD7", "UD-42", "box", true, mapOf("source" to "belt"))
            .last().data!!.txnId!!

        assertEquals(Resource.Status.SUCCESS, repository.sendStatus(txn, "started", "box_speaker").last().status)
        assertEquals(Resource.Status.SUCCESS,
            repository.sendStatus(txn, "done", "box_speaker", mapOf("db" to 61.5)).last().status)
        // Read with the same event key, the status reflects the later "done" post together with
        // its extra data.
        val status = repository.getTxnStatus(txn, "box_speaker").last().data!!

        assertEquals(txn, status.txnId)
        assertEquals("box_speaker", status.eventKey)
        assertEquals("done", status.subEventKey)
        assertEquals(61.5, status.extraData!!["db"])
        assertTrue(status.timeToCapture!! >= 0)
        assertEquals("UD-42", server.received("POST /v1/transaction/initiate/jarvis")[0]["udid"].asString)
        // One token, fetched on the first call and kept for the others.
        assertEquals(1, server.received("POST /oauth/token").size)

        // The token is dropped a second before its hour is up and a new one fetched.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(60))
        // Sixty minutes passes the token's expiry, so this call fetches a second token. The
        // one-argument getTxnStatus still returns the last sub-event.
        assertEquals("done", repository.getTxnStatus(txn).last().data!!.subEventKey)
        assertEquals(2, server.received("POST /oauth/token").size)

        val unknown = repository.getTxnStatus("JTX-none").last()
        assertEquals(Resource.Status.ERROR, unknown.status)
        // errorResponse is passed as the assertion message, so a failure shows which error type
        // came back instead.
        assertTrue(unknown.errorResponse.toString(), unknown.errorResponse is Error.NotFound)
    }
}
