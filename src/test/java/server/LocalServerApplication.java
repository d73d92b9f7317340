package server;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import in.dortavel.cec.app.R;

import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * A plain Application whose address settings (README "Settings": csh_base_auth_url,
 * locale_sdk_clientKey and the PDD service authority) point at the VendorServer a test started on a free port.
 */
public class LocalServerApplication extends Application {
    public static VendorServer server;
    private Resources pointed;

    /** The active network as one with internet, as the app's online checks read it. */
    public static void online(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /** base with the address settings pointed at the server; every other value is base's. */
    public static Resources pointed(Resources base) {
        return new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
            @Override
            public String getString(int id) {
                boolean address = id == R.string.csh_base_auth_url || id == R.string.locale_sdk_clientKey
                        || id == R.string.in_dortavel_diagno_ores_provider_base_solralio_authority;
                return address && server != null ? server.baseUrl() + "/" : base.getString(id);
            }
        };
    }

    @Override
    public Resources getResources() {
        Resources base = super.getResources();
        if (pointed == null && base != null) {
            pointed = pointed(base);
        }
        return pointed == null ? base : pointed;
    }
}
