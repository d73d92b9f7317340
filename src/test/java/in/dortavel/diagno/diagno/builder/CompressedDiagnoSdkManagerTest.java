package in.dortavel.diagno.diagno.builder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import in.dortavel.diagno.diagno.DiagnoActivity;
import in.dortavel.diagno.ui.base.theme.mockdata.MockData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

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
}
