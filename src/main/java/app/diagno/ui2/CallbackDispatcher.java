/*
 * Routes callbacks from several unrelated interfaces (fragment, capture result, calibration test,
 * future and FAB sizing) through one class, where the integer kind picks the branch and target
 * holds the object each branch casts and acts on. Kinds 7 and 13 drive the two multitouch view
 * models; the remaining calibration callbacks fall through to a MultitouchFragment. Kind 8 handles
 * a CameraCaptureController future, kind 3 a FragmentRecord, and kind 11 a wrapped capture
 * session. The kind-only constructor builds the target itself, while the two-argument one trusts
 * the caller to pair kind and target correctly.
 */
package app.diagno.ui2;

import android.hardware.camera2.CameraCaptureSession;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk;
import androidx.compose.runtime.u_2;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FabSizes;

import app.diagno.actions.FunctionDispatcher;
import state.FragmentState;
import calls.CallDetectionListener;
import cameraimpl.DeferrableSurface;
import camerasession.CameraCaptureController;
import camerasession.ConsentDialogState;
import camerasession.StringConcatHelper;
import camerasession.SynchronizedSession;
import app.capture3.ModeSelectionFragment;
import kotlin.jvm.internal.Intrinsics;
import pdde.ConstraintLayoutBinding;
import fab.FabSize;
import kotlinx.coroutines.flow.MutableStateFlow;
import fragments.FragmentCallback;
import fragments.FragmentRecord;
import com.google.common.util.concurrent.FutureCallback;
import logging.AppLog;
import app.calibration.multitouch.MultitouchFragment;
import platform.PlatformDelegate;
import quirks.QuirkRegistry;
import app.scan.ScanHandler;
import session.SessionResult;
import cameracompat.CallbackHandlerHolder;
import sessioncompat.SessionWrapper;
import pathcache.PathEntry;
import pathcache.PathCache;
import app.support2.MultiTypeHandler;

import in.dortavel.diagno.core.events.custom.CustomUIEvent;
import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.display.tests.fcheckmultitouch.JarvisBeltMultitouchViewModel;
import in.dortavel.diagno.display.tests.multitouch.CalibrationTestListener;
import in.dortavel.diagno.display.tests.multitouchsecondary.MultitouchSecondaryViewModel;
import in.dortavel.pdd.common.error.OnCaptureResult;
import in.dortavel.pdd.common.remote.model.PDDSocketConnectionUploadResponseConfig;
import in.solralio.api.kotlin.exception.APIException;

import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.jvm.functions.Function1;
import in.dortavel.cec.app.R;

