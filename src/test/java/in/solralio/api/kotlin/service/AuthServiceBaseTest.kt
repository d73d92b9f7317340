package `in`.solralio.api.kotlin.service

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.res.Resources
import android.os.Looper
import cdp.api.clients.CasApiClient
import fb.ApiResponseHandler
import `in`.dortavel.cec.app.R
import `in`.dortavel.license.ui.LicenseActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import otp.TimeSyncListener
import server.LocalServerApplication
import server.VendorServer

/**
 * The sign-in token of AuthServiceBase on the CAS time call (CasApiClient, as QrVerificationViewModel
 * makes it): fetched on the first call, kept and sent on the next, fetched again once expired.
 */
@RunWith(RobolectricTestRunner::class)
// Instrumented, so that AuthServiceBase reads the time from Robolectric's clock.
@Config(application = Application::class, instrumentedPackages = ["in.solralio.api.kotlin.service"])
class AuthServiceBaseTest {
    private val server = VendorServer.start(0)
    private val app: Application = RuntimeEnvironment.getApplication()

    @After
    fun stop() = server.stop()

    /** The app's context with the auth address setting (csh_base_auth_url) pointed at the local server. */
    private fun pointedAtServer(): Context {
        val base = app.resources
        val resources = object : Resources(base.assets, base.displayMetrics, base.configuration) {
            override fun getString(id: Int): String =
                if (id == R.string.csh_base_auth_url) server.baseUrl() + "/" else super.getString(id)
        }
        return object : ContextWrapper(app) {
            override fun getResources(): Resources = resources
        }
    }

    /** One time call; being licensed, it ends at the licence screen. */
    private fun timeCall(): Intent {
        CasApiClient(pointedAtServer()).execute(ApiResponseHandler(0, TimeSyncListener { }))
        val deadline = System.currentTimeMillis() + 30_000
        while (shadowOf(app).peekNextStartedActivity() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return shadowOf(app).nextStartedActivity
    }

    private fun bearers() = server.headers("GET /v1/time").map { it["Authorization"] }

    @Test
    fun tokenIsKeptUntilItExpires() {
        LocalServerApplication.online(app)

        assertEquals(LicenseActivity::class.java.name, timeCall().component!!.className)
        assertEquals(LicenseActivity::class.java.name, timeCall().component!!.className)
        assertEquals(1, server.received("POST /oauth/token").size)
        assertEquals(listOf(bearers()[0], bearers()[0]), bearers())

        // The server's tokens live an hour (expires_in 3600).
        ShadowSystemClock.advanceBy(Duration.ofMinutes(61))
        assertEquals(LicenseActivity::class.java.name, timeCall().component!!.className)
        assertEquals(2, server.received("POST /oauth/token").size)
        assertNotEquals(bearers()[0], bearers()[2])
    }
}
