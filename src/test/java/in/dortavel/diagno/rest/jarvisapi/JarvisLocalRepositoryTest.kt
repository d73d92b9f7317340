/*
 * Runs JarvisLocalRepository against a VendorServer started on VendorServer.DEFAULT_PORT rather
 * than a free port, because the repository is given only a host address and picks the port itself.
 * Each test first calls pointCshNetHelperAt, which stores the server's settings and clears the
 * cached clients so the repository builds a fresh one. The first test posts speaker events, reads
 * them back and checks the raw JSON bodies the server recorded. The second checks that a status
 * read for a transaction with no events comes back as a single ERROR resource instead of being
 * thrown.
 */
package `in`.dortavel.diagno.rest.jarvisapi

import android.app.Application
import `in`.dortavel.diagno.rest.Resource
import `in`.dortavel.diagno.rest.network.pointCshNetHelperAt
import java.io.IOException
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.VendorServer

/**
 * The test station's local box (JarvisLocalRepository through CshLocalNetHelper), which the app
 * always calls on port 8082 of the station's address: here this machine.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JarvisLocalRepositoryTest {
    /**
     * JUnit builds a new instance for each test, so each test starts its own server here and
     * stop() closes it, which frees the fixed port for the next test.
     */
    private val server = VendorServer.start(VendorServer.DEFAULT_PORT)
    private val app: Application = RuntimeEnvironment.getApplication()

    @After
    fun stop() = server.stop()

    @Test
    fun speakerEventsPostedToTheBoxAreReadBack() = runBlocking {
        pointCshNetHelperAt(app, server)
        val box = JarvisLocalRepository(app, "127.0.0.1")

        // Two sub-statuses are posted for the same transaction, and getStatus reports the later
        // one, "heard".
        box.sendStatus("JTX-5", "playing", mapOf("volume" to 80), null)
        box.sendStatus("JTX-5", "heard", null, false)
        assertEquals("heard", box.getStatus("JTX-5"))

        box.updateEarSpeakerEventData("JTX-5", mapOf("status" to "pass", "earspeaker_status" to "clear"))
        val ear = box.getEarSpeatkerStatusLocal("JTX-5") as Result.Success
        assertEquals("clear", (ear.value as Map<*, *>)["earspeaker_status"])
        // received lists bodies in arrival order: indexes 0 and 1 are the two sendStatus posts,
        // and index 2 is the ear-speaker update, sent under the event key fcheck_es.
        assertEquals("fcheck_es", server.received("POST /jarvis/v1/event/save")[2]["event_key"].asString)
        // The false passed as the last argument of the second sendStatus arrives as
        // event_data.error.
        assertEquals(false, server.received("POST /jarvis/v1/event/save")[1].getAsJsonObject("event_data")["error"].asBoolean)

        // getStatus throws IOException for a transaction the box has no event for, unlike
        // getTxnStatusLocal in the next test, which wraps the failure in a Resource.
        assertThrows(IOException::class.java) { runBlocking { box.getStatus("JTX-none") } }
        // A null transaction id yields Result.Error instead of throwing.
        assertTrue(box.getEarSpeatkerStatusLocal(null) is Result.Error)
    }

    @Test
    fun aStatusTheBoxCannotGiveComesBackAsAnError() = runBlocking {
        pointCshNetHelperAt(app, server)
        val box = JarvisLocalRepository(app, "127.0.0.1")

        // No event was posted for this transaction, so the box answers 404.
        val answers = box.getTxnStatusLocal("JTX-none", "JarvisLocalRepositoryTest").toList()
        // toList collects the whole flow, so this also checks that no other item came before or
        // after the error.
        assertEquals(listOf(Resource.Status.ERROR), answers.map { it.status })
    }
}
