/*
 * Bundles many callback interfaces into one class whose instances carry an integer mode and two
 * untyped payloads, first and second. Each interface method casts those payloads to the types its
 * chosen branch expects and runs that branch. handle, onComplete, onResult, onActive and transform
 * do not read mode, while apply, onUpdate, create, execute, onApplyWindowInsets and
 * attachCompleter switch on it and send unlisted values to their default branch. A caller must
 * pair each mode with payloads of matching types, because a mismatch only surfaces as a
 * ClassCastException when the callback fires. State lives only in the payloads themselves, for
 * example a BooleanRef flipped by the insets listener or a list filled by attachCompleter.
 */
package app.camera;

import app.diagno.qc.DorroVioTestDialog;
import app.support2.MultiTypeHandler;
import app.calibration.multitouch.BoxViewFunction;
import app.callbacks.ModeListener;
import app.camera2.Camera2Control;
import com.google.firebase.components.ComponentContainer;
import app.camera2.SessionProcessor;
import app.camera2.SyncCaptureSession;
import app.cec.screens.CameraRuntime;
import app.cec.screens.CameraSource;
import app.cec.screens.InitTask;
import app.cec.screens.ModeFunction;
import app.cec.screens.OutputInfo;
import app.cec.screens.ResultListener;
import app.cec.screens.SurfaceEntry;
import app.cec.screens.SurfaceRequestInfo;
import kotlin.collections.CollectionsKt;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentFactory;
import app.concurrent.AsyncFunction;
import app.concurrent.CallbackListener;
import app.concurrent.FutureChain;
import app.concurrent.Futures;
import app.concurrent.ImmediateFuture;
import app.concurrent.TimeoutResolver;
import app.core.CameraInternalInfo;
import app.core.CaptureSettings;
import app.core.ModeRunnable;
import app.core.OptionsSnapshot;
import app.core.SurfaceHandle;
import app.core.UpdateListener;
import app.core.UpdateSource;
import app.eventstore.DatabaseFunction;
import app.eventstore.EventStore;
import app.eventstore.EventStoreConfig;
import app.eventstore.Metadata;
import app.eventstore.PersistedEvent;
import app.executors.FutureAdapter;
import multitouch2.CalibrationCallback;
import app.flow.ModeCallback;
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;
import app.futures.PendingFuture;
import androidx.concurrent.futures.CallbackToFutureAdapter.Resolver;
import app.hardware.util.ModeTask;
import app.diagnostic.collect.CompletionHandler;
import app.diagnostic.collect.TestBodyViewHolder;
import app.imagecapture.CaptureNode;
import app.imagecapture.CaptureProcessor;
import app.imagecapture.CaptureRequestTask;
import app.imagecapture.ModeConsumer;
import com.google.firebase.inject.Deferred.DeferredHandler;
import com.google.firebase.inject.Provider;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;
import app.listenable.ResultFuture;
import app.logging.Logger;
import app.metrics.DropReason;
import multitouch.CalibrationViewAction;
import callbacks.CalibrationViewCallback;
import app.platform.VersionExtractor;
import app.preview.CaptureResultCallback;
import app.preview.ResultAwaiter;
import app.preview.TexturePreview;
import app.priority.Priority;
import app.processing.Checks;
import app.processing.OutputFormat;
import app.provider.ProviderState;
import holders.ViewModelHolder;
import app.streamsharing.SharingControl;
import app.streamsharing.StreamSharing;
import dorrovio.DorroVioState;
import dorrovio.DismissDialogAction;
import app.sync.CriticalSection;
import app.transport.EventContext;
import app.transport.EventRecordBuilder;
import app.ui.adapters.LibraryVersion;
import androidx.core.view.DisplayCutoutCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import app.upload.Uploader;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.os.SystemClock;
import android.os.Trace;
import android.util.Log;
import android.view.Surface;
import android.view.View;

import androidx.camera.core.impl.DeferrableSurface$SurfaceClosedException;
import androidx.fragment.app.DialogFragment;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import com.google.android.play.core.review.ReviewInfo;
import com.google.firebase.FirebaseCommonRegistrar;

