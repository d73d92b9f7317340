/*
 * Runs a camera photo test: it checks that the device has the camera feature, binds a preview and
 * a capture use case to the lifecycle owner, takes one photo after a delay and scores how many
 * sampled pixels lie far enough from black. Callers run preCondition, then initiateCamera, whose
 * provider callback on the main executor binds the use cases and schedules capturePhoto. Each
 * reported outcome goes out the same way: one DiagnoseResult through onPushData, then a
 * DiagnoState through onComplete. onPause drops the bindings and shuts the executor, and
 * startCamera makes a new executor so the test can start again.
 */
package in.dortavel.diagno.cam.tests.photo;

import B.G_2;
import B.T_2;
import B.l_2;
import B.q_2;
import B.u_2;

import D.d0;

import G.d_2;

import O5.a_2;

import Q.e_2;

import callback.ConstraintAnchor;

import android.annotation.SuppressLint;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Keep;
import androidx.camera.view.PreviewView;
import androidx.lifecycle.LifecycleOwner;

import util.PhotoCameraControllerXCompanion;

import com.google.gson.Gson;

import in.dortavel.diagno.cam.tests.CameraType;
import in.dortavel.diagno.core.controllers.BaseDiagnoseController;
import in.dortavel.diagno.core.data.result.DiagnoseResult;
import in.dortavel.diagno.core.data.result.ResultFailReason;
import in.dortavel.diagno.core.data.result.TestResultStatus;
import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.core.utils.log.CshLogger;

import java.io.File;
import java.util.HashMap;
import java.util.Random;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.capture2.CallbackHolder;

@Keep
public final class PhotoCameraControllerX extends BaseDiagnoseController {


	public static final PhotoCameraControllerXCompanion Companion = new PhotoCameraControllerXCompanion();
	private final Application application;
	private final LifecycleOwner lifecycleOwner;
	private final PreviewView previewView;
	private final String testKey;
	private final String resultKey;
	private final CameraType cameraType;
	private final Window mWindow;
	/**
	 * Threshold on the Euclidean RGB distance of a pixel from black, used in processResult.
	 */
	private final double getColorDistance;
	/**
	 * Percentage of sampled pixels that must be strictly exceeded for a pass; a percentage equal
	 * to it fails.
	 */
	private final int getCameraAccuracy;
	private final String uploadApi;
	private final Function1 onPushData;
	private final Function1 onComplete;
	/**
	 * Only a positive value arms the capture timeout; zero, the default of the shorter
	 * constructor, disables it.
	 */
	private final long testTimeoutInMilli;
	private e_2 cameraProvider;
	private T_2 preview;
	private G_2 imageCapture;
	/**
	 * Cleared at the start of each capture and read by the timeout check, which reports TIMEOUT if
	 * the flag is still false when the delay ends.
	 */
	public boolean photoCallbackCalled;
	private ExecutorService cameraExecutor;
	/**
	 * Starts at TRUE, and nothing in this class changes it, so observers of isSurfaceCreated only
	 * ever see TRUE.
	 */
	private final MutableStateFlow _isSurfaceCreated;
	private final StateFlow isSurfaceCreated;

	/**
	 * Filled with the screen size just before a result is built, then sent as a JSON string in
	 * that result.
	 */
	private final HashMap<String, Object> extraResult;
	private l_2 camera;

	public PhotoCameraControllerX(@NotNull Application application, @NotNull String resultKey, @NotNull String testKey,
								  double getColorDistance, int getCameraAccuracy, @Nullable String uploadApi, @NotNull CameraType cameraType,
								  @Nullable Window mWindow, @NotNull PreviewView previewView, @NotNull LifecycleOwner lifecycleOwner,
								  @NotNull Function1 onPushData, @NotNull Function1 onComplete) {
		// Delegates with a timeout of 0, so a controller built this way never reports TIMEOUT.
		this(application, resultKey, testKey, getColorDistance, getCameraAccuracy, uploadApi, cameraType,
				mWindow, previewView, lifecycleOwner, onPushData, onComplete, 0L);
	}

	public PhotoCameraControllerX(@NotNull Application application, @NotNull String resultKey,
								  @NotNull String testKey, double getColorDistance, int getCameraAccuracy,
								  @Nullable String uploadApi, @NotNull CameraType cameraType, @Nullable Window mWindow,
								  @NotNull PreviewView previewView, @NotNull LifecycleOwner lifecycleOwner,
								  @NotNull Function1 onPushData, @NotNull Function1 onComplete,
								  long testTimeoutInMilli) {
		this.application = application;
		this.resultKey = resultKey;
		this.testKey = testKey;
		this.getColorDistance = getColorDistance;
		this.getCameraAccuracy = getCameraAccuracy;
		this.uploadApi = uploadApi;
		this.cameraType = cameraType;
		this.mWindow = mWindow;
		this.previewView = previewView;
		this.lifecycleOwner = lifecycleOwner;
		this.onPushData = onPushData;
		this.onComplete = onComplete;
		this.testTimeoutInMilli = testTimeoutInMilli;
		this.cameraExecutor = Executors.newSingleThreadExecutor();
		this.extraResult = new HashMap();
		MutableStateFlow surfaceCreatedFlow = StateFlowKt.MutableStateFlow(Boolean.TRUE);
		this._isSurfaceCreated = surfaceCreatedFlow;
		this.isSurfaceCreated = surfaceCreatedFlow;
	}


