/*
 * Robolectric tests that drive the camera diagnosis steps end to end on a simulated phone. Each
 * test first sets up what the step will find: permissions, camera characteristics, the picture
 * CameraStandIn returns, the fold state or a local VendorServer. It then calls start(), which
 * builds the view model, binds its row, runs onStart and onResume, and declines each Pending
 * event. Helpers such as awaitResult, takeMultiCameraPhoto and recordVideo then alternate real
 * sleeps with main-looper idling while background threads finish. The four nested shadows supply
 * capture, JPEG and recording behaviour, and only tests that list them in @Config get it. Static
 * state (CameraStandIn's file, the window tracker override and ShadowCapturingSession.lens)
 * outlives a test, so lensSeesNothing clears the first two.
 */
package in.dortavel.diagno.cam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.media.Image;
import android.os.Handler;
import android.util.Size;
import android.view.Surface;
import android.view.ViewGroup;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.LinkedHashSet;
import java.util.Set;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCaptureSessionImpl;
import org.robolectric.shadows.ShadowImageReader;
import org.robolectric.shadows.ShadowTotalCaptureResult;
import org.robolectric.shadows.StreamConfigurationMapBuilder;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.content.Context;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.os.Looper;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.CameraStandIn;
import androidx.window.layout.FoldingFeature;
import androidx.window.layout.WindowInfoTracker;
import androidx.window.layout.WindowLayoutInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import com.google.gson.JsonObject;
import retrofit2.Retrofit;
import server.VendorServer;

