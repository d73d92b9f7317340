package in.dortavel.diagno.diagno.builder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.diagno.fragments2.AutomaticGroupFragment;
import app.diagno.fragments2.GroupSummaryFragment;

import in.dortavel.diagno.core.callback.CompressedDiagnoCallback;
import in.dortavel.diagno.core.request.QuoteRequestData;
import in.dortavel.diagno.core.utils.PreferenceUtils;
import in.dortavel.diagno.device.tests.vibration.VibrationViewModel;
import in.dortavel.diagno.diagno.DiagnoActivity;
import in.dortavel.diagno.diagno.groups.GroupFragment;
import in.dortavel.diagno.diagno.groups.GroupFragmentTest;
import in.dortavel.diagno.rest.network.LocalServerSettingKt;
import in.dortavel.diagno.ui.base.theme.mockdata.MockData;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import server.VendorServer;

/**
 * The host's start of the diagnostics SDK: the builder takes the test and UI configuration and
 * the theme, and start opens DiagnoActivity for a result, or shows the hardware screen in the
 * host's own container.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CompressedDiagnoSdkManagerTest {

    public static final String RESPONSE = "{\"rv\":3,\"tl\":["
            + "{\"gid\":1,\"tk\":\"otg\",\"ty\":\"manual\"},"
            + "{\"gid\":1,\"tk\":\"vibration\",\"ty\":\"manual\"},"
            + "{\"gid\":2,\"tk\":\"sd_card\",\"ty\":\"auto\"}],"
            + "\"gl\":[{\"id\":1,\"ipe\":false},{\"id\":2,\"ipe\":true}]}";
    public static final String UI_RESPONSE = "{\"tl\":["
            + "{\"tk\":\"otg\",\"_t\":\"OTG\",\"gid\":1,\"_p\":1},"
            + "{\"tk\":\"vibration\",\"_t\":\"Vibration\",\"gid\":1,\"_p\":2},"
            + "{\"tk\":\"sd_card\",\"_t\":\"SD card\",\"gid\":2,\"_p\":1}],"
            + "\"gl\":[{\"id\":1,\"_t\":\"Device\",\"_p\":1},{\"id\":2,\"_t\":\"Storage\",\"_p\":2}]}";

    /** The host's builder over two groups of three tests (also used by DiagnoActivityTest). */
    public static CompressedDiagnoSdkManager.Builder builder() {
        return new CompressedDiagnoSdkManager.Builder()
                .response(RESPONSE)
                .uiResponse(UI_RESPONSE)
                .themeResponse(MockData.INSTANCE.getThemeJson())
                .udid("udid-7")
                .deviceName("Pixel 8");
    }

    @Test
    public void startOpensDiagnoActivityOrTheHardwareScreenInTheHostContainer() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        builder().build().start(host, 42, null);

        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(42, started.requestCode);
        assertEquals(DiagnoActivity.class.getName(), started.intent.getComponent().getClassName());
        DiagnoSdkData data = started.intent.getParcelableExtra("key_sdk_data", DiagnoSdkData.class);
        assertEquals(3, data.getResponse().getTestList().size());
        assertEquals("Pixel 8", data.getDeviceName());

        // With a container id the hardware screen opens inside the host.
        FrameLayout container = new FrameLayout(host);
        container.setId(0x0f0f0f);
        host.setContentView(container);
        builder().containerViewId(0x0f0f0f).build().start(host, 42, null);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = host.getSupportFragmentManager().findFragmentById(0x0f0f0f);
        assertEquals("app.dravonor.DiagnoFragment", shown.getClass().getName());
        assertEquals("Pixel 8", shown.requireArguments().getString("device_name"));
        assertEquals(2, shown.requireArguments().getParcelableArray("hardware_list").length);

        // A UI response with no tests, groups or actions is refused.
        RuntimeException refused = assertThrows(RuntimeException.class,
                () -> builder().uiResponse("{\"tl\":[]}").build());
        assertEquals("Please provide valid ui/response data", refused.getMessage());
    }

    /** A manual group (charging, vibration and the group's summary) and the SD card in the background. */
    public static final String RUN = "{\"rv\":3,\"rc\":1,\"tl\":["
            + "{\"gid\":1,\"tk\":\"battery_charging\",\"ty\":\"manual\",\"mtim\":3000},"
            + "{\"gid\":1,\"tk\":\"vibration\",\"ty\":\"manual\",\"mtim\":60000},"
            + "{\"gid\":1,\"tk\":\"group_summary_1\",\"ty\":\"manual\",\"mtim\":600000},"
            + "{\"gid\":2,\"tk\":\"sd_card\",\"ty\":\"auto\"}],"
            + "\"gl\":[{\"id\":1,\"ipe\":false},{\"id\":2,\"ipe\":true}]}";
    public static final String RUN_UI = "{\"tl\":["
            + "{\"tk\":\"battery_charging\",\"_t\":\"Charging\",\"gid\":1,\"_p\":1},"
            + "{\"tk\":\"vibration\",\"_t\":\"Vibration\",\"gid\":1,\"_p\":2},"
            + "{\"tk\":\"group_summary_1\",\"_t\":\"Summary\",\"gid\":1,\"_p\":3},"
            + "{\"tk\":\"sd_card\",\"_t\":\"SD card\",\"gid\":2,\"_p\":1,\"ib\":true}],"
            + "\"gl\":[{\"id\":1,\"_t\":\"Device\",\"_p\":1},{\"id\":2,\"_t\":\"Storage\",\"_p\":2}]}";

    /** Idles the main looper until [done] holds, giving the local server's answers (on OkHttp's threads) up to 20 s. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20_000; !done.getAsBoolean() && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        assertTrue(done.getAsBoolean());
    }

    /** The fragment under [tag] in [fragments] or below it. */
    static Fragment find(FragmentManager fragments, String tag) {
        Fragment found = fragments.findFragmentByTag(tag);
        for (int i = 0; found == null && i < fragments.getFragments().size(); i++) {
            Fragment child = fragments.getFragments().get(i);
            found = child.isAdded() ? find(child.getChildFragmentManager(), tag) : null;
        }
        return found;
    }

    /** The active network as a validated one with internet, as the submit dialog's check reads it. */
    public static void onValidatedNetwork(Application app) {
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /**
     * Runs RUN's groups as the user does once the diagnosis opened under [fragments]: no charger is plugged in
     * within its 3 s, the vibrations are counted and that number tapped, the summary (the failed charging test)
     * is continued; the results then show the group not yet saved, and their Continue is confirmed.
     */
    public static void runAndSubmit(FragmentManager fragments) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        GroupFragment group = (GroupFragment) find(fragments, "GroupFragment");
        VibrationViewModel vibration = (VibrationViewModel) group.getGroupViewModel().getTestViewModels().get(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Arrays.stream(vibration.getPatters()).sum()));
        int[] answers = {in.dortavel.diagno.ui.base.R.id.tvOne, in.dortavel.diagno.ui.base.R.id.tvTwo, in.dortavel.diagno.ui.base.R.id.tvThree};
        group.binding.recyclerView.findViewById(answers[vibration.getPatters().length / 2 - 1]).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        GroupSummaryFragment summary = (GroupSummaryFragment) find(fragments, GroupSummaryFragment.class.getName());
        assertEquals(List.of("Csh continue", "Charging", "Summary tests", "Charging", "Vibration", "Summary"), GroupFragmentTest.texts(summary.getView(), new ArrayList<>()));
        summary.binding.continueBtn.performClick();
        idleUntil(() -> find(fragments, "resultFrag") != null);
        AutomaticGroupFragment results = (AutomaticGroupFragment) find(fragments, "resultFrag");
        assertEquals(List.of("Csh continue", "Storage", "SD card"), GroupFragmentTest.texts(results.getView(), new ArrayList<>()));

        results.binding.resultContinueBtn.performClick();
        AlertDialog submit = (AlertDialog) ShadowDialog.getLatestDialog();
        submit.findViewById(in.dortavel.diagno.ui.base.R.id.button_positive).performClick();
    }

    @Test
    public void aFullRunShowsTheResultsPostsThemAndHandsTheQuoteRequestToTheHost() throws Exception {
        VendorServer server = VendorServer.start(0);
        Application app = RuntimeEnvironment.getApplication();
        LocalServerSettingKt.pointCshNetHelperAt(app, server);
        onValidatedNetwork(app);
        // Inside the host's CDP session.
        new PreferenceUtils(app).updateCdpSessionId("SS-7");
        List<QuoteRequestData> quotes = new ArrayList<>();
        CompressedDiagnoCallback host = (CompressedDiagnoCallback) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {CompressedDiagnoCallback.class}, (proxy, method, args) -> {
                    if (method.getName().equals("requestQuote")) quotes.add((QuoteRequestData) args[0]);
                    return null;
                });
        DiagnoActivity activity = GroupFragmentTest.startDiagnosis(builder().response(RUN).uiResponse(RUN_UI).callBack(host));

        // Submitted, the results are saved to the session, the host is asked for the quote and the activity finishes.
        runAndSubmit(activity.getSupportFragmentManager());
        idleUntil(activity::isFinishing);
        server.stop();
        assertEquals("SS-7", server.received("POST /v1/diagno-session-results/encrypted").get(0).get("sid").getAsString());
        assertEquals(1, quotes.size());
        assertEquals("SS-7", quotes.get(0).getSid());
        assertTrue(quotes.get(0).getKey().length() > 0);
    }
}
