/*
 * Tests the prefetcher's flow against a local VendorServer, one instance per test, stopped after
 * it. serve() changes what the server returns for the fetched path between fetches, so the file's
 * text shows whether a later fetch downloaded again.
 */
package `in`.dortavel.prefetcher

import android.app.Application
import `in`.dortavel.prefetcher.common.CSHPrefetchResult
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.VendorServer

/** CSHPreFetcher.fetch: files come from the local server once, and again only on reset. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CSHPreFetcherTest {
    /**
     * Started with 0 as its port; every URL is built from baseUrl(), so no fixed port is assumed.
     */
    private val server = VendorServer.start(0)

    @After
    fun stop() = server.stop()

    /**
     * Stores the given text at the path the test fetches; the 200 check makes a failed store stop
     * the test here, not as wrong file content later.
     */
    private fun serve(text: String) {
        val put = URL(server.baseUrl() + "/v1/images/intro.json").openConnection() as HttpURLConnection
        put.requestMethod = "PUT"
        put.doOutput = true
        put.outputStream.use { it.write(text.toByteArray()) }
        assertEquals(200, put.responseCode)
    }

    @Test
    fun downloadsOnceAndAgainOnlyOnReset() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val urls = listOf(URL(server.baseUrl() + "/v1/images/intro.json"))
        serve("first")

        // single() fails unless the one URL yields exactly one result, and the cast fails unless
        // that result is a Success.
        val first = CSHPreFetcher.fetch(context, urls, false).toList().single() as CSHPrefetchResult.Success
        val file = File(first.fileUrl)
        assertTrue(file.path.contains("127.0.0.1"))
        assertEquals("first", file.readText())

        serve("second")
        // Without reset the fetch emits an equal result and the file still holds "first", so the
        // new body was not downloaded.
        assertEquals(listOf(first), CSHPreFetcher.fetch(context, urls, false).toList())
        assertEquals("first", file.readText())

        // With reset the result is still equal, so the same path is used, but the file now holds
        // "second".
        assertEquals(listOf(first), CSHPreFetcher.fetch(context, urls, true).toList())
        assertEquals("second", file.readText())
    }
}
