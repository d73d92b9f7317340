/*
 * Runs DiagnoIntegrationFragment inside a host activity against a local VendorServer, seeding the
 * server's store between starts to walk the registration and session path. Host implements the
 * integration callback and records each callback as a short string in calls, so the tests compare
 * what the host heard. open builds the fragment with fixed client settings and an exchange setup,
 * adds it to the host's container and pumps the main looper. The pumping stops when a callback
 * arrives, a fragment gets a child, or twenty seconds pass. The server keeps requests and headers
 * by route, so counts across successive opens show which calls each start made.
 */
package `in`.dortavel.diagno.integration

import android.Manifest
import android.app.Application
import android.os.Bundle
import android.os.Looper
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import `in`.dortavel.diagno.core.callback.ExchangeError
import `in`.dortavel.diagno.core.callback.ExchangeSetup
import `in`.dortavel.diagno.core.data.result.DiagnoseResult
import `in`.dortavel.diagno.core.responses.register.DeviceRegisterResponse
import `in`.dortavel.diagno.core.utils.DiagnoIntEnv
import `in`.dortavel.diagno.diagno.builder.CompressedDiagnoSdkManagerTest
import `in`.dortavel.diagno.integration.callback.CdpQuoteData
import `in`.dortavel.diagno.integration.callback.DiagnoIntegrationCallback
import `in`.dortavel.diagno.rest.network.pointCshNetHelperAt
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.VendorServer

