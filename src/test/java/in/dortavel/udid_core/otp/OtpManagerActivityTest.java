package in.dortavel.udid_core.otp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import app.otp.fragment.OtpFragment;
import app.util.AppHelper;

import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.Date;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The OTP screen (OtpManagerActivity, its OtpFragment and the one-second OTP timer) against RFC 6238
 * with HMAC-SHA1, a 30 s step and six digits. The clock is fixed through the stored server time
 * difference, which the timer adds to the device's seconds on every tick.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OtpManagerActivityTest {

    /** RFC 6238 appendix B's SHA1 seed. */
    private static final String SECRET = "12345678901234567890";
    /** 1999999980 s, the first second of the step holding RFC 6238's vector T = 2000000000. */
    private static final long STEP = 66666666L;

    /** RFC 6238 / RFC 4226: HMAC-SHA1 over the big-endian step counter, dynamic truncation, six digits. */
    private static int rfc6238(long counter) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(SECRET.getBytes("US-ASCII"), "HmacSHA1"));
        byte[] h = mac.doFinal(ByteBuffer.allocate(8).putLong(counter).array());
        int o = h[h.length - 1] & 0xf;
        int bin = ((h[o] & 0x7f) << 24) | ((h[o + 1] & 0xff) << 16) | ((h[o + 2] & 0xff) << 8) | (h[o + 3] & 0xff);
        return bin % 1000000;
    }

    /** Stores the difference that puts the screen's clock at the given epoch second. */
    private static void clockAt(long epochSecond) {
        AppHelper.getInstance(RuntimeEnvironment.getApplication());
        AppHelper.saveTimeDifference(epochSecond - new Date().getTime() / 1000);
    }

    private static OtpFragment start() {
        return start(new Intent(RuntimeEnvironment.getApplication(), OtpManagerActivity.class)
                .putExtra("secret_key", SECRET)
                .putExtra("time_to_refresh", 30L));
    }

    private static OtpFragment start(Intent intent) {
        ActivityController<OtpManagerActivity> controller = Robolectric.buildActivity(OtpManagerActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return (OtpFragment) controller.get().getSupportFragmentManager().getFragments().get(0);
    }

    @Test
    public void showsTheRfc6238CodeForTheSecretAndTime() throws Exception {
        assertEquals(279037, rfc6238(STEP)); // RFC 6238 appendix B: T = 2000000000, SHA1 gives 69279037
        clockAt(STEP * 30);

        OtpFragment screen = start();

        assertEquals(String.valueOf(rfc6238(STEP)), screen.otpText.getText().toString());
        assertEquals("OTP expire in : 30", screen.expiryText.getText().toString());
    }

    @Test
    public void withoutTheRefreshExtraUsesTheDefaultStepOfFiveSeconds() throws Exception {
        clockAt(STEP * 30);

        OtpFragment screen = start(new Intent(RuntimeEnvironment.getApplication(), OtpManagerActivity.class)
                .putExtra("secret_key", SECRET));

        assertEquals(String.valueOf(rfc6238(STEP * 6)), screen.otpText.getText().toString());
        assertEquals("OTP expire in : 5", screen.expiryText.getText().toString());
    }

    @Test
    public void keepsTheCodeWithinTheStepAndChangesItAtTheBoundary() throws Exception {
        clockAt(STEP * 30);
        OtpFragment screen = start();
        String first = screen.otpText.getText().toString();

        clockAt(STEP * 30 + 15);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(first, screen.otpText.getText().toString());
        assertEquals("OTP expire in : 29", screen.expiryText.getText().toString());

        clockAt((STEP + 1) * 30);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(String.valueOf(rfc6238(STEP + 1)), screen.otpText.getText().toString());
        assertEquals("OTP expire in : 30", screen.expiryText.getText().toString());
    }
}
