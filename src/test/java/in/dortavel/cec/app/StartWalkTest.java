package in.dortavel.cec.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;

import in.dortavel.cec.app.ui.activities.HomeActivity;
import in.dortavel.license.ui.LicenseActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import server.LocalServerApplication;
import server.VendorServer;

/**
 * The way in from the launcher on a phone of 360 x 740 dp, with native graphics: the home screen, Start, the
 * passcode sheet, Submit (to the local server the settings point at), and the licence screen where the never-granted licence stops the flow. Every control
 * and text a screen shows must have a size, lie on the screen and answer a touch at its centre; a picture of
 * each screen goes to target/walk.
 */
@RunWith(NativeGraphicsRunner.class)
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartWalkTest {
    private final VendorServer server;

    public StartWalkTest() throws Exception {
        server = VendorServer.start(VendorServer.DEFAULT_PORT);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void fromTheStartEachScreenShowsItsControlsWhereATouchReachesThem() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocalServerApplication.online(app);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ComposeView screen = (ComposeView) home.getSupportFragmentManager().findFragmentByTag("home").requireView();
        checkShown(home, "home");
        assertEquals(360, screen.getWidth());

        assertTrue(screen.getTexts().toString(), screen.click("Start"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.getTexts().toString(), screen.click("Submit"));
        long deadline = System.currentTimeMillis() + 60_000;
        while (shadowOf(app).peekNextStartedActivity() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LicenseActivity.class.getName(), next.getComponent().getClassName());

        LicenseActivity licence = Robolectric.buildActivity(LicenseActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        checkShown(licence, "licence");
        touch(licence, in.dortavel.license.R.id.support_phone);
        assertEquals(Intent.ACTION_DIAL, shadowOf(licence).getNextStartedActivity().getAction());
        touch(licence, in.dortavel.license.R.id.support_email);
        assertEquals(Intent.ACTION_SENDTO, shadowOf(licence).getNextStartedActivity().getAction());
    }

    /** Each shown text and control has a size and lies inside the window; the screen's picture is saved. */
    private static void checkShown(Activity activity, String name) throws Exception {
        View window = activity.getWindow().getDecorView();
        check(window, window.getWidth(), window.getHeight());
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        new File("target/walk").mkdirs();
        try (FileOutputStream png = new FileOutputStream("target/walk/" + name + ".png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
    }

    private static void check(View view, int width, int height) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        boolean control = view.hasOnClickListeners() || view instanceof ComposeView
                || view instanceof TextView && ((TextView) view).getText().length() > 0;
        if (control) {
            int[] at = new int[2];
            view.getLocationInWindow(at);
            String what = view.getClass().getSimpleName() + " " + (view instanceof TextView ? ((TextView) view).getText() : "")
                    + " at " + at[0] + "," + at[1] + " " + view.getWidth() + "x" + view.getHeight();
            assertTrue("0 px: " + what, view.getWidth() > 0 && view.getHeight() > 0);
            assertTrue("off the screen: " + what, at[0] >= 0 && at[1] >= 0
                    && at[0] + view.getWidth() <= width && at[1] + view.getHeight() <= height);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                check(((ViewGroup) view).getChildAt(i), width, height);
            }
        }
    }

    /** A finger down and up at the centre of the view, dispatched from the top of the window as a touch is. */
    private static void touch(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull(view);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View window = activity.getWindow().getDecorView();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
