/*
 * Runs one of 29 unrelated deferred actions on a single stored target, chosen by an index fixed at
 * construction. The index selects a switch branch, and that branch casts the target to the type it
 * needs. Most branches hand off to a method on the target. Others do the work inline: camera photo
 * and video setup, crash-metadata flushing, Lottie progress and listener delivery, side-sheet
 * settling, activity recreation and review requests. Any throwable from a branch, checked or not,
 * is rethrown unchanged by the outer catch, so run() needs no throws clause.
 */
package app.support;

import B.G_2;

import app.diagno.actions.FunctionDispatcher;

import G.PostedTask;

import com.airbnb.lottie.model.layer.CompositionLayer;

import com.airbnb.lottie.utils.Utils;
import com.airbnb.lottie.utils.Logger;

import app.scan.ScanHandler;
import keyvalues.BoundedMap;


import app.camera3.CameraDiagnoseController;

import app.diagno.bridge.ResultDispatchLambda;

import app.io.KeysMap;
import app.io.MetadataStore;

import android.app.Activity;
import android.app.Application;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Handler;
import android.os.Trace;
import android.util.Log;
import android.view.MotionEvent;

import androidx.compose.ui.platform.AndroidComposeView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b4.ContextHolder;

import holders.ViewModelHolder;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieResult;
import com.airbnb.lottie.LottieTask;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.timepicker.f_2;

import d.MultitouchTestController;
import d.QuadTo;

import app.recorder.CameraVideoController;

import e2.LifecycleCallbacks;
import e2.RecreateHelper;

import crash.events.CrashFileStore;

import g1.RelativeVerticalTo;

import kotlin.jvm.functions.Function1;

import in.dortavel.diagno.cam.tests.elverel.MultiCameraViewModel;
import in.dortavel.diagno.core.data.result.DiagnoseResult;
import in.dortavel.diagno.core.data.result.ResultFailReason;
import in.dortavel.diagno.core.data.result.TestResultStatus;
import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.core.types.StatusPendingReason;
import in.dortavel.diagno.core.utils.player.FrequencyPlayer;
import in.dortavel.diagno.diagno.groups.GroupFragment;
import in.dortavel.diagno.network.tests.esim.ESimViewModel;
import in.dortavel.diagno.network.tests.livecall.BaseLiveCallViewModel;
import in.dortavel.diagno.network.tests.sim.Sim0ViewModel;
import in.dortavel.diagno.network.tests.sim.SimViewModel;
import in.dortavel.diagno.sensors.tests.faceid.FaceIdViewModel;
import in.dortavel.diagno.ui.base.databinding.CshFragmentGroupTestBinding;
import in.dortavel.license.ui.LicenseActivity;
import in.dortavel.localization.ui.AlertDialogFragment;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import app.capture2.CallbackHolder;

import u.ConsentDialogState;

import androidx.customview.widget.ViewDragHelper;

import com.airbnb.lottie.LottieInternals;
import com.google.android.material.sidesheet.SideSheetInternals;

// Runnable that performs one of several actions, selected by index, on its target.
public final class DispatchRunnable implements Runnable {
    /**
     * Branch selector used by run(): 0 through 28 pick a specific case, and any other value,
     * negative ones included, falls to the default branch.
     */
    public final int action;
    /**
     * Cast to a different type in each branch, so it must match the action index; a mismatch
     * raises ClassCastException, which the outer catch in run() passes on unchanged.
     */
    public final Object target;

    /**
     * Stores the index and target only; no work happens until run() is called, typically after the
     * instance has been posted to a handler or executor.
     */
    public DispatchRunnable(int i, Object obj) {
        this.action = i;
        this.target = obj;
    }