import in.dortavel.diagno.cam.groups.CameraVMController;
import in.dortavel.diagno.cam.tests.torch.FlashlightViewModel;
import in.dortavel.diagno.cam.ui.R;
import in.dortavel.diagno.cam.types.CameraTestType;
import in.dortavel.diagno.cam.ui.holders.CameraTestHolder;
import in.dortavel.diagno.core.data.models.TestModel;
import in.dortavel.diagno.core.data.result.ResultFailReason;
import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.core.utils.PreferenceUtils;
import in.dortavel.diagno.core.viewmodels.BaseTestViewModel;
import in.dortavel.diagno.rest.jarvisapi.BOXTXNSTATUS;
import in.dortavel.diagno.rest.jarvisapi.F_CHECK_STATUS_ENUM;
import in.dortavel.diagno.rest.jarvisapi.JarvisRepository;
import in.dortavel.diagno.rest.network.CshLocalNetHelper;
import in.dortavel.diagno.rest.network.LocalServerSettingKt;
import in.dortavel.diagno.ui.base.databinding.CshTestListItemLayoutBinding;
import in.dortavel.diagno.ui.base.fragments.CommonFoldAlertFragment;
import in.dortavel.diagno.ui.base.holder.BaseTestItemViewHolder;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The camera tests as the group runner starts them: the view model for the test id from
 * CameraVMController, bound to its row from CameraTestHolder and started; the lens is the CameraX
 * stand-in's (what CameraStandIn is set to see).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CameraTest {

    /**
     * Host activity for every row in one test, rebuilt in setUp; it is also the owner given to
     * CameraVMController and CameraTestHolder, so each start in a test reuses it.
     */
    private AppCompatActivity owner;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so later setContentView
        // calls and fragment transactions act on a resumed host.
        owner = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Granted by default; the front-camera test revokes it to reach the refusal path, then
        // grants it again.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        // Makes hasSystemFeature answer true for the camera and, on the next line, the front
        // camera.
        shadowOf(app().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        shadowOf(app().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FRONT, true);
    }

    @After
    public void lensSeesNothing() {
        // The image file is static, so without clearing it the next test's lens would see this
        // test's scene instead of a black frame.
        CameraStandIn.setImageFile(null);
        // Drops the hinge flow the front-camera test installs through overrideDecorator, so later
        // tests get the tracker's usual behaviour.
        WindowInfoTracker.reset();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The test's view model, shown in its row, started and resumed as the runner does when no event config asks the user. */
    private BaseTestItemViewHolder row;

    /**
     * Every call replaces the row field, so the flashlight, video and multi-camera helpers must
     * read row only after the start that built it.
     */
    private BaseTestViewModel start(CameraTestType type) {
        // Runs main-looper tasks due within the next second, such as work still queued from an
        // earlier start in the same test, before the new view model is made.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        BaseTestViewModel vm = new CameraVMController(owner.getWindow()).getAllTestViewModel(owner, type.getId());
        // The data model must hold the test id before the row binds; only the id and the 60_000L
        // argument are set, the rest are null or 0.
        vm.setDataModel(new TestModel(type.getId(), null, 0, null, 60_000L, null, null));
        // The view type from the test type picks which row variant the holder builds, for example
        // the one with camera_preview for video and multi-camera steps.
        row = new CameraTestHolder(owner).getViewHolder(
                CshTestListItemLayoutBinding.inflate(LayoutInflater.from(owner)), type.getViewType());
        // Attaches the row to the resumed activity, replacing the previous row, so clicks and view
        // lookups act on a live view tree.
        owner.setContentView(row.itemView);
        row.onBind(vm);
        // The callback ignores each state change and returns Kotlin's Unit, as the function type
        // requires.
        vm.onStart(DiagnoState.Start.INSTANCE, changed -> Unit.INSTANCE);
        // Answered after each lifecycle call, since either onStart or onResume may raise a Pending
        // state.
        resolvePending(vm);
        vm.onResume(DiagnoState.Resumed.INSTANCE, changed -> Unit.INSTANCE);
        resolvePending(vm);
        return vm;
    }

    /** Each pending UI event is answered (declined) as soon as it shows, before the steps it posted run. */
    private static void resolvePending(BaseTestViewModel vm) {
        // Three rounds because answering one event and idling can raise another; the fixed bound
        // keeps a step that keeps asking from looping forever.
        for (int i = 0; i < 3; i++) {
            // Passing false to the event's onChange is the decline the runner gives.
            if (vm.getCurrentStatus().getValue() instanceof DiagnoState.Pending) {
                ((DiagnoState.Pending) vm.getCurrentStatus().getValue()).getOnChange().invoke(false);
            }
            idle();
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lets the test's delayed steps run, and the camera's own executor finish the capture; a later
     * UI event (the fold state seen) is answered as the runner answers it.
     */
    private static Integer awaitResult(BaseTestViewModel vm) throws InterruptedException {
        // Two simulated seconds of delayed steps run at once. After that, up to 200 rounds each
        // sleep 10 ms of real time for the camera executor and advance the looper 100 ms. That is
        // about 2 s of real time and 20 s of looper time. A null return means no result arrived,
        // and the caller's assertEquals then fails.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        for (int i = 0; i < 200 && vm.getResultCode().getValue() == null; i++) {
            Thread.sleep(10);
            resolvePending(vm);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
        return vm.getResultCode().getValue();
    }

    /** A picture file of one colour, what the lens will see. */
    private static File scene(int color) throws Exception {
        // 64 by 48 is the larger of the two JPEG sizes addCamera2 registers, and the multi-camera
        // test checks the saved photo's width of 64.
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        // Written under the app's cache directory, so each call yields a new temp file; PNG is
        // lossless, so the colour is stored exactly.
        File file = File.createTempFile("scene", ".png", app().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void rearPhotoPassesOnALitSceneAndFailsWithTheLensCovered() throws Exception {
        // A lit scene; its red channel of 200 is the value the multi-camera test later reads back
        // from the saved JPEG.
        CameraStandIn.setImageFile(scene(Color.rgb(200, 180, 90)));
        BaseTestViewModel rear = start(CameraTestType.BACK_CAMERA);
        // Result code 1 is a pass; the result's key "cb" identifies the rear photo step.
        assertEquals(Integer.valueOf(1), awaitResult(rear));
        assertEquals("cb", rear.mResult().getValue().get(0).getKey());

        CameraStandIn.setImageFile(null); // lens covered: the capture is black
        // Puts the finished model back to None before the second run, so the next start works from
        // a clean state.
        rear.resetTo(DiagnoState.None.INSTANCE);
        rear = start(CameraTestType.BACK_CAMERA);
        // The covered lens gives 0, a fail, under the same "cb" key.
        assertEquals(Integer.valueOf(0), awaitResult(rear));
        assertEquals("cb", rear.mResult().getValue().get(0).getKey());
    }

    /** A foldable's hinge, lying flat. */
    private static class FlatFold implements FoldingFeature {
        /**
         * A zero-height rectangle, a line across a 320-wide window at y 200, which fits the
         * HORIZONTAL orientation below.
         */
        @Override public Rect getBounds() { return new Rect(0, 200, 320, 200); }
        @Override public boolean isSeparating() { return false; }
        @Override public FoldingFeature.OcclusionType getOcclusionType() { return FoldingFeature.OcclusionType.NONE; }
        @Override public FoldingFeature.Orientation getOrientation() { return FoldingFeature.Orientation.HORIZONTAL; }
        /**
         * FLAT is the state the cover-camera run waits for before it takes its photo.
         */
        @Override public FoldingFeature.State getState() { return FoldingFeature.State.FLAT; }
    }

    @Test
    public void frontPhotosPassOnALitSceneAndFailWhenTheCameraIsRefused() throws Exception {
        CameraStandIn.setImageFile(scene(Color.rgb(60, 140, 210)));
        // The user refuses the camera when asked: the test fails without a capture.
        shadowOf(app()).denyPermissions(Manifest.permission.CAMERA);
        BaseTestViewModel front = start(CameraTestType.FRONT_CAMERA);
        // A refusal reports ResultFailReason.PERMISSION_DENIED's status code, not the plain 0 of a
        // dark capture.
        assertEquals(Integer.valueOf(ResultFailReason.PERMISSION_DENIED.getStatusCode()), awaitResult(front));
        assertEquals("cf", front.mResult().getValue().get(0).getKey());

        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        front.resetTo(DiagnoState.None.INSTANCE);
        front = start(CameraTestType.FRONT_CAMERA);
        assertEquals(Integer.valueOf(1), awaitResult(front));
        assertEquals("cf", front.mResult().getValue().get(0).getKey());

        // The foldable's cover camera: the phone reports folded (the unfold prompt shows), then flat.
        MutableStateFlow<WindowLayoutInfo> hinge = StateFlowKt.MutableStateFlow(new WindowLayoutInfo(List.of()));
        // Every activity's tracker now returns the hinge flow, so the test sets the fold state by
        // setting the flow's value.
        WindowInfoTracker.overrideDecorator(tracker -> activity -> hinge);
        BaseTestViewModel fold = start(CameraTestType.FRONT_CAMERA_SECONDARY);
        // A further round lets the fold prompt, raised once the empty layout info is seen, be
        // added and answered.
        resolvePending(fold);
        // The fold alert is the host's first fragment, because the rows are plain views and add no
        // fragments.
        assertTrue(owner.getSupportFragmentManager().getFragments().get(0) instanceof CommonFoldAlertFragment);
        // Emitting a layout with a FLAT feature unfolds the phone, and the waiting step then goes
        // on to capture.
        hinge.setValue(new WindowLayoutInfo(List.of(new FlatFold())));
        assertEquals(Integer.valueOf(1), awaitResult(fold));
        assertEquals("fcf", fold.mResult().getValue().get(0).getKey());
    }

    @Test
    public void flashlightBlinksAndTheUserCountsTheFlashes() {
        // Camera "0" must report a flash and face back, or the torch step has no camera to use.
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(back).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        shadowOf(back).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        CameraManager cameras = (CameraManager) app().getSystemService(Context.CAMERA_SERVICE);
        // Registering "0" with the CameraManager shadow is what lets getTorchMode("0") be checked
        // later.
        shadowOf(cameras).addCamera("0", back);

        FlashlightViewModel vm = (FlashlightViewModel) start(CameraTestType.CAMERA_FLASH);
        assertTrue(vm.isTestStarted());
        // Five simulated seconds cover the whole blink sequence.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        assertTrue(vm.isFlashingCompleted());
        // The torch must be off again once flashing completes.
        assertFalse(shadowOf(cameras).getTorchMode("0"));
        // Button i answers i+1 flashes. For example, getFlashCount() of 3 picks answers[2],
        // tvThree, the right answer. Indexing answers[count] instead picks one flash too many.
        int[] answers = {R.id.tvOne, R.id.tvTwo, R.id.tvThree, R.id.tvFour};
        row.itemView.findViewById(answers[vm.getFlashCount() - 1]).performClick();
        idle();
        assertEquals(Integer.valueOf(1), vm.getResultCode().getValue());
        assertEquals("fl_b", vm.mResult().getValue().get(0).getKey());

        // Run again and answer one flash too many.
        vm.resetTo(DiagnoState.None.INSTANCE);
        vm = (FlashlightViewModel) start(CameraTestType.CAMERA_FLASH);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        row.itemView.findViewById(answers[vm.getFlashCount()]).performClick();
        idle();
        assertEquals(Integer.valueOf(0), vm.getResultCode().getValue());
    }

    /** A logical camera's physical lenses (Robolectric's characteristics name none). */
    @Implements(CameraCharacteristics.class)
    public static class ShadowLogicalCamera extends ShadowCameraCharacteristics {
        /**
         * Empty by default, as Robolectric's is. addCamera2 sets it through Shadow.extract, which
         * is why the field is package-private and not final.
         */
        Set<String> physicalIds = Set.of();

        @Implementation
        protected Set<String> getPhysicalCameraIds() {
            return physicalIds;
        }
    }

    /** A still capture delivers a frame to each image reader it targets, then completes (Robolectric's does nothing). */
    @Implements(className = "android.hardware.camera2.impl.CameraCaptureSessionImpl")
    public static class ShadowCapturingSession extends ShadowCameraCaptureSessionImpl {
        /** The lens of the last capture. */
        static String lens;

        /**
         * The real session is injected so capture can read its device id and pass the session to
         * the completion callback.
         */
        @RealObject
        private CameraCaptureSession session;

        @Override
        @Implementation
        protected int capture(CaptureRequest request, CameraCaptureSession.CaptureCallback callback, Handler handler) {
            // Targets are picked by class name ending in FakeSurface. Locking a canvas and posting
            // it at once is what delivers the frame; other targets, such as the preview surface,
            // are left alone.
            for (Surface target : request.getTargets()) {
                if (target.getClass().getName().endsWith("FakeSurface")) {
                    target.unlockCanvasAndPost(target.lockCanvas(null));
                }
            }
            // The id of the device that opened this session. Because the field is static and
            // overwritten on each capture, the test reads it right after each photo.
            lens = session.getDevice().getId();
            // Completion is posted to the caller's handler instead of being called inline, so the
            // app's callback runs on its own thread after capture has returned.
            handler.post(() -> callback.onCaptureCompleted(session, request, ShadowTotalCaptureResult.newTotalCaptureResult()));
            return 1;
        }
    }

    /** A JPEG frame's one plane holds the encoded picture of what the lens sees. */
    @Implements(className = "android.media.ImageReader$SurfaceImage")
    public static class ShadowJpegImage extends ShadowImageReader.ShadowSurfaceImage {
        @Implementation
        protected Image.Plane[] getPlanes() {
            // Each call encodes a fresh frame from CameraStandIn at the reader's width and height,
            // at JPEG quality 90.
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            CameraStandIn.frame(getWidth(), getHeight()).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
            ByteBuffer bytes = ByteBuffer.wrap(jpeg.toByteArray());
            // JPEG images have a single plane of compressed bytes, which is why both strides are
            // reported as 0.
            return new Image.Plane[] {new Image.Plane() {
                @Override public int getRowStride() { return 0; }
                @Override public int getPixelStride() { return 0; }
                @Override public ByteBuffer getBuffer() { return bytes; }
            }};
        }
    }

    /** A camera the Camera2 API sees, with its JPEG sizes. */
    private static CameraCharacteristics addCamera2(String id, int lensFacing, Float minimumFocus, String... physicalIds) {
        // New characteristics for each call, so cameras share no settings.
        CameraCharacteristics camera = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(camera).set(CameraCharacteristics.LENS_FACING, lensFacing);
        // Only cameras given physical ids become logical multi-cameras, and the cast on the next
        // lines works only in tests whose @Config lists ShadowLogicalCamera.
        if (physicalIds.length > 0) {
            // The LOGICAL_MULTI_CAMERA capability marks this camera as logical so it is offered as
            // a multi-camera candidate.
            shadowOf(camera).set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES,
                    new int[] {CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_LOGICAL_MULTI_CAMERA});
            ((ShadowLogicalCamera) Shadow.extract(camera)).physicalIds = new LinkedHashSet<>(List.of(physicalIds));
        }
        // Null is allowed and is passed for logical and front cameras, which set no focus
        // distance.
        shadowOf(camera).set(CameraCharacteristics.LENS_INFO_MINIMUM_FOCUS_DISTANCE, minimumFocus);
        // JPEG sizes, listed in the HAL's format for JPEG streams (BLOB, 0x21)
        shadowOf(camera).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                .addOutputSize(0x21, new Size(32, 24)).addOutputSize(0x21, new Size(64, 48)).build());
        // Registered under id with the CameraManager shadow, so a Camera2 query for that id
        // returns these characteristics.
        shadowOf((CameraManager) app().getSystemService(Context.CAMERA_SERVICE)).addCamera(id, camera);
        return camera;
    }

    @Test
    @Config(shadows = {ShadowLogicalCamera.class, ShadowCapturingSession.class, ShadowJpegImage.class})
    public void multiCameraPhotosAreTakenWithThePickedPhysicalLens() throws Exception {
        // The lit scene's red channel of 200 is what the saved photo is checked against at the
        // end.
        CameraStandIn.setImageFile(scene(Color.rgb(200, 180, 90)));
        // No logical multi-camera on the phone: there is no lens to pick and the test fails.
        BaseTestViewModel wide = takeMultiCameraPhoto(CameraTestType.WIDE_ANGLE_CAMERA_BACK);
        // This run happens before any Camera2 camera is added, so it ends Failed.
        assertEquals(DiagnoState.Failed.INSTANCE, wide.getCurrentStatus().getValue());

        // The rear logical camera's widest lens is the one that focuses closest (0 counts as fixed focus).
        addCamera2("0", CameraCharacteristics.LENS_FACING_BACK, null, "2", "3", "4");
        addCamera2("2", CameraCharacteristics.LENS_FACING_BACK, 0.3f);
        addCamera2("3", CameraCharacteristics.LENS_FACING_BACK, 0.1f);
        addCamera2("4", CameraCharacteristics.LENS_FACING_BACK, 0f);
        // The LinkedHashSet in addCamera2 keeps "5" then "6" in order, so the last physical lens
        // is "6".
        addCamera2("1", CameraCharacteristics.LENS_FACING_FRONT, null, "5", "6");
        addCamera2("5", CameraCharacteristics.LENS_FACING_FRONT, null);
        addCamera2("6", CameraCharacteristics.LENS_FACING_FRONT, null);
        // Puts the failed model back to None before it runs again.
        wide.resetTo(DiagnoState.None.INSTANCE);
        wide = takeMultiCameraPhoto(CameraTestType.WIDE_ANGLE_CAMERA_BACK);
        assertEquals(DiagnoState.Completed.INSTANCE, wide.getCurrentStatus().getValue());
        // Read right after the capture because the next photo overwrites lens.
        assertEquals("3", ShadowCapturingSession.lens);
        // The front logical camera's secondary lens is its last physical one.
        BaseTestViewModel front = takeMultiCameraPhoto(CameraTestType.SECONDARY_CAMERA_FRONT);
        assertEquals(DiagnoState.Completed.INSTANCE, front.getCurrentStatus().getValue());
        assertEquals("6", ShadowCapturingSession.lens);

        // Each photo is saved as the lens saw it.
        String[] photos = app().getExternalFilesDir(null).list();
        assertEquals(2, photos.length);
        Bitmap photo = BitmapFactory.decodeFile(new File(app().getExternalFilesDir(null), photos[0]).getPath());
        assertEquals(64, photo.getWidth());
        // Pixel (32, 24) is the centre of 64 by 48, and its red must be within 8 of 200 to allow
        // for JPEG loss.
        assertEquals(200, Color.red(photo.getPixel(32, 24)), 8);
    }

    /** The multi-camera row started; its preview surface is created and the capture runs on the camera's threads. */
    private BaseTestViewModel takeMultiCameraPhoto(CameraTestType type) throws InterruptedException {
        BaseTestViewModel vm = start(type);
        // The SurfaceView is the first child the row puts inside its camera_preview container.
        SurfaceView preview = (SurfaceView) ((ViewGroup) row.itemView.findViewById(R.id.camera_preview)).getChildAt(0);
        // The surface is announced by calling each registered callback by hand with the shadow's
        // holder.
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(shadowOf(preview).getFakeSurfaceHolder());
        }
        // Up to 300 rounds of 10 ms sleep and 100 ms of looper time. The loop stops on Completed
        // or Failed, since the test checks the status and not a result code.
        for (int i = 0; i < 300 && !(vm.getCurrentStatus().getValue() instanceof DiagnoState.Completed
                || vm.getCurrentStatus().getValue() instanceof DiagnoState.Failed); i++) {
            Thread.sleep(10);
            resolvePending(vm);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
        return vm;
    }

    /** The recorder writes a clip to its output file (Robolectric's records nothing). */
    @Implements(MediaRecorder.class)
    public static class ShadowRecordingMediaRecorder extends ShadowMediaRecorder {
        @Override
        @Implementation
        protected void start() {
            // super.start() keeps the shadow's state, then 4096 zero bytes are written, so the
            // output path holds a non-empty clip.
            super.start();
            try (FileOutputStream out = new FileOutputStream(getOutputPath())) {
                out.write(new byte[4096]);
            } catch (java.io.IOException e) {
                // start() cannot throw a checked exception, so a write failure is rethrown
                // unchecked and fails the test.
                throw new IllegalStateException(e);
            }
        }
    }

    @Test
    @Config(shadows = ShadowRecordingMediaRecorder.class)
    public void videoRecordsAClipWithEachLens() {
        // Ids 0 and 1 are used in both APIs, so the back and front lenses match across Camera2 and
        // the legacy Camera.
        addVideoCamera(0, CameraCharacteristics.LENS_FACING_BACK, Camera.CameraInfo.CAMERA_FACING_BACK);
        addVideoCamera(1, CameraCharacteristics.LENS_FACING_FRONT, Camera.CameraInfo.CAMERA_FACING_FRONT);
        // CAMERA is granted in setUp; RECORD_AUDIO is added here because the profile records AAC
        // audio.
        shadowOf(app()).grantPermissions(Manifest.permission.RECORD_AUDIO);

        BaseTestViewModel vm = recordVideo(CameraTestType.VIDEO);
        // Each clip is judged once the recorder's time runs out; "bcv" is the back clip's key and
        // "fcv" the front's.
        assertEquals(Integer.valueOf(1), vm.getResultCode().getValue());
        assertEquals("bcv", vm.mResult().getValue().get(0).getKey());
        vm = recordVideo(CameraTestType.VIDEO_FRONT);
        assertEquals(Integer.valueOf(1), vm.getResultCode().getValue());
        assertEquals("fcv", vm.mResult().getValue().get(0).getKey());
    }

    /** A camera that records low-quality clips, seen by both camera APIs. */
    private static void addVideoCamera(int id, int lensFacing, int facing) {
        // Camera2 characteristics for the id, with orientation 90 set to match the legacy
        // CameraInfo below.
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(characteristics).set(CameraCharacteristics.LENS_FACING, lensFacing);
        shadowOf(characteristics).set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
        shadowOf((CameraManager) app().getSystemService(Context.CAMERA_SERVICE)).addCamera(String.valueOf(id), characteristics);
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = facing;
        info.orientation = 90;
        // The same camera entered in the legacy Camera API under the same id and facing.
        ShadowCamera.addCameraInfo(id, info);
        // duration, quality, file format, video codec, bit rate, frame rate, width, height, audio codec, bit rate, sample rate, channels
        ShadowCamcorderProfile.addProfile(id, CamcorderProfile.QUALITY_LOW, ShadowCamcorderProfile.createProfile(
                30, CamcorderProfile.QUALITY_LOW, MediaRecorder.OutputFormat.MPEG_4, MediaRecorder.VideoEncoder.H264,
                192000, 15, 176, 144, MediaRecorder.AudioEncoder.AAC, 12200, 8000, 1));
    }

    /** The video row started; its preview surface is created and the clip's time runs out. */
    private BaseTestViewModel recordVideo(CameraTestType type) {
        // The row is built before its preview surface can be announced below.
        BaseTestViewModel vm = start(type);
        SurfaceView preview = row.itemView.findViewById(R.id.camera_preview);
        SurfaceHolder holder = shadowOf(preview).getFakeSurfaceHolder();
        // Each registered callback is called with the same holder, which tells the row its surface
        // exists.
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        // Five simulated seconds let the recording timer run out, so the result is set when the
        // view model returns.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        return vm;
    }

    @Test
    public void boxRearPhotoStartsWhenTheBoxIsSetUpAndRecordsTheCapture() throws Exception {
        // Port 0 picks a free port, and baseUrl then gives the one chosen.
        VendorServer server = VendorServer.start(0);
        try {
            // Sends the phone's box calls to the local server.
            LocalServerSettingKt.pointCshNetHelperAt(app(), server);
            CameraStandIn.setImageFile(scene(Color.rgb(200, 180, 90)));
            // The phone is not paired with a box yet: nothing is sent.
            BaseTestViewModel vm = start(CameraTestType.BOX_BACK_CAMERA);
            // With no stored box_txn_id the step shows this toast and sends nothing.
            assertEquals("Txn id can't be null", ShadowToast.getTextOfLatestToast());

            // commit() writes at once, so the next start reads the id.
            new PreferenceUtils(app()).getPreferences().edit().putString("box_txn_id", "JTX-7").commit();
            vm.resetTo(DiagnoState.None.INSTANCE);
            vm = start(CameraTestType.BOX_BACK_CAMERA);
            // The event is sent on its own thread, so this polls until it arrives.
            List<JsonObject> events = awaitReceived(server, "POST /v1/device/app/save/event");
            assertEquals(1, events.size());
            assertEquals("JTX-7", events.get(0).get("txn_id").getAsString());
            assertEquals("box_back_camera", events.get(0).get("event_key").getAsString());
            assertEquals(BOXTXNSTATUS.TEST_START.getValue(), events.get(0).get("sub_event_key").getAsString());

            // The phone asks for the box's status until the box is set up; only then is the photo taken.
            assertFalse(awaitReceived(server, "GET /v1/device/get/event").isEmpty());
            assertNull(vm.getResultCode().getValue());
            // Stores SETUP_COMPLETED on the server and blocks until the flow's last emission, so
            // the phone's next status poll sees the box as set up.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> FlowKt.last(new JarvisRepository(app())
                    .sendBoxStatus("JTX-7", BOXTXNSTATUS.SETUP_COMPLETED.getValue(), "box_back_camera", null), done));
            // Only after that does the photo run and pass under "cb".
            assertEquals(Integer.valueOf(1), awaitResult(vm));
            assertEquals("cb", vm.mResult().getValue().get(0).getKey());
        } finally {
            server.stop();
        }
    }

    /** The bodies the server has received at a route, once the app's calls (on their own threads) arrive. */
    private static List<JsonObject> awaitReceived(VendorServer server, String route) throws InterruptedException {
        // Up to 300 rounds of 10 ms sleep and idling. The list may still be empty on return, and
        // callers assert on it.
        List<JsonObject> received = server.received(route);
        for (int i = 0; i < 300 && received.isEmpty(); i++) {
            Thread.sleep(10);
            idle();
            received = server.received(route);
        }
        return received;
    }

    @Test
    public void fcheckRearPhotoIsTakenWhenTheStationAsksForItUnderAPhotoKey() throws Exception {
        VendorServer box = VendorServer.start(0);
        try {
            LocalServerSettingKt.pointCshNetHelperAt(app(), box);
            // The loopback address is stored first, because pointStationClientAt builds the client
            // for that address.
            new PreferenceUtils(app()).setIpAddress("127.0.0.1");
            pointStationClientAt(box);
            // The transaction the station events and polls are filed under.
            JarvisRepository.Companion.setTxnId(app(), "FTX-3");
            CameraStandIn.setImageFile(scene(Color.rgb(200, 180, 90)));
            BaseTestViewModel vm = start(CameraTestType.FCHECK_BACK_CAMERA);
            List<JsonObject> events = awaitReceived(box, "POST /jarvis/v1/event/save");
            assertEquals(1, events.size());
            assertEquals("FTX-3", events.get(0).get("txn_id").getAsString());
            assertEquals("fcheck_back_camera", events.get(0).get("event_key").getAsString());
            assertEquals(F_CHECK_STATUS_ENUM.TEST_START.getValue(), events.get(0).get("sub_event_key").getAsString());

            // The station asks for the photo without the key to file it under: the phone keeps asking, takes none.
            stationSays(box, null);
            // Three further polls after the keyless request show the phone kept asking without
            // taking a photo.
            awaitPolls(box, 3);
            assertNull(vm.getResultCode().getValue());
            stationSays(box, "P-1");
            assertEquals(Integer.valueOf(1), awaitResult(vm));
            assertEquals("fcheck_cb", vm.mResult().getValue().get(0).getKey());
            // the phone's photo_taken is sent on its own thread, after the result
            events = box.received("POST /jarvis/v1/event/save");
            // Up to 300 rounds of 10 ms until the latest saved event is photo_taken.
            for (int i = 0; i < 300 && !F_CHECK_STATUS_ENUM.PHOTO_TAKEN.getValue().equals(events.get(events.size() - 1).get("sub_event_key").getAsString()); i++) {
                Thread.sleep(10);
                idle();
                events = box.received("POST /jarvis/v1/event/save");
            }
            JsonObject taken = events.get(events.size() - 1);
            assertEquals(F_CHECK_STATUS_ENUM.PHOTO_TAKEN.getValue(), taken.get("sub_event_key").getAsString());
            // The photo is filed under the key the station gave.
            assertEquals("P-1", taken.getAsJsonObject("event_data").get("photo_key").getAsString());
        } finally {
            box.stop();
        }
    }

    /** The station's box client at the server: the app's own client for the stored address, on the server's port. */
    private static void pointStationClientAt(VendorServer box) throws Exception {
        // Built with the app's own client settings for the stored address.
        Retrofit client = CshLocalNetHelper.INSTANCE.getRetrofitClient(app(), "127.0.0.1");
        // The helper keeps its client in a private static field, which is set here by reflection
        // with a null receiver.
        Field field = CshLocalNetHelper.class.getDeclaredField("retrofit");
        field.setAccessible(true);
        // Same client, rebased at the server's URL and port; Retrofit requires base URLs to end in
        // a slash.
        field.set(null, client.newBuilder().baseUrl(box.baseUrl() + "/").build());
    }

    /** The station asks the phone for its photo, filed under photoKey (none when null). */
    private static void stationSays(VendorServer box, String photoKey) throws Exception {
        JsonObject event = new JsonObject();
        event.addProperty("txn_id", "FTX-3");
        event.addProperty("event_key", "fcheck_back_camera");
        event.addProperty("sub_event_key", F_CHECK_STATUS_ENUM.TAKE_PHOTO.getValue());
        JsonObject data = new JsonObject();
        // Gson writes a null photoKey as JSON null, the keyless case.
        data.addProperty("photo_key", photoKey);
        event.add("event_data", data);
        HttpURLConnection post = (HttpURLConnection) new URL(box.baseUrl() + "/jarvis/v1/event/save").openConnection();
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = post.getOutputStream()) {
            out.write(event.toString().getBytes(StandardCharsets.UTF_8));
        }
        // getResponseCode sends the request and waits for the reply; anything but 200 fails the
        // test.
        assertEquals(200, post.getResponseCode());
    }

    /** Lets the phone ask the station for its status a few more times. */
    private static void awaitPolls(VendorServer box, int more) throws InterruptedException {
        // Counts only polls made from now on. For example, with 4 polls so far and more = 3, it
        // waits for 7.
        int target = box.received("GET /jarvis/v1/event/{txnId}").size() + more;
        for (int i = 0; i < 300 && box.received("GET /jarvis/v1/event/{txnId}").size() < target; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
        // A timeout falls through to this check, which then fails.
        assertTrue(box.received("GET /jarvis/v1/event/{txnId}").size() >= target);
    }
}
