/*
 * Gathers many small adapters into one holder type: each constructor stores a value and a kind,
 * and each interface method works on that value, so a holder must be used through the methods that
 * match how it was built. Image-capture options pass through initImageCaptureOptions, and
 * createImageCapture or getUseCaseConfig later snapshot them into a config. The static
 * parsePathData turns path text into drawing nodes, using a holder's float[] as a growable
 * argument buffer that it may replace. convertPointerInputs keeps per-pointer state in a holder's
 * LongSparseArray between calls, while the test callbacks forward events to fragments and view
 * models and drive their timers, dialogs and result lists.
 */
package app.ui.adapters;

import app.collector.CollectorCallback;
import app.collector.FlowCall;

import app.cec.screens.ConfigTag;

import androidx.camera.core.ImageCapture;

import app.cec.screens.Empty;

import app.cec.screens.FlashMode;

import drag.DragCalibrationFragment;
import app.diagno.multitouch.ButtonClick;
import app.diagno.multitouch.MultitouchFragment;
import speaker.FrequencyTestFragment;
import app.ui.transition.OneplusSetupController;

import animation.FloatSpec;
import animation.ResultCallback;
import animation.Spring;

import kotlin.collections.ArraysKt;

import cache.DefectClickHandler;

import calls.CallLambda;

import app.core.UseCaseConfigBuilder;

import app.core.UseCaseConfig;

import app.core.CaptureType;

import app.core.ReadableConfig;

import camera.CaptureConfigBuilder;

import camera.ImageCaptureKeys;

import camera.ConfigUtils;


import app.core.MutableOptions;

import camera.Request;

import app.core.OptionsSnapshot;

import camera.CameraQuirks;

import app.cec.screens.ConfigBuilder;

import app.core.ConfigOption;

import captureconfig.ExecutorKeys;
import captureconfig.OptionKeys;

import androidx.collection.internal.RuntimeHelpersKt;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;
import androidx.concurrent.futures.CallbackToFutureAdapter.Resolver;

import androidx.core.util.Consumer;

import crashlytics.CrashHandlerTask;
import crashlytics.CrashlyticsController;
import crashlytics.CrashlyticsUtils;

import diagno.deviceinfo.callback.DeviceInfoListener;

import app.task.serial.SerialExecutor;

import app.concurrent.ForwardingFuture;
import futures.ListFuture;

import app.diagnostic.multimedia.Listener;

import coil.memory.WeakMemoryCache;

import app.capture2.CallbackHolder;

import pointerinput.PointerChange;
import pointerinput.PointerEventData;
import pointerinput.PointerPosition;


import settings.SettingsProvider;

import tasks.TaskImpl;


import utils.FloatRounder;

import vector.ArcTo;

import vector.CloseNodes;

import vector.CubicTo;

import vector.HorizontalTo;

import vector.LineTo;

import vector.MoveTo;

import vector.QuadTo;

import vector.SmoothCubicTo;

import vector.SmoothQuadTo;

import vector.VerticalTo;

import vector.RelativeArcTo;

import vector.RelativeCubicTo;

import vector.RelativeHorizontalTo;

import vector.RelativeLineTo;

import vector.RelativeMoveTo;

import vector.RelativeQuadTo;

import vector.RelativeSmoothCubicTo;

import vector.RelativeSmoothQuadTo;

import vector.RelativeVerticalTo;

import vector.PathConstants;

import viewstate.ViewState;

import logging.AppLog;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.media.Image;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.Rational;
import android.util.Size;
import android.view.MenuItem;
import android.view.View;
import android.view.autofill.AutofillManager;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.d1_2;
import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk;
import androidx.compose.ui.platform.AndroidComposeView;
import androidx.profileinstaller.ProfileInstallReceiver;

import coil.memory.MemoryCache;

import in.dortavel.cdp.common.listener.OnResultcompleted;
import in.dortavel.cec.app.common.api.response.PasscodeVerificationResponse;
import in.dortavel.cec.app.ui.composescreen.homeScreen.HomeViewModel;
import in.dortavel.diagno.core.data.models.PrinoLiaData;
import in.dortavel.diagno.core.timer.CshTimerCallback;
import in.dortavel.diagno.core.utils.player.FrequencyPlayerCallback;
import in.dortavel.diagno.display.tests.multitouch.CalibrationTestListener;
import in.dortavel.diagno.display.tests.multitouch.MultitouchTestListener;
import in.dortavel.diagno.display.ui.tests.multitouchquick.CshQuickMultitouchFragment;
import in.dortavel.diagno.display.ui.tests.oneplus.deviceInfo.model.DeviceInfoResponse;
import in.dortavel.diagno.ui.base.dialogs.AlertDialogHelper;

import java.lang.reflect.Type;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeoutException;

import javax.inject.Provider;

import kotlin.jvm.functions.Function1;

import flow.LambdaFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import androidx.appcompat.view.menu.MenuBuilder.Callback;

import androidx.appcompat.view.menu.MenuBuilder;

import retrofit2.Call;
import retrofit2.CallAdapter;
import in.dortavel.cec.app.R;

/**
 * Holds one value whose type depends on the constructor that built it, with kind recording that
 * choice. Each interface method casts value to the type it needs, so calling it on a holder built
 * for another purpose throws ClassCastException. attachCompleter and the player callbacks (kind 22) read kind.
 */
