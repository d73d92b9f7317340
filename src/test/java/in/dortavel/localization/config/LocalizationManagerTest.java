package in.dortavel.localization.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import in.dortavel.localization.ui.CshCustomTextView;
import in.dortavel.localization.ui.LanguageResponse;
import in.dortavel.localization.ui.LocaleConfigResponse;
import in.dortavel.pdd.common.BaseActivity;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.LocalServerApplication;
import server.VendorServer;

/** The localisation SDK as a host starts it: LocalizationManager.initLocalizationSdk on a localised Activity. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServerApplication.class)
public class LocalizationManagerTest {
    private final VendorServer server;

    public LocalizationManagerTest() throws Exception {
        server = VendorServer.start(0);
        LocalServerApplication.server = server;
    }

    @After
    public void stop() {
        LocalServerApplication.server = null;
        server.stop();
    }

    /** Publishes a namespace's strings for a language on the local server, as the vendor's console would. */
    private void publish(String nameSpace, String language, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/v1/localization/file/" + nameSpace + "/" + language).openConnection();
        c.setRequestMethod("PUT");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
    }

    private static LanguageResponse language(String code, String name) {
        LanguageResponse l = new LanguageResponse();
        l.setCode(code);
        l.setName(name);
        return l;
    }

    /** A host screen of the SDK; once started, its address settings point at the local server. */
    public static class Host extends BaseActivity {
        boolean started;
        private android.content.res.Resources pointed;

        @Override
        public android.content.res.Resources getResources() {
            if (!started) return super.getResources();
            if (pointed == null) pointed = LocalServerApplication.pointed(super.getResources());
            return pointed;
        }
    }

    private static void awaitCompletion(List<Boolean> done) throws InterruptedException {
        // The downloads run on OkHttp's and the IO dispatcher's threads; the main looper runs their results.
        for (long end = System.currentTimeMillis() + 30_000; done.isEmpty() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.isEmpty()) Thread.sleep(20);
        }
    }

    @Test
    public void downloadsTheClientsLanguageAndShowsItsStrings() throws Exception {
        publish("cec", "hi", "{\"generic_error\":\"\u0915\u0941\u091b \u0917\u0932\u0924 \u0939\u0941\u0906\"}");
        publish("localization-sdk", "hi", "{\"loc_lib_internet_error_message\":\"\u0907\u0902\u091f\u0930\u0928\u0947\u091f \u0928\u0939\u0940\u0902\"}");
        LocalServerApplication.online(RuntimeEnvironment.getApplication());
        LocaleConfigResponse languages = new LocaleConfigResponse();
        languages.setLanguageList(new ArrayList<>(Arrays.asList(language("en", "English"), language("hi", "Hindi"))));
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        host.started = true;

        // A client language the config doesn't offer falls back to the default, English, which needs no download.
        List<Boolean> done = new ArrayList<>();
        LocalizationSDKConfig french = new LocalizationSDKConfig(new Locale("fr"), "client", Arrays.asList("cec"), "1", 4, 4, languages, false, "source-a");
        LocalizationManager.INSTANCE.initLocalizationSdk(french, host, ok -> {
            done.add(ok);
            return Unit.INSTANCE;
        });
        awaitCompletion(done);
        assertEquals(Arrays.asList(true), done);
        assertTrue(server.received("GET /v1/localization/file/{nameSpace}/{language}").isEmpty());

        done.clear();
        LocalizationSDKConfig hindi = new LocalizationSDKConfig(new Locale("hi"), "client", Arrays.asList("cec"), "1", 4, 4, languages, false, "source-a");
        LocalizationManager.INSTANCE.initLocalizationSdk(hindi, host, ok -> {
            done.add(ok);
            return Unit.INSTANCE;
        });
        awaitCompletion(done);
        assertEquals(Arrays.asList(true), done);
        // Each namespace, the app's and the SDK's own, is looked up and downloaded.
        assertEquals(2, server.received("GET /v1/localization/strings/{nameSpace}/{language}").size());
        assertEquals(2, server.received("GET /v1/localization/file/{nameSpace}/{language}").size());

        // The host switches its user to Hindi: the SDK's text views show the downloaded strings.
        LocalizationManager.INSTANCE.updateLangFromClient(new Locale("en"), new Locale("hi"), host);
        shadowOf(Looper.getMainLooper()).idle();
        CshCustomTextView text = new CshCustomTextView(host);
        text.setText("generic_error");
        assertEquals("\u0915\u0941\u091b \u0917\u0932\u0924 \u0939\u0941\u0906", text.getText().toString());
    }
}