import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.display.tests.qcautoend.DorroVioViewModel;
import in.dortavel.diagno.display.ui.tests.boxmultitouch.BoxCshCalibrationView;
import in.dortavel.diagno.display.ui.tests.fcheckmultitouch.FCheckCshCalibrationView;
import in.dortavel.diagno.display.ui.tests.multitouch.CshCalibrationView;
import in.dortavel.diagno.display.ui.tests.multitouchquick.CshQuickCalibrationView;
import in.dortavel.diagno.ui.base.swipebtn.OnActiveListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.NoWhenBranchMatchedException;

// Shared callback implementation; the mode selects which behaviour each method runs.
public final class MultiModeDispatcher implements Resolver, UpdateListener, OnApplyWindowInsetsListener, ComponentFactory, CriticalSection, DatabaseFunction, ResultListener, AsyncFunction, DeferredHandler, OnCompleteListener, OnActiveListener {
    /**
     * Picks the branch inside each switching method. The same number means different things in
     * different methods, for example 20 in apply versus 20 in the extractor kind.
     */
    public final int mode;
    /**
     * First payload; its runtime type depends on mode and on which interface method is called.
     */
    public final Object first;
    /**
     * Second payload, cast alongside first in every branch.
     */
    public final Object second;

    /**
     * Stores the payloads without checking their types, so a mode/payload mismatch is found only
     * when a callback runs.
     */
    public MultiModeDispatcher(int mode, Object first, Object second) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public void handle(Provider provider) {
        // Forwards the same provider to both handlers, first then second; if the first throws, the
        // second is never reached.
        DeferredHandler firstHandler = (DeferredHandler) first;
        DeferredHandler secondHandler = (DeferredHandler) second;
        firstHandler.handle(provider);
        secondHandler.handle(provider);
    }

    @Override
    public ResultFuture apply(Object v) {
        // Mode 12 starts a picture capture, 20 reopens a session processor, 22 wraps a pending
        // future with a timeout, and any other mode checks a list of fetched surfaces.
        switch (mode) {
            case 12:
                SharingControl control = (SharingControl) first;
                ArrayList captureSettings = (ArrayList) second;
                Void unused = (Void) v;
                ModeFunction host = control.host;
                // Quality and rotation are read only from the first CaptureSettings, so the list
                // must hold at least one entry.
                OptionsSnapshot qualityOptions = ((CaptureSettings) captureSettings.get(0)).options;
                // Default quality used when retrieveOption throws IllegalArgumentException because
                // the option is absent.
                Object qualityOption = 100;
                try {
                    qualityOption = qualityOptions.retrieveOption(CaptureSettings.OPTION_QUALITY);
                } catch (IllegalArgumentException e) {
                    // option not set: keep the default
                }
                // A present but null option value is rejected here by requireNonNull rather than
                // falling back to the default.
                Integer qualityValue = (Integer) qualityOption;
                Objects.requireNonNull(qualityValue);
                int quality = qualityValue;
                OptionsSnapshot rotationOptions = ((CaptureSettings) captureSettings.get(0)).options;
                // Default rotation of 0 when the rotation option is absent.
                Object rotationOption = 0;
                try {
                    rotationOption = rotationOptions.retrieveOption(CaptureSettings.OPTION_ROTATION);
                } catch (IllegalArgumentException e) {
                    // option not set: keep the default
                }
                Integer rotationValue = (Integer) rotationOption;
                Objects.requireNonNull(rotationValue);
                int rotation = rotationValue;
                // A null pipeline means capture cannot start yet; the method reports this through
                // a failed future instead of throwing.
                CompletionHandler completionHandler = ((StreamSharing) host.value).pipeline;
                if (completionHandler != null) {
                    CaptureNode captureNode = (CaptureNode) completionHandler.value;
                    // The request task takes quality, the pipeline's capture node and rotation,
                    // and its future is wrapped for the caller.
                    return Futures.wrap(FutureAdapter.getFuture(new CaptureRequestTask(quality, captureNode, rotation)));
                }
                // Failure is delivered as an already-completed future carrying the exception, so
                // callers handle it like any other failed capture.
                return new ImmediateFuture(1, new Exception("Failed to take picture: pipeline is not ready."));
            case 20:
                SessionProcessor processor = (SessionProcessor) first;
                SurfaceHandle surfaceHandle = (SurfaceEntry) second;
                Void unused2 = (Void) v;
                // Order matters: the processor is reset and the surface released before open()
                // builds the new future.
                processor.reset();
                surfaceHandle.release();
                return processor.open();
            case 22:
                Camera2Control cameraControl = (Camera2Control) first;
                PendingFuture pendingFuture = (PendingFuture) second;
                // Three seconds become 3000 ms, the timeout the resolver schedules on the
                // control's scheduler.
                long millis = TimeUnit.SECONDS.toMillis(3L);
                return FutureAdapter.getFuture(new TimeoutResolver(pendingFuture, cameraControl.scheduler, millis, 0));
            default:
                SyncCaptureSession session = (SyncCaptureSession) first;
                ArrayList surfaces = (ArrayList) second;
                List list = (List) v;
                // The incoming list holds one result per requested surface, in the same order as
                // surfaces.
                Logger.debug("SyncCaptureSessionBase", "[" + session + "] getSurface done with results: " + list);
                // An empty result list fails with IllegalArgumentException. A null entry fails
                // with SurfaceClosedException naming the surface at the same index; for results
                // [a, null] that is surfaces.get(1). Otherwise the list is returned as a
                // successful future.
                return list.isEmpty() ? new ImmediateFuture(1, new IllegalArgumentException("Unable to open capture session without surfaces")) : list.contains(null) ? new ImmediateFuture(1, new DeferrableSurface$SurfaceClosedException("Surface closed", (SurfaceHandle) surfaces.get(list.indexOf(null)))) : Futures.immediate(list);
        }
    }

