/*
 * Checks the network state a NetworkViewModel publishes. The starting value comes from whether the
 * active network has the internet capability, later values come from the ConnectivityManager
 * callback kept in NetworkState, and retryNetworkCheck checks again. Because the callback and
 * manager are static, the newest view model owns the callback, and every test clears them
 * afterwards.
 */
package in.dortavel.cec.app.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import ui.network.NetworkState;

/** The network banner's state: the system's connectivity callbacks and the user's retry. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetworkViewModelTest {

    @After
    public void forgetProcessState() {
        // Without this, the next test would reuse this test's static manager and view model.
        NetworkState.connectivityManager = null;
        NetworkState.networkViewModel = null;
    }

    private static ConnectivityManager connectivity() {
        return (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    private static void withInternet(boolean internet) {
        ConnectivityManager cm = connectivity();
        // Fresh capabilities have no internet capability until one is added.
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        if (internet) {
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        }
        // Replaces the active network's capabilities, which the view model reads when it checks.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    @Test
    public void followsConnectivityCallbacksAndRetry() {
        withInternet(true);
        NetworkViewModel viewModel = new NetworkViewModel(RuntimeEnvironment.getApplication());
        // The constructor checks at once, so the value is already true without idling.
        assertTrue(viewModel.isNetworkAvailable().getValue());

        // The static callback is driven directly, as the system would on a lost network.
        NetworkState.networkCallback.onLost(connectivity().getActiveNetwork());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(viewModel.isNetworkAvailable().getValue());

        // The capabilities still include internet, so the retry sets the value back to true.
        viewModel.retryNetworkCheck();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(viewModel.isNetworkAvailable().getValue());
    }

    @Test
    public void startsOfflineWithoutInternetAndCallbacksReachOnlyTheNewestViewModel() {
        withInternet(false);
        NetworkViewModel first = new NetworkViewModel(RuntimeEnvironment.getApplication());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(first.isNetworkAvailable().getValue());

        // Making a second view model replaces the static callback.
        NetworkViewModel second = new NetworkViewModel(RuntimeEnvironment.getApplication());
        shadowOf(Looper.getMainLooper()).idle();
        // An available network is reported through the callback, which now belongs to the second
        // view model.
        NetworkState.networkCallback.onAvailable(connectivity().getActiveNetwork());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(second.isNetworkAvailable().getValue());
        // The first view model no longer gets callbacks, so it stays offline.
        assertFalse(first.isNetworkAvailable().getValue());
    }
}