public class MultiTypeHolder implements ConfigBuilder, UseCaseConfigBuilder, DefectClickHandler, Request, Resolver, Provider, CshTimerCallback, MultitouchTestListener,
        CalibrationTestListener, CallAdapter, DeviceInfoListener, Listener, OnResultcompleted, FrequencyPlayerCallback, ResultCallback, Callback {
    public static volatile MultiTypeHolder sInstance;
    /**
     * The runtime type must match whichever method is called on this holder; constructors set it,
     * and parsePathData may swap a float[] value for a larger array.
     */
    public Object value;
    /**
     * Tag set by each constructor: 3 for image-capture options, 4 for the lambda constructor, 6
     * for application meta-data, 8 for the long list, 13 for the quirk lookup, 26 for the spring,
     * and the caller's own number for the generic constructors.
     */
    public int kind;

    /**
     * Lets the caller pair any kind with any value, so the caller must keep them consistent, for
     * example kind 9 with a ForwardingFuture for attachCompleter, or 22 for a player listener
     * whose callbacks do nothing.
     */
    public MultiTypeHolder(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    /**
     * The cast requires the function to be a Lambda subclass; any other Function1 implementation
     * throws ClassCastException here.
     */
    public MultiTypeHolder(Function1 recursionCallback) {
        kind = 4;
        this.value = (Lambda) recursionCallback;

    }

    /**
     * The third Spring argument is fixed at 0.01f; get(int) later hands this Spring back whatever
     * index is asked for.
     */
    public MultiTypeHolder(float stiffness, float dampingRatio) {
        kind = 26;
        value = new Spring(stiffness, dampingRatio, 0.01f);
    }


    /**
     * Kind is not set here; initImageCaptureOptions sets it to 3 and throws if the options already
     * name a target class other than ImageCapture.
     */
    public MultiTypeHolder(MutableOptions opts) {
        initImageCaptureOptions(opts);
    }


    /**
     * The event type doubles as the kind and also picks the starting value, so the value's type
     * follows from the number passed.
     */
    public MultiTypeHolder(int eventType) {
        kind = eventType;

        switch (eventType) {
            case 3:
                // Starts from a fresh option set, so the target class check always passes and a
                // new target name is always generated.
                initImageCaptureOptions(MutableOptions.create());
                return;

            case 27:
                // Kind 27 is the map convertPointerInputs reads and updates, keyed by pointer id,
                // so one holder must be kept for the lifetime of the input stream it tracks.
                value = new androidx.collection.LongSparseArray();
                return;

            default:
                // Every other event type gets an empty HashSet, for example 5 or 12.
                value = new HashSet<>();
                return;
        }
        }






    /**
     * Stores whatever the quirk lookup returns for IncorrectJpegMetadataQuirk; the cast accepts
     * null, so a holder built here may hold null.
     */
    public MultiTypeHolder(CameraQuirks quirks) {
        kind = 13;
        value = (IncorrectJpegMetadataQuirk) quirks.find(IncorrectJpegMetadataQuirk.class);
    }

    /**
     * Only the kind is recorded: the flag is ignored and value stays null.
     */
    public MultiTypeHolder(int type, boolean flag) {
        kind = type;

    }

    // Shared by the MutableOptions constructor and the kind 3 constructor.
    private void initImageCaptureOptions(MutableOptions opts) {
        // Kind is written first, so both the MutableOptions constructor and the kind 3 path end up
        // tagged 3.
        kind = 3;
        value = opts;

        ConfigOption targetClassOption = OptionKeys.OPTION_TARGET_CLASS;
        Object targetNameValue = null;
        Object targetClassValue = null;
        try {
            // Any IllegalArgumentException from the lookup leaves targetClassValue null, so the
            // check below treats the option as unset.
            targetClassValue = opts.retrieveOption(targetClassOption);
        } catch (IllegalArgumentException e) {
        }
        Class targetClass = (Class) targetClassValue;
        // A null or ImageCapture target class passes; any other class throws before any option is
        // written, so the caller's options are left untouched on failure.
        if (targetClass != null && !targetClass.equals(ImageCapture.class)) {
            throw new IllegalArgumentException(
                    "Invalid target class configuration for " + this + ": " + targetClass);
        }

        ((MutableOptions) value).insertOption(UseCaseConfig.OPTION_CAPTURE_TYPE, CaptureType.IMAGE_CAPTURE);
        // Capture type and target class are written unconditionally, overwriting whatever the
        // caller set for them.
        MutableOptions captureOptions = (MutableOptions) value;
        captureOptions.insertOption(OptionKeys.OPTION_TARGET_CLASS, ImageCapture.class);
        ConfigOption targetNameOption = OptionKeys.OPTION_TARGET_NAME;
        try {
            targetNameValue = captureOptions.retrieveOption(targetNameOption);
        } catch (IllegalArgumentException e) {
        }
        // A caller-supplied target name is kept; otherwise one is made from the canonical class
        // name and a random UUID, such as "androidx.camera.core.ImageCapture-" followed by the
        // UUID text, so two holders never share a generated name.
        if (targetNameValue == null) {
            String targetName = ImageCapture.class.getCanonicalName() + "-" + UUID.randomUUID();
            ((MutableOptions) value).insertOption(OptionKeys.OPTION_TARGET_NAME, targetName);
        }
    }

    /**
     * The value must be a Consumer; the result goes to it without any check.
     */
    public void onResult(Object result) {
        ((Consumer) value).accept(result);
    }

    /**
     * The value must be an ActionMenuView; the callback is fetched from it on each call, so a
     * later change to it takes effect at once.
     */
    @Override
    public void onMenuModeChange(MenuBuilder menu) {
        // Forwards only when the menu builder callback is set; otherwise the change is dropped.
        Callback callback = d1_2.menuBuilderCallback((ActionMenuView) value);
        if (callback != null) {
            callback.onMenuModeChange(menu);
        }
    }

    /**
     * A null response fails the Kotlin null check before the controller is touched; success
     * forwards the overall result and the map, while onDeviceInfoError sends -4 and a null map to
     * the same controller.
     */
    @Override
    public void onDeviceInfo(DeviceInfoResponse infoResponse) {
        Intrinsics.checkNotNullParameter(infoResponse, "infoResponse");
        ((OneplusSetupController) value).deliverResult(infoResponse.getOverAllResult(), infoResponse.getMap());
    }

    /**
     * Fills in the input format, freezes the options into a CaptureConfigBuilder, validates it and
     * builds the ImageCapture, then sets the crop ratio and checks the IO executor and flash mode;
     * a failing check throws after construction, so the new object is dropped and the exception
     * reaches the caller.
     */
    public ImageCapture createImageCapture() {
        MutableOptions opts = (MutableOptions) value;
        ConfigOption bufferFormatOption = CaptureConfigBuilder.OPTION_BUFFER_FORMAT;
        Object screenFlash = null;
        Object bufferFormat = null;
        try {
            bufferFormat = opts.retrieveOption(bufferFormatOption);
        } catch (IllegalArgumentException e) {
        }
        Integer bufferFormatValue = (Integer) bufferFormat;
        // An explicit buffer format wins and is copied as the input format; only when it is absent
        // does the output format decide.
        if (bufferFormatValue != null) {
            opts.insertOption(ImageCaptureKeys.OPTION_INPUT_FORMAT, bufferFormatValue);
        } else {
            ConfigTag defaultConfig = ImageCapture.DEFAULT_CONFIG;
            ConfigOption outputFormatOption = CaptureConfigBuilder.OPTION_OUTPUT_FORMAT;
            Object outputFormat = null;
            try {
                outputFormat = opts.retrieveOption(outputFormatOption);
            } catch (IllegalArgumentException e) {
            }
            // Only an output format equal to 1 selects input format 4101 together with the HDR
            // dynamic range; any other value, including an absent one, gives 256, so an empty
            // option set ends up with 256.
            if (Objects.equals(outputFormat, Integer.valueOf(1))) {
                opts.insertOption(ImageCaptureKeys.OPTION_INPUT_FORMAT, 4101);
                opts.insertOption(ImageCaptureKeys.OPTION_INPUT_DYNAMIC_RANGE, FlashMode.HDR_RANGE);
            } else {
                opts.insertOption(ImageCaptureKeys.OPTION_INPUT_FORMAT, 256);
            }
        }
        // The snapshot is taken after the input format is written, so the config sees it; options
        // inserted into opts after this line would not reach the ImageCapture.
        CaptureConfigBuilder config = new CaptureConfigBuilder(OptionsSnapshot.from(opts));
        ConfigUtils.validateConfig(config);
        ImageCapture imageCapture = new ImageCapture(config);
        ConfigOption resolutionOption = ConfigUtils.OPTION_TARGET_RESOLUTION;
        Object resolutionValue = null;
        try {
            resolutionValue = opts.retrieveOption(resolutionOption);
        } catch (IllegalArgumentException e) {
        }
        Size resolution = (Size) resolutionValue;
        if (resolution != null) {
            // A target resolution of 640 by 480 gives new Rational(640, 480); with no resolution
            // the crop ratio is left as the constructor set it.
            imageCapture.cropAspectRatio = new Rational(resolution.getWidth(), resolution.getHeight());
        }
        ConfigOption ioExecutorOption = ExecutorKeys.OPTION_IO_EXECUTOR;
        // The default comes from com.bumptech.glide.d_2.N() and survives only if the option lookup
        // throws; a present option replaces it even when it holds null.
        Object ioExecutor = com.bumptech.glide.d_2.N();
        try {
            ioExecutor = opts.retrieveOption(ioExecutorOption);
        } catch (IllegalArgumentException e) {
        }

        // The resolved executor is checked here, so a null one fails with the given message.
        FloatRounder.checkNotNull(
                (Executor) ioExecutor,
                "The IO executor can't be null");
        ConfigOption flashModeOption = CaptureConfigBuilder.OPTION_FLASH_MODE;
        // Presence is tested on the option map directly, so the retrieveOption call inside cannot
        // hit the missing-key case; when the key is absent no flash check is made at all.
        if (opts.options.containsKey(flashModeOption)) {
            Integer flashMode = (Integer) opts.retrieveOption(flashModeOption);
            // Accepted modes are 0 to 3; a stored null is rejected too, and its message then reads
            // "null".
            if (flashMode == null || flashMode.intValue() != 0 && flashMode.intValue() != 1 && flashMode.intValue() != 3
                    && flashMode.intValue() != 2) {
                throw new IllegalArgumentException(
                        "The flash mode is not allowed to set: " + flashMode);
            }
            // Mode 3 is accepted only with a non-null screen flash option, as the error text names
            // it FLASH_MODE_SCREEN.
            if (flashMode.intValue() == 3) {
                ConfigOption screenFlashOption = CaptureConfigBuilder.OPTION_SCREEN_FLASH;
                try {
                    screenFlash = opts.retrieveOption(screenFlashOption);
                } catch (IllegalArgumentException e) {
                }
                if (screenFlash == null) {
                    throw new IllegalArgumentException(
                            "The flash mode is not allowed to set to FLASH_MODE_SCREEN"
                                    + " without setting ScreenFlash");
                }
            }
        }

        return imageCapture;
    }



    /**
     * The three plane accessors assume the value is an Image.Plane and return its buffer and
     * strides as they are.
     */
    public ByteBuffer getBuffer2() {
        return ((Image.Plane)value).getBuffer();
    }

    public int getPixelStride2() {
        return ((Image.Plane) value).getPixelStride();
    }

    public int getRowStride2() {
        return ((Image.Plane)value).getRowStride();
    }

    /**
     * Reads the Bundle from the Context constructor; returning null for a missing key lets the
     * caller tell "unset" apart from an explicit false.
     */
    public Boolean getFirebaseSessionsEnabled() {
        Bundle metaData = (Bundle) value;
        if (metaData.containsKey("firebase_sessions_enabled")) {
            return metaData.getBoolean("firebase_sessions_enabled");
        }
        return null;
    }

    public void notifyViewVisibility(View view, int virtualId, boolean isVisible) {
        // AutofillManager.notifyViewVisibilityChanged with a virtual id exists from API 27, so on
        // older devices the call is skipped silently.
        if (Build.VERSION.SDK_INT >= 27) {
            ((AutofillManager) value).notifyViewVisibilityChanged(view, virtualId, isVisible);
        }
    }

    /**
     * Holds the controller's monitor for the whole handling, including the wait, so uncaught
     * exceptions from several threads are processed one at a time on the same controller.
     */
    public void handleUncaughtException(final SettingsProvider settingsProvider, final Thread thread, final Throwable ex) {
        final CrashlyticsController crashlyticsController = (CrashlyticsController) value;
        synchronized (crashlyticsController) {
            final String s = "Handling uncaught exception \"" + ex + "\" from thread " + thread.getName();
            // Level 3 is Log.DEBUG, so the line is written only when debug logging is on for that
            // tag.
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", s, null);
            }
            final long currentTimeMillis = System.currentTimeMillis();
            final SerialExecutor executor = crashlyticsController.backgroundWorker.executor;
            final CrashHandlerTask callable = new CrashHandlerTask(crashlyticsController, currentTimeMillis, ex, thread, settingsProvider);
            TaskImpl task;
            synchronized (executor.lock) {
                // The task is chained onto the executor's tail and stored back as the new tail
                // under the executor's lock, so it runs after everything already queued and
                // anything queued later waits for it.
                task = executor.tail = executor.tail.continueWith(executor.executor, new Empty(26, callable));
            }
            try {
                // Blocks the crashing thread until the task finishes or the wait times out; every
                // exception is logged and swallowed so this method always returns to its caller.
                CrashlyticsUtils.await(task);
            } catch (TimeoutException ex2) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null);
            } catch (Exception ex3) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", ex3);
            }
        }
    }


    /**
     * The value must be the kind 27 LongSparseArray, which remembers each pointer's last down
     * state between calls. Each pointer in pointers.value becomes one PointerChange pairing
     * current data with the previous uptime, position and down flag. Example: pointer 5 down at
     * uptime 100 is stored; the next event at 116 gets previous uptime 100 and previous down true;
     * when it lifts its entry is removed, so a later pointer 5 starts fresh.
     */
    public ViewState convertPointerInputs(CallbackHolder pointers, AndroidComposeView composeView) {
        final androidx.collection.LongSparseArray previousPositionOnScreen = (androidx.collection.LongSparseArray) value;
        final List pointerList;
        // Sized to the pointer count, since each input adds exactly one change keyed by its id.
        final androidx.collection.LongSparseArray changes = new androidx.collection.LongSparseArray((pointerList = (List) pointers.value).size());
        final int size = ((Collection) pointerList).size();
        for (int i = 0; i < size; ++i) {
            final PointerEventData pointerInputEventData = (PointerEventData) pointerList.get(i);
            final long id = pointerInputEventData.id;
            final PointerPosition previous = (PointerPosition) previousPositionOnScreen.get(id);
            long previousUptime;
            long previousPosition;
            boolean previousDown;
            // A pointer seen for the first time reports its own uptime and position as the
            // previous ones and was not down before.
            if (previous == null) {
                previousUptime = pointerInputEventData.uptime;
                previousPosition = pointerInputEventData.position;
                previousDown = false;
            }
            else {
                previousUptime = previous.uptime;
                previousDown = previous.down;
                // The previous position is derived from the stored screen position through
                // composeView.G, not copied from the earlier event's local position.
                previousPosition = composeView.G(previous.positionOnScreen);
            }
            final long pointerId = pointerInputEventData.id;
            changes.put(pointerId, new PointerChange(pointerId, pointerInputEventData.uptime, pointerInputEventData.position, pointerInputEventData.down, pointerInputEventData.pressure, previousUptime, previousPosition, previousDown, pointerInputEventData.type, pointerInputEventData.historical, pointerInputEventData.scrollDelta, pointerInputEventData.originalEventPosition));
            final boolean down = pointerInputEventData.down;
            // Only pointers still down are remembered; an up event drops the entry so the next
            // sighting of that id counts as a new pointer.
            if (down) {
                previousPositionOnScreen.put(id, new PointerPosition(down, pointerInputEventData.uptime, pointerInputEventData.positionOnScreen));
            }
            else {
                previousPositionOnScreen.remove(id);
            }
        }
        return new ViewState(changes, pointers);
    }

    /**
     * The same Retrofit call is passed both to the CallLambda that backs the LambdaFlow and to the
     * CollectorCallback, and the pair is returned as a FlowCall; a null call fails the Kotlin null
     * check first.
     */
    @Override
    public Object adapt(Call call) {
        Intrinsics.checkNotNullParameter(call, "call");
        CallLambda body = new CallLambda(call, null, 8);
        LambdaFlow flow = new LambdaFlow(body);
        CollectorCallback callback = new CollectorCallback(call, null);
        return new FlowCall(flow, callback);
    }

    @Override
    public Object get() {
        // The value must be a Provider of a Context; a fresh Context is asked for its package name
        // on every call.
        String packageName = ((Context) ((Provider) value).get()).getPackageName();
        // A null package name throws NullPointerException with the provider-style message instead
        // of being returned.
        if (packageName == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return packageName;
    }

    /**
     * The value must be a WeakMemoryCache; each bitmap is stored with the size reported by
     * FloatRounder.getAllocationSize, together with the key and extras map.
     */
    @Override
    public void onBitmapCached(MemoryCache.Key key, Bitmap bitmap, Map map) {
        WeakMemoryCache memoryCache = (WeakMemoryCache) value;
        memoryCache.set(key, bitmap, map, FloatRounder.getAllocationSize(bitmap));
    }

    public void onStateChanged(int statusCode) {

    }


    /**
     * The toolbar's menu providers get the item first, and only if they return false does its item
     * click listener get it (an action bar's passes it on with feature id 0). Returns false when
     * there is no listener or neither handles the item.
     */
    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        ActionMenuView.OnMenuItemClickListener itemClickListener = d1_2.menuItemClickListener((ActionMenuView) value);
        if (itemClickListener != null) {
            // The ActionMenuView's item click listener must be a d1_2, or this cast throws.
            Toolbar toolbar = (Toolbar) ((d1_2) itemClickListener).target;
            boolean handled;
            if (d1_2.menuHostItemSelected(toolbar, item)) {
                handled = true;
            } else {
                Toolbar.OnMenuItemClickListener menuItemClickListener = d1_2.toolbarItemClickListener(toolbar);
                handled = menuItemClickListener != null
                        ? menuItemClickListener.onMenuItemClick(item)
                        : false;
            }
            if (handled) {
                return true;
            }
        }
        return false;
        }

    /**
     * Returns the live MutableOptions, not a snapshot, so writes through the returned config
     * change this holder's options; getUseCaseConfig, by contrast, freezes a copy.
     */
    @Override
    public ReadableConfig getMutableConfig() {
        return (MutableOptions) value;
    }

    /**
     * The value must be a CshQuickMultitouchFragment; the flag is passed on unchanged.
     */
    @Override
    public void onChangeMtItemVisibility(boolean isVisible) {
        ((CshQuickMultitouchFragment)value).setMtUiItemVisibility(isVisible);
    }

    /**
     * The value must be a MultitouchFragment; the dismissal goes to its calibration listener only
     * when one is set.
     */
    @Override
    public void onDismissed() {
        CalibrationTestListener listener = ((MultitouchFragment) value).calibrationListener;
        if (listener != null) {
            listener.onDismissed();
        }
    }

    /**
     * Same forwarding as onDismissed, to the same optional listener.
     */
    @Override
    public void onDoneCalibrationTest() {
        CalibrationTestListener listener = ((MultitouchFragment) value).calibrationListener;
        if (listener != null) {
            listener.onDoneCalibrationTest();
        }
    }

    /**
     * Parses path text into drawing nodes: each command letter is followed by numbers, which are
     * grouped by the command's argument count. pathParser.value must be a float[] of length at
     * least one; it is the argument buffer, grown by doubling and left in the holder for reuse.
     * Example: "M10,20 30,40z" gives MoveTo(10,20), LineTo(30,40) and CLOSE.
     */
    public static ArrayList parsePathData(String pathData, MultiTypeHolder pathParser) {
        ArrayList list = new ArrayList<>();
        int end = pathData.length();
        int start;
        // Trims every character at or below the space code from both ends; text made only of such
        // characters yields an empty list.
        for (start = 0; start < end && Intrinsics.compare(pathData.charAt(start), 32) <= 0; start++) {}
        for (; end > start && Intrinsics.compare(pathData.charAt(end - 1), 32) <= 0; end--) {}
        // Counts arguments for the current command; it is reset before each command's numbers are
        // read.
        int argCount = 0;
        while (start < end) {
            char currDataType;
            int next;
            // Skip to the next command letter; 'e' belongs to a number's exponent.
            while (true) {
                next = start + 1;
                currDataType = pathData.charAt(start);
                // OR-ing 0x20 folds ASCII upper case to lower case, and the product is at most
                // zero only when the folded code lies between 97 ('a') and 122 ('z'), so 'M' and
                // 'm' both stop here and digits do not.
                int lower = currDataType | 0x20;
                if ((lower - 122) * (lower - 97) <= 0 && lower != 101) {
                    break;
                }
                // Running out of text before a letter sets the '\0' sentinel, which skips the rest
                // of this pass and ends the outer loop.
                if (next >= end) {
                    currDataType = '\0';
                    break;
                }
                start = next;
            }
            if (currDataType != '\0') {
                // 'z' or 'Z' takes no numbers, so argument reading is skipped and argCount is not
                // reset for it.
                if ((currDataType | 0x20) != 122) {
                    argCount = 0;
                    while (true) {
                        // Whitespace before each number is skipped; reaching the end yields the
                        // NaN marker below.
                        if (next < end && Intrinsics.compare(pathData.charAt(next), 32) <= 0) {
                            next++;
                            continue;
                        }
                        // End index in the high 32 bits, float bits in the low 32 bits.
                        long packed;
                        parse: {
                            if (next == end) {
                                // NaN in the low half means "no number here" and stops argument
                                // reading for this command.
                                packed = (long) next << 32 | Float.floatToRawIntBits(Float.NaN) & 0xffffffffL;
                            } else {
                                char ch = pathData.charAt(next);
                                int negative;
                                // Only a leading '-' is taken as a sign; the parse then starts at
                                // the following digit or point.
                                if (ch == '-') {
                                    negative = 1;
                                } else {
                                    negative = 0;
                                }
                                long packedIndex;
                                long packedBits;
                                number: {
                                    int digitsStart;
                                    if (negative != 0) {
                                        digitsStart = next + 1;
                                        // A '-' at the end, or one not followed by a digit or '.',
                                        // yields NaN with the index placed just after the sign.
                                        if (digitsStart == end) {
                                            packed = (long) digitsStart << 32 | Float.floatToRawIntBits(Float.NaN) & 0xffffffffL;
                                            break parse;
                                        }
                                        ch = pathData.charAt(digitsStart);
                                        // Subtracting '0' and casting to char turns codes below
                                        // '0' into large values, so one unsigned comparison checks
                                        // for '0' to '9'.
                                        if ((char) (ch - 48) >= '\n' && ch != '.') {
                                            packedIndex = (long) digitsStart << 32;
                                            packedBits = Float.floatToRawIntBits(Float.NaN);
                                            break number;
                                        }
                                    } else {
                                        digitsStart = next;
                                    }
                                    int stringLength = pathData.length();
                                    long signBits = 0L;
                                    int intEnd = digitsStart;
                                    long significand = 0L;
                                    // Integer digits accumulate into significand; for "12.5" it
                                    // holds 12 when the '.' is reached.
                                    while (intEnd != end) {
                                        int digit = ch - 48;
                                        if ((char) digit >= '\n') {
                                            break;
                                        }
                                        significand = significand * 10L + digit;
                                        if (++intEnd < stringLength) {
                                            ch = pathData.charAt(intEnd);
                                        } else {
                                            ch = '\0';
                                        }
                                    }
                                    // Counts every integer digit, leading zeros included; fraction
                                    // digits are added below, and the total decides whether
                                    // significand may have overflowed.
                                    int digitCount = intEnd - digitsStart;
                                    int fractionEnd;
                                    int fractionStart;
                                    int exponent;
                                    if (intEnd != end && ch == '.') {
                                        fractionStart = intEnd + 1;
                                        // Read four fraction digits at a time while they are all digits.
                                        for (fractionEnd = fractionStart; end - fractionEnd >= 4; fractionEnd += 4) {
                                            long chunk = pathData.charAt(fractionEnd) | (long) pathData.charAt(fractionEnd + 1) << 16
                                                    | (long) pathData.charAt(fractionEnd + 2) << 32 | (long) pathData.charAt(fractionEnd + 3) << 48;
                                            long adjusted = chunk - 13511005043687472L;
                                            int chunkValue;
                                            // If any of the four lanes fails the digit test,
                                            // chunkValue becomes -1 and the loop stops, leaving
                                            // those characters for the single-digit loop below.
                                            if (((chunk + 19703549022044230L | adjusted) & ~0x7f007f007f007fL) != 0L) {
                                                chunkValue = -1;
                                            } else {
                                                chunkValue = (int) (adjusted * 281475406208040961L >>> 48);
                                            }
                                            if (chunkValue < 0) {
                                                break;
                                            }
                                            significand = significand * 10000L + chunkValue;
                                        }
                                        // Digits not consumed in groups of four are read one at a
                                        // time here.
                                        ch = fractionEnd < stringLength ? pathData.charAt(fractionEnd) : '\0';
                                        while (fractionEnd != end) {
                                            int digit = ch - 48;
                                            if ((char) digit >= '\n') {
                                                break;
                                            }
                                            significand = significand * 10L + digit;
                                            if (++fractionEnd < stringLength) {
                                                ch = pathData.charAt(fractionEnd);
                                                continue;
                                            }
                                            ch = '\0';
                                        }
                                        // Exponent becomes minus the number of fraction digits,
                                        // and those digits join digitCount; "3.25" gives
                                        // significand 325, exponent -2 and digitCount 3.
                                        exponent = fractionStart - fractionEnd;
                                        digitCount -= exponent;
                                    } else {
                                        fractionEnd = intEnd;
                                        fractionStart = fractionEnd;
                                        exponent = 0;
                                    }
                                    int bits;
                                    // Text such as "." or "-." has no digits and yields NaN, with
                                    // the index left after the point.
                                    if (digitCount == 0) {
                                        packedIndex = (long) fractionEnd << 32;
                                        bits = Float.floatToRawIntBits(Float.NaN);
                                    } else {
                                        int numberEnd;
                                        int explicitExponent;
                                        // An 'e' or 'E' after the digits starts an explicit
                                        // exponent with an optional sign; "1e5" adds 5 to the
                                        // exponent.
                                        if ((ch | 0x20) == 101) {
                                            numberEnd = fractionEnd + 1;
                                            char expChar;
                                            if (numberEnd < stringLength) {
                                                expChar = pathData.charAt(numberEnd);
                                            } else {
                                                expChar = '\0';
                                            }
                                            int expNegative;
                                            if (expChar == '-') {
                                                expNegative = 1;
                                            } else {
                                                expNegative = 0;
                                            }
                                            if (expNegative != 0 || expChar == '+') {
                                                numberEnd = fractionEnd + 2;
                                            }
                                            int expDigit = pathData.charAt(numberEnd);
                                            explicitExponent = 0;
                                            while (numberEnd != end) {
                                                expDigit -= 48;
                                                if ((char) expDigit >= '\n') {
                                                    break;
                                                }
                                                // Accumulation stops growing once the exponent
                                                // reaches 1024, so a very long exponent cannot
                                                // overflow int; the digits are still consumed.
                                                if (explicitExponent < 1024) {
                                                    explicitExponent = explicitExponent * 10 + expDigit;
                                                }
                                                expDigit = ++numberEnd < stringLength ? (int) pathData.charAt(numberEnd) : 0;
                                            }
                                            if (expNegative != 0) {
                                                explicitExponent = -explicitExponent;
                                            }
                                            exponent += explicitExponent;
                                        } else {
                                            numberEnd = fractionEnd;
                                            explicitExponent = 0;
                                        }
                                        int truncated;
                                        // With more than 19 digits significand may have
                                        // overflowed, so leading zeros and points are skipped to
                                        // recount the significant digits.
                                        if (digitCount > 19) {
                                            char c = pathData.charAt(digitsStart);
                                            int scanIndex = digitsStart;
                                            while (numberEnd != end && (c == '0' || c == '.')) {
                                                if (c == '0') {
                                                    digitCount--;
                                                }
                                                scanIndex++;
                                                if (scanIndex < stringLength) {
                                                    c = pathData.charAt(scanIndex);
                                                } else {
                                                    c = '\0';
                                                }
                                            }
                                            // Still over 19: significand is rebuilt from the
                                            // leading digits only while it stays under the bound,
                                            // and the exponent is set from the digits dropped, so
                                            // the value keeps its scale.
                                            if (digitCount > 19) {
                                                // Too many digits: keep only as many as fit and adjust the exponent.
                                                char digitChar = pathData.charAt(digitsStart);
                                                significand = 0L;
                                                // XOR with the sign bit makes Long.compare order the
                                                // values as unsigned, so the bound is tested without
                                                // sign trouble.
                                                while (digitsStart != intEnd && Long.compare(significand ^ 0x8000000000000000L,
                                                        -8223372036854775808L) < 0) {
                                                    significand = significand * 10L + (digitChar - 48);
                                                    digitsStart++;
                                                    digitChar = digitsStart < stringLength ? pathData.charAt(digitsStart) : '\0';
                                                }
                                                if (Long.compare(significand ^ 0x8000000000000000L, -8223372036854775808L) >= 0) {
                                                    exponent = intEnd - digitsStart + explicitExponent;
                                                } else {
                                                    char fractionChar = pathData.charAt(fractionStart);
                                                    int fractionIndex = fractionStart;
                                                    while (fractionIndex != fractionEnd && Long.compare(significand ^ 0x8000000000000000L,
                                                            -8223372036854775808L) < 0) {
                                                        significand = significand * 10L + (fractionChar - 48);
                                                        fractionIndex++;
                                                        fractionChar = fractionIndex < stringLength ? pathData.charAt(fractionIndex) : '\0';
                                                    }
                                                    exponent = fractionStart - fractionIndex + explicitExponent;
                                                }
                                                truncated = 1;
                                            } else {
                                                truncated = 0;
                                            }
                                        } else {
                                            truncated = 0;
                                        }
                                        // Fast path: exponent from -10 to 10, nothing truncated
                                        // and significand under the unsigned bound, so one float
                                        // multiply or divide by POWERS_OF_TEN indexed by the
                                        // exponent's size gives the value; "12.5" becomes 125
                                        // divided by POWERS_OF_TEN[1].
                                        if (-10 <= exponent && exponent < 11 && truncated == 0
                                                && Long.compare(significand ^ 0x8000000000000000L, -9223372036837998592L) <= 0) {
                                            float floatValue = significand;
                                            float[] powersOfTen = PathConstants.POWERS_OF_TEN;
                                            float result;
                                            if (exponent < 0) {
                                                result = floatValue / powersOfTen[-exponent];
                                            } else {
                                                result = floatValue * powersOfTen[exponent];
                                            }
                                            if (negative != 0) {
                                                result = -result;
                                            }
                                            packedIndex = (long) numberEnd << 32;
                                            bits = Float.floatToRawIntBits(result);
                                        } else if (significand == 0L) {
                                            packedIndex = (long) numberEnd << 32;
                                            bits = Float.floatToRawIntBits(negative != 0 ? -0.0F : 0.0F);
                                        } else if (-126 <= exponent && exponent < 128) {
                                            // 128-bit multiply by the power-of-ten mantissa, then round to a double.
                                            long mantissa = PathConstants.MANTISSAS[exponent + 325];
                                            // Significand is shifted until its top bit is set,
                                            // then multiplied by the table mantissa in 32-bit
                                            // halves to get the high 64 bits of the 128-bit
                                            // product.
                                            int leadingZeros = Long.numberOfLeadingZeros(significand);
                                            long shifted = significand << leadingZeros;
                                            long shiftedLow = shifted & 0xffffffffL;
                                            long shiftedHigh = shifted >>> 32;
                                            long mantissaLow = mantissa & 0xffffffffL;
                                            long mantissaHigh = mantissa >>> 32;
                                            long cross = mantissaHigh * shiftedLow;
                                            long product = shiftedHigh * mantissaHigh
                                                    + (shiftedHigh * mantissaLow + (shiftedLow * mantissaLow >>> 32) + (cross & 0xffffffffL) >>> 32)
                                                    + (cross >>> 32);
                                            // The product's top bit picks a shift of 9 or 10 so
                                            // upper holds the bits that become the double's
                                            // mantissa plus one rounding bit.
                                            int upperBit = (int) (product >>> 63);
                                            long upper = product >>> upperBit + 9;
                                            int shift = leadingZeros + (upperBit ^ 1);
                                            long lowerBits = product & 0x1ffL;
                                            // Low bits that are all ones, or all zeros with that
                                            // exact pattern in upper, cannot be rounded with
                                            // certainty from this product, so those cases go to
                                            // Float.parseFloat.
                                            if (lowerBits != 511L && (lowerBits != 0L || (upper & 3L) != 1L)) {
                                                // Adds one and halves to round; if the carry grows
                                                // the value past the mantissa width, the shift drops
                                                // by one and the mantissa restarts at its
                                                // implicit-bit value.
                                                long rounded = upper + 1L >>> 1;
                                                if (rounded >= 9007199254740992L) {
                                                    shift--;
                                                    rounded = 4503599627370496L;
                                                }
                                                long fraction = rounded & ~0x10000000000000L;
                                                // The binary exponent is estimated from the decimal
                                                // one with a fixed-point multiply and then biased;
                                                // results outside the normal double range go to
                                                // Float.parseFloat.
                                                long biasedExponent = (exponent * 217706L >> 16) + 1024 + 63 - shift;
                                                if (biasedExponent >= 1L && biasedExponent <= 2046L) {
                                                    long doubleBits = biasedExponent << 52 | fraction;
                                                    if (negative != 0) {
                                                        signBits = Long.MIN_VALUE;
                                                    }
                                                    // The bits form a double that is then narrowed to
                                                    // float, so the final rounding happens in that
                                                    // conversion.
                                                    float floatValue = (float) Double.longBitsToDouble(doubleBits | signBits);
                                                    packedIndex = (long) numberEnd << 32;
                                                    bits = Float.floatToRawIntBits(floatValue);
                                                } else {
                                                    // The substring starts at next, before any '-', so
                                                    // parseFloat sees the sign, digits and exponent
                                                    // exactly as written.
                                                    String numberText = pathData.substring(next, numberEnd);
                                                    Intrinsics.checkNotNullExpressionValue(numberText, "substring(...)");
                                                    float parsed = Float.parseFloat(numberText);
                                                    packedIndex = (long) numberEnd << 32;
                                                    bits = Float.floatToRawIntBits(parsed);
                                                }
                                            } else {
                                                String numberText = pathData.substring(next, numberEnd);
                                                Intrinsics.checkNotNullExpressionValue(numberText, "substring(...)");
                                                float parsed = Float.parseFloat(numberText);
                                                packedIndex = (long) numberEnd << 32;
                                                bits = Float.floatToRawIntBits(parsed);
                                            }
                                        } else {
                                            String numberText = pathData.substring(next, numberEnd);
                                            Intrinsics.checkNotNullExpressionValue(numberText, "substring(...)");
                                            float parsed = Float.parseFloat(numberText);
                                            packedIndex = (long) numberEnd << 32;
                                            bits = Float.floatToRawIntBits(parsed);
                                        }
                                    }
                                    packedBits = bits;
                                }
                                packed = packedIndex | packedBits & 0xffffffffL;
                            }
                        }
                        // Unpacks the end index from the high 32 bits and the float from the low
                        // 32 bits.
                        next = (int) (packed >>> 32);
                        float parsedValue = Float.intBitsToFloat((int) (packed & 0xffffffffL));
                        // Stores each real number; once the count reaches the array length the
                        // holder's array is replaced by one twice the count, so with length 4 the
                        // fourth number triggers a new float[8].
                        if (!Float.isNaN(parsedValue)) {
                            float[] args = (float[]) pathParser.value;
                            int newCount = argCount + 1;
                            args[argCount] = parsedValue;
                            if (newCount >= args.length) {
                                System.arraycopy(args, 0, pathParser.value = new float[newCount * 2], 0, args.length);
                            }
                            argCount = newCount;
                        }
                        // Any run of commas after a number is skipped; reaching the end or a NaN
                        // then ends this command's numbers.
                        for (; next < end && pathData.charAt(next) == ','; next++) {}
                        if (next >= end || Float.isNaN(parsedValue)) {
                            break;
                        }
                    }
                }
                // Read again because the loop above may have replaced the array.
                float[] args = (float[]) pathParser.value;
                // Start of the second coordinate pair, used by M and m to turn extra pairs into
                // line nodes.
                int pairIndex = 2;
                switch (currDataType) {
                    // Seven numbers per arc, with the two flags true when non-zero; leftovers that
                    // do not fill a group are dropped, so nine numbers give one arc.
                    case 'A':
                        {
                            int last = argCount - 7;
                            for (int argIndex = 0; argIndex <= last; argIndex += 7) {
                                list.add(new ArcTo(args[argIndex], args[argIndex + 1], args[argIndex + 2], Float.compare(args[argIndex + 3], 0.0F) != 0,
                                        Float.compare(args[argIndex + 4], 0.0F) != 0, args[argIndex + 5], args[argIndex + 6]));
                            }
                            break;
                        }
                    case 'C':
                        {
                            int last = argCount - 6;
                            for (int argIndex = 0; argIndex <= last; argIndex += 6) {
                                list.add(new CubicTo(args[argIndex], args[argIndex + 1], args[argIndex + 2], args[argIndex + 3], args[argIndex + 4], args[argIndex + 5]));
                            }
                            break;
                        }
                    case 'H':
                        {
                            int last = argCount - 1;
                            for (int argIndex = 0; argIndex <= last; argIndex++) {
                                list.add(new HorizontalTo(args[argIndex]));
                            }
                            break;
                        }
                    case 'L':
                        {
                            int last = argCount - 2;
                            for (int argIndex = 0; argIndex <= last; argIndex += 2) {
                                list.add(new LineTo(args[argIndex], args[argIndex + 1]));
                            }
                            break;
                        }
                    // The first pair moves and each further pair draws a line, so "M0 0 5 5" gives
                    // MoveTo(0,0) and LineTo(5,5); fewer than two numbers add nothing.
                    case 'M':
                        {
                            int last = argCount - 2;
                            if (last >= 0) {
                                list.add(new MoveTo(args[0], args[1]));
                                for (; pairIndex <= last; pairIndex += 2) {
                                    list.add(new LineTo(args[pairIndex], args[pairIndex + 1]));
                                }
                            }
                            break;
                        }
                    case 'Q':
                        {
                            int last = argCount - 4;
                            for (int argIndex = 0; argIndex <= last; argIndex += 4) {
                                list.add(new QuadTo(args[argIndex], args[argIndex + 1], args[argIndex + 2], args[argIndex + 3]));
                            }
                            break;
                        }
                    case 'S':
                        {
                            int last = argCount - 4;
                            for (int argIndex = 0; argIndex <= last; argIndex += 4) {
                                list.add(new SmoothCubicTo(args[argIndex], args[argIndex + 1], args[argIndex + 2], args[argIndex + 3]));
                            }
                            break;
                        }
                    case 'T':
                        {
                            int last = argCount - 2;
                            for (int argIndex = 0; argIndex <= last; argIndex += 2) {
                                list.add(new SmoothQuadTo(args[argIndex], args[argIndex + 1]));
                            }
                            break;
                        }
                    case 'V':
                        {
                            int last = argCount - 1;
                            for (int argIndex = 0; argIndex <= last; argIndex++) {
                                list.add(new VerticalTo(args[argIndex]));
                            }
                            break;
                        }
                    // Both cases add the shared CLOSE node and read no numbers.
                    case 'Z':
                    case 'z':
                        {
                            list.add(CloseNodes.CLOSE);
                            break;
                        }
                    case 'a':
                        {
                            int last = argCount - 7;
                            for (int argIndex = 0; argIndex <= last; argIndex += 7) {
                                list.add(new RelativeArcTo(args[argIndex], args[argIndex + 1], args[argIndex + 2], Float.compare(args[argIndex + 3], 0.0F) != 0,
                                        Float.compare(args[argIndex + 4], 0.0F) != 0, args[argIndex + 5], args[argIndex + 6]));
                            }
                            break;
                        }
                    case 'c':
                        {
                            int last = argCount - 6;
                            for (int argIndex = 0; argIndex <= last; argIndex += 6) {
                                list.add(new RelativeCubicTo(args[argIndex], args[argIndex + 1], args[argIndex + 2], args[argIndex + 3], args[argIndex + 4], args[argIndex + 5]));
                            }
                            break;
                        }
                    case 'h':
                        {
                            int last = argCount - 1;
                            for (int argIndex = 0; argIndex <= last; argIndex++) {
                                list.add(new RelativeHorizontalTo(args[argIndex]));
                            }
                            break;
                        }
                    case 'l':
                        {
                            int last = argCount - 2;
                            for (int argIndex = 0; argIndex <= last; argIndex += 2) {
                                list.add(new RelativeLineTo(args[argIndex], args[argIndex + 1]));
                            }
                            break;
                        }
                    // Relative form of M: the first pair moves and each further pair becomes a
                    // relative line.
                    case 'm':
                        {
                            int last = argCount - 2;
                            if (last >= 0) {
                                list.add(new RelativeMoveTo(args[0], args[1]));
                                for (; pairIndex <= last; pairIndex += 2) {
                                    list.add(new RelativeLineTo(args[pairIndex], args[pairIndex + 1]));
                                }
                            }
                            break;
                        }
                    case 'q':
                        {
                            int last = argCount - 4;
                            for (int argIndex = 0; argIndex <= last; argIndex += 4) {
                                list.add(new RelativeQuadTo(args[argIndex], args[argIndex + 1], args[argIndex + 2], args[argIndex + 3]));
                            }
                            break;
                        }
                    case 's':
                        {
                            int last = argCount - 4;
                            for (int argIndex = 0; argIndex <= last; argIndex += 4) {
                                list.add(new RelativeSmoothCubicTo(args[argIndex], args[argIndex + 1], args[argIndex + 2], args[argIndex + 3]));
                            }
                            break;
                        }
                    case 't':
                        {
                            int last = argCount - 2;
                            for (int argIndex = 0; argIndex <= last; argIndex += 2) {
                                list.add(new RelativeSmoothQuadTo(args[argIndex], args[argIndex + 1]));
                            }
                            break;
                        }
                    case 'v':
                        {
                            int last = argCount - 1;
                            for (int argIndex = 0; argIndex <= last; argIndex++) {
                                list.add(new RelativeVerticalTo(args[argIndex]));
                            }
                            break;
                        }
                    // Any other letter, such as 'B', throws with the letter in the message.
                    default:
                        throw new IllegalArgumentException("Unknown command for: " + currDataType);
                }
                // Continues from the index after this command's numbers.
                start = next;
            } else {
                // Reached only when no command letter was found; next is then the end, so the loop
                // stops.
                start = next;
            }
        }
        return list;
    }

    /**
     * The value must be a MultitouchFragment. The timer always stops first. The first failure
     * consumes the single retry and shows a retry dialog unless one is already showing; a failure
     * with no retry left dismisses any showing dialog and tells the calibration listener.
     */
    @Override
    public void onDragFailed() {
        MultitouchFragment multitouchFragment = (MultitouchFragment) value;

        multitouchFragment.getTimer().onStop();

        if (multitouchFragment.retryAvailable) {
            // The flag is cleared before the dialog checks, so the retry is used up even when no
            // dialog appears because one is already showing or the fragment has no context.
            multitouchFragment.retryAvailable = false;
            Dialog dialog = multitouchFragment.retryDialog;
            if (dialog == null || !dialog.isShowing()) {
                Context context = multitouchFragment.getContext();
                if (context != null) {
                    Resources resources = multitouchFragment.localizedResources;
                    // Each string is null when the fragment has no localized resources, and the
                    // dialog is then built with null texts.
                    String title = resources != null ? resources.getString(R.string.multitouch_title) : null;

                    Resources resources2 = multitouchFragment.localizedResources;
                    String message = resources2 != null ? resources2.getString(R.string.error_ok_button) : null;

                    Resources resources3 = multitouchFragment.localizedResources;
                    String negativeButton = resources3 != null ? resources3.getString(R.string.cancel) : null;

                    // The two ButtonClick codes, 1 and 2, let one handler class tell the buttons
                    // apart; keeping the dialog lets later calls check whether it is still
                    // showing.
                    multitouchFragment.retryDialog = AlertDialogHelper.showAlertDialogAndReturn(
                            context,
                            title,
                            null,
                            message,
                            true,
                            negativeButton,
                            new ButtonClick(multitouchFragment, 1),
                            new ButtonClick(multitouchFragment, 2),
                            false
                    );
                    return;
                }
            }
        } else {
            Dialog dialog = multitouchFragment.retryDialog;
            // The retry dialog is closed before the failure is reported, so it does not stay on
            // screen.
            if (dialog != null && dialog.isShowing()) {
                Dialog alertDialog = multitouchFragment.retryDialog;
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }
            }
            CalibrationTestListener listener = multitouchFragment.calibrationListener;
            if (listener != null) {
                listener.onDragFailed();
            }
        }
    }

    /**
     * Only logs the throwable under a fixed tag; nothing is rethrown.
     */
    public void onError(Throwable t) {
        AppLog.log("ObserverToConsumerAdapter", "Unexpected error in Observable", t);
    }

    @Override
    public void onMultitouchComplete() {
        // The value must be a CshQuickMultitouchFragment.
        CshQuickMultitouchFragment multitouchFragment = (CshQuickMultitouchFragment) value;
        MutableStateFlow multitouch = multitouchFragment.multitouch;
        Boolean done = Boolean.TRUE;
        MutableStateFlow _multitouch = (MutableStateFlow) multitouch;
        // Publishing true on the state flow marks the multitouch step done for its collectors.
        _multitouch.setValue(done);
        // The timer is rebuilt with the fragment's milles before being resumed, so the resume acts
        // on the new timer.
        multitouchFragment.initTimer(multitouchFragment.milles);
        multitouchFragment.getTimer().onResume();
    }

    @Override
    public void onMultitouchStart() {

    }

    @Override
    public void onPlaybackComplete() {
        // kind 22 is the eSIM live call's player listener: its PlaybackHandler starts and ends each
        // tone step itself, so the player's callbacks have nothing left to do there.
        if (kind == 22) {
            return;
        }
        // Stops analysis and playback, then checks the averaged measured frequency against the
        // expected one for the current step.
        FrequencyTestFragment speakerFragment = (FrequencyTestFragment) value;
        speakerFragment.frequencyAnalyzer.stop();
        speakerFragment.frequencyPlayer.stop();

        int sampleCount = speakerFragment.sampleCount;
        // A zero sample count is replaced by 1, so an empty run averages to 0 instead of dividing
        // by zero.
        int divisor = sampleCount == 0 ? 1 : sampleCount;
        // The sum is cast to int before the integer division, so a sum of 5000.0 over 3 samples
        // gives 1666.
        int totalFreq = (int) speakerFragment.frequencySum / divisor;

        Double frequency = ((PrinoLiaData) speakerFragment.testData.get(speakerFragment.currentIndex)).getFrequency();
        double frequencyHz;
        if (frequency != null) {
            frequencyHz = frequency;
        } else {
            // A missing expected frequency falls back to 300 Hz.
            frequencyHz = 300.0;
        }
        Double errorPercent = ((PrinoLiaData) speakerFragment.testData.get(speakerFragment.currentIndex)).getErrorPercent();
        // A missing error percent falls back to 5, and the tolerance is truncated to int; 1000 Hz
        // at 5 percent gives 50.
        int errorTolerance = (int) ((errorPercent != null ? errorPercent.doubleValue() : 5.0) * frequencyHz / 100);

        ArrayList results = speakerFragment.results;
        int index = speakerFragment.currentIndex;
        double measured = totalFreq;
        double tolerance = errorTolerance;
        // Both bounds are strict, so with 1000 Hz and tolerance 50 an average of 1040 passes while
        // 1050 fails; the result is inserted at the step's index.
        results.add(
                index,
                Boolean.valueOf(measured > frequencyHz - tolerance && measured < frequencyHz + tolerance)
        );

        // Clears the accumulators so the next step's average starts from zero.
        speakerFragment.frequencySum = 0.0;
        speakerFragment.sampleCount = 0;

        Handler handler = speakerFragment.handler;
        Message message = null;
        // The step index advances only when a handler exists; message 111 then carries the new
        // index in both arguments to the same handler.
        if (handler != null) {
            int next = speakerFragment.currentIndex + 1;
            speakerFragment.currentIndex = next;
            message = handler.obtainMessage(111, next, next);
        }
        if (message != null) {
            Handler h = speakerFragment.handler;
            if (h != null) {
                h.sendMessage(message);
            }
        }
    }

    @Override
    public void onReset() {
        ((HomeViewModel)value).shouldCloseActivity = false;
    }

    @Override
    public void onRowCount(int currentRow, int rowCount) {

    }

    @Override
    public void onStartCalibrationTest() {
        // Marks calibration as running on the state flow and stops the test timer before telling
        // the optional listener.
        MultitouchFragment multitouchFragment = (MultitouchFragment) value;
        MutableStateFlow _isCalibration = multitouchFragment.isCalibration;
        _isCalibration.setValue(Boolean.TRUE);
        multitouchFragment.getTimer().onStop();
        CalibrationTestListener listener = multitouchFragment.calibrationListener;
        if (listener != null) {
            listener.onStartCalibrationTest();
        }
    }

    @Override
    public void onStartPlayback() {
        // As in onPlaybackComplete, a kind 22 holder ignores the player; otherwise the value must
        // be a FrequencyTestFragment.
        if (kind == 22) {
            return;
        }
        ((FrequencyTestFragment) value).frequencyAnalyzer.start();
    }

    @Override
    public void onSuccess(Object result, Context context) {
        // The result must be a PasscodeVerificationResponse, although nothing from it is read; a
        // null context fails the Kotlin null check.
        PasscodeVerificationResponse data = (PasscodeVerificationResponse) result;
        Intrinsics.checkNotNullParameter(context, "context");
        HomeViewModel homeViewModel = (HomeViewModel) value;
        // The close flag is set before startCec runs.
        homeViewModel.shouldCloseActivity = true;
        homeViewModel.startCec(context);
    }

    @Override
    public void onTimerFinished() {
        ((DragCalibrationFragment) value).calibrationDoneListener.onDragFailed();
    }

    @Override
    public void onTimerStart() {
    }

    @Override
    public void onTimerTick(long millisUntilFinished) {
        // Millisecond count divided by 10, so 1530 ms becomes 153; the cast to int happens before
        // the division.
        int time = (int) millisUntilFinished / 10;
        ((DragCalibrationFragment) value).stateLiveData.setValue(time);
    }

    /**
     * Only logs; nothing is changed on the receiver.
     */
    public void onDiagnosticCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    public void onProfileInstallResult(int result, Object data) {
        String message = "";
        // Maps each result code to its name; codes with no case, such as 9 or 12, log an empty
        // message.
        switch (result) {
            case 1:
                message = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                message = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                message = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                message = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                message = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                message = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
        }

        // Codes 6, 7 and 8 are logged as errors with data cast to Throwable, so for them data must
        // be a Throwable or null.
        if (result == 6 || result == 7 || result == 8) {
            Log.e("ProfileInstaller", message, (Throwable) data);
        } else {
            Log.d("ProfileInstaller", message);
        }

        ((ProfileInstallReceiver)value).setResultCode(result);
    }

    @Override
    public UseCaseConfig getUseCaseConfig() {
        // Builds a new snapshot on each call, so options changed later are not seen by configs
        // already returned.
        return new CaptureConfigBuilder(OptionsSnapshot.from((MutableOptions) value));
    }

    @Override
    public Type responseType() {
        // The value must be a java.lang.reflect.Type; it is returned as stored.
        return (Type)value;
    }

    @Override
    public Object attachCompleter(Completer completer) {
        // Kind 9 holds a ForwardingFuture whose listener takes the completer; any other kind must
        // hold a ListFuture. Either slot accepts one completer, and a second call fails the state
        // check.
        if (kind != 9) {
            ListFuture listFuture = (ListFuture)value;
            FloatRounder.checkState("The result can only set once!", listFuture.completer == null);
            listFuture.completer = completer;
            // The returned text only labels the attachment and holds no state.
            return "ListFuture[" + this + "]";

        }
        ForwardingFuture futureChain = (ForwardingFuture) value;
        FloatRounder.checkState("The result can only set once!", futureChain.listener == null);
        futureChain.listener = completer;
        return "FutureChain[" + futureChain + "]";
    }

    @Override
    public void onDeviceInfoError(String msg) {
        // The message must not be null but is not passed on; the controller gets -4 and no map.
        Intrinsics.checkNotNullParameter(msg, "msg");
        ((OneplusSetupController)value).deliverResult(-4, null);
    }

    @Override
    public ReadableConfig getDelegate() {
        // The value must already be a ReadableConfig; it is returned without a copy.
        return (ReadableConfig) value;
    }

    @Override
    public FloatSpec get(int i) {
        // Ignores the index and returns the Spring from the kind 26 constructor; the cast fails
        // for any other value.
        return (Spring)value;
    }

    /**
     * Reads the application's meta-data and stores Bundle.EMPTY when there is none, so
     * getFirebaseSessionsEnabled always has a Bundle to query.
     */
    public MultiTypeHolder(Context context) {
        try {
            kind = 6;
            Intrinsics.checkNotNullParameter(context, "context");
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            value = metaData == null ? Bundle.EMPTY : metaData;
        } catch (Throwable thrown) {
            // Any throwable, including the checked lookup failure from the package manager, is
            // rethrown as is instead of wrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public MemoryCache.Value getCacheEntry(MemoryCache.Key key) {
        // Never returns an entry, so every lookup through this holder misses.
        return null;
    }

    /**
     * Copies the given longs into a new MutableLongList sized to fit them, so later changes to the
     * caller's array are not seen; {4, 7} becomes a list of size 2 holding 4 and 7. A null array
     * gives an empty list with capacity 16.
     */
    public MultiTypeHolder(long[] values) {
        androidx.collection.MutableLongList list;
        kind = 8;

        if (values != null) {
            long[] copy = Arrays.copyOf(values, values.length);
            list = new androidx.collection.MutableLongList(copy.length);

            // The fresh list reports size 0, so the values are appended at index 0 and the
            // negative check does not fire.
            int startSize = list._size;
            if (startSize < 0) {
                RuntimeHelpersKt.throwIllegalArgumentException("");
                throw null;
            }

            if (copy.length != 0) {
                int newSize = copy.length + startSize;
                long[] old = list.content;
                // Growth takes the larger of the needed size and 1.5 times the old capacity; with
                // capacity equal to the copy length it is not needed here.
                if (old.length < newSize) {
                    long[] newStorage = Arrays.copyOf(old, Math.max(newSize, old.length * 3 / 2));
                    Intrinsics.checkNotNullExpressionValue(newStorage, "copyOf(...)");
                    list.content = newStorage;
                }

                long[] storage = list.content;
                int currentSize = list._size;
                // Elements after the insert point would shift right to make room; for a fresh list
                // the insert point equals the size, so nothing moves.
                if (startSize != currentSize) {
                    ArraysKt.copyInto(storage, storage, copy.length + startSize, startSize, currentSize);
                }

                ArraysKt.copyInto(copy, storage, startSize, 0, copy.length);
                list._size += copy.length;
            }
        } else {
            list = new androidx.collection.MutableLongList(16);
        }

        value = list;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked under erasure, so the throwable leaves with its real type even
        // though the method declares only T.
        throw (T) thrown;
    }
}