    @Override
    public void onComplete(Task task) {
        // The task's result is a ReviewInfo when the request succeeded.
        com.google.android.play.core.review.ReviewManager reviewManager = (com.google.android.play.core.review.ReviewManager) first;
        ViewModelHolder viewModelHolder = (ViewModelHolder) second;
        // A null task throws here before any branch runs.
        Intrinsics.checkNotNullParameter(task, "task");
        if (task.isSuccessful()) {
            // On success the review flow is launched on the holder's activity, and its completion
            // goes to a ModeListener.
            com.google.android.gms.tasks.Task reviewFlow = reviewManager.launchReviewFlow((Activity) viewModelHolder.activity, (ReviewInfo) task.getResult());
            Intrinsics.checkNotNullExpressionValue(reviewFlow, "launchReviewFlow(...)");
            reviewFlow.addOnCompleteListener(new ModeListener(28));
        } else {
            // On failure the error is logged and the holder falls back to opening the store page.
            Log.e("ReviewHelper", "In-app review failed, opening Play Store");
            viewModelHolder.openPlayStore();
        }
    }

    @Override
    public void onResult(OutputInfo outputInfo) {
        // Chooses the processor's output format from the request's source state and the incoming
        // output info.
        CaptureNode captureNode = (CaptureNode) first;
        SurfaceRequestInfo request = (SurfaceRequestInfo) second;
        captureNode.getClass();
        // YUV is chosen only when the source is active and outputInfo.enabled is true; every other
        // combination gives DEFAULT.
        OutputFormat format = (request.source.isActive() && outputInfo.enabled) ? OutputFormat.YUV : OutputFormat.DEFAULT;
        CaptureProcessor captureProcessor = captureNode.processor;
        // Checks on the processor's closed flag and owning thread run before any field is changed.
        Checks.checkValue((AtomicBoolean) captureProcessor.closed, true);
        Checks.checkThread((Thread) captureProcessor.thread);
        // Reconfigures only on an actual format change, so repeated identical results leave
        // processor.current untouched.
        if ((OutputFormat) captureProcessor.outputFormat != format) {
            captureProcessor.outputFormat = format;
            captureProcessor.reconfigure(captureProcessor.current);
        }
    }