	@SuppressLint("RestrictedApi")
	private final void startCamera() {
		// onPause shuts the executor down, so without this a restarted test would pass a dead
		// executor to the capture call.
		if (this.cameraExecutor.isShutdown()) {
			this.cameraExecutor = Executors.newSingleThreadExecutor();
		}
		e_2 providerInstance = e_2.g;
		d_2 providerFuture = com.bumptech.glide.c_2.cameraProviderFuture(this.application);
		Executor mainExecutor = androidx.core.content.ContextCompat.getMainExecutor(this.application);
		// bindCameraUseCases runs on the main thread only once the provider future completes.
		providerFuture.a(() -> bindCameraUseCases(providerFuture), mainExecutor);
	}


	@SuppressLint({"RestrictedApi"})
	private final void bindCameraUseCases(a_2 providerFuture) {
		try {
			// Any failure from here to the binding, including the future's own, is logged and
			// reported once as INITIALIZATION_ERROR.
			e_2 provider = (e_2) providerFuture.get();
			this.cameraProvider = provider;
			q_2 selector;
			// FRONT gets one selector and every other camera type, REAR_AF included, gets the
			// other.
			switch (this.cameraType) {
				case FRONT:
					selector = q_2.b;
					break;
				default:
					selector = q_2.c;
					break;
			}

			T_2 newPreview = new u_2(1).a();
			newPreview.B(this.previewView.getSurfaceProvider());
			this.preview = newPreview;
			y6.c_2 captureBuilder = new y6.c_2(3);
			((d0) captureBuilder.y).p(D.T_2.y, 1);
			this.imageCapture = captureBuilder.E();
			// Unbind previous use cases
			provider.f();
			// The use cases follow this lifecycle owner, and the returned handle is kept in camera
			// until onPause clears it.
			l_2 res = provider.c(this.lifecycleOwner, selector,
					this.preview, this.imageCapture);
			this.camera = res;
			// Delay photo capture
			this.previewView.postDelayed(() -> capturePhoto(), 1500L);

		} catch (Exception e) {
			CshLogger.INSTANCE.e("CameraControllerX", "Use case binding failed", e);
			fallback(ResultFailReason.INITIALIZATION_ERROR);
		}
	}


	private final void capturePhoto() {
		try {
			// Resetting first means a callback from an earlier capture cannot stop this capture's
			// timeout.
			this.photoCallbackCalled = false;
			File cacheDir = this.application.getCacheDir();
			// Each capture writes a new temp file named photo_diag…jpg in the app cache directory;
			// the file is handed to the capture callback together with this controller.
			File file = File.createTempFile("photo_diag", ".jpg", cacheDir);
			CallbackHolder outputOptions = new CallbackHolder(file);
			G_2 imageCapture = this.imageCapture;
			// After onPause imageCapture is null, so no photo is taken; a positive timeout still
			// fires and reports TIMEOUT because the flag stays false.
			if (imageCapture != null) {
				imageCapture.E(outputOptions, this.cameraExecutor,
						new ConstraintAnchor(29, this, file));
			}
			long timeoutMillis = this.testTimeoutInMilli;
			if (timeoutMillis > 0) {
				this.previewView.postDelayed(() -> fallbackIfNotCalled(this), timeoutMillis);
			}
		} catch (Throwable thrown) {
			// Checked exceptions such as the IOException from createTempFile escape unchanged
			// without a throws clause.
			throw sneakyThrow(thrown);
		}
	}

	private static final void fallbackIfNotCalled(PhotoCameraControllerX controller) {
		if (!controller.photoCallbackCalled) {
			controller.fallback(ResultFailReason.TIMEOUT);
		}
	}

	/**
	 * Always reports a FAIL carrying the reason and no extra data, then the Failed state; results
	 * go out before completion in every path.
	 */
	public final void fallback(@NotNull ResultFailReason reason) {
		this.onPushData.invoke(new DiagnoseResult(this.testKey, this.resultKey, new TestResultStatus.FAIL(reason), null, null, false, 56, null));
		this.onComplete.invoke(DiagnoState.Failed.INSTANCE);
	}

