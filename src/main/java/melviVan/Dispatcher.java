/*
 * Adapts many unrelated callback and factory interfaces onto one class. Each constructor stores a
 * kind code and a target object, and each method casts target to the one type it needs, so a
 * method works only on an instance built by the matching constructor. The kind field picks between
 * two behaviours in the menu and multitouch callbacks. The animation methods forward to the
 * TestSessionState built by the kind 25 constructor. The image methods turn a captured ImagePacket
 * into a packet that holds JPEG bytes, and processImage closes the source image afterwards.
 */
package melviVan;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import app.collector.CollectorDispatcher;
import app.collector.SessionRecord;

import androidx.camera.core.ImageProxy;
import app.cec.screens.PendingValueTracker;
import tasks.Tasks;

import app.diagno.actions.DiagnoTaskContinuation;
import app.diagno.bridge.ResultDispatchLambda;
import app.diagno.fragments2.GroupPreviewFragment;
import app.diagno.resume.ViewModelTaskContinuation;

import app.flow.TestSessionState;

import app.ui.adapters.MultiTypeHolder;

import camera.CameraQuirks;
import cameracore.CaptureResultInfo;

import imaging.ExifData;
import imaging.RectConstants;

import parser.ParsedArray;
import parser.ParsedNumber;
import parser.ParsedObject;
import parser.ParsedString;

import animation.AnimVector;
import animation.AnimationTables;
import animation.FloatSpec;
import animation.SpecLookup;
import animation.Spring;
import animation.VectorizedSpec;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.Size;
import android.view.MenuItem;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.E_2;
import androidx.appcompat.app.M_2;
import androidx.appcompat.widget.l_2;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk;
import androidx.camera.core.internal.compat.quirk.LargeJpegImageQuirk;
import androidx.camera.core.internal.utils.ImageUtil$CodecFailedException;
import androidx.lifecycle.ViewModelKt;

import tasks.Task;
import tasks.SuccessContinuation;

import com.airbnb.lottie.LottieResult;
import com.airbnb.lottie.LottieCompositionFactory;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

import in.dortavel.diagno.core.data.models.PrinoLiaData;
import in.dortavel.diagno.core.timer.CshTimerCallback;
import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.core.utils.log.CshLogger;
import in.dortavel.diagno.core.utils.player.FrequencyPlayerCallback;
import in.dortavel.diagno.core.viewmodels.GroupPreviewViewModel;
import in.dortavel.diagno.diagno.fragments.OnResultWithoutData;
import in.dortavel.diagno.display.tests.multitouch.CalibrationTestListener;
import in.dortavel.diagno.display.tests.multitouch.MultitouchTestListener;
import in.dortavel.diagno.display.ui.tests.oneplus.OnePlusMRITestController;
import in.dortavel.diagno.display.ui.tests.oneplus.deviceInfo.model.DeviceInfoResponse;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipInputStream;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.view.menu.SubMenuBuilder;

import com.google.android.datatransport.runtime.dagger.internal.InstanceFactory;
import di.provider.ObjectSupplier;
import diagno.deviceinfo.callback.DeviceInfoListener;
import encoding.Encoding;
import encoding.Event2;
import com.google.android.datatransport.Priority;
import javax.inject.Provider;
import multitouch.MultitouchFragment;
import multitouch2.MultitouchTestFragment;
import drag.DragCalibrationFragment;
import startup.ConstraintAnchor;
import units.ScreenDensity;
import com.google.android.datatransport.runtime.time.UptimeClock;
import com.google.android.datatransport.runtime.time.WallTimeClock;
import runtime.ContextBundle;
import com.google.common.util.concurrent.FutureCallback;
import capture.PacketRequest;
import processing.DeferredAction;
import processing.ImagePacket;
import jpeg.YuvJpegEncoder;
import exif.ExifReader;
import logging.LogUtils;
import quirks.DeviceQuirkRegistry;
import okhttp3.internal.concurrent.TaskRunner;
import okhttp3.internal.connection.RealConnectionPool;
import threads.NamedThreadFactory;
import com.airbnb.lottie.network.FileExtension;
import com.airbnb.lottie.network.LottieNetworkFetcher;
import text.TextViewBinding;
import physics.DecayParams;
import flingdefaults.DensityDefault;
import flingdefaults.FrictionDefault;
import transportruntime.TransportProvider;
import settings.AppSettings;
import crashreports.ReportController;
import speaker.FrequencyTestFragment;

