/*
 * A single test follows a licence refusal through LicenseActivity. It checks that the message
 * comes from the error_message extra and the support mail address from the PREFERENCES_SDK
 * preferences. Tapping the mail and phone views starts SENDTO and DIAL intents, a later Intent
 * without a message brings back the default text, and Back only exits on a second press inside the
 * time window.
 */
package `in`.dortavel.license.ui

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import `in`.dortavel.cec.app.R
import org.junit.Assert.assertArrayEquals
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
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/**
 * The licence screen a refused licensed call ends at (opened as LicensedService.showLicenseError
 * opens it): the refusal's message, mail and call support, and no way on but out of the app.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LicenseActivityTest {

    @Test
    fun showsTheRefusalOffersSupportAndOnlyExits() {
        val app: Application = RuntimeEnvironment.getApplication()
        // commit() writes synchronously, so the address is stored before the activity reads it
        // during setup.
        app.getSharedPreferences("PREFERENCES_SDK", 0).edit().putString("user-support-mail-id", "help@store.example").commit()
        val refused = Intent(app, LicenseActivity::class.java).putExtra("error_code", 403).putExtra("error_message", "Licence refused")
        val controller = Robolectric.buildActivity(LicenseActivity::class.java, refused).setup()
        val activity = controller.get()
        assertEquals("Licence refused", activity.findViewById<TextView>(R.id.support_message)!!.text.toString())

        activity.findViewById<View>(R.id.support_email)!!.performClick()
        // nextStartedActivity removes the intent it returns, so the following call sees the dial
        // intent, not the mail one.
        val mail = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertArrayEquals(arrayOf("help@store.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
        activity.findViewById<View>(R.id.support_phone)!!.performClick()
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals(Uri.parse("tel:910000000000"), dial.data)

        // A later refusal without a message shows the stock one.
        controller.newIntent(Intent(app, LicenseActivity::class.java).putExtra("error_code", 0))
        // newIntent delivers through onNewIntent, and idling runs any update it posted before the
        // text is read.
        ShadowLooper.idleMainLooper()
        assertEquals(activity.getString(R.string.support_info_message),
            activity.findViewById<TextView>(R.id.support_message)!!.text.toString())

        // Back asks for a second press within two seconds, then leaves the app.
        activity.onBackPressed()
        assertEquals(activity.getString(R.string.click_again_to_exit), ShadowToast.getTextOfLatestToast())
        // Advancing the clock by two seconds lets the first press's window lapse, so the next
        // press starts a new window instead of exiting.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS)
        activity.onBackPressed()
        assertFalse(activity.isFinishing)
        // This press comes inside the window opened by the previous one, so the activity finishes.
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
