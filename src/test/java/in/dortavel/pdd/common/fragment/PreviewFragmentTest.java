package in.dortavel.pdd.common.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageDecoder;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import in.dortavel.license.ui.LicenseActivity;
import in.dortavel.pdd.common.R;
import in.dortavel.pdd.common.ScreenData;
import in.dortavel.pdd.common.fragment.viewmodel.PreviewViewModel;
import in.dortavel.pdd.common.net.response.MirrorConfig;
import in.dortavel.pdd.common.net.response.PDDConfig;
import in.dortavel.pdd.common.remote.model.ImageData;
import in.dortavel.pdd.common.remote.model.Metadata;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowImageDecoder;
import org.robolectric.shadows.ShadowLegacyBitmap;
import org.robolectric.shadows.ShadowToast;

import server.LocalServerApplication;
import server.VendorServer;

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
        // As the capture saves them (StorageHelper.saveBitmap): a file Uri.
        return new ImageData(android.net.Uri.fromFile(file).toString(), metadata, null, "g1", side, side, false);
    }

    private static VendorServer server;

    /**
     * Robolectric's ImageDecoder decodes streams but not a file descriptor (SDK 35's nCreate with a
     * length is native): a content Uri's file is read through its stream path.
     */
    @Implements(ImageDecoder.class)
    public static class FileImageDecoder extends ShadowImageDecoder {
        @Implementation
        protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean preferAnimation, ImageDecoder.Source src) {
            return nCreate(new FileInputStream(fd), new byte[8192], preferAnimation, src);
        }
    }

    /** As on a slow device: the preview's own writes of its photos (on the coroutines' IO threads) wait until let go. */
    @Implements(Bitmap.class)
    public static class HeldWrite extends ShadowLegacyBitmap {
        static volatile CountDownLatch held = new CountDownLatch(0);

        @Implementation
        protected boolean compress(Bitmap.CompressFormat format, int quality, OutputStream stream) {
            if (Thread.currentThread().getName().startsWith("DefaultDispatcher")) {
                try {
                    held.await();
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
            }
            return super.compress(format, quality, stream);
        }
    }

    /** As the capture screen hands them on: the PDD config, the side group, the photos by key and the screen's QR area. */
    private static Fragment shown(Application app) throws Exception {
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
        return fragment;
    }

    /**
     * Each photo is read and written back on the IO executor; Continue is offered when the last one
     * is done (its file stored a moment later, on another thread).
     */
    private static PreviewViewModel untilProcessed(Fragment fragment, View cont) throws InterruptedException {
        PreviewViewModel model = new ViewModelProvider(fragment).get(PreviewViewModel.class);
        for (long end = System.currentTimeMillis() + 20_000; System.currentTimeMillis() < end && !(cont.isEnabled()
                && model.getProcessedImage().size() == 2 && model.getCompressed().keySet().containsAll(model.getProcessedImage().keySet())); ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return model;
    }

    /** The class names of the next count screens started, as the main looper runs (30 s at most). */
    private static List<String> startedScreens(Application app, int count) throws InterruptedException {
        List<String> started = new ArrayList<>();
        for (long end = System.currentTimeMillis() + 30_000; started.size() < count && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) started.add(next.getComponent().getClassName());
            else Thread.sleep(20);
        }
        return started;
    }

    @Test
    public void photosAreProcessedThenContinueOfflineSaysSoAndStaysAvailable() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);

        Fragment fragment = shown(app);
        TextView title = fragment.requireView().findViewById(R.id.tvImageName);
        View cont = fragment.requireView().findViewById(R.id.btn_continue);
        View retry = fragment.requireView().findViewById(R.id.btn_retry);
        assertEquals("Front and back", title.getText().toString());
        assertFalse(cont.isEnabled());

        // Each photo is read and written back on the IO executor; when the last one is done,
        // Continue and Retry are offered and both photos wait for upload.
        PreviewViewModel model = untilProcessed(fragment, cont);
        assertTrue(cont.isEnabled());
        assertTrue(retry.isEnabled());
        assertEquals(new HashSet<>(Arrays.asList("front", "back")), model.getProcessedImage().keySet());

        // Offline, Continue only says so and stays available.
        cont.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
        assertTrue(cont.isEnabled());
    }

    /**
     * Online, Continue decodes each photo into the upload list and uploads the compressed ones to
     * /v1/s3/image-upload, a licensed call: it ends at the licence screen. A row opens its photo.
     */
    @Test
    @Config(application = LocalServerApplication.class, shadows = FileImageDecoder.class)
    public void continueOnlineUploadsThePhotosAndStopsAtTheLicenceScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        server = VendorServer.start(0);
        LocalServerApplication.server = server;
        // Picasso's start-up provider (the upload rows' status icons) is not in this build's manifest.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        try {
            LocalServerApplication.online(app);
            Fragment fragment = shown(app);
            View cont = fragment.requireView().findViewById(R.id.btn_continue);
            untilProcessed(fragment, cont);
            cont.performClick();
            // Each photo is uploaded on its own; each upload, refused for want of a licence token, opens the licence screen.
            List<String> started = startedScreens(app, 2);
            RecyclerView list = fragment.requireView().findViewById(R.id.preview_pager);
            assertEquals(2, list.getAdapter().getItemCount());
            assertEquals(Arrays.asList(LicenseActivity.class.getName(), LicenseActivity.class.getName()), started);
            assertEquals(2, server.headers("POST /v1/s3/image-upload").size());

            // Tapping a row shows its photo in the image dialog, titled with its side.
            ((pdd.UploadViewHolder) list.findViewHolderForAdapterPosition(0)).actionButton.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            View dialog = fragment.getChildFragmentManager().findFragmentByTag("imagePreview").requireView();
            assertEquals("front", ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString());
            assertEquals(64, ((BitmapDrawable) ((ImageView) dialog.findViewById(R.id.image)).getDrawable()).getBitmap().getWidth());
        } finally {
            server.stop();
            server = null;
            LocalServerApplication.server = null;
        }
    }

    /** The key of each photo whose upload state is of the given class, as the main looper runs (20 s at most). */
    private static HashSet<String> inState(PreviewViewModel model, Class<?> state, int count) throws InterruptedException {
        HashSet<String> keys = new HashSet<>();
        for (long end = System.currentTimeMillis() + 20_000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            keys.clear();
            for (progress.ProgressItem item : new ArrayList<>(model.getApiProgressStatus().getValue())) {
                if (state.isInstance(item.getState())) keys.add(item.getKey());
            }
            if (keys.size() >= count) break;
            shadowOf(Looper.getMainLooper()).idle();
        }
        return keys;
    }

    /**
     * The server gone after the photos are processed: each thumbnail upload fails, its photo is
     * marked failed and Retry is offered; a validation request that fails (here the front's, checked
     * verifying before its answer) marks its photo failed too.
     */
    @Test
    @Config(application = LocalServerApplication.class, shadows = FileImageDecoder.class)
    public void withTheServerGoneFailedUploadsAndValidationsMarkTheirPhotosFailed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        server = VendorServer.start(0);
        LocalServerApplication.server = server;
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        try {
            LocalServerApplication.online(app);
            PreviewFragment fragment = (PreviewFragment) shown(app);
            View cont = fragment.requireView().findViewById(R.id.btn_continue);
            View retry = fragment.requireView().findViewById(R.id.btn_retry);
            PreviewViewModel model = untilProcessed(fragment, cont);
            server.stop();
            cont.performClick();
            HashSet<String> both = new HashSet<>(Arrays.asList("front", "back"));
            assertEquals(both, inState(model, state.VerificationFailedStatus.class, 2));
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(retry.isClickable());

            // The front thumbnail as if uploaded: its validation request fails.
            model.validateThumbImage(model.getProcessedImage().get("front"),
                    new results.SuccessResult<>(new in.dortavel.pdd.common.remote.model.S3ImageUploadResponse(1, "http://127.0.0.1/front.jpg")),
                    fragment.getPddConfig(), "front", app);
            assertEquals(new HashSet<>(Arrays.asList("front")), inState(model, state.VerifyingStatus.class, 1));
            assertEquals(both, inState(model, state.VerificationFailedStatus.class, 2));
        } finally {
            server = null;
            LocalServerApplication.server = null;
        }
    }

    /**
     * Continue tapped as soon as it is offered, while the photos are still being written: each
     * photo is uploaded once its file is stored, once only.
     */
    @Test
    @Config(application = LocalServerApplication.class, shadows = {FileImageDecoder.class, HeldWrite.class})
    public void continueBeforeThePhotosAreStoredUploadsEachOnceStored() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        server = VendorServer.start(0);
        LocalServerApplication.server = server;
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        HeldWrite.held = new CountDownLatch(1);
        try {
            LocalServerApplication.online(app);
            Fragment fragment = shown(app);
            View cont = fragment.requireView().findViewById(R.id.btn_continue);
            PreviewViewModel model = new ViewModelProvider(fragment).get(PreviewViewModel.class);
            for (long end = System.currentTimeMillis() + 20_000; System.currentTimeMillis() < end
                    && !(cont.isEnabled() && model.getProcessedImage().size() == 2); ) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            assertTrue(model.getCompressed().isEmpty());
            cont.performClick();
            HeldWrite.held.countDown();
            List<String> started = startedScreens(app, 2);
            assertEquals(Arrays.asList(LicenseActivity.class.getName(), LicenseActivity.class.getName()), started);
            assertEquals(2, server.headers("POST /v1/s3/image-upload").size());
        } finally {
            HeldWrite.held.countDown();
            server.stop();
            server = null;
            LocalServerApplication.server = null;
        }
    }
}
