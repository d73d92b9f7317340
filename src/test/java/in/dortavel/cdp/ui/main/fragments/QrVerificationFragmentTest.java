/*
 * Drives MainActivity in the AUTO state from the stored exchange code, the code's created and
 * expiry times, the OTP secret and the session summary, and reads the texts its ComposeView shows.
 * The first test pins the server-corrected clock to the start of a known TOTP step, so the shown
 * digits and countdown are fixed and can be checked against a local HMAC-SHA1 TOTP. The second
 * test confirms a re-evaluation and checks that the host callback got it and the permission
 * fragment came back. The third test checks that an expired code shows no OTP.
 */
package in.dortavel.cdp.ui.main.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import androidx.compose.ui.platform.ComposeView;

import app.tnc.CecPermissionFragment;
import in.dortavel.cdp.R;
import app.util.AppHelper;
import in.dortavel.cdp.config.DiagnoCecConfig;
import in.dortavel.cdp.config.DiagnoCecManager;
import in.dortavel.cdp.ui.main.DeviceReportActivity;
import in.dortavel.cdp.ui.main.MainActivity;
import in.dortavel.cdp.ui.main.MainActivityTest;
import in.dortavel.diagno.diagno.builder.CompressedDiagnoSdkManagerTest;
import in.dortavel.cdp.ui.utils.AppState;
import in.dortavel.cdp.ui.utils.CecPreference;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.Date;
import java.util.List;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import in.dortavel.cdp.ui.utils.SdkState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The QR and OTP screen as MainActivity shows it in the AUTO state, from the exchange code, its
 * times and the OTP secret that the flow stored, and the session summary the diagnostics left.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QrVerificationFragmentTest {

    @Before
    public void resetSdk() {
        // The SDK's preference holders would otherwise keep an earlier test's application, so this
        // runs before each test.
        SdkState.reset();
    }
    /**
     * The flow stores this key with setSecretKey, and totp reads it too, so the screen's digits
     * and the expected ones come from the same key.
     */
    private static final String SECRET = "12345678901234567890";
    /** 1999999980 s, the first second of the 30 s step 66666666 (RFC 6238's vector T = 2000000000). */
    private static final long STEP = 66666666L;

    /** RFC 6238 / RFC 4226 with HMAC-SHA1, as six digits. */
    private static String totp(long counter) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA1");
        // The key bytes are the ASCII characters of the string.
        mac.init(new SecretKeySpec(SECRET.getBytes("US-ASCII"), "HmacSHA1"));
        // The counter is the big-endian 8-byte step number.
        byte[] h = mac.doFinal(ByteBuffer.allocate(8).putLong(counter).array());
        // Dynamic truncation: the low four bits of the last HMAC byte give the offset, 0 to 15, of
        // four bytes that always fit in the 20-byte SHA-1 result.
        int o = h[h.length - 1] & 0xf;
        // The top bit is masked off, so the 31-bit value is never negative.
        int bin = ((h[o] & 0x7f) << 24) | ((h[o + 1] & 0xff) << 16) | ((h[o + 2] & 0xff) << 8) | (h[o + 3] & 0xff);
        // Keeps the last six decimal digits and zero-pads them, so a value under 100000 still
        // gives six characters.
        return String.format("%06d", bin % 1000000);
    }

    private static ComposeView start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Advancing the main looper by one second also moves the clock on by one second, which the
        // countdown assertions count on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return (ComposeView) activity.getSupportFragmentManager().findFragmentByTag("Main_Activity_Fragment").getView();
    }

    @Test
    public void showsTheCodeItsOtpAndTheCountsAndReEvaluatesOnlyOnline() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppHelper.getInstance(app);
        // The offset makes corrected time equal STEP times 30 = 1999999980 s now; after start's
        // one-second idle it is 1999999981, which is 1 s into the step, so 29 s are left.
        AppHelper.saveTimeDifference(STEP * 30 - new Date().getTime() / 1000);
        CecPreference.setDiagnoseState(AppState.AUTO, app);
        CecPreference.setSecretKey(SECRET, app);
        CecPreference.setDortavelExchangeCode("DX7Q2K", app);
        CecPreference.setCecCreatedTime(System.currentTimeMillis(), app);
        CecPreference.setCecExpiredTime(System.currentTimeMillis() + 3_600_000L, app);
        // Display has one failed test, so one category has issues, and Touch plus Speaker make 2
        // passes.
        app.getSharedPreferences("PREFERENCES_SDK", 0).edit()
                .putString("session_result_summery", "[{\"name\":\"Display\",\"tests\":[{\"label\":\"Touch\",\"passed\":true},"
                        + "{\"label\":\"Dead pixel\",\"passed\":false}]},{\"name\":\"Audio\",\"tests\":[{\"label\":\"Speaker\",\"passed\":true}]}]")
                .putString("key_app_config_sdk", "{\"sdrb\":true}")
                .commit();

        ComposeView view = start();
        List<String> shown = view.getTexts();
        // The code must not be the first text, and the OTP label, six digits and countdown follow
        // it.
        int code = shown.indexOf("DX7Q2K");
        assertTrue(shown.toString(), code > 0);
        // The six OTP digits for the stored secret at the server-corrected time, then the seconds left.
        assertEquals(List.of("OTP", "2", "7", "9", "0", "3", "7", "29"), shown.subList(code + 1, code + 9));
        // Confirms that the expected digits are the TOTP of STEP.
        assertEquals("279037", totp(STEP));
        assertTrue(shown.contains("Issues found in 1 categories"));
        assertTrue(shown.contains("2 tests passed"));
        assertTrue(shown.get(shown.size() - 1).startsWith("Valid till "));

        // Offline, re-evaluating only says so.
        assertTrue(view.click("Re-evaluate"));
        // Lets the click's work and its toast run before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        // No Cancel means the confirmation never opened while offline.
        assertFalse(view.getTexts().contains("Cancel"));

        CompressedDiagnoSdkManagerTest.onValidatedNetwork(app);
        assertTrue(view.click("Re-evaluate"));
        shadowOf(Looper.getMainLooper()).idle();
        // Once online, Re-evaluate opens a confirmation that offers Cancel.
        assertTrue(view.getTexts().contains("Cancel"));
        assertTrue(view.click("Cancel"));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(view.getTexts().contains("Cancel"));

        // The OTP keeps its code and counts down within its step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        shown = view.getTexts();
        // Two more seconds give 27 s left, and the digits stay the same within the step.
        assertEquals(List.of("2", "7", "9", "0", "3", "7", "27"), shown.subList(code + 2, code + 9));

        assertTrue(view.click("See full report"));
        // The report is started as DeviceReportActivity.
        assertEquals(DeviceReportActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void reEvaluatingTellsTheHostAndGoesBackToThePermissions() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CecPreference.setDiagnoseState(AppState.AUTO, app);
        CecPreference.setDortavelExchangeCode("DX7Q2K", app);
        CompressedDiagnoSdkManagerTest.onValidatedNetwork(app);
        // This host records each callback it gets as a text in calls.
        MainActivityTest.Host host = new MainActivityTest.Host();
        // The host's callback, as its launchDiagnoCEC call hands it over.
        DiagnoCecManager.INSTANCE.launchDiagnoCEC(Robolectric.buildActivity(Activity.class).setup().get(), new DiagnoCecConfig("lk-42", 2, null, false), host);
        ComposeView view = start();
        assertTrue(view.click("Re-evaluate"));
        shadowOf(Looper.getMainLooper()).idle();
        // The confirmation's own Re-evaluate, the last of that text on screen.
        Field field = ComposeView.class.getDeclaredField("shown");
        field.setAccessible(true);
        // Reading the private list gives each shown item's click handler, so the confirmation's
        // button can be invoked directly.
        List<ComposeView.Shown> shown = (List<ComposeView.Shown>) field.get(view);
        ComposeView.Shown confirm = null;
        for (ComposeView.Shown item : shown) if (item.getText().equals("Re-evaluate")) confirm = item;
        // If no item had this text, confirm stays null and this throws.
        confirm.getOnClick().invoke();
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one callback reached the host.
        assertEquals(List.of("re-evaluate false"), host.calls);
        MainActivity main = (MainActivity) view.getContext();
        // The main layout now holds the permission fragment again.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.mainLayout) instanceof CecPermissionFragment);
    }

    @Test
    public void anExpiredCodeStopsTheOtp() {
        Application app = RuntimeEnvironment.getApplication();
        CecPreference.setDiagnoseState(AppState.AUTO, app);
        CecPreference.setSecretKey(SECRET, app);
        CecPreference.setDortavelExchangeCode("DX7Q2K", app);
        // Created two hours ago and expired a second ago.
        CecPreference.setCecCreatedTime(System.currentTimeMillis() - 7_200_000L, app);
        CecPreference.setCecExpiredTime(System.currentTimeMillis() - 1_000L, app);

        // The expired line shows and the OTP is not generated.
        List<String> shown = start().getTexts();
        // The expired message is fetched by its resource id.
        assertTrue(shown.toString(), shown.contains(app.getString(2131951935)));
        assertFalse(shown.contains("Time left"));
        // The text after the OTP label is empty when no OTP is generated.
        assertEquals("", shown.get(shown.indexOf("OTP") + 1));
    }
}