public class CallbackDispatcher
implements FragmentCallback, OnCaptureResult, CalibrationTestListener, FutureCallback, FabSize {
    // Selects which behaviour this instance provides; target is cast according to it.
    public final int kind;
    /**
     * Set once at construction; every method casts it to the type its kind expects, so a target of
     * another type throws ClassCastException at the cast rather than being ignored.
     */
    public final Object target;

    /**
     * Nothing here checks that kind and target agree; the caller must pass a target whose type
     * matches the branches that kind selects.
     */
    public CallbackDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    private final void reserveF() {
    }

    private final void reserveC() {
    }

    private final void reserveJ() {
    }

    private final void reserveI() {
    }

    private final void reserveH(int n, int n2) {
    }

    private final void reserveG(int n, int n2) {
    }

    /**
     * The pending edit is committed and the entry looked up inside one synchronized block on the
     * store, so no other code locking the store can run between the two steps. A hit returns a
     * SessionResult tagged 1 that wraps the entry; a miss returns null.
     */
    public SessionResult acquireCachedSession() throws IOException {
        ScanHandler scanHandler = (ScanHandler) this.target;
        PathCache store = (PathCache) scanHandler.owner;
        PathEntry entry;
        synchronized (store) {
            scanHandler.commitEdit(true);
            entry = store.lookup(((PathEntry) scanHandler.target).key);
        }
        if (entry != null) {
            return new SessionResult(1, entry);
        }
        return null;
    }

    /**
     * A null target does nothing; otherwise the input method service hides the soft keyboard for
     * the view's window, with flags 0 adding no extra hide conditions.
     */
    public void hideKeyboard() {
        View view = (View) this.target;
        if (view != null) {
            ((InputMethodManager) view.getContext().getSystemService("input_method"))
                    .hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Success needs no work for any kind: both branches only cast the result to Void and return.
     */
    @Override
    public void onSuccess(Object object) {
        switch (kind) {
            case 8: {
                Void result = (Void) object;
                return;
            }
            default: {
                Void result = (Void) object;
                return;
            }
        }
    }

    /**
     * The FabSize getters report the collapsed metrics of the ExtendedFloatingActionButton target.
     * Start and end padding come from the same call, as do width and height, so the collapsed
     * button is square.
     */
    @Override
    public int getPaddingStart() {
        return FabSizes.getCollapsedPadding((ExtendedFloatingActionButton) this.target);
    }

    @Override
    public int getHeight() {
        return FabSizes.getCollapsedSize((ExtendedFloatingActionButton) this.target);
    }

    @Override
    public int getWidth() {
        return FabSizes.getCollapsedSize((ExtendedFloatingActionButton) this.target);
    }

    /**
     * Chooses the view that should take input. If the anchor is in edit mode or is a text editor,
     * it requests focus and is used; otherwise the view currently focused in the anchor's window
     * is used. When neither exists, the window's content root is used.
     */
    public void focusAndShowKeyboard() {
        View anchor = (View) this.target;
        if (anchor != null) {
            View view;
            if (!anchor.isInEditMode() && !anchor.onCheckIsTextEditor()) {
                view = anchor.getRootView().findFocus();
            } else {
                anchor.requestFocus();
                view = anchor;
            }
            if (view == null) {
                view = anchor.getRootView().findViewById(android.R.id.content);
            }
            // Work is posted only when the chosen view's window has focus, and it runs later on
            // that view's message queue instead of during this call; the posted runnable receives
            // the chosen view.
            if (view != null && view.hasWindowFocus()) {
                view.post(new com.google.android.material.bottomappbar.a_2(3, view));
            }
        }
    }

    /**
     * Fresh params are built on each call, with width and height both set to the collapsed size.
     */
    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        ExtendedFloatingActionButton extendedFloatingActionButton = (ExtendedFloatingActionButton) this.target;
        return new ViewGroup.LayoutParams(FabSizes.getCollapsedSize(extendedFloatingActionButton), FabSizes.getCollapsedSize(extendedFloatingActionButton));
    }

    @Override
    public int getPaddingEnd() {
        return FabSizes.getCollapsedPadding((ExtendedFloatingActionButton) this.target);
    }

    /**
     * For both view-model kinds, dismissal resolves any pending custom UI event with false, clears
     * the event flow, marks the fragment DESTROYED and resumes the view model. Other kinds forward
     * to the MultitouchFragment's listener when one is set.
     */
    @Override
    public void onDismissed() {
        switch (kind) {
            case 7: {
                JarvisBeltMultitouchViewModel viewModel = (JarvisBeltMultitouchViewModel) this.target;
                CustomUIEvent event = (CustomUIEvent) viewModel.getCustomUIEvent().getValue();
                if (event != null) {
                    Function1 onResolved = event.getOnResolved();
                    if (onResolved != null) {
                        onResolved.invoke(Boolean.FALSE);
                    }
                }
                ((MutableStateFlow) viewModel.getCustomUIEventLive()).setValue(null);
                // fragmentState is assigned before onResume runs, so onResume already sees
                // DESTROYED when it receives the Resumed state and a FunctionDispatcher of kind
                // 17.
                viewModel.fragmentState = FragmentState.DESTROYED;
                viewModel.onResume(DiagnoState.Resumed.INSTANCE, new FunctionDispatcher(17));
                return;
            }
            case 13: {
                MultitouchSecondaryViewModel viewModel = (MultitouchSecondaryViewModel) this.target;
                CustomUIEvent event = (CustomUIEvent) viewModel.getCustomUIEvent().getValue();
                if (event != null) {
                    Function1 onResolved = event.getOnResolved();
                    if (onResolved != null) {
                        onResolved.invoke(Boolean.FALSE);
                    }
                }
                ((MutableStateFlow) viewModel.getCustomUIEventLive()).setValue(null);
                viewModel.fragmentState = FragmentState.DESTROYED;
                viewModel.onResume(DiagnoState.Resumed.INSTANCE, new FunctionDispatcher(17));
                return;
            }
            default: {
                CalibrationTestListener testListener = ((MultitouchFragment) this.target).getTestListener();
                if (testListener != null) {
                    testListener.onDismissed();
                }
                return;
            }
        }
    }

    /**
     * Completion repeats the dismissal teardown, and the pending event's callback receives false
     * here as well. Calibration and drag are then both set true before the state change and
     * resume. For the fragment kind, only touchEnabled is turned back on.
     */
    @Override
    public void onDoneCalibrationTest() {
        switch (kind) {
            case 7: {
                JarvisBeltMultitouchViewModel viewModel = (JarvisBeltMultitouchViewModel) this.target;
                CustomUIEvent event = (CustomUIEvent) viewModel.getCustomUIEvent().getValue();
                if (event != null) {
                    Function1 onResolved = event.getOnResolved();
                    if (onResolved != null) {
                        onResolved.invoke(Boolean.FALSE);
                    }
                }
                ((MutableStateFlow) viewModel.getCustomUIEventLive()).setValue(null);
                MutableStateFlow calibration = viewModel.getCalibration();
                Boolean value = Boolean.TRUE;
                ((MutableStateFlow) calibration).setValue(value);
                MutableStateFlow drag = (MutableStateFlow) viewModel.getDrag();
                drag.setValue(value);
                viewModel.fragmentState = FragmentState.DESTROYED;
                viewModel.onResume(DiagnoState.Resumed.INSTANCE, new FunctionDispatcher(17));
                return;
            }
            case 13: {
                MultitouchSecondaryViewModel viewModel = (MultitouchSecondaryViewModel) this.target;
                CustomUIEvent event = (CustomUIEvent) viewModel.getCustomUIEvent().getValue();
                if (event != null) {
                    Function1 onResolved = event.getOnResolved();
                    if (onResolved != null) {
                        onResolved.invoke(Boolean.FALSE);
                    }
                }
                ((MutableStateFlow) viewModel.getCustomUIEventLive()).setValue(null);
                MutableStateFlow calibration = viewModel.getCalibration();
                Boolean value = Boolean.TRUE;
                ((MutableStateFlow) calibration).setValue(value);
                MutableStateFlow drag = (MutableStateFlow) viewModel.getDrag();
                drag.setValue(value);
                viewModel.fragmentState = FragmentState.DESTROYED;
                viewModel.onResume(DiagnoState.Resumed.INSTANCE, new FunctionDispatcher(17));
                return;
            }
            default:
                ((MultitouchFragment) this.target).touchEnabled = true;
                return;
        }
    }

    /**
     * This mirrors onDoneCalibrationTest but writes false to drag and then calibration. Kinds
     * other than 7 and 13 ignore it.
     */
    @Override
    public void onDragFailed() {
        switch (kind) {
            case 7: {
                JarvisBeltMultitouchViewModel viewModel = (JarvisBeltMultitouchViewModel) this.target;
                CustomUIEvent event = (CustomUIEvent) viewModel.getCustomUIEvent().getValue();
                if (event != null) {
                    Function1 onResolved = event.getOnResolved();
                    if (onResolved != null) {
                        onResolved.invoke(Boolean.FALSE);
                    }
                }
                ((MutableStateFlow) viewModel.getCustomUIEventLive()).setValue(null);
                MutableStateFlow drag = viewModel.getDrag();
                Boolean value = Boolean.FALSE;
                ((MutableStateFlow) drag).setValue(value);
                MutableStateFlow calibration = (MutableStateFlow) viewModel.getCalibration();
                calibration.setValue(value);
                viewModel.fragmentState = FragmentState.DESTROYED;
                viewModel.onResume(DiagnoState.Resumed.INSTANCE, new FunctionDispatcher(17));
                return;
            }
            case 13: {
                MultitouchSecondaryViewModel viewModel = (MultitouchSecondaryViewModel) this.target;
                CustomUIEvent event = (CustomUIEvent) viewModel.getCustomUIEvent().getValue();
                if (event != null) {
                    Function1 onResolved = event.getOnResolved();
                    if (onResolved != null) {
                        onResolved.invoke(Boolean.FALSE);
                    }
                }
                ((MutableStateFlow) viewModel.getCustomUIEventLive()).setValue(null);
                MutableStateFlow drag = viewModel.getDrag();
                Boolean value = Boolean.FALSE;
                ((MutableStateFlow) drag).setValue(value);
                MutableStateFlow calibration = (MutableStateFlow) viewModel.getCalibration();
                calibration.setValue(value);
                viewModel.fragmentState = FragmentState.DESTROYED;
                viewModel.onResume(DiagnoState.Resumed.INSTANCE, new FunctionDispatcher(17));
                return;
            }
            default:
                return;
        }
    }

    /**
     * Every API error shows the same localized short toast, since duration 0 is
     * Toast.LENGTH_SHORT. The exception is only null-checked, and requireContext throws if the
     * fragment is not attached.
     */
    @Override
    public void onError(APIException aPIException) {
        Intrinsics.checkNotNullParameter(aPIException, "exception");
        ModeSelectionFragment fragment = (ModeSelectionFragment) this.target;
        Toast.makeText(fragment.requireContext(), fragment.getMResourceProvider().getString(R.string.mode_selection_error), 0).show();
    }

    /**
     * Kind 8 treats this as a failed session-open future on a CameraCaptureController; every other
     * kind tears down a SynchronizedSession.
     */
    @Override
    public void onFailure(Throwable throwable) {
        switch (kind) {
            case 8:
                // The opener is stopped under the controller lock whatever the cause. Only when
                // the state index is 3, 5 or 6, and the failure is not a CancellationException, is
                // a warning with the state name logged and finishClose called; a cancelled future
                // just stops the opener.
                synchronized (((CameraCaptureController) this.target).lock) {
                    ((CameraCaptureController) this.target).sessionOpener.stop();
                    int n = StringConcatHelper.stateIndex(((CameraCaptureController) this.target).state);
                    if ((n == 3 || n == 5 || n == 6) && !(throwable instanceof CancellationException)) {
                        AppLog.warn("CaptureSession", "Opening session with fail ".concat(StringConcatHelper.stateName(((CameraCaptureController) this.target).state)), throwable);
                        ((CameraCaptureController) this.target).finishClose();
                    }
                }
                return;
            default: {
                // Each held surface is released under the session lock, and the list is then set
                // to null, so a repeated call finds null and skips the loop. The close helper and
                // the repository are notified outside that lock. Removal from the repository's
                // closing set happens last, under the repository's own lock.
                SynchronizedSession session = (SynchronizedSession) this.target;
                synchronized (session.lock) {
                    List heldSurfaces = session.heldSurfaces;
                    if (heldSurfaces != null) {
                        for (DeferrableSurface surface : (List<DeferrableSurface>) heldSurfaces) {
                            surface.release();
                        }
                        session.heldSurfaces = null;
                    }
                }
                session.closeHelper.onSessionClosed();
                ConsentDialogState repository = session.repository;
                repository.onSessionFinished(session);
                synchronized (repository.lock) {
                    ((LinkedHashSet) repository.closingSessions).remove(session);
                }
                return;
            }
        }
    }

    /**
     * Only the two view-model kinds react, by setting their multitouch flow to true; any other
     * kind returns without effect.
     */
    @Override
    public void onMultitouchStart() {
        switch (kind) {
            case 7: {
                MutableStateFlow multitouch = ((JarvisBeltMultitouchViewModel) this.target).getMultitouch();
                Boolean bl = Boolean.TRUE;
                ((MutableStateFlow) multitouch).setValue(bl);
                return;
            }
            case 13: {
                MutableStateFlow multitouch = ((MultitouchSecondaryViewModel) this.target).getMultitouch();
                Boolean bl = Boolean.TRUE;
                ((MutableStateFlow) multitouch).setValue(bl);
                return;
            }
            default:
                return;
        }
    }

    /**
     * Nothing happens if the fragment has no context, as when it is detached. Otherwise the
     * loading view is hidden (8 is View.GONE), the content is shown (0 is View.VISIBLE), and the
     * title is filled from getCd() and made visible. The binding is re-read and null-checked
     * before each step.
     */
    @Override
    public void onResultAvailable(Object object) {
        PDDSocketConnectionUploadResponseConfig config = (PDDSocketConnectionUploadResponseConfig) object;
        Intrinsics.checkNotNullParameter(config, "data");
        ModeSelectionFragment fragment = (ModeSelectionFragment) this.target;
        if (fragment.getContext() != null) {
            ConstraintLayoutBinding binding = fragment.binding;
            View loadingView = binding != null ? binding.loadingView : null;
            if (loadingView != null) {
                loadingView.setVisibility(8);
            }
            binding = fragment.binding;
            View contentView = binding != null ? binding.contentView : null;
            if (contentView != null) {
                contentView.setVisibility(0);
            }
            binding = fragment.binding;
            TextView titleText = binding != null ? binding.titleText : null;
            if (titleText != null) {
                titleText.setText(config.getCd());
            }
            // titleText is fetched again only as a View, in order to change its visibility.
            binding = fragment.binding;
            View titleView = binding != null ? binding.titleText : null;
            if (titleView != null) {
                titleView.setVisibility(0);
            }
        }
    }

    /**
     * Only the fragment kind reacts, storing the first argument as retryCount; kinds 7 and 13
     * break out without change.
     */
    @Override
    public void onRowCount(int n, int n2) {
        switch (kind) {
            case 7:
            case 13:
                break;
            default:
                ((MultitouchFragment) this.target).retryCount = n;
                break;
        }
    }

    /**
     * For the fragment kind, isStarted is set true before the listener is forwarded to, so the
     * flag already holds when the listener runs; kinds 7 and 13 do nothing.
     */
    @Override
    public void onStartCalibrationTest() {
        switch (kind) {
            case 7:
            case 13:
                break;
            default: {
                MultitouchFragment fragment = (MultitouchFragment) this.target;
                MutableStateFlow isStarted = fragment.isStarted;
                Boolean value = Boolean.TRUE;
                isStarted.setValue(value);
                CalibrationTestListener testListener = fragment.getTestListener();
                if (testListener != null) {
                    testListener.onStartCalibrationTest();
                }
                break;
            }
        }
    }

    /**
     * Kind 3 appends the wrapped FragmentRecord, producing Object's default text followed by
     * {fragment=...}. All other kinds use the plain default text.
     */
    @Override
    public String toString() {
        switch (kind) {
            case 3:
                return super.toString() + "{fragment=" + (FragmentRecord) this.target + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Fixes kind 11 and wraps the capture session according to the platform level. On API 28 and
     * above it uses a SessionWrapper with no handler holder. Below that it uses a MultiTypeHandler
     * that carries the given handler inside a CallbackHandlerHolder.
     */
    public CallbackDispatcher(CameraCaptureSession session, Handler handler) {
        this.kind = 11;
        if (Build.VERSION.SDK_INT >= 28) {
            this.target = new SessionWrapper(session, null);
        } else {
            this.target = new MultiTypeHandler(session, new CallbackHandlerHolder(handler));
        }
    }

    /**
     * This constructor builds its own target. Kind 10 chooses a PlatformDelegate on API 28 and
     * above, otherwise a CallDetectionListener of kind 12. Kind 16 takes the ExtraCroppingQuirk
     * entry from QuirkRegistry.quirks. Any other kind stores the result of u_2.x(Boolean.FALSE).
     */
    public CallbackDispatcher(int kind) {
        this.kind = kind;
        switch (kind) {
            case 10:
                this.target = Build.VERSION.SDK_INT >= 28 ? new PlatformDelegate() : new CallDetectionListener(12);
                return;
            case 16: {
                ExtraCroppingQuirk quirk = (ExtraCroppingQuirk) QuirkRegistry.quirks.get(ExtraCroppingQuirk.class);
                this.target = quirk;
                return;
            }
            default:
                this.target = u_2.x(Boolean.FALSE);
                return;
        }
    }
}
