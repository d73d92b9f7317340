/*
 * Runs CecImeiViewModel against a VendorServer recording requests, checking photo uploads and the
 * exchange-code IMEI lookup. Each test class instance starts its own server on port 0, so the
 * system picks a free port, and after each test the server is stopped and SdkState reset.
 * pointedAtServer swaps a single string resource so the view model's calls go to that server while
 * everything else comes from the real application. The waiting tests poll with a 30 second
 * deadline, idling the main looper and sleeping between checks, because the work finishes on other
 * threads and its results still need the main looper to be delivered.
 */
package `in`.dortavel.cdp.ui.composeScreens.cecImeiDialog

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.net.Uri
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.cec.callbacks.ShowToast
import com.google.gson.JsonObject
import `in`.dortavel.cdp.ui.utils.CecPreference
import `in`.dortavel.cdp.ui.utils.SdkState
import `in`.dortavel.cec.app.R
import `in`.dortavel.license.ui.LicenseActivity
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.LocalServerApplication
import server.VendorServer

/**
 * The IMEI dialog's picked photos, uploaded through ImageUploadApi (a licensed call) to the local
 * server: each readable photo is sent, an unreadable one is reported, and the upload ends at the
 * licence screen with no IMEI found.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CecImeiViewModelTest {
    /**
     * JUnit builds one instance per test, so each test gets a fresh server and its own request
     * log.
     */
    private val server = VendorServer.start(0)
    private val app: Application = RuntimeEnvironment.getApplication()

    @After
    fun stop() {
        server.stop()
        SdkState.reset()
    }

    /** The app's context with the auth address setting (csh_base_auth_url) pointed at the local server. */
    private fun pointedAtServer(): Context {
        val base = app.resources
        // Shares the app's assets, metrics and configuration; only csh_base_auth_url is replaced,
        // with a trailing slash appended to the server's address.
        val resources = object : Resources(base.assets, base.displayMetrics, base.configuration) {
            override fun getString(id: Int): String =
                if (id == R.string.csh_base_auth_url) server.baseUrl() + "/" else super.getString(id)
        }
        // Any other lookup falls through to the application itself.
        return object : ContextWrapper(app) {
            override fun getResources(): Resources = resources
        }
    }

    /**
     * The file is written with the given text before its Uri is returned; different texts give
     * files of different sizes.
     */
    private fun photo(name: String, text: String): Uri =
        Uri.fromFile(File(app.cacheDir, name).apply { writeText(text) })

    @Test
    fun pickedPhotosAreUploadedAndEndAtTheLicenceScreen() {
        LocalServerApplication.online(app)
        val viewModel = CecImeiViewModel(app, SavedStateHandle())
        val toasts = mutableListOf<ShowToast>()
        // An Unconfined collector starts running at once on the calling thread, so it is
        // subscribed before fetchSuggestions emits anything and no toast is missed.
        CoroutineScope(Dispatchers.Unconfined).launch { viewModel.uiEvent.collect { toasts.add(it) } }
        // This file is never written, so reading it fails.
        val missing = Uri.fromFile(File(app.cacheDir, "deleted.jpg"))

        // Three photos with the unreadable one in the middle: the two readable ones must still
        // upload.
        viewModel.fetchSuggestions(pointedAtServer(), listOf(photo("box.jpg", "IMEI 356938035643809"), missing, photo("label.jpg", "IMEI1 490154203237518 IMEI2 356938035643817")))
        val deadline = System.currentTimeMillis() + 30_000
        // Stops when two uploads are recorded and an activity start is queued, or at the deadline;
        // peek leaves the start queued for the later nextStartedActivity check.
        while ((server.headers("POST /v1/image/s3/upload").size < 2 || shadowOf(app).peekNextStartedActivity() == null)
            && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()

        val uploads = server.headers("POST /v1/image/s3/upload")
        assertEquals(2, uploads.size)
        assertTrue(uploads.all { it["Content-Type"]!!.startsWith("multipart/form-data") })
        // Each upload carries its own photo.
        assertEquals(2, uploads.map { it["Content-Length"] }.toSet().size)
        assertEquals(LicenseActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // Only the unreadable photo is reported, and its toast names the file.
        assertEquals(1, toasts.size)
        assertTrue(toasts[0].message, toasts[0].message.contains("deleted.jpg"))
        // Ending at the licence screen leaves no imeiUrl stored.
        assertNull(app.getSharedPreferences("PREFERENCES_SDK", 0).getString("imeiUrl", null))
    }

    /**
     * With an Amazon exchange code stored, a submitted IMEI is looked up in its transaction
     * (ExchangeIntegrationApiClient, a licensed call): offline the dialog shows the verification
     * error, online the lookup reaches the server and ends at the licence screen, so the
     * transaction the server holds is neither stored nor handed on.
     */
    @Test
    fun amazonCodeMakesTheSubmittedImeiCheckedAgainstItsTransactionBehindTheLicence() {
        SdkState.reset()
        // The stored code matches the key the server holds the transaction under, so the later
        // lookup finds a record.
        CecPreference.setAmazonUC("AMZ-UC-7", app)
        server.put("amazon-transactions", "AMZ-UC-7", JsonObject().apply {
            addProperty("imei", "490154203237518")
            addProperty("txnId", "TXN-7")
        })
        val viewModel = CecImeiViewModel(app, SavedStateHandle())
        val results = mutableListOf<Any?>()
        viewModel.setOnResultAvailable { results.add(it) }
        val context = pointedAtServer()

        // A wrong check digit is refused before any lookup.
        viewModel.onImei1Changed("490154203237519")
        // Refused on the device: the request log is checked below to show no lookup went out.
        viewModel.submitImei(context)
        assertEquals("Ensure imei matches ones on device", viewModel.uiState.value.errorMessage)
        viewModel.onImei1Changed("490154203237518")
        // The application has not been put online yet in this test, so the lookup fails and the
        // verification error is shown.
        viewModel.submitImei(context)
        assertEquals("Verification failed. Please try again.", viewModel.uiState.value.errorMessage)
        assertTrue(server.headers("GET /v1/diagnostic/transaction").isEmpty())

        // From here the application is online; the earlier error is cleared before the same IMEI
        // is submitted again.
        LocalServerApplication.online(app)
        viewModel.updateErrorMessage(null)
        viewModel.submitImei(context)
        val deadline = System.currentTimeMillis() + 30_000
        while (shadowOf(app).peekNextStartedActivity() == null
            && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()

        // Exactly one lookup reaches the server, made by the submission after going online.
        assertEquals(1, server.headers("GET /v1/diagnostic/transaction").size)
        assertEquals(LicenseActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // The transaction the server returned is not stored, and no result reaches the listener.
        assertNull(CecPreference.getAmazonImeiVerificationResponse(app))
        assertTrue(results.isEmpty())
    }

    @Test
    fun anUnreadablePhotoAloneEndsTheProgressAndLeavesNoCopy() {
        // The plain application context is used; the test expects the photo to fail before any
        // server is needed.
        val viewModel = CecImeiViewModel(app, SavedStateHandle())
        // The only photo points at a file that was never written.
        viewModel.fetchSuggestions(app, listOf(Uri.fromFile(File(app.cacheDir, "gone.jpg"))))
        shadowOf(Looper.getMainLooper()).idle()
        // The progress indicator is turned off even though nothing was read.
        assertFalse(viewModel.uiState.value.showProgress)
        // No file whose name starts with imei_ is left in the cache directory after the failed
        // read.
        assertTrue(app.cacheDir.list { _, name -> name.startsWith("imei_") }!!.isEmpty())
    }
}
