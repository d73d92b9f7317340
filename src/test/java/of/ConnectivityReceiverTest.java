/*
 * Checks that a BaseActivity subclass hears connectivity broadcasts only while it lives.
 * internet() sets the capabilities of the active network, with or without NET_CAPABILITY_INTERNET,
 * before each CONNECTIVITY_ACTION broadcast. Screen records which callback each broadcast caused.
 * The main looper is idled after each broadcast so the receiver has run before the record is
 * checked.
 */
package of;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import in.dortavel.pdd.common.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** The PDD screens' connectivity receiver: registered by their BaseActivity while it lives. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConnectivityReceiverTest {

    /** A PDD screen that notes what its BaseActivity hears. */
    public static class Screen extends BaseActivity {
        /**
         * One entry per callback, in the order heard.
         */
        final List<String> heard = new ArrayList<>();

        @Override
        public void internetConnected() {
            heard.add("connected");
        }

        @Override
        public void internetDisconnected() {
            heard.add("disconnected");
        }
    }

    /**
     * A fresh ShadowNetworkCapabilities instance starts with nothing added here, so with on false
     * the network lacks the internet capability.
     */
    private static void internet(boolean on) {
        ConnectivityManager cm = (ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        if (on) {
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        }
        // Set on the current active network, the one a lookup of the active network's capabilities
        // reaches.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    @Test
    public void connectivityBroadcastsReachTheScreenUntilItIsDestroyed() {
        internet(false);
        // Only create() is called, so the first broadcast being heard shows the receiver is in
        // place once onCreate has run.
        ActivityController<Screen> controller = Robolectric.buildActivity(Screen.class).create();
        Screen screen = controller.get();
        Application app = RuntimeEnvironment.getApplication();

        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        internet(true);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        // Two broadcasts give two entries in order: disconnected while the capability was absent,
        // then connected once it was added.
        assertEquals(List.of("disconnected", "connected"), screen.heard);

        // After destroy the third broadcast adds nothing, so the count stays at the two heard
        // before.
        controller.destroy();
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, screen.heard.size());
    }
}