/**
 * One instance serves one role, chosen at construction. Calling a method meant for a different
 * target type fails with a ClassCastException, and calling one on a null target fails with a
 * NullPointerException.
 */
public final class Dispatcher
        implements FutureCallback, ObjectSupplier,
        MultitouchTestListener, CshTimerCallback, DeviceInfoListener,
        FrequencyPlayerCallback, SuccessContinuation, SpecLookup, VectorizedSpec, OnResultWithoutData,
        MenuPresenter.Callback, MenuBuilder.Callback {

    /**
     * Holds the delegate for the chosen role. It is mutable and public, so outside code can swap
     * the delegate after construction.
     */
    public Object target;
    /**
     * Picks a branch only in onOpenSubMenu, onCloseMenu, onMultitouchComplete and
     * onChangeMtItemVisibility. Elsewhere it only records which constructor ran.
     */
    public final int kind;

    public Dispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public Dispatcher(float x, float y, AnimVector path) {
        kind = 25;
        int[] table = AnimationTables.values;
        // A non-null path gets a per-dimension spring set, which is the kind 24 instance below. A
        // null path falls back to a MultiTypeHolder built from the same x and y.
        Object spec = path != null ? new Dispatcher(path, x, y) : new MultiTypeHolder(x, y);
        target = new TestSessionState(spec);
    }

    /**
     * Builds one Spring per element of path, each with the same x and y, for get(int) to index
     * into. An empty path yields an empty array, so any later get(i) throws.
     */
    public Dispatcher(AnimVector path, float x, float y) {
        kind = 24;
        int size = path.size();
        Spring[] lines = new Spring[size];
        for (int i = 0; i < size; i++) {
            lines[i] = new Spring(x, y, path.get(i));
        }
        target = lines;
    }

    public Dispatcher(ScreenDensity screenDensity) {
        kind = 22;
        float friction = FrictionDefault.value;
        DecayParams config = new DecayParams();
        config.friction = friction;
        float density = screenDensity.getDensity();
        float densityDefault = DensityDefault.value;
        // For a density of 2.0, this gives 2.0 × 386.0878 × 160 × 0.84, which is about 103780.4.
        config.deceleration = density * 386.0878F * 160.0F * 0.84F;
        target = config;
    }

    /**
     * Kind 12 leaves target null. Kind 19 builds a connection pool. Every other kind looks up the
     * large-JPEG quirk, and the registry may return null; markers() handles that case.
     */
    public Dispatcher(int kind) {
        this.kind = kind;
        switch (kind) {
            case 12:
                return;
            case 19:
                {
                    // This creates an OkHttp pool that keeps at most 5 idle connections and evicts
                    // each one after 5 idle minutes.
                    RealConnectionPool pool = new RealConnectionPool(TaskRunner.INSTANCE, 5, 5L, TimeUnit.MINUTES);
                    target = pool;
                    return;
                }
            default:
                target = (LargeJpegImageQuirk) DeviceQuirkRegistry.instance.get(LargeJpegImageQuirk.class);
                return;
        }
    }

    /**
     * Only the cache is kept. parseJson casts target back to DispatchingWrapper to write and
     * rename cache files.
     */
    public Dispatcher(DispatchingWrapper cache, LottieNetworkFetcher options) {
        kind = 0;
        this.target = cache;
    }

    /**
     * Wraps the quirks so toJpegCallback can read the holder's value as an
     * IncorrectJpegMetadataQuirk, which may be null.
     */
    public Dispatcher(CameraQuirks quirks) {
        kind = 4;
        target = new MultiTypeHolder(quirks);
    }

    public Dispatcher(TextView view) {
        kind = 9;
        target = new TextViewBinding(view);
    }

    /**
     * With no core threads and a SynchronousQueue, each task is handed straight to an idle thread
     * or to a new one. The pool has no upper bound, and a thread idle for 60 seconds ends.
     */
    public Dispatcher(NamedThreadFactory threadFactory) {
        kind = 20;
        target = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue(),
                threadFactory);
    }

    @Override
    public Object get() {
        // The target must be an InstanceFactory whose instance is a Context.
        Context context = (Context) ((InstanceFactory) this.target).get();
        // New clocks are made on every call, so each returned bundle gets its own instances. Only
        // the Context comes from the shared factory.
        WallTimeClock clock = new WallTimeClock();
        UptimeClock dispatcher = new UptimeClock();
        return new ContextBundle(context, clock, dispatcher);
    }

    /**
     * The dispatcher's target must be a ParsedObject. The id element is the reference key's string
     * form, stored under the "baseline" key.
     */
    public static void putBaseline(Dispatcher dispatcher, androidx.constraintlayout.core.state.ConstraintReference reference) {
        // Serialized as [id, "baseline", 0, 0]
        ParsedArray map = new ParsedArray(new char[0]);
        map.add(ParsedString.of(reference.getKey().toString()));
        map.add(ParsedString.of("baseline"));
        map.add(new ParsedNumber(0));
        map.add(new ParsedNumber(0));

        ((ParsedObject) dispatcher.target).put("baseline", map);
    }

    private void setFlag(boolean isNew) {
    }

    /**
     * Parses a downloaded Lottie animation as JSON or as a zip, optionally going through a temp
     * cache file that is then renamed. IOExceptions from cache writing or file opening propagate
     * to the caller.
     */
    public LottieResult parseJson(Context context, String url, InputStream stream, String contentType, String cacheKey)
            throws IOException {
        DispatchingWrapper networkCache = (DispatchingWrapper) this.target;
        // A missing content type is treated as JSON, so only a .lottie URL can still select the
        // zip path.
        if (contentType == null) {
            contentType = "application/json";
        }
        FileExtension fileType;
        LottieResult result;
        // The query string is stripped before the extension test. For example, "anim.lottie?v=2"
        // splits to "anim.lottie" and goes to the zip path even with a JSON content type.
        if (!contentType.contains("application/zip") && !contentType.contains("application/x-zip")
                && !contentType.contains("application/x-zip-compressed")
                && !url.split("\\?")[0].endsWith(".lottie")) {
            LogUtils.debug();
            fileType = FileExtension.JSON;
            // With a cache key, the stream is first written to a temp file through the cache, and
            // the parser reads that file under the URL as its key. Without one, the stream is
            // parsed directly with a null key, and nothing is cached.
            if (cacheKey != null) {
                File file = networkCache.writeTempFile(url, stream, fileType);
                result = LottieCompositionFactory.fromJsonInputStreamSync(new FileInputStream(file.getAbsolutePath()), url);
            } else {
                result = LottieCompositionFactory.fromJsonInputStreamSync(stream, null);
            }
        } else {
            LogUtils.debug();
            fileType = FileExtension.ZIP;
            if (cacheKey != null) {
                File file = networkCache.writeTempFile(url, stream, fileType);
                result = LottieCompositionFactory.fromZipStreamSync(context, new ZipInputStream(new FileInputStream(file)), url);
            } else {
                result = LottieCompositionFactory.fromZipStreamSync(context, new ZipInputStream(stream), null);
            }
        }
        // Promote the temporary cache file once parsing succeeded
        if (cacheKey != null && result.getValue() != null) {
            // This rebuilds the temp file name the same way writeTempFile must have named it. The
            // final name is that path with ".temp" removed.
            String fileName = DispatchingWrapper.cacheFileName(url, fileType, true);
            File tempFile = new File(networkCache.cacheDir(), fileName);
            String finalPath = tempFile.getAbsolutePath().replace(".temp", "");
            File finalFile = new File(finalPath);
            // A parse that failed, giving a null value, skips this block, so its temp file is
            // never promoted. A failed rename only logs a warning, and the parsed result is still
            // returned.
            boolean renamed = tempFile.renameTo(finalFile);
            finalFile.toString();
            LogUtils.debug();
            if (!renamed) {
                LogUtils.warning("Unable to rename cache file " + tempFile.getAbsolutePath() + " to "
                        + finalFile.getAbsolutePath() + ".");
            }
        }
        return result;
    }

    /**
     * Runs the deferred action only when the future succeeds. The result value is ignored, and
     * failures fall to the empty onFailure.
     */
    @Override
    public void onSuccess(Object ignored) {
        ((DeferredAction) target).run();
    }

    @Override
    public void onFailure(Throwable e) {
    }

    @Override
    public void onReset() {
    }

    /**
     * Runs after the app settings task. It needs a ConstraintAnchor target whose controller is a
     * ReportController. Every path returns an already-completed task with a null result.
     */
    @Override
    public Task then(Object o) {
        AppSettings settings = (AppSettings) o;
        ConstraintAnchor anchor = (ConstraintAnchor) target;
        // Null settings mean cached reports are not sent. The controller's reportsReady is then
        // left uncompleted by this method.
        if (settings == null) {
            android.util.Log.w("FirebaseCrashlytics",
                    "Received null app settings at app startup. Cannot send cached reports", null);
            return Tasks.forResult(null);
        }
        // The order matters: prepare the controller first, then send reports for the current
        // session id, then complete reportsReady so that anything waiting on it runs after sending
        // was started.
        ReportController controller = (ReportController) anchor.controller;
        ReportController.prepare(controller);
        controller.reportSender.send(null, controller.sessionInfo.id);
        controller.reportsReady.complete(null);
        return Tasks.forResult(null);
    }

    /**
     * Valid only on a kind 24 instance. The index must lie within the path size given at
     * construction.
     */
    @Override
    public FloatSpec get(int i) {
        return ((Spring[]) target)[i];
    }

    /**
     * Returns how many leading bytes of data form the JPEG. It returns the full length unless the
     * quirk is present and the image needs trimming.
     */
    public int markers(byte[] data) {
        LargeJpegImageQuirk q = (LargeJpegImageQuirk) this.target;
        int jpegEnd = data.length;
        boolean isSamsungAndLargeModel = "Samsung".equalsIgnoreCase(Build.BRAND)
                && LargeJpegImageQuirk.a.contains(Build.MODEL.toUpperCase(Locale.US));
        // This returns early when there is no quirk, or when the device matches neither quirk
        // check and the data is at most 10,000,000 bytes. A 12,000,000-byte image is scanned on
        // any device that has the quirk.
        if (q == null || (!isSamsungAndLargeModel
                && !LargeJpegImageQuirk.b() && jpegEnd <= 10_000_000)) {
            return jpegEnd;
        }

        // Walk the segments up to start-of-scan, then return the offset just past end-of-image
        int l = data.length;
        // Offset 2 skips the two start-of-image bytes. Each step needs 4 readable bytes beginning
        // with 0xFF, or the walk stops and the full length is returned.
        int i = 2;
        int jpegEnd2 = -1;
        while (true) {
            if (i + 4 <= l && (data[i] & 255) == 255) {
                int i2 = i + 2;
                if (!((data[i] & 255) == 255 && (data[i + 1] & 255) == 218)) {
                    // The segment length is big-endian at i+2 and i+3 and counts itself but not
                    // the marker. For example, FF E1 00 10 at offset 2 moves i to 2 + 16 + 2 = 20.
                    i += ((data[i + 3] & 255) | ((data[i + 2] & 255) << 8)) + 2;
                } else {
                    // The scan for end-of-image starts at the start-of-scan length field. Finding
                    // FF D9 at offset 5000 returns 5002; not finding it returns data.length.
                    int j = i2;
                    while (true) {
                        if (j + 2 > l) {
                            break;
                        }
                        if ((data[j] & 255) == 255 && (data[j + 1] & 255) == 217) {
                            jpegEnd2 = j + 2;
                            break;
                        }
                        j++;
                    }
                    break;
                }
            } else {
                break;
            }
        }
        return jpegEnd2 != -1 ? jpegEnd2 : data.length;
    }

    /**
     * Encodes a YUV image to JPEG, cropped and rotated, then reads Exif back from the encoded
     * bytes. Both codec failure and Exif read failure surface as ImageCaptureException.
     */
    public static ImagePacket toJpeg(PacketRequest j) throws ImageCaptureException {
        ImagePacket img = j.packet;
        ImageProxy onDiskImage = (ImageProxy) img.data;
        Rect rect = img.cropRect;
        byte[] bytes;
        try {
            bytes = YuvJpegEncoder.encode(onDiskImage, rect, j.jpegQuality, img.rotationDegrees);
        } catch (ImageUtil$CodecFailedException e2) {
            throw new ImageCaptureException("Failed to encode the image to JPEG.", e2);
        }

        ExifData exif;
        try {
            InputStream inputStreamB = new ByteArrayInputStream(bytes);
            exif = new ExifData(new ExifReader(inputStreamB));
        } catch (IOException e) {
            throw new ImageCaptureException(
                    "Failed to extract Exif from YUV-generated JPEG", e);
        }

        // The output holds only the cropped region. Its size and crop rect are therefore the
        // crop's width and height, with the crop rect moved to the origin.
        Size size = new Size(rect.width(), rect.height());
        Rect cropRect = new Rect(0, 0, rect.width(), rect.height());
        int rotationDegrees = img.rotationDegrees;
        Matrix sensorToBufferTransform = img.sensorToBufferTransform;
        RectF rectF = RectConstants.unitRect;
        Matrix sensorToTargetTransform = new Matrix(sensorToBufferTransform);
        // This shifts the copied transform so that sensor points map into the cropped buffer. With
        // a crop at left 100 and top 50, a buffer point (100, 50) becomes (0, 0).
        sensorToTargetTransform.postTranslate((float) (-rect.left), (float) (-rect.top));
        CaptureResultInfo captureResult = img.captureResult;
        // Format 256 is the same value processImage passes through to toJpegCallback, and the
        // packet keeps the source's rotation and capture result.
        return new ImagePacket(bytes, exif, 256, size, cropRect, rotationDegrees, sensorToTargetTransform,
                captureResult);
    }

    /**
     * Copies the first plane's bytes, which already hold JPEG data, into a new packet with the
     * given format. When the metadata quirk is present, it may first drop leading bytes.
     */
    public ImagePacket toJpegCallback(PacketRequest request, int format) {
        ImagePacket imageProxy = request.packet;
        MultiTypeHolder holder = (MultiTypeHolder) this.target;
        ImageProxy onDiskImage = (ImageProxy) imageProxy.data;
        IncorrectJpegMetadataQuirk quirk = (IncorrectJpegMetadataQuirk) holder.value;
        int start = 0;
        byte[] bytes;
        if (quirk != null) {
            // The whole buffer capacity is copied after rewinding, so earlier reads of the buffer
            // do not shorten the copy.
            ByteBuffer yBuffer = onDiskImage.getPlanes()[0].getBuffer();
            int capacity = yBuffer.capacity();
            bytes = new byte[capacity];
            ((Buffer) yBuffer).rewind();
            yBuffer.get(bytes);

            // This walks segments from offset 2 as in markers(). If the walk reaches
            // start-of-scan, the bytes are copied from 0 to the buffer limit.
            int searchPos = 2;
            int i = 2;
            while (true) {
                byte marker;
                if (i + 4 <= capacity && (marker = bytes[i]) == -1) {
                    if (marker != -1 || bytes[i + 1] != -38) {
                        // Skip the segment by its big-endian length
                        i += ((bytes[i + 2] & 0xff) << 8 | bytes[i + 3] & 0xff) + 2;
                        continue;
                    }
                } else {
                    // No start-of-scan found: look for a later start-of-image marker
                    while (true) {
                        // If the walk breaks off first, the code searches from offset 2 for the
                        // next FF D8. If that pair is found at offset 6, the result is bytes 6 up
                        // to the limit. If none is found, the full copy is kept untrimmed.
                        int next = searchPos + 1;
                        if (next >= capacity) {
                            start = -1;
                            break;
                        }
                        if (bytes[searchPos] == -1 && bytes[next] == -40) {
                            start = searchPos;
                            break;
                        }
                        searchPos = next;
                    }
                    if (start == -1) {
                        break;
                    }
                }
                bytes = Arrays.copyOfRange(bytes, start, yBuffer.limit());
                break;
            }
        } else {
            ByteBuffer yBuffer2 = onDiskImage.getPlanes()[0].getBuffer();
            bytes = new byte[yBuffer2.capacity()];
            ((Buffer) yBuffer2).rewind();
            yBuffer2.get(bytes);
        }

        // The source packet must already carry Exif, or this throws a NullPointerException. Size,
        // crop, rotation, transform and capture result are reused unchanged.
        ExifData b = imageProxy.exif;
        Objects.requireNonNull(b);
        Size d = imageProxy.size;
        Rect e = imageProxy.cropRect;
        int rotationDegrees = imageProxy.rotationDegrees;
        Matrix g = imageProxy.sensorToBufferTransform;
        CaptureResultInfo h = imageProxy.captureResult;
        return new ImagePacket(bytes, b, format, d, e, rotationDegrees, g, h);
    }

    /**
     * Format 35 is re-encoded by toJpeg, while 256 and 4101 are passed through by toJpegCallback,
     * and any other format throws. Both paths copy or encode the pixels into a new array before
     * the finally block closes the source image, and that close happens on every path, including
     * exceptions.
     */
    public Object processImage(Object request) throws Exception {
        PacketRequest j = (PacketRequest) request;
        ImagePacket img = j.packet;
        try {
            int format = img.format;
            if (format == 35) {
                return toJpeg(j);
            }
            if (format != 256 && format != 4101) {
                throw new IllegalArgumentException("Unexpected format: " + format);
            }
            return toJpegCallback(j, format);
        } finally {
            ((ImageProxy) img.data).close();
        }
    }

    /**
     * Takes and clears the pending value while holding the holder's lock. An update is applied
     * only when the pending value differs from the current one; for example, pending 3 with
     * current 3 is just cleared. A null pending value does nothing.
     */
    public void syncPendingValue() {
        PendingValueTracker tracker = (PendingValueTracker) this.target;
        synchronized (tracker.pendingValue) {
            Integer pending = (Integer) tracker.pendingValue.getAndSet(null);
            if (pending != null) {
                if (pending.intValue() != tracker.currentValue()) {
                    tracker.applyUpdate();
                }
                return;
            }
        }
    }

    @Override
    public boolean isEnabled() {
        return ((TestSessionState) target).getClass() == null;
    }

    /**
     * This and the next three methods forward unchanged to the TestSessionState built by the kind
     * 25 constructor.
     */
    @Override
    public long getDuration(AnimVector a, AnimVector b, AnimVector path) {
        return ((TestSessionState) target).getDuration(a, b, path);
    }

    @Override
    public AnimVector evaluate(long position, AnimVector a, AnimVector b, AnimVector path) {
        return ((TestSessionState) target).evaluate(position, a, b, path);
    }

    @Override
    public AnimVector merge(long position, AnimVector a, AnimVector b, AnimVector path) {
        return ((TestSessionState) target).merge(position, a, b, path);
    }

    @Override
    public AnimVector combine(AnimVector a, AnimVector b, AnimVector path) {
        return ((TestSessionState) target).combine(a, b, path);
    }

    @Override
    public boolean onOpenSubMenu(MenuBuilder menu) {
        switch (kind) {
            // Kind 27 tells the window callback, if any, that panel 108 opened. It reports the
            // submenu as handled even when there is no callback.
            case 27:
                {
                    Window.Callback windowCallback = ((E_2) this.target).Y.getCallback();
                    if (windowCallback != null) {
                        windowCallback.onMenuOpened(108, menu);
                    }
                    return true;
                }
            default:
                {
                    // The root menu is not handled here. Any other menu is assumed to be a
                    // SubMenuBuilder, and its item id is recorded before the toolbar's callback
                    // decides.
                    if (menu == ((l_2) this.target).z) return false;
                    l_2 toolbar = (l_2) this.target;
                    toolbar.m0 = ((SubMenuBuilder) menu).getItem().getItemId();
                    MenuPresenter.Callback overflowMenuCallback = toolbar.B;
                    // The submenu counts as handled only if the toolbar's callback B exists and
                    // itself returns true.
                    return overflowMenuCallback != null && overflowMenuCallback.onOpenSubMenu(menu);
                }
        }
    }

    /**
     * Reports every item selection as not handled.
     */
    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        return false;
    }

    @Override
    public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        switch (kind) {
            // Kind 27 hands the closed menu to E_2.r. Other kinds close a submenu's root menu and
            // then forward the close to the toolbar's callback B, if set.
            case 27:
                ((E_2) this.target).r(menu);
                return;
            default:
                {
                    if (menu instanceof SubMenuBuilder) {
                        ((SubMenuBuilder) menu).getRootMenu().close(false);
                    }
                    l_2 toolbar = (l_2) this.target;
                    MenuPresenter.Callback cb = toolbar.B;
                    if (cb != null) {
                        cb.onCloseMenu(menu, allMenusAreClosing);
                    }
                    return;
                }
        }
    }

    /**
     * The target's b must be a non-null window callback. When a.a.p() is true, the panel is
     * reported closed. Otherwise the panel is reported opened only if preparing panel 0 succeeds.
     */
    @Override
    public void onMenuModeChange(MenuBuilder menu) {
        M_2 onPrepareOptionsMenuMNew = (M_2) this.target;
        Window.Callback windowCallback = onPrepareOptionsMenuMNew.b;
        if (onPrepareOptionsMenuMNew.a.a.p()) {
            windowCallback.onPanelClosed(108, menu);
        } else if (windowCallback.onPreparePanel(0, null, menu)) {
            windowCallback.onMenuOpened(108, menu);
        }
    }

    /**
     * Ends one frequency step. It stops sampling, averages the samples, records pass or fail at
     * the current index, resets the accumulators and asks the handler to start the next index.
     */
    @Override
    public void onPlaybackComplete() {
        FrequencyTestFragment p = (FrequencyTestFragment) target;
        p.frequencyAnalyzer.stop();
        p.frequencyPlayer.stop();
        // A zero sample count divides by 1, so an empty run averages to 0 and fails instead of
        // dividing by zero.
        int i = p.sampleCount != 0 ? p.sampleCount : 1;
        // The sum is truncated to int before integer division. For example, a sum of 2990.7 over
        // 10 samples gives 2990 / 10 = 299.
        int d2 = (int) p.frequencySum / i;

        Double frequency = ((PrinoLiaData) p.testData.get(p.currentIndex)).getFrequency();
        // Defaults are 300 Hz and 5 percent. These give a tolerance of (int)(5 × 300 / 100) = 15,
        // so an average of 299 passes because it lies strictly between 285 and 315.
        double targetPlayFrequency = frequency != null ? frequency : 300.0;
        Double errorPer = ((PrinoLiaData) p.testData.get(p.currentIndex)).getErrorPercent();
        // Allowed deviation, truncated to whole Hz
        int tolerance = (int) ((errorPer != null ? errorPer.doubleValue() : 5.0) * targetPlayFrequency / 100);

        CshLogger.INSTANCE.d("LiveCallFrequency: avg freq", String.valueOf(d2));
        // This uses add(index, value), so the result is inserted at the current index. testData
        // must contain that index, or get throws earlier.
        p.results.add(p.currentIndex,
                Boolean.valueOf(d2 > targetPlayFrequency - tolerance && d2 < targetPlayFrequency + tolerance));
        p.frequencySum = 0.0d;
        p.sampleCount = 0;

        Message msg = null;
        // The index advances only when a handler exists. Message 111 carries the new index in both
        // arguments, so without a handler the same index would be tested again.
        if (p.handler != null) {
            int i2 = p.currentIndex + 1;
            p.currentIndex = i2;
            msg = p.handler.obtainMessage(111, i2, i2);
        }
        if (msg != null && p.handler != null) {
            p.handler.sendMessage(msg);
        }
    }

    /**
     * Sampling starts here when playback starts, which pairs with the stop in onPlaybackComplete.
     */
    @Override
    public void onStartPlayback() {
        ((FrequencyTestFragment) target).frequencyAnalyzer.start();
    }

    /**
     * First the view model, reached through the fragment's group preview wrapper, is resumed with
     * the Resumed state if the wrapper exists. Then the fragment leaves the back stack, but only
     * while it is still added, because getParentFragmentManager throws when the fragment is
     * detached.
     */
    @Override
    public void onSuccess() {
        GroupPreviewFragment fragment = (GroupPreviewFragment) target;
        DispatchingWrapper wrapper = fragment.getGroupPreview();
        if (wrapper != null) {
            GroupPreviewViewModel viewModel = (GroupPreviewViewModel) wrapper.target;
            viewModel.onResume(DiagnoState.Resumed.INSTANCE, new ResultDispatchLambda(0, viewModel));
        }
        if (fragment.isAdded()) {
            fragment.getParentFragmentManager().popBackStack();
        }
    }

    @Override
    public void onDeviceInfo(DeviceInfoResponse info) {
        OnePlusMRITestController ctrl = (OnePlusMRITestController) target;
        // The work runs in the view model's scope, so it is cancelled when that view model is
        // cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(ctrl.viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ViewModelTaskContinuation(ctrl, info, null, 10));
    }

    /**
     * Errors launch a different continuation in the same scope, and the error text is not passed
     * to it.
     */
    @Override
    public void onDeviceInfoError(String error) {
        OnePlusMRITestController ctrl = (OnePlusMRITestController) target;
        BuildersKt.launch(ViewModelKt.getViewModelScope(ctrl.viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DiagnoTaskContinuation(ctrl, null, 8));
    }

    /**
     * Sends one session record as a JSON-encoded event at default priority on a named transport.
     * The transport factory is fetched from the provider on every call.
     */
    public void viaDispatcher(SessionRecord session) {
        TransportProvider transportFactory = (TransportProvider) ((Provider) this.target).get();
        Encoding transportContext = new Encoding("json");
        CollectorDispatcher transformer = new CollectorDispatcher(0, this);
        transportFactory.getTransport("FIREBASE_APPQUALITY_SESSION", transportContext,
                transformer).schedule(
                new Event2(session, Priority.DEFAULT),
                new CollectorDispatcher(9)
        );
    }

    /**
     * Kind 8 only notifies the listener. Other kinds also initialise the fragment's timer with its
     * timeoutMillis and then resume it, so the countdown starts when multitouch completes.
     */
    @Override
    public void onMultitouchComplete() {
        switch (this.kind) {
            case 8:
                MultitouchTestFragment multitouchTestFragment = (MultitouchTestFragment) target;
                CalibrationTestListener calibrationTestListener = multitouchTestFragment.listener;
                if (calibrationTestListener != null) {
                    calibrationTestListener.onMultitouchStart();
                }
                return;
            default:
                MultitouchFragment multitouchFragment = (MultitouchFragment) target;
                CalibrationTestListener calibrationTestListener2 = multitouchFragment.testListener;
                if (calibrationTestListener2 != null) {
                    calibrationTestListener2.onMultitouchStart();
                }
                multitouchFragment.initTimer(multitouchFragment.timeoutMillis);
                multitouchFragment.getTimer().onResume();
                return;
        }
    }

    @Override
    public void onChangeMtItemVisibility(boolean visible) {
        switch (this.kind) {
            // Kind 8 ignores visibility changes. Only the MultitouchFragment target shows or hides
            // its controls.
            case 8:
                break;
            default:
                ((MultitouchFragment) target).setControlsVisible(visible);
                break;
        }
    }

    @Override
    public void onTimerStart() {
    }

    @Override
    public void onTimerTick(long ms) {
        DragCalibrationFragment fragment = (DragCalibrationFragment) target;
        // The long is cast to int before dividing by 10, so 2345 ms is published as 234.
        fragment.stateLiveData.setValue((int) ms / 10);
    }

    /**
     * Running out of time on the timer is reported to the listener as a failed drag calibration.
     */
    @Override
    public void onTimerFinished() {
        DragCalibrationFragment fragment = (DragCalibrationFragment) target;
        fragment.calibrationDoneListener.onDragFailed();
    }
}
