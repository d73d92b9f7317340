package in.dortavel.license.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** The licence screen's support actions: mail and call the support desk the SDK settings name. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LicenseActivityTest {
    /** The support info's message, mail and call views (numeric ids of the first commit). */
    private static final int MESSAGE = 2131362193;
    private static final int MAIL = 2131362804;
    private static final int CALL = 2131362812;

    @Test
    public void supportMailAndCallOpenTheDraftAndDialerForTheStoredContacts() {
        RuntimeEnvironment.getApplication().getSharedPreferences("PREFERENCES_SDK", 0).edit()
                .putString("user-support-mail-id", "desk@support.test").commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LicenseActivity.class)
                .putExtra("error_code", 403).putExtra("error_message", "Licence expired");
        LicenseActivity activity = Robolectric.buildActivity(LicenseActivity.class, intent).setup().get();
        ShadowActivity screen = shadowOf(activity);
        assertEquals("Licence expired", ((TextView) activity.findViewById(MESSAGE)).getText().toString());

        activity.findViewById(MAIL).performClick();
        Intent mail = screen.getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertArrayEquals(new String[] {"desk@support.test"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Enterprise Support", mail.getStringExtra(Intent.EXTRA_SUBJECT));

        // No support number stored: the dialer gets the built-in one, and no call is placed.
        activity.findViewById(CALL).performClick();
        Intent dial = screen.getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:910000000000", dial.getDataString());
    }
}