    /**
     * Each branch returns right after its own work, so exactly one action runs per call, and none
     * of them runs again unless this instance is posted again.
     */
    @Override
    public final void run() {
        // The try covers checked exceptions such as the IOException from createTempFile or the
        // reflective calls in case 22, which run() could not otherwise throw.
        try {
            switch (this.action) {
                case 0:
                    LicenseActivity licenseActivity = (LicenseActivity) this.target;
                    // Clearing the flag is this action's whole effect; it is meant to run some
                    // time after the flag was set.
                    licenseActivity.exitPending = false;
                    return;
                case 1:
                    CameraDiagnoseController cameraDiagnoseController = (CameraDiagnoseController) this.target;
                    // The temp file is created before the helper check, in the application's cache
                    // directory, with a name starting with "photo_diag" and ending in ".jpg".
                    File createTempFile = File.createTempFile("photo_diag", ".jpg", cameraDiagnoseController.application.getCacheDir());
                    CallbackHolder outputOptions = new CallbackHolder(createTempFile);
                    G_2 captureHelper = cameraDiagnoseController.secondaryHelper;
                    // A picture is taken only when the secondary helper exists. The same file goes
                    // both into the output options and into the result callback holder, so the
                    // callback can find the captured image.
                    if (captureHelper != null) {
                        captureHelper.takePicture(outputOptions, cameraDiagnoseController.executor, new CallbackHolder(21, createTempFile, cameraDiagnoseController));
                        return;
                    }
                    return;
                case 2:
                    GroupFragment groupFragment = (GroupFragment) this.target;
                    CshFragmentGroupTestBinding binding = groupFragment.binding;
                    // An unset binding raises Kotlin's uninitialized-property exception; the
                    // following throw null is never reached and only ends the branch for the
                    // compiler.
                    if (binding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Only a LinearLayoutManager supports scrollToPositionWithOffset, so any other
                    // layout manager, or none, skips the scroll.
                    RecyclerView.LayoutManager layoutManager = binding.recyclerView.getLayoutManager();
                    LinearLayoutManager linearLayoutManager = layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager : null;
                    if (linearLayoutManager != null) {
                        CshFragmentGroupTestBinding currentBinding = groupFragment.binding;
                        if (currentBinding == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        RecyclerView.Adapter adapter = currentBinding.recyclerView.getAdapter();
                        // A missing adapter counts as zero items, so an empty or adapter-less list
                        // is left unscrolled.
                        int itemCount = adapter != null ? adapter.getItemCount() : 0;
                        if (itemCount > 0) {
                            // Scroll the list back to its first item; a pending saved state's
                            // anchor is dropped so it can't override position 0.
                            linearLayoutManager.scrollToPositionWithOffset(0, 0);
                            return;
                        }
                        return;
                    }
                    return;
                case 3:
                    ESimViewModel.callRunTestOnResume((ESimViewModel) this.target);
                    return;
                case 4:
                    CrashFileStore crashFileStore = (CrashFileStore) this.target;
                    boolean updated = false;
                    String userId;
                    // Reading the marked flag and clearing it happen under the reference's own
                    // lock. This way, a user id set concurrently is either included in this write
                    // or stays marked for a later one.
                    synchronized ((AtomicMarkableReference) crashFileStore.userId) {
                        AtomicMarkableReference userIdRef = (AtomicMarkableReference) crashFileStore.userId;
                        if (userIdRef.isMarked()) {
                            userId = (String) userIdRef.getReference();
                            userIdRef.set(userId, false);
                            updated = true;
                        } else {
                            userId = null;
                        }
                    }
                    // The disk write happens outside the lock and only when a change was pending;
                    // an unmarked reference means nothing has changed since the last write.
                    if (updated) {
                        ((MetadataStore) crashFileStore.store).writeUserData((String) crashFileStore.sessionId, userId);
                        return;
                    }
                    return;
                case 5:
                    ScanHandler scanHandler = (ScanHandler) this.target;
                    // The queued-task reference is cleared before the snapshot. A change arriving
                    // after this point can then queue a fresh task instead of relying on this one.
                    AtomicReference queuedTask = (AtomicReference) scanHandler.state;
                    Map keys = null;
                    queuedTask.set(null);
                    synchronized (scanHandler) {
                        // Locking on the handler serialises this snapshot with other code that
                        // locks the same handler. The nested lock on the bounded map guards its
                        // key map while it is being copied.
                        AtomicMarkableReference keysRef = (AtomicMarkableReference) scanHandler.target;
                        if (keysRef.isMarked()) {
                            BoundedMap keysMap = (BoundedMap) keysRef.getReference();
                            synchronized (keysMap) {
                                // A HashMap copy wrapped as unmodifiable gives the writer a stable
                                // view. Later edits to the live map cannot change what gets
                                // written.
                                keys = Collections.unmodifiableMap(new HashMap<>(keysMap.keys));
                            }
                            // The same map is stored back with the mark cleared, so the data stays
                            // in place and only the pending-write flag resets.
                            keysRef.set((BoundedMap) keysRef.getReference(), false);
                        }
                    }
                    // A null snapshot means no change was marked, so no file write happens.
                    // Otherwise the keys are written under the owner's session id, with
                    // scanHandler.closed passed along.
                    if (keys != null) {
                        CrashFileStore owner = (CrashFileStore) scanHandler.owner;
                        ((MetadataStore) owner.store).writeKeyData((String) owner.sessionId, keys, scanHandler.closed);
                        return;
                    }
                    return;
                case 6:
                    BaseLiveCallViewModel.runScheduled((BaseLiveCallViewModel) this.target);
                    return;
                case 7:
                    AlertDialogFragment.dismissDialog((AlertDialogFragment) this.target);
                    return;
                case 8:
                    in.dortavel.pdd.common.AlertDialogFragment.dismissDialog((in.dortavel.pdd.common.AlertDialogFragment) this.target);
                    return;
                case 9:
                    Utils.closeQuietly((InputStream) this.target);
                    return;
                case 10:
                    LottieDrawable lottieDrawable = (LottieDrawable) this.target;
                    // The semaphore is taken from the drawable, so the same lock is shared with
                    // whatever else on that drawable acquires it.
                    Semaphore progressLock = LottieInternals.progressLock(lottieDrawable);
                    CompositionLayer compositionLayer = LottieInternals.compositionLayer(lottieDrawable);
                    // Without a composition layer there is nothing to update, and the lock is not
                    // taken.
                    if (compositionLayer != null) {
                        try {
                            progressLock.acquire();
                        } catch (InterruptedException e) {
                            // Interrupted: this progress update is skipped.
                            return;
                        }
                        try {
                            // Progress is read from the animator at the moment of the update. The
                            // finally block releases the permit even if setProgress throws, so
                            // later updates cannot block forever.
                            compositionLayer.setProgress(LottieInternals.animator(lottieDrawable).getAnimatedValueAbsolute());
                        } finally {
                            progressLock.release();
                        }
                    }
                    return;
                case 11:
                    LottieTask lottieTask = (LottieTask) this.target;
                    LottieResult result = lottieTask.getResult();
                    // A task without a result delivers nothing. A non-null value goes to the
                    // success listeners; otherwise the stored exception goes to the failure
                    // listeners.
                    if (result != null) {
                        Object value = result.getValue();
                        int index = 0;
                        if (value != null) {
                            synchronized (lottieTask) {
                                // Listeners are called over a copy taken under the task's lock. A
                                // listener that adds or removes listeners during its callback
                                // therefore does not disturb the iteration.
                                ArrayList listeners = new ArrayList<>(LottieInternals.successListeners(lottieTask));
                                int listenerCount = listeners.size();
                                while (index < listenerCount) {
                                    Object listener = listeners.get(index);
                                    index++;
                                    ((LottieListener) listener).onResult(value);
                                }
                            }
                        } else {
                            Throwable exception = result.getException();
                            synchronized (lottieTask) {
                                ArrayList failureListeners = new ArrayList<>(LottieInternals.failureListeners(lottieTask));
                                // With no failure listener, the error is only logged as a warning
                                // and is not rethrown.
                                if (failureListeners.isEmpty()) {
                                    Logger.warning("Lottie encountered an error but no failure listener was added:", exception);
                                } else {
                                    int failureCount = failureListeners.size();
                                    while (index < failureCount) {
                                        Object failureListener = failureListeners.get(index);
                                        index++;
                                        ((LottieListener) failureListener).onResult(exception);
                                    }
                                }
                            }
                        }
                    }
                    return;
                case 12:
                    ((ContextHolder) this.target).setFlag(true);
                    return;
                case 13:
                    // This branch flips c to false before anything else, then either calls a with
                    // b again while the drag helper is still settling, or, once settling has
                    // ended, pushes b into the behavior's internal state.
                    com.google.android.material.bottomsheet.c_2 tracker = (com.google.android.material.bottomsheet.c_2) this.target;
                    tracker.c = false;
                    SideSheetBehavior behavior = (SideSheetBehavior) tracker.e;
                    ViewDragHelper asyncHandler = SideSheetInternals.viewDragHelper(behavior);
                    // continueSettling(true) is the call that advances the drag animation. While
                    // it reports more work, this branch calls a with b and returns, so the
                    // behavior's state is left alone until settling finishes.
                    if (asyncHandler != null && asyncHandler.continueSettling(true)) {
                        tracker.a(tracker.b);
                        return;
                    }
                    // When settling has finished but the behavior still reports state 2, the
                    // internal state is set directly to the tracker's b value.
                    if (behavior.getState() == 2) {
                        SideSheetInternals.setStateInternal(behavior, tracker.b);
                        return;
                    }
                    return;
                case 14:
                    ((com.google.android.material.textfield.c_2) this.target).t(true);
                    return;
                case 15:
                    com.google.android.material.textfield.h_2 delegate = (com.google.android.material.textfield.h_2) this.target;
                    // The popup-showing value is read once, so the same value goes to t and is
                    // stored in m.
                    boolean isPopupShowing = delegate.h.isPopupShowing();
                    delegate.t(isPopupShowing);
                    delegate.m = isPopupShowing;
                    return;
                case 16:
                    ((TextInputLayout) this.target).getEditText().requestLayout();
                    return;
                case 17:
                    ((f_2) this.target).p();
                    return;
                case 18:
                    // The pending runnable runs first and is cleared afterwards. If it throws, the
                    // field keeps the runnable.
                    MultitouchTestController multitouchTestController = (MultitouchTestController) this.target;
                    Runnable runnable = multitouchTestController.pendingRunnable;
                    if (runnable != null) {
                        runnable.run();
                        multitouchTestController.pendingRunnable = null;
                        return;
                    }
                    return;
                case 19:
                    QuadTo.runPending((QuadTo) this.target);
                    return;
                case 20:
                    // The callbacks are captured before any camera work, so the failure paths
                    // below can report even after resources are released.
                    CameraVideoController cameraVideoController = (CameraVideoController) this.target;
                    Function1 stateCallback = cameraVideoController.stateCallback;
                    Function1 resultCallback = cameraVideoController.resultCallback;
                    try {
                        // Any camera and recorder from an earlier run are released before a new
                        // camera is opened.
                        cameraVideoController.releaseResources();
                        Integer cameraId = null;
                        try {
                            String cameraIdText = cameraVideoController.getCameraId();
                            // A camera id that is null or not a decimal integer leaves cameraId
                            // null; the parse error is swallowed here rather than reaching the
                            // outer catch.
                            cameraId = cameraIdText != null ? Integer.valueOf(Integer.parseInt(cameraIdText)) : null;
                        } catch (Exception unused) {
                        }
                        // A usable id opens a legacy Camera and creates a new MediaRecorder. A
                        // missing id instead ends in reportTestResult with INITIALIZATION_ERROR.
                        if (cameraId != null) {
                            cameraVideoController.camera = Camera.open(cameraId.intValue());
                            cameraVideoController.mediaRecorder = new MediaRecorder();
                            Camera camera = cameraVideoController.camera;
                            if (camera != null) {
                                // Focus mode is set on the parameters object here, but it takes
                                // effect only through setParameters further down.
                                Camera.Parameters parameters = camera.getParameters();
                                if (parameters != null) {
                                    parameters.setFocusMode("auto");
                                }
                                Camera camera2 = cameraVideoController.camera;
                                kotlin.jvm.internal.Intrinsics.checkNotNull(camera2);
                                Camera.CameraInfo cameraInfo = cameraVideoController.getCameraInfo();
                                int rotation = cameraVideoController.displayRotation;
                                // Display rotation indices 0, 1, 2 and 3 map to 0, 90, 180 and 270
                                // degrees; any other value gives 0.
                                int degrees = 0;
                                if (rotation != 0) {
                                    degrees = 90;
                                    if (rotation != 1) {
                                        degrees = 180;
                                        if (rotation != 2) {
                                            if (rotation != 3) {
                                                degrees = 0;
                                            } else {
                                                degrees = 270;
                                            }
                                        }
                                    }
                                }
                                kotlin.jvm.internal.Intrinsics.checkNotNull(cameraInfo);
                                // Front cameras are mirrored, so their orientation is compensated the other way.
                                degrees = cameraInfo.facing == 1
                                        ? (360 - (cameraInfo.orientation + degrees) % 360) % 360
                                        : (cameraInfo.orientation - degrees + 360) % 360;
                                // Worked examples: a back camera with orientation 90 and rotation
                                // index 1 gives (90 - 90 + 360) % 360 = 0; a front camera with
                                // orientation 270 and rotation index 0 gives (360 - 270 % 360) %
                                // 360 = 90.
                                camera2.setDisplayOrientation(degrees);
                                Camera camera3 = cameraVideoController.camera;
                                kotlin.jvm.internal.Intrinsics.checkNotNull(camera3);
                                // The order matters: orientation, preview surface, parameters,
                                // then startPreview. Recording starts through start() only after
                                // the preview is running.
                                camera3.setPreviewDisplay(cameraVideoController.previewHolder);
                                Camera camera4 = cameraVideoController.camera;
                                kotlin.jvm.internal.Intrinsics.checkNotNull(camera4);
                                camera4.setParameters(parameters);
                                Camera camera5 = cameraVideoController.camera;
                                kotlin.jvm.internal.Intrinsics.checkNotNull(camera5);
                                camera5.startPreview();
                                cameraVideoController.start();
                                return;
                            }
                            // Camera.open returned no camera, so the test is reported as failed
                            // with reason NONE and the state moves to Failed.
                            resultCallback.invoke(new DiagnoseResult(cameraVideoController.testKey, cameraVideoController.requestKey, new TestResultStatus.FAIL(ResultFailReason.NONE), null, null, false, 56, null));
                            stateCallback.invoke(DiagnoState.Failed.INSTANCE);
                            return;
                        }
                        // This is the path for an unparseable or missing camera id; resources are
                        // released before the failure result is reported.
                        cameraVideoController.releaseResources();
                        cameraVideoController.reportTestResult(ResultFailReason.INITIALIZATION_ERROR);
                        return;
                    } catch (Exception unused2) {
                        // Any exception during open, configuration or start ends here. Resources
                        // are released first, then the same failure result and Failed state used
                        // for a null camera are reported.
                        cameraVideoController.releaseResources();
                        resultCallback.invoke(new DiagnoseResult(cameraVideoController.testKey, cameraVideoController.requestKey, new TestResultStatus.FAIL(ResultFailReason.NONE), null, null, false, 56, null));
                        stateCallback.invoke(DiagnoState.Failed.INSTANCE);
                        return;
                    }
                case 21:
                    MultiCameraViewModel.runPermissionCheck((MultiCameraViewModel) this.target);
                    return;
                case 22:
                    Activity activity = (Activity) this.target;
                    // A finishing activity is left alone, since recreating it would be pointless.
                    if (!activity.isFinishing()) {
                        Handler handler = RecreateHelper.mainHandler;
                        Method relaunchMethod = RecreateHelper.requestRelaunchMethod;
                        int sdkInt = Build.VERSION.SDK_INT;
                        // From API 28 on, the plain recreate() call is used with no reflection.
                        if (sdkInt >= 28) {
                            activity.recreate();
                            return;
                        }
                        // Older platforms: recreate through the activity thread via reflection where possible.
                        boolean needsRelaunch = sdkInt == 26 || sdkInt == 27;
                        // If a reflected method needed on this platform could not be found, the
                        // branch falls back to a plain recreate().
                        if ((needsRelaunch && relaunchMethod == null) || (RecreateHelper.performStopMethod == null && RecreateHelper.performStopFallbackMethod == null)) {
                            activity.recreate();
                            return;
                        }
                        try {
                            // The token and main-thread object are read reflectively from the
                            // activity; if either is null, the branch falls back to recreate().
                            Object obj = RecreateHelper.tokenField.get(activity);
                            if (obj != null) {
                                Object obj2 = RecreateHelper.mainThreadField.get(activity);
                                if (obj2 != null) {
                                    Application application = activity.getApplication();
                                    // Callbacks for this activity are registered before the
                                    // relaunch, and a task carrying them and the token is posted
                                    // to the main handler.
                                    LifecycleCallbacks lifecycleCallbacks = new LifecycleCallbacks(activity);
                                    application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
                                    handler.post(new PostedTask(10, lifecycleCallbacks, obj));
                                    try {
                                        if (needsRelaunch) {
                                            // The trailing arguments fill the reflected method's
                                            // remaining parameters with nulls, zero and false;
                                            // only the main-thread object and the token carry real
                                            // data.
                                            relaunchMethod.invoke(obj2, obj, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                                        } else {
                                            activity.recreate();
                                        }
                                    } catch (Throwable th) {
                                        // The task with the application and callbacks is posted on
                                        // failure too. The rethrown error is then caught by the
                                        // outer catch, which falls back to a plain recreate().
                                        handler.post(new PostedTask(11, application, lifecycleCallbacks));
                                        throw th;
                                    }
                                    // On success the same follow-up task is posted, so the
                                    // callbacks get the same handling whether or not the relaunch
                                    // threw.
                                    handler.post(new PostedTask(11, application, lifecycleCallbacks));
                                    return;
                                }
                            }
                            activity.recreate();
                            return;
                        } catch (Throwable unused3) {
                            // Any reflective failure, including a rethrown relaunch error, ends in
                            // a plain recreate(), so the activity is still recreated.
                            activity.recreate();
                            return;
                        }
                    }
                    return;
                case 23:
                    SimViewModel.callRunStartTest((SimViewModel) this.target);
                    return;
                case 24:
                    AndroidComposeView androidComposeView = (AndroidComposeView) this.target;
                    // The flag is cleared before the event is checked, so it is reset even when
                    // the check below throws.
                    androidComposeView.hoverExitReceived = false;
                    MotionEvent motionEvent = androidComposeView.previousMotionEvent;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(motionEvent);
                    // A saved event whose masked action is 10 is dispatched; anything else means
                    // the hover-exit was replaced, and the branch throws.
                    if (motionEvent.getActionMasked() == 10) {
                        androidComposeView.sendMotionEvent(motionEvent);
                        return;
                    }
                    throw new IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.");
                case 25:
                    RelativeVerticalTo relativeVerticalTo = (RelativeVerticalTo) this.target;
                    // Each step sits in its own trace section, closed in a finally block, so a
                    // throwing step still ends its section.
                    Trace.beginSection("measureAndLayout");
                    try {
                        relativeVerticalTo.view.t(true);
                    } finally {
                        Trace.endSection();
                    }
                    Trace.beginSection("checkForSemanticsChanges");
                    try {
                        relativeVerticalTo.checkForSemanticsChanges();
                    } finally {
                        Trace.endSection();
                    }
                    // The pending flag is cleared only after both steps succeed. If either throws,
                    // it stays set.
                    relativeVerticalTo.semanticsCheckPending = false;
                    return;
                case 26:
                    FrequencyPlayer.runPlayback((FrequencyPlayer) this.target);
                    return;
                case 27:
                    // The first field of the state is treated as the Sim0ViewModel; the same state
                    // object is wrapped in the lambda passed with the pending state.
                    ConsentDialogState consentDialogState = (ConsentDialogState) this.target;
                    ((Sim0ViewModel) consentDialogState.first).onPause(new DiagnoState.Pending(StatusPendingReason.None.INSTANCE, null, new ResultDispatchLambda(19, consentDialogState), null), new FunctionDispatcher(17));
                    return;
                case 28:
                    ViewModelHolder reviewHelper = (ViewModelHolder) this.target;
                    try {
                        // Whether a review flow is possible decides between requestReview() and
                        // fallback().
                        if (reviewHelper.canRequest()) {
                            reviewHelper.requestReview();
                        } else {
                            reviewHelper.fallback();
                        }
                        return;
                    } catch (Exception e) {
                        // A failed request is logged with tag ReviewHelper and then handled the
                        // same way as an unavailable one, through fallback().
                        Log.e("ReviewHelper", "Error requesting review: " + e.getMessage(), e);
                        reviewHelper.fallback();
                        return;
                    }
                default:
                    // Reached for every index not listed above, not only for one specific value.
                    FaceIdViewModel.runScheduled((FaceIdViewModel) this.target);
                    return;
            }
        } catch (Throwable throwable) {
            // The original throwable is rethrown as-is, not wrapped; the throw keyword is there
            // only so the compiler sees the branch end.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
