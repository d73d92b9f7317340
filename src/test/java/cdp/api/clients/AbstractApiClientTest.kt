/*
 * Checks the headers the shared API client adds, as a local VendorServer records them on two
 * lego-key requests: one before and one after a beta CEC launch. fetchLegoKey collects the use
 * case's flow on GlobalScope and idles the main looper until an activity start is pending. That
 * start is the licence screen the licensed call ends at, and no key is emitted.
 * DiagnoCecManager.cecConfig is static, so it is cleared both before and after each test, and the
 * server is stopped afterwards. The activity started by the CEC launch is consumed so that the
 * second fetch returns only its own start.
 */
package cdp.api.clients

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Build
import android.os.Looper
import app.cec.CecCallback
import `in`.dortavel.cdp.config.DiagnoCecConfig
import `in`.dortavel.cdp.config.DiagnoCecManager
import `in`.dortavel.cdp.ui.composeScreens.cecScanning.CecFetchLegoKeyUseCase
import `in`.dortavel.diagno.core.utils.DiagnoIntEnv
import `in`.dortavel.license.ui.LicenseActivity
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.LocalServerApplication
import server.VendorServer

/**
 * The common headers AbstractApiClient puts on every call, seen by the local server on the lego-key
 * call of the CEC scanning screen (LegoApiClient). The call is licensed, so it ends at the licence screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = LocalServerApplication::class)
class AbstractApiClientTest {
    /**
     * Started in the property initializer, so the application finds the server before any test
     * method runs.
     */
    private val server = VendorServer.start(0).also { LocalServerApplication.server = it }
    private val app: Application = RuntimeEnvironment.getApplication()

    // No CEC launch yet (the config is process-wide), and none left behind.
    @Before
    @After
    fun noCecConfig() {
        // Runs as both @Before and @After, so a config set here never reaches another test.
        DiagnoCecManager.cecConfig = null
    }

    @After
    fun stop() {
        LocalServerApplication.server = null
        server.stop()
    }

    @OptIn(DelicateCoroutinesApi::class)
    private fun fetchLegoKey(code: String, keys: MutableList<String?>): Intent {
        // Each emitted key is added to keys. The test later expects none, since the call ends at
        // the licence screen.
        GlobalScope.launch { CecFetchLegoKeyUseCase(app).getLegoKey(code).collect { keys.add(it.key) } }
        val deadline = System.currentTimeMillis() + 30_000
        // peek leaves the pending start in place; the return below consumes it. After 30 s with no
        // start, the method returns null.
        while (shadowOf(app).peekNextStartedActivity() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun commonHeadersGoOutAndTheAppKeyOnlyOnBeta() {
        LocalServerApplication.online(app)
        val keys = mutableListOf<String?>()

        val first = fetchLegoKey("SRC-11", keys)
        // The host launches the CEC SDK on beta from its activity; that opens the SDK's first screen.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The BETA environment in this config is what the second request's X-APP-KEY depends on.
        DiagnoCecManager.launchDiagnoCEC(host, DiagnoCecConfig("LK-7", DiagnoIntEnv.BETA), object : CecCallback {
            override fun onCecCompleted(diagnoCecData: `in`.dortavel.cdp.config.DiagnoCecData?) {}
            override fun onPackageRestricted() {}
            override fun onReEvaluate(restart: Boolean?) {}
        })
        // Consumes the SDK's first-screen start, so the next fetch's poll doesn't return it at
        // once.
        shadowOf(app).nextStartedActivity
        val second = fetchLegoKey("SRC-12", keys)

        assertEquals(LicenseActivity::class.java.name, first.component!!.className)
        assertEquals(LicenseActivity::class.java.name, second.component!!.className)
        assertTrue(keys.isEmpty())
        val sent = server.headers("GET /v1/source/lego-key")
        assertEquals(2, sent.size)
        for (headers in sent) {
            assertEquals("logisticsotex", headers["X-APP-INSTALLER"])
            assertEquals("en", headers["X-APP-LANG"])
            // Built from the running SDK's release string, for example "AND-" followed by
            // Build.VERSION.RELEASE.
            assertEquals("AND-" + Build.VERSION.RELEASE, headers["X-APP-OS"])
            assertTrue(headers["X-APP-VERSION-CODE"]!!.isNotEmpty())
            assertTrue(headers["Authorization"]!!.startsWith("Bearer "))
        }
        // The key appears only on the request made after the beta launch.
        assertFalse(sent[0].containsKey("X-APP-KEY"))
        assertEquals("YOUR_APP_KEY", sent[1]["X-APP-KEY"])
    }
}
