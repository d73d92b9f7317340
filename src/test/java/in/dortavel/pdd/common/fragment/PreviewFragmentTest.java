package in.dortavel.pdd.common.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;

import in.dortavel.pdd.common.R;
import in.dortavel.pdd.common.ScreenData;
import in.dortavel.pdd.common.fragment.viewmodel.PreviewViewModel;
import in.dortavel.pdd.common.net.response.MirrorConfig;
import in.dortavel.pdd.common.net.response.PDDConfig;
import in.dortavel.pdd.common.remote.model.ImageData;
import in.dortavel.pdd.common.remote.model.Metadata;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The preview of a side's photos before upload: each photo processed, then Continue. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PreviewFragmentTest {

    private static ImageData photo(File dir, String side, int colour) throws Exception {
        File file = new File(dir, side + ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Metadata metadata = new Gson().fromJson("{\"key\":\"" + side + "\"}", Metadata.Sensor.class);
        return new ImageData(file.getAbsolutePath(), metadata, null, "g1", side, side, false);
    }

    @Test
    public void photosAreProcessedThenContinueOfflineSaysSoAndStaysAvailable() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);

        // As the capture screen hands them on: the PDD config, the side group, the photos by key and the screen's QR area.
        File dir = app.getCacheDir();
        LinkedHashMap<String, ImageData> files = new LinkedHashMap<>();
        files.put("front", photo(dir, "front", Color.BLUE));
        files.put("back", photo(dir, "back", Color.RED));
        MirrorConfig mirror = new Gson().fromJson(
                "{\"compressWidth\":32,\"capture_data\":[{\"key\":\"front\",\"side\":\"g1\",\"name\":\"Front and back\"}]}",
                MirrorConfig.class);
        ScreenData screen = new ScreenData();
        screen.init(64, 48, new Rect(8, 8, 56, 40));
        Fragment fragment = PreviewFragment.Companion.getInstance(
                new PDDConfig("PDD-9", mirror, "retail", null), "g1", files, screen, false, "{\"store\":\"S1\"}");

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        TextView title = fragment.requireView().findViewById(R.id.tvImageName);
        View cont = fragment.requireView().findViewById(R.id.btn_continue);
        View retry = fragment.requireView().findViewById(R.id.btn_retry);
        assertEquals("Front and back", title.getText().toString());
        assertFalse(cont.isEnabled());

        // Each photo is read and written back on the IO executor; when the last one is done,
        // Continue and Retry are offered and both photos wait for upload.
        PreviewViewModel model = new ViewModelProvider(fragment).get(PreviewViewModel.class);
        for (long end = System.currentTimeMillis() + 20_000; !cont.isEnabled() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(cont.isEnabled());
        assertTrue(retry.isEnabled());
        assertEquals(new HashSet<>(Arrays.asList("front", "back")), model.getProcessedImage().keySet());

        // Offline, Continue only says so and stays available.
        cont.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
        assertTrue(cont.isEnabled());
    }
}
