package server;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import in.dortavel.cec.app.R;
import in.solralio.api.kotlin.auth.AuthResponse;
import in.solralio.api.kotlin.service.BaseApiService;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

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

    /** A sign-in token from the server, as the client stores it: its service groups point at the server's port. */
    public static AuthResponse signIn(VendorServer server) throws Exception {
        HttpURLConnection post = (HttpURLConnection) new URL(server.baseUrl() + "/oauth/token").openConnection();
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        post.getOutputStream().write("grant_type=client_credentials&client_id=cec".getBytes(StandardCharsets.UTF_8));
        try (Reader body = new InputStreamReader(post.getInputStream(), StandardCharsets.UTF_8)) {
            return BaseApiService.gson.fromJson(body, AuthResponse.class);
        }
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
