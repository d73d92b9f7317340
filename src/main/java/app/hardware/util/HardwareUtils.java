package app.hardware.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.PowerManager;
import android.util.Size;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.n_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import com.google.zxing.common.BitMatrix;
import in.dortavel.diagno.core.hardware.HardwareItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.List;
import in.dortavel.cec.app.R;

/**
 * Network and power checks, parcel and bitmap helpers, and the small hardware screen parts.
 */
public final class HardwareUtils {
    private static final long SPLASH_MILLIS = 2000L;
    // Made through the fragment factory by name, so that these helpers (which the parcel models
    // use) don't compile against the whole diagnostics screen.
    private static final String DIAGNO_FRAGMENT = "app.dravonor.DiagnoFragment";

    private HardwareUtils() {
    }

    private static NetworkCapabilities capabilities(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return null;
        }
        Network network = manager.getActiveNetwork();
        return network == null ? null : manager.getNetworkCapabilities(network);
    }

    /** True when the active network offers internet. */
    public static boolean isNetworkConnected(Context context) {
        NetworkCapabilities caps = capabilities(context);
        return caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    /** True when the active network offers internet and the system has validated it. */
    public static boolean hasValidInternetAccess(Context context) {
        NetworkCapabilities caps = capabilities(context);
        return caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
    }

    /** False while battery saver is on. */
    public static boolean isNotPowerSaving(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return powerManager == null || !powerManager.isPowerSaveMode();
    }

    /** Writes a present nullable int: the flag 1, then the value. */
    /**
     * The largest JPEG output size, in pixels, of each camera whose lens faces the given way
     * (CameraCharacteristics.LENS_FACING_FRONT or LENS_FACING_BACK), in camera id order.
     */
    public static List<Long> getOutputSizesForFacing(int facing, Context context) {
        List<Long> pixels = new ArrayList<>();
        CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        if (manager == null) {
            return pixels;
        }
        try {
            for (String id : manager.getCameraIdList()) {
                CameraCharacteristics characteristics = manager.getCameraCharacteristics(id);
                Integer lensFacing = characteristics.get(CameraCharacteristics.LENS_FACING);
                StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                if (lensFacing == null || lensFacing != facing || map == null) {
                    continue;
                }
                Size[] sizes = map.getOutputSizes(ImageFormat.JPEG);
                long largest = 0L;
                for (Size size : sizes == null ? new Size[0] : sizes) {
                    largest = Math.max(largest, (long) size.getWidth() * size.getHeight());
                }
                if (largest > 0L) {
                    pixels.add(largest);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pixels;
    }

    public static void writeNullableInt(Parcel dest, Integer value) {
        dest.writeInt(1);
        dest.writeInt(value.intValue());
    }

    public static String joinWithPipe(String... values) {
        return String.join("|", values);
    }

    /** Black and white bitmap of a QR matrix. */
    public static Bitmap toBitmap(BitMatrix matrix) {
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /** Photo picker request for images only. */
    public static PickVisualMediaRequest createPickerRequest() {
        return new PickVisualMediaRequest.Builder()
                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                .build();
    }

    /** Shows the diagnostics screen in the activity's container. */
    public static void showHardwareFragment(FragmentActivity activity, ViewModel diagnoViewModel, int containerViewId,
                                            String deviceName) {
        Fragment fragment = activity.getSupportFragmentManager().getFragmentFactory()
                .instantiate(activity.getClassLoader(), DIAGNO_FRAGMENT);
        Bundle bundle = new Bundle();
        bundle.putString("device_name", deviceName);
        bundle.putBoolean("qc_mode", false);
        bundle.putParcelableArray("hardware_list", hardwarelist.HardwareListKt.getAllHardware(activity,
                ((in.dortavel.diagno.diagno.viewmodel.DiagnoViewModel) diagnoViewModel).getAllTest()).toArray(new HardwareItem[0]));
        fragment.setArguments(bundle);
        activity.getSupportFragmentManager().beginTransaction()
                .replace(containerViewId, fragment)
                .commit();
    }

    /** One hardware row: its title, or the hardware name without one. */
    public static void drawHardwareItemRow(HardwareItem item, Composer composer, int changed) {
        String title = item.getTitle();
        ((n_2) composer).recordText(title != null ? title : item.getId().name());
    }

    /** One bullet line of a hardware hint. */
    public static void drawBulletPoint(int hardwareType, String title, Composer composer, int changed) {
        ((n_2) composer).recordText("\u2022 " + title);
    }

    /** The splash content: after a short pause it moves on to home, once per composition site. */
    public static void showAnimatedContent(Function0<Unit> navigateToHome, Composer composer, int changed) {
        Object started = composer.rememberedValue();
        if (!Boolean.TRUE.equals(started)) {
            composer.updateRememberedValue(Boolean.TRUE);
            new Handler(Looper.getMainLooper()).postDelayed(navigateToHome::invoke, SPLASH_MILLIS);
        }
    }

    /**
     * CallbackToFutureAdapter.getFuture: the future the resolver's completer finishes, as the
     * camera code holds it (its delegate readable as future).
     */
    public static app.futures.FutureTask executeAsync(androidx.concurrent.futures.CallbackToFutureAdapter.Resolver resolver) {
        return new app.futures.FutureTask(androidx.concurrent.futures.CallbackToFutureAdapter.getFuture(resolver));
    }

    /** The loading animation: the composition drawn at the progress its animation state holds. */
    public static void showLottieLoader(com.airbnb.lottie.LottieComposition composition, animation.AnimationState animationState,
                                        androidx.compose.runtime.k_2 composer, int changed) {
        common.FloatRounder.LottieAnimation(composition, animationState::getValue, null, null, composer, changed, 0, 0);
    }

    /**
     * The hardware pre-check screen. Without a given view model it takes the store owner's. On
     * first composition the view model restores the saved SDK state, reads its hardware list and
     * starts watching for its close request, which runs onDismiss. Each required accessory gets a
     * row, then "Start diagnosis" starts the run.
     */
    public static void drawHardwareScreen(in.dortavel.diagno.diagno.hardware.HardwareViewModel hardwareViewModel,
            in.dortavel.diagno.diagno.viewmodel.DiagnoViewModel diagnoViewModel, in.dortavel.diagno.core.viewmodels.ResultViewModel resultViewModel,
            Function0<Unit> onDismiss, Composer composer, int changed) {
        n_2 impl = (n_2) composer;
        Context context = (Context) impl.k(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.b);
        in.dortavel.diagno.diagno.hardware.HardwareViewModel model = hardwareViewModel;
        if (model == null) {
            androidx.lifecycle.ViewModelStoreOwner owner = androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 6);
            if (owner == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            model = new androidx.lifecycle.ViewModelProvider(owner).get(in.dortavel.diagno.diagno.hardware.HardwareViewModel.class);
        }
        in.dortavel.diagno.diagno.hardware.HardwareViewModel screenModel = model;
        Object started = composer.rememberedValue();
        if (!(started instanceof androidx.compose.runtime.RememberObserver)) {
            screenModel.restoreState(diagnoViewModel, resultViewModel, context);
            screenModel.init(context);
            kotlinx.coroutines.flow.FlowCollector<Object> closeRequest = (value, continuation) -> {
                onDismiss.invoke();
                return Unit.INSTANCE;
            };
            kotlinx.coroutines.Job collector = kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(screenModel),
                    kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                    (scope, continuation) -> screenModel.getShouldDismiss().collect(closeRequest, (kotlin.coroutines.Continuation) continuation));
            composer.updateRememberedValue(closeCollector(collector));
        }
        app.dispatch.HardwareState state = (app.dispatch.HardwareState) androidx.compose.runtime.u_2.l(screenModel.getHardwareState(), composer).getValue();
        for (Object item : state.hardwareItems) {
            drawHardwareItemRow((HardwareItem) item, composer, 0);
        }
        impl.startClickable(() -> {
            screenModel.onRunDiagnostics(context);
            return Unit.INSTANCE;
        });
        // start_diagnosis_title
        impl.recordText(context.getString(R.string.start_diagnosis_title));
        impl.endClickable();
    }

    /** Holds the close-request collector while the screen is composed and cancels it when it leaves. */
    private static androidx.compose.runtime.RememberObserver closeCollector(kotlinx.coroutines.Job job) {
        return new androidx.compose.runtime.RememberObserver() {
            @Override
            public void onRemembered() {
            }

            @Override
            public void onForgotten() {
                job.cancel((java.util.concurrent.CancellationException) null);
            }

            @Override
            public void onAbandoned() {
                job.cancel((java.util.concurrent.CancellationException) null);
            }
        };
    }

    /**
     * The panel that ResultComparator kind 3 composes again on restart. Nothing in the tree
     * constructs that kind or says what the panel holds, so it is a restartable group that shows
     * nothing.
     */
    public static void drawInfoPanel(Composer composer, int changed) {
        n_2 impl = (n_2) composer;
        impl.U(-1517226950);
        androidx.compose.runtime.s0_2 scope = impl.r();
        if (scope != null) {
            scope.d = new app.binding2.ResultComparator(3);
        }
    }

    /**
     * The composable that HardwareActionLambda mode 0 composes again on restart. Nothing in the tree
     * constructs that mode or says what it holds, so, like drawInfoPanel, it is a restartable group
     * that shows nothing.
     */
    public static void bindActivityHost(Composer composer, int changed) {
        n_2 impl = (n_2) composer;
        impl.U(-1517226951);
        androidx.compose.runtime.s0_2 scope = impl.r();
        if (scope != null) {
            scope.d = new app.dispatch.HardwareActionLambda(changed, 0);
        }
    }
}