    @Override
    public void onUpdate(UpdateSource source) {
        // Both branches ignore the incoming source and forward the stored first object to the
        // listener in second.
        switch (mode) {
            case 2:
                CameraSource cameraSource = (CameraSource) first;
                UpdateListener listener = (UpdateListener) second;
                // getClass() dereferences the payload, so a null first throws NullPointerException
                // before the listener is called.
                cameraSource.getClass();
                listener.onUpdate(cameraSource);
                break;
            default:
                ModeTask modeTask = (ModeTask) first;
                UpdateListener listener2 = (UpdateListener) second;
                modeTask.getClass();
                listener2.onUpdate(modeTask);
                break;
        }
    }

    @Override
    public Object create(ComponentContainer container) {
        // Mode 7 wraps a component factory in a trace section; every other mode builds a
        // LibraryVersion from a platform value chosen by extractor.kind.
        switch (mode) {
            case 7:
                String sectionName = (String) first;
                Component registration = (Component) second;
                try {
                    // The section named by first surrounds the delegated factory call, and finally
                    // closes it even when create throws.
                    Trace.beginSection(sectionName);
                    return registration.getFactory().create(container);
                } finally {
                    Trace.endSection();
                }
            default:
                String libraryName = (String) first;
                VersionExtractor extractor = (VersionExtractor) second;
                Context context = (Context) container.get(Context.class);
                // Stays empty when no branch finds a value, so LibraryVersion always receives a
                // non-null string.
                String installerPackageName = "";
                // Kind 19 gives the target SDK, 20 the min SDK, 21 a device-type label, and
                // anything else the installer package name.
                switch (extractor.kind) {
                    case 19:
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        // getApplicationInfo() is null-checked; a null result leaves the empty
                        // string in place.
                        if (applicationInfo != null) {
                            installerPackageName = String.valueOf(applicationInfo.targetSdkVersion);
                        }
                        break;
                    case 20:
                        ApplicationInfo applicationInfo2 = context.getApplicationInfo();
                        if (applicationInfo2 != null) {
                            installerPackageName = String.valueOf(applicationInfo2.minSdkVersion);
                        }
                        break;
                    case 21:
                        int sdkInt = Build.VERSION.SDK_INT;
                        // Features are tested in order (television, watch, automotive, embedded)
                        // and the first match wins; a phone matches none and yields the empty
                        // string.
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                            installerPackageName = "tv";
                        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                            installerPackageName = "watch";
                        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                            installerPackageName = "auto";
                        } else if (sdkInt >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                            installerPackageName = "embedded";
                        }
                        break;
                    default:
                        // The installer package name can be null, for example for sideloaded apps,
                        // and then the empty string is kept.
                        String packageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                        if (packageName != null) {
                            // Spaces and slashes become underscores, as Firebase's own safeValue does.
                            installerPackageName = packageName.replace(' ', '_').replace('/', '_');
                        }
                        break;
                }
                return new LibraryVersion(libraryName, installerPackageName);
        }
    }

    @Override
    public Object execute() {
        // Both branches return null; only the side effects on the event store matter.
        switch (mode) {
            case 8:
                Uploader uploader = (Uploader) first;
                Iterable eventIds = (Iterable) second;
                EventStore eventStore = (EventStore) uploader.eventStore;
                eventStore.getClass();
                // An empty id iterable returns before any SQL is compiled, so nothing runs against
                // the database.
                if (!eventIds.iterator().hasNext()) {
                    return null;
                }
                // Deletes every row of the events table whose _id appears in the list built from
                // eventIds.
                eventStore.getDatabase().compileStatement("DELETE FROM events WHERE _id in " + EventStore.toIdList(eventIds)).execute();
                return null;
            default:
                Uploader uploader2 = (Uploader) first;
                // Each map entry pairs a key string with a count, and each pair is recorded once
                // as dropped events through the uploader's metrics store.
                for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) second).entrySet()) {
                    ((EventStore) uploader2.metrics).recordDropped(((Integer) entry.getValue()).intValue(), DropReason.INVALID_PAYLOD, (String) entry.getKey());
                }
                return null;
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // Null unless a cutout with bounding rects is found; every branch reads and writes this
        // same local.
        List rects = null;
        // Each case reports the first display cutout rectangle once.
        switch (this.mode) {
            case 4:
                Ref.BooleanRef handled = (Ref.BooleanRef) first;
                CalibrationViewAction callback = (CalibrationViewAction) second;
                int unusedInit = CshCalibrationView.STATIC_INIT;
                // The BooleanRef is shared across inset passes. It flips to true only once a
                // rectangle is delivered, so a pass without a cutout leaves it false and a later
                // pass may still report.
                if (!handled.element) {
                    DisplayCutoutCompat cutout = insets.getDisplayCutout();
                    if (cutout != null) {
                        rects = cutout.getBoundingRects();
                    }
                    if (rects != null && !rects.isEmpty()) {
                        handled.element = true;
                        // Only the first bounding rectangle is reported, converted from Rect to
                        // RectF for the calibration callback.
                        callback.invoke(new RectF((Rect) CollectionsKt.first(rects)));
                    }
                }
                break;
            case 6:
                Ref.BooleanRef handled2 = (Ref.BooleanRef) first;
                CalibrationViewCallback callback2 = (CalibrationViewCallback) second;
                int unusedInit2 = CshQuickCalibrationView.STATIC_INIT;
                if (!handled2.element) {
                    DisplayCutoutCompat cutout2 = insets.getDisplayCutout();
                    if (cutout2 != null) {
                        rects = cutout2.getBoundingRects();
                    }
                    if (rects != null && !rects.isEmpty()) {
                        handled2.element = true;
                        callback2.invoke(new RectF((Rect) CollectionsKt.first(rects)));
                    }
                }
                break;
            case 24:
                Ref.BooleanRef handled3 = (Ref.BooleanRef) first;
                BoxViewFunction callback3 = (BoxViewFunction) second;
                int unusedInit3 = BoxCshCalibrationView.STATIC_INIT;
                if (!handled3.element) {
                    DisplayCutoutCompat cutout3 = insets.getDisplayCutout();
                    if (cutout3 != null) {
                        rects = cutout3.getBoundingRects();
                    }
                    if (rects != null && !rects.isEmpty()) {
                        handled3.element = true;
                        callback3.invoke(new RectF((Rect) CollectionsKt.first(rects)));
                    }
                }
                break;
            default:
                Ref.BooleanRef handled4 = (Ref.BooleanRef) first;
                CalibrationCallback callback4 = (CalibrationCallback) second;
                int unusedInit4 = FCheckCshCalibrationView.STATIC_INIT;
                if (!handled4.element) {
                    DisplayCutoutCompat cutout4 = insets.getDisplayCutout();
                    if (cutout4 != null) {
                        rects = cutout4.getBoundingRects();
                    }
                    if (rects != null && !rects.isEmpty()) {
                        handled4.element = true;
                        callback4.invoke(new RectF((Rect) CollectionsKt.first(rects)));
                    }
                }
                break;
        }
        // The insets are returned unchanged in every branch; this listener only observes the
        // cutout.
        return insets;
    }

    @Override
    public void onActive() {
        // Ordinal 0 or 1 resumes the session with DismissDialogAction(host, 1), ordinal 2 depends
        // on the view model, and any other ordinal throws.
        DorroVioState action = (DorroVioState) first;
        DorroVioTestDialog dialog = (DorroVioTestDialog) second;
        int ordinal = action.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw new NoWhenBranchMatchedException();
                }
                // Resume when the flow was continued, otherwise close the SDK and dismiss the host dialog.
                DorroVioViewModel model = dialog.getViewModel();
                // A null view model is handled like a flow that was not continued.
                if (model != null && model.isContinued()) {
                    // Every branch does nothing when sessionStore is null.
                    MultiTypeHandler binding = dialog.sessionStore;
                    if (binding != null) {
                        DorroVioViewModel viewModel = (DorroVioViewModel) binding.first;
                        DiagnoState.Resumed resumed = DiagnoState.Resumed.INSTANCE;
                        TestBodyViewHolder host = (TestBodyViewHolder) binding.second;
                        // The continued path resumes with action flag 0, unlike ordinals 0 and 1,
                        // which pass 1.
                        viewModel.onResume(resumed, new DismissDialogAction(host, 0));
                        return;
                    }
                } else {
                    MultiTypeHandler binding = dialog.sessionStore;
                    if (binding != null) {
                        ((DorroVioViewModel) binding.first).onCloseSdk();
                        // The dialog is dismissed only when the host's controller is non-null; the
                        // SDK is closed either way.
                        DialogFragment hostDialog = (DorroVioTestDialog) ((TestBodyViewHolder) binding.second).controller;
                        if (hostDialog != null) {
                            hostDialog.dismiss();
                            return;
                        }
                    }
                }
            } else {
                MultiTypeHandler binding = dialog.sessionStore;
                if (binding != null) {
                    DorroVioViewModel viewModel = (DorroVioViewModel) binding.first;
                    DiagnoState.Resumed resumed = DiagnoState.Resumed.INSTANCE;
                    TestBodyViewHolder host = (TestBodyViewHolder) binding.second;
                    viewModel.onResume(resumed, new DismissDialogAction(host, 1));
                    return;
                }
            }
        } else {
            MultiTypeHandler binding = dialog.sessionStore;
            if (binding != null) {
                DorroVioViewModel viewModel = (DorroVioViewModel) binding.first;
                DiagnoState.Resumed resumed = DiagnoState.Resumed.INSTANCE;
                TestBodyViewHolder host = (TestBodyViewHolder) binding.second;
                viewModel.onResume(resumed, new DismissDialogAction(host, 1));
            }
        }
    }

    @Override
    public Object attachCompleter(Completer completer) {
        // Each branch arranges for the completer to be finished later and returns a descriptive
        // tag string for the future.
        switch (mode) {
            case 1:
                CameraRuntime runtime = (CameraRuntime) first;
                Context context = (Context) second;
                Executor executor = runtime.executor;
                // Start time taken before queuing, so the init task can measure from the moment
                // initialization was requested.
                long elapsedRealtime = SystemClock.elapsedRealtime();
                executor.execute(new InitTask(runtime, context, executor, 1, completer, elapsedRealtime));
                return "CameraX initInternal";
            case 3:
                SurfaceRequestInfo request = (SurfaceRequestInfo) first;
                ((AtomicReference) second).set(completer);
                // The completer is parked in the shared AtomicReference for another party to
                // complete; the tag includes the request's hash code to tell requests apart.
                return "SurfaceRequest-surface-recreation(" + request.hashCode() + ")";
            case 13:
                ProviderState providerState = (ProviderState) first;
                CameraRuntime runtime2 = (CameraRuntime) second;
                Intrinsics.checkNotNullParameter(providerState, "this$0");
                // Building and hooking up the init chain under the provider's lock keeps it atomic
                // with other code holding the same lock.
                synchronized (providerState.lock) {
                    // The chain starts from an already-completed empty future, so the init
                    // function runs as soon as the executor picks it up.
                    FutureChain chain = FutureChain.from(ImmediateFuture.EMPTY);
                    ModeCallback initCallback = new ModeCallback(17, runtime2);
                    ModeFunction initFunction = new ModeFunction(19, initCallback);
                    Executor transformExecutor = com.bumptech.glide.d_2.o();
                    chain.getClass();
                    FutureChain initChain = Futures.transformAsync(chain, initFunction, transformExecutor);
                    // When the chain settles, the listener passes its outcome through this task,
                    // which holds the completer and runtime.
                    ModeTask completion = new ModeTask(17, completer, runtime2);
                    Executor listenerExecutor = com.bumptech.glide.d_2.o();
                    initChain.addListener(new CallbackListener(0, initChain, completion), listenerExecutor);
                }
                return "ProcessCameraProvider-initializeCameraX";
            case 14:
                CameraInternalInfo cameraInfo = (CameraInternalInfo) first;
                ArrayList callbacks = (ArrayList) second;
                CaptureResultCallback resultCallback = new CaptureResultCallback(completer, cameraInfo);
                // The callback is recorded in the caller's list before being registered with the
                // camera info, so the list has it even if a result arrives at once.
                callbacks.add(resultCallback);
                cameraInfo.addCallback(com.bumptech.glide.d_2.o(), resultCallback);
                return "waitForCaptureResult";
            case 15:
                TexturePreview preview = (TexturePreview) first;
                Surface surface = (Surface) second;
                Logger.debug("TextureViewImpl", "Surface set on Preview.");
                // The consumer receives the surface-provision result and completes the completer
                // with it.
                preview.surfaceRequest.provideSurface(surface, com.bumptech.glide.d_2.o(), new ModeConsumer(2, completer));
                return "provideSurface[request=" + preview.surfaceRequest + " surface=" + surface + "]";
            default:
                Camera2Control flashControl = (Camera2Control) first;
                AtomicReference reference = (AtomicReference) second;
                // The flash-start runnable gets the control, the shared reference and the
                // completer, and runs on a separate executor.
                com.bumptech.glide.d_2.Q().execute(new ModeRunnable(flashControl, reference, 18, completer));
                return "OnScreenFlashStart";
        }
    }

    /**
     * Fixes mode 14 so attachCompleter registers a capture-result callback; the awaiter argument
     * is not stored.
     */
    public MultiModeDispatcher(ResultAwaiter awaiter, CameraInternalInfo cameraInfo, ArrayList callbacks) {
        this.mode = 14;
        this.first = cameraInfo;
        this.second = callbacks;
    }

    @Override
    public Object transform(Object obj) {
        // Loads a batch of persisted events for a priority, topping up from other priorities, then
        // attaches each event's metadata rows.
        EventStore eventStore = (EventStore) first;
        EventContext eventContext = (EventContext) second;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        EventStoreConfig config = eventStore.config;
        // First fills up to loadBatchSize events at the context's own priority.
        ArrayList events = eventStore.loadEvents(database, eventContext, config.loadBatchSize);
        // Fill the remaining batch with events of the other priorities.
        for (Priority priority : Priority.values()) {
            if (priority != eventContext.priority) {
                // Tops up from other priorities in Priority.values() order. With a batch size of
                // 100 and 70 loaded, the next priority is asked for 30; once the batch is full the
                // loop stops.
                int remaining = config.loadBatchSize - events.size();
                if (remaining <= 0) {
                    break;
                }
                events.addAll(eventStore.loadEvents(database, eventContext.withPriority(priority), remaining));
            }
        }
        HashMap map = new HashMap();
        // Builds one id list so all metadata comes back in a single query, for example event_id IN
        // (4,7,9).
        StringBuilder sb = new StringBuilder("event_id IN (");
        for (int i = 0; i < events.size(); i++) {
            sb.append(((PersistedEvent) events.get(i)).id);
            if (i < events.size() - 1) {
                sb.append(',');
            }
        }
        sb.append(')');
        Cursor cursor = database.query("event_metadata", new String[]{"event_id", "name", "value"}, sb.toString(), null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                long eventId = cursor.getLong(0);
                // Ids are boxed to Long, matching the containsKey(id) lookup below, which boxes
                // the same way.
                Set metadataSet = (Set) map.get(eventId);
                if (metadataSet == null) {
                    metadataSet = new HashSet();
                    map.put(eventId, metadataSet);
                }
                // A HashSet per id drops duplicate name/value pairs.
                metadataSet.add(new Metadata(cursor.getString(1), cursor.getString(2)));
            }
        } finally {
            // The cursor is closed in finally so a failing row read does not leak it.
            cursor.close();
        }
        ListIterator listIterator = events.listIterator();
        while (listIterator.hasNext()) {
            PersistedEvent persistedEvent = (PersistedEvent) listIterator.next();
            long id = persistedEvent.id;
            // Events without metadata rows are left as loaded.
            if (map.containsKey(id)) {
                EventRecordBuilder builder = persistedEvent.event.toBuilder();
                for (Metadata metadata : (Set<Metadata>) map.get(id)) {
                    builder.addMetadata(metadata.name, metadata.value);
                }
                // set() replaces the event in place, so batch order is kept while metadata is
                // added.
                listIterator.set(new PersistedEvent(id, persistedEvent.context, builder.build()));
            }
        }
        return events;
    }
}