	public final void processResult(@NotNull byte[] data) {
		double colorDistance = this.getColorDistance;
		BitmapFactory.Options options = new BitmapFactory.Options();
		// Decodes the JPEG bytes; the pixel loop then reads the bitmap by coordinates.
		Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		Random random = new Random();
		int matchingCount = 0;
		int sampleCount = 0;
		// Sample pixels at random 5-9 px steps and count those farther from black than the colour distance
		for (int y = 0; y < height; y += random.nextInt(5) + 5) {
			// x restarts at 0 on each row and a new step is drawn on every pass, so the sample
			// grid differs between runs.
			for (int x = 0; x < width; x += random.nextInt(5) + 5) {
				int pixel = bitmap.getPixel(x, y);
				int red = pixel >> 16 & 0xff;
				int green = pixel >> 8 & 0xff;
				int blue = pixel & 0xff;
				// Example: a pixel with red 30, green 40 and blue 0 is sqrt(900 + 1600 + 0) = 50
				// from black, so it counts when getColorDistance is 40 but not when it is 50.
				if (Math.sqrt(blue * blue + (green * green + red * red)) > colorDistance) {
					matchingCount++;
				}
				sampleCount++;
			}
		}
		// Example: 120 matches out of 200 samples gives 60; a ratio of 59.9 percent truncates to
		// 59.
		int percentage = (int) ((float) matchingCount / sampleCount * 100);
		updateScreenDimensions();
		// With getCameraAccuracy 50, a percentage of 60 passes and 50 fails, and the onComplete
		// state below uses the same test.
		DiagnoseResult result = percentage > this.getCameraAccuracy
				? new DiagnoseResult(this.testKey, this.resultKey, TestResultStatus.SUCCESS.INSTANCE, null,
				new Gson().toJson(this.extraResult), false, 40, null)
				: new DiagnoseResult(this.testKey, this.resultKey, new TestResultStatus.FAIL(ResultFailReason.NONE), null,
				new Gson().toJson(this.extraResult), false, 40, null);
		this.onPushData.invoke(result);
		this.onComplete.invoke(percentage > this.getCameraAccuracy ? DiagnoState.Completed.INSTANCE : DiagnoState.Failed.INSTANCE);
	}

	public final boolean preCondition() {
		boolean featureExists;
		switch (this.cameraType) {
			case REAR:
			case REAR_AF:
				// REAR and REAR_AF both need only the generic camera feature; FRONT needs the
				// front camera feature.
				featureExists = this.application.getPackageManager().hasSystemFeature("android.hardware.camera");
				break;
			case FRONT:
				featureExists = this.application.getPackageManager().hasSystemFeature("android.hardware.camera.front");
				break;
			default:
				// Any other CameraType makes this method throw instead of returning false.
				throw new NoWhenBranchMatchedException();
		}
		// A missing feature is already reported here as NOT_SUPPORTED, so callers must not report
		// it again when this returns false.
		if (!featureExists) {
			this.onPushData.invoke(new DiagnoseResult(this.testKey, this.resultKey, new TestResultStatus.FAIL(ResultFailReason.NOT_SUPPORTED), null, null, false, 56, null));
			this.onComplete.invoke(DiagnoState.Failed.INSTANCE);
		}
		return featureExists;
	}

	public final void initiateCamera() {
		startCamera();
	}

	@NotNull
	public final StateFlow isSurfaceCreated() {
		return this.isSurfaceCreated;
	}


	private final void updateScreenDimensions() {
		WindowManager windowManager;
		Display defaultDisplay;
		DisplayMetrics metrics = new DisplayMetrics();
		Window window = this.mWindow;
		// If the window, its manager or its display is missing, the metrics keep the values of a
		// fresh DisplayMetrics and those are stored.
		if (!(window == null || (windowManager = window.getWindowManager()) == null || (defaultDisplay = windowManager.getDefaultDisplay()) == null)) {
			defaultDisplay.getMetrics(metrics);
		}
		this.extraResult.put("screen_width", metrics.widthPixels);
		this.extraResult.put("screen_height", metrics.heightPixels);
	}

	public final void onPause() {
		// Failures while detaching the surface or calling f() are only logged; the fields below
		// are cleared and the executor is shut down in every case.
		try {
			T_2 currentPreview = this.preview;
			if (currentPreview != null) {
				currentPreview.B(null);
			}
			e_2 provider = this.cameraProvider;
			if (provider != null) {
				provider.f();
			}
		} catch (Exception e) {
			CshLogger.INSTANCE.e("CameraControllerX", "Unbind failed", e);
		}
		// Clearing imageCapture makes any capture still scheduled do nothing.
		this.imageCapture = null;
		this.preview = null;
		this.camera = null;
		this.cameraProvider = null;
		this.cameraExecutor.shutdown();
	}

	// Rethrows checked exceptions without declaring them
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast is erased at runtime, so the original throwable is thrown as it is; the
		// RuntimeException return type only lets callers write throw.
		throw (T) thrown;
	}

	// The delayed capture as CameraPauseTask kind 2 runs it.
	public static void capturePhotoCallback(PhotoCameraControllerX controller) {
		controller.capturePhoto();
	}

	// The timeout fallback as CameraPauseTask kind 3 runs it.
	public static void onCaptureTimeout(PhotoCameraControllerX controller) {
		fallbackIfNotCalled(controller);
	}

	// Once the provider future is done: its use cases are unbound and the controller drops its own.
	public static void unbindCamera(d_2 providerFuture, PhotoCameraControllerX controller) {
		((e_2) providerFuture.get()).f();
		// onPause then calls f() again on cameraProvider if it is still set, clears the fields and
		// shuts down the executor.
		controller.onPause();
	}
}