/** The host app's view of the integration fragment: sign-in, registration and session against the local server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DiagnoIntegrationFragmentTest {
    /**
     * Port 0 lets the server take a free port, and baseUrl later gives its address. The server is
     * stopped after each test.
     */
    private val server = VendorServer.start(0)
    private val app: Application = RuntimeEnvironment.getApplication()

    @After
    fun stop() = server.stop()

    class Host : AppCompatActivity(), DiagnoIntegrationCallback {
        val calls = mutableListOf<String>()
        override fun onCreate(savedInstanceState: Bundle?) {
            // AppCompat needs its theme set before super.onCreate.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
            // This id is the container that open's transaction adds the fragment to, so the two
            // literals must match.
            setContentView(FrameLayout(this).apply { id = 0x7f0a7777 })
        }
        // With no registration data this records "registration null".
        override fun getDeviceRegistration(deviceData: DeviceRegisterResponse?) { calls += "registration ${deviceData?.udid}" }
        override fun onTestStart(testId: String?, testName: String?, previousTest: String?) { calls += "start $testId" }
        // Each callback below records one line, and the tests compare these lines in order.
        override fun onTestComplete(testId: String, testResults: ArrayList<DiagnoseResult>, testName: String?) { calls += "complete $testId" }
        override fun setPageTitle(title: String) { calls += "title $title" }
        override fun onRequestQuote(quoteId: String, imei: String) { calls += "quote $quoteId" }
        override fun onQuoteId(quoteData: CdpQuoteData) { calls += "quoteId ${quoteData.quoteId}" }
        override fun onCdpSdkClosed() { calls += "closed" }
        override fun onCloseAppWithoutData() { calls += "closedWithoutData" }
        override fun onExchangeError(exchangeError: ExchangeError, isExchangingError: Boolean) {
            calls += "error ${exchangeError.kind} ${exchangeError.message}"
        }
    }

    private fun open(qcMode: Boolean): Host {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        // The exchange setup carries a pin code and two IMEIs joined by '|'. qcMode is the only
        // argument the tests vary.
        val fragment = DiagnoIntegrationFragment.getInstance(
            "olx", DiagnoIntEnv.BETA, server.baseUrl() + "/", "diagno", "1", "client_credentials", "0.0.1", "en",
            ExchangeSetup().apply { pinCode = "560001"; tempImei = "356938035643809|356938035643817" },
            null, arrayListOf(), arrayListOf(), host, qcMode = qcMode,
        )
        // commitNow attaches the fragment before the polling below starts.
        host.supportFragmentManager.beginTransaction().add(0x7f0a7777, fragment).commitNow()
        // The REST calls run on OkHttp's threads; the main looper hands their answers on.
        val deadline = System.currentTimeMillis() + 20_000
        // Keeps going while no callback has arrived and every added fragment still has no child.
        // The sleep gives OkHttp's threads time to answer.
        while (System.currentTimeMillis() < deadline && host.calls.isEmpty() && host.supportFragmentManager.fragments.all { it.childFragmentManager.fragments.isEmpty() }) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return host
    }

    @Test
    fun hostAddsTheFragmentWhichRegistersRestoresTheSavedSessionAndOpensTheDiagnosis() {
        pointCshNetHelperAt(app, server)
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA)
        // No catalogue entry for this device: registration answers without products, and the host hears of it.
        val unknown = open(qcMode = true)
        // The first start hears only the error from a registration with no products.
        assertEquals(listOf("error INVALID_RESPONSE 10001 : InvalidData"), unknown.calls)
        // One session was begun.
        assertEquals(1, server.received("POST /v1/split-session/initiate").size)

        // Next start with the saved session: it is restored, not begun again, the known device registers,
        // and the test list (none seeded) is asked for online, then offline, and its absence reported.
        server.put("catalogue", "101", JsonObject().apply { addProperty("pid", 101); addProperty("pn", "Phone 5"); addProperty("so", 90) })
        val again = open(qcMode = true)
        // The second start restores the saved session once.
        assertEquals(1, server.headers("GET /v1/split-session/restore/{sid}").size)
        // No second session is begun.
        assertEquals(1, server.received("POST /v1/split-session/initiate").size)
        // Registration runs on every start, so there are two calls after two opens.
        assertEquals(2, server.received("POST /v1/device/register").size)
        assertEquals(1, server.headers("POST /v1/test-list/online").size)
        assertEquals(listOf("error INVALID_RESPONSE Dortavel Error: Unable to obtain list of tests. (Customer allowed to proceed)"), again.calls)

        server.put("test-lists", "online", JsonParser.parseString(CompressedDiagnoSdkManagerTest.RESPONSE).asJsonObject)
        // Puts "rv":3 ahead of the "tl" key in the offline list before seeding it.
        server.put("test-lists", "offline", JsonParser.parseString(CompressedDiagnoSdkManagerTest.UI_RESPONSE.replace("{\"tl\"", "{\"rv\":3,\"tl\"")).asJsonObject)
        // With the test lists seeded, the lock checks pass and the diagnosis opens in the fragment's container.
        val third = open(qcMode = true)
        // On the third start no callback reaches the host.
        assertEquals(emptyList<String>(), third.calls)
        // The fragment's only child is the diagnosis screen.
        assertEquals("DiagnoFragment", third.supportFragmentManager.fragments.single().childFragmentManager.fragments.single().javaClass.simpleName)
        // After three starts the session was still begun only once.
        assertEquals(1, server.received("POST /v1/split-session/initiate").size)
    }

    @Test
    fun aFullDiagnosisInTheFragmentSavesItsResultsAndHandsTheQuoteIdToTheHost() {
        pointCshNetHelperAt(app, server)
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.VIBRATE)
        CompressedDiagnoSdkManagerTest.onValidatedNetwork(app)
        server.put("catalogue", "101", JsonObject().apply { addProperty("pid", 101); addProperty("pn", "Phone 5"); addProperty("so", 90) })
        server.put("test-lists", "online", JsonParser.parseString(CompressedDiagnoSdkManagerTest.RUN).asJsonObject)
        server.put("test-lists", "offline", JsonParser.parseString(CompressedDiagnoSdkManagerTest.RUN_UI.replace("{\"tl\"", "{\"rv\":3,\"tl\"")).asJsonObject)
        // This run is the only one with qcMode off.
        val host = open(qcMode = false)
        val hardware = host.supportFragmentManager.fragments.single().childFragmentManager.fragments.single()
        // The click finds the control by its text on the ComposeView and must succeed.
        assertTrue((hardware.view as ComposeView).click("Start diagnosis"))
        shadowOf(Looper.getMainLooper()).idle()

        // The groups run in the fragment's container; their submitted results are saved to the session, the quote
        // is asked for with the part performance, and the host gets the quote id.
        CompressedDiagnoSdkManagerTest.runAndSubmit(host.supportFragmentManager)
        // Waits until the host has been handed a quote id.
        CompressedDiagnoSdkManagerTest.idleUntil { host.calls.any { it.startsWith("quoteId") } }
        // The single encrypted results post names the session that the next two requests must
        // carry.
        val sid = server.received("POST /v1/diagno-session-results/encrypted").single().get("sid").asString
        assertEquals(sid, server.received("POST /v1/quote").single().get("sid").asString)
        assertEquals(sid, server.received("POST /v1/part-performance").single().get("sid").asString)
        // The filter keeps both "quote…" and "registration…" lines. The quote request came with an
        // empty id, then the registration, then the quote id Q1004.
        assertEquals(listOf("quote ", "registration UD1003", "quoteId Q1004"), host.calls.filter { it.startsWith("quote") || it.startsWith("registration") })
    }
}
