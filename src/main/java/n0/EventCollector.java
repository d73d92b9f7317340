/*
 * Flow collector that sends each emitted value to one of eleven handlers chosen by branch; target
 * and arg hold that handler's receiver and extra input and are cast inside emit. Some handlers
 * track interaction state for UI nodes: a bitmask of active interactions, a press count, ripple
 * and indication dispatch, and an offset update. The others react to test lifecycle states and
 * network or resource results: they start a test once per view model, dismiss or drive a consent
 * fragment, and act on a drag transaction's status. Every handler returns Unit except the offset
 * handler, which can return the suspension marker.
 */
package n0;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import android.app.Activity;
import kotlinx.coroutines.BuildersKt;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.collection.MutableObjectList;
import androidx.compose.material.ripple.RippleContainer;
import androidx.compose.material.ripple.RippleHostView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import handlers.AlertClickHandler;
import dorrovio.DorroVioEventHandler;
import app.dalrelia.DalreLiaViewHolder;
import controller.BoxQrController;
import app.qrcode.ConsentChoice;
import deferred.DismissRunnable;
import app.calibration.multitouch.BoxRefreshRunnable;
import app.calibration.multitouch.MultitouchFragment;
import tasks.DelayedRunnable;
import app.soak.ui.SoakEventHandler;
import app.diagnostic.collect.TestBodyViewHolder;
import app.diagno.timer.TestItemViewHolder;

import com.google.gson.Gson;

import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.device.tests.volumebutton.VolumeButtonViewModel;
import in.dortavel.diagno.display.tests.multitouch.CalibrationTestListener;
import in.dortavel.diagno.display.tests.qcautoend.DorroVioViewModel;
import in.dortavel.diagno.display.tests.qcautostart.DalreLiaViewModel;
import in.dortavel.diagno.display.tests.qcautostart.FlowType;
import in.dortavel.diagno.display.ui.databinding.CshFragmentQcAutoCollectorBinding;
import in.dortavel.diagno.display.ui.tests.dalrelia.CshJarvisAgentConsentFragment;
import in.dortavel.diagno.rest.Resource;
import in.dortavel.diagno.rest.jarvisapi.BOXTXNSTATUS;
import in.dortavel.diagno.rest.jarvisapi.defect.NetworkResult;
import in.dortavel.diagno.rest.jarvisapi.response.BoxPddLightConfig;
import in.dortavel.diagno.rest.jarvisapi.response.RenderConfigResponse;
import in.dortavel.diagno.ui.base.databinding.CshTestListItemLayoutBinding;
import in.dortavel.diagno_longduration.tests.soak.BatterySoakingViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;

import app.coroutines.h1;

public final class EventCollector implements FlowCollector {
    /**
     * Selects the handler in emit: values 0 to 9 match a case, and any other value falls to the
     * Resource handler.
     */
    public final int branch;
    /**
     * Only the branch gives target and arg their types, and each case casts them; a pair of the
     * wrong types throws ClassCastException on the first emission.
     */
    public final Object target;
    public final Object arg;

    public EventCollector(int i, Object obj, Object obj2) {
        this.branch = i;
        this.target = obj;
        this.arg = obj2;
    }

    /**
     * The emitted value is also cast per branch; only branch 2 uses the continuation and can
     * suspend.
     */
    @Override
    public final Object emit(Object interaction, Continuation continuation) {
        // Scratch variables shared by several cases: i is the pressed flag in branch 5, z is the
        // add decision in branch 0, and candidate is the new controller in branch 1 and the found
        // fragment in branch 6.
        int i = 0;
        boolean z = true;
        Object candidate = null;
        switch (this.branch) {
            case 0:
                InteractionHolder interactionHolder = (InteractionHolder) this.arg;
                MutableObjectList mutableObjectList = (MutableObjectList) this.target;
                // z stays true for e0.f_2 and e0.d_2 and otherwise becomes whether the value is an
                // e0.k_2, so only these three kinds are added to the list.
                if (!(interaction instanceof e0.f_2)) {
                    if (!(interaction instanceof e0.d_2)) {
                        z = interaction instanceof e0.k_2;
                    }
                }
                if (z) {
                    mutableObjectList.add(interaction);
                } else if (interaction instanceof e0.g_2) {
                    mutableObjectList.remove(((e0.g_2) interaction).a);
                } else if (interaction instanceof e0.e_2) {
                    mutableObjectList.remove(((e0.e_2) interaction).a);
                } else if (interaction instanceof e0.l_2) {
                    mutableObjectList.remove(((e0.l_2) interaction).a);
                } else if (interaction instanceof e0.j) {
                    mutableObjectList.remove(((e0.j) interaction).a);
                }
                // The mask is rebuilt from the whole list after every emission, so a removal
                // clears a bit only when no other entry of that kind remains. Example: the list
                // holds an e0.f_2 and an e0.k_2, giving 2 | 4 = 6; removing the e0.k_2 leaves 2.
                Object[] objArr = mutableObjectList.content;
                int i2 = mutableObjectList._size;
                int i3 = 0;
                for (int i4 = 0; i4 < i2; i4++) {
                    e0.h_2 obj = (e0.h_2) objArr[i4];
                    if (obj instanceof e0.f_2) {
                        interactionHolder.getClass();
                        i3 |= 2;
                    } else if (obj instanceof e0.d_2) {
                        interactionHolder.getClass();
                        i3 |= 1;
                    } else if (obj instanceof e0.k_2) {
                        interactionHolder.getClass();
                        i3 |= 4;
                    }
                }
                // The mask is written to the holder's state even when it has not changed.
                interactionHolder.flagsState.setIntValue(i3);
                return Unit.INSTANCE;
            // Acts only on DiagnoState.Resumed; the controller lives in the view holder's helper
            // field across emissions and is created only while that field is null.
            case 1:
                VolumeButtonViewModel volumeButtonViewModel = (VolumeButtonViewModel) this.arg;
                TestItemViewHolder testItemViewHolder = (TestItemViewHolder) this.target;
                Activity activity = testItemViewHolder.lifecycleOwner;
                if (((DiagnoState) interaction) instanceof DiagnoState.Resumed) {
                    BoxQrController ixdaTraController = (BoxQrController) testItemViewHolder.helper;
                    // An existing controller whose dialog view is still attached gets a
                    // DelayedRunnable posted to the main looper, so that work runs later on the
                    // main thread.
                    if (ixdaTraController != null) {
                        View view = (View) ixdaTraController.dialogView;
                        if (view != null && view.isAttachedToWindow()) {
                            new Handler(Looper.getMainLooper()).post(new DelayedRunnable(1, ixdaTraController));
                        }
                    }
                    // Fails with a NullPointerException when the holder has no activity, before
                    // the window is set or the test is started.
                    Intrinsics.checkNotNull(activity);
                    volumeButtonViewModel.setWindow(activity.getWindow());
                    volumeButtonViewModel.startTest();
                    // A BoxQrController is created only when none is stored, with the view model,
                    // the activity as context and an AlertClickHandler over the view model;
                    // initController runs only on this path.
                    if (((BoxQrController) testItemViewHolder.helper) == null) {
                        if (activity != null) {
                            AlertClickHandler alertClickHandler = new AlertClickHandler(8, volumeButtonViewModel);
                            Intrinsics.checkNotNullParameter(volumeButtonViewModel, "viewModel");
                            Intrinsics.checkNotNullParameter(activity, "application");
                            BoxQrController ixdaTraController2 = new BoxQrController();
                            candidate = ixdaTraController2;
                            ixdaTraController2.viewModel = volumeButtonViewModel;
                            ixdaTraController2.context = activity;
                            ixdaTraController2.clickHandler = alertClickHandler;
                        }
                        // If activity were null, candidate would still be null here and helper
                        // would stay null.
                        testItemViewHolder.helper = candidate;
                        volumeButtonViewModel.initController();
                    }
                    // helper is read again so that a controller created just above also gets the
                    // item binding root as alertDialog and is registered as the alert callback.
                    BoxQrController ixdaTraController3 = (BoxQrController) testItemViewHolder.helper;
                    if (ixdaTraController3 != null) {
                        ixdaTraController3.alertDialog = ((CshTestListItemLayoutBinding) testItemViewHolder.itemBinding).getRoot();
                        volumeButtonViewModel.setAlertCallback(ixdaTraController3);
                    }
                }
                return Unit.INSTANCE;
            case 2:
                // The new value is a packed long; only the lower 32-bit halves of the current and
                // new values are compared, as floats.
                long j = ((N0.b_2) interaction).a;
                Z.c_2 offsetAnimatable = (Z.c_2) this.target;
                // both packed halves NaN: the offset is unspecified
                if ((((N0.b_2) offsetAnimatable.d()).a & 0x7fffffff7fffffffL) != 9205357640488583168L
                        && (j & 0x7fffffff7fffffffL) != 9205357640488583168L
                        && Float.intBitsToFloat((int) (((N0.b_2) offsetAnimatable.d()).a & 0xffffffffL))
                        != Float.intBitsToFloat((int) (j & 0xffffffffL))) {
                    // Reached only when neither value matches the unspecified constant after the
                    // mask drops the top bit of each 32-bit half, and the low halves differ. The
                    // r0.A_2 work is launched in the arg scope, and emit returns without waiting
                    // for it.
                    BuildersKt.launch((CoroutineScope) this.arg, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new r0.A_2(offsetAnimatable, j, null));
                } else {
                    // Every other case, for example both low halves equal to 10f or either value
                    // unspecified, calls e on the target in this coroutine. A COROUTINE_SUSPENDED
                    // result is returned so the caller suspends until e finishes.
                    Object snapResult = offsetAnimatable.e(new N0.b_2(j), continuation);
                    if (snapResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return snapResult;
                    }
                }
                return Unit.INSTANCE;
            // An e0.k_2 starts work on a host view, e0.l_2 and e0.j only call d() on the stored
            // host view, and any other value is forwarded to rippleNode.y with the arg scope.
            case 3:
                e0.h_2 interaction2 = (e0.h_2) interaction;
                s0.a_2 rippleNode = (s0.a_2) this.target;
                if (interaction2 instanceof e0.k_2) {
                    e0.k_2 pressInteraction = (e0.k_2) interaction2;
                    RippleContainer rippleContainer = rippleNode.L;
                    // The RippleContainer is created from H on the first e0.k_2 and cached in L,
                    // so later values reuse it.
                    if (rippleContainer == null) {
                        rippleContainer = s0.y_2.a(rippleNode.H);
                        rippleNode.L = rippleContainer;
                        Intrinsics.checkNotNull(rippleContainer);
                    }
                    // The host view obtained for the node receives b with the interaction and the
                    // node's current values. It is then stored in M, where later e0.l_2 and e0.j
                    // values find it.
                    RippleHostView rippleHostView = rippleContainer.a(rippleNode);
                    rippleHostView.b(pressInteraction, rippleNode.z, rippleNode.X, rippleNode.Y, ((O0.p_2) rippleNode.B.getValue()).a, ((s0.h_2) rippleNode.C.getValue()).d, rippleNode.Z);
                    rippleNode.M.setValue(rippleHostView);
                } else if (interaction2 instanceof e0.l_2) {
                    e0.k_2 released = ((e0.l_2) interaction2).a;
                    RippleHostView rippleHostView2 = (RippleHostView) rippleNode.M.getValue();
                    // When no host view is stored, for example an e0.l_2 arriving with no earlier
                    // e0.k_2, nothing happens.
                    if (rippleHostView2 != null) {
                        rippleHostView2.d();
                    }
                } else if (interaction2 instanceof e0.j) {
                    e0.k_2 cancelled = ((e0.j) interaction2).a;
                    RippleHostView rippleHostView3 = (RippleHostView) rippleNode.M.getValue();
                    if (rippleHostView3 != null) {
                        rippleHostView3.d();
                    }
                } else {
                    CoroutineScope rippleScope = (CoroutineScope) this.arg;
                    rippleNode.y.d(interaction2, rippleScope);
                }
                return Unit.INSTANCE;
            // An e0.m_2 goes straight to I0 when k0 is true and is otherwise handed to l0; every
            // other value goes to an R0.a_2 handler.
            case 4:
                e0.h_2 interaction3 = (e0.h_2) interaction;
                s0.u_2 indicationNode = (s0.u_2) this.target;
                if (interaction3 instanceof e0.m_2) {
                    if (indicationNode.k0) {
                        indicationNode.I0((e0.m_2) interaction3);
                    } else {
                        indicationNode.l0.a(interaction3);
                    }
                } else {
                    CoroutineScope coroutineScope = (CoroutineScope) this.arg;
                    R0.a_2 handler = indicationNode.h0;
                    // The R0.a_2 is built from d0 and g0 on first use; f1.f_2.l is called on the
                    // node only at that point, and the handler is cached in h0 for later values.
                    if (handler == null) {
                        handler = new R0.a_2(indicationNode.d0, (Function0) indicationNode.g0);
                        f1.f_2.l(indicationNode);
                        indicationNode.h0 = handler;
                    }
                    handler.d(interaction3, coroutineScope);
                }
                return Unit.INSTANCE;
            // Adds one for each e0.k_2 and subtracts one for each e0.l_2 or e0.j in the shared
            // IntRef, so the count lasts across emissions to this collector.
            case 5:
                e0.h_2 interaction4 = (e0.h_2) interaction;
                Ref.IntRef pressCount = (Ref.IntRef) this.target;
                if (interaction4 instanceof e0.k_2) {
                    pressCount.element++;
                } else if (interaction4 instanceof e0.l_2) {
                    pressCount.element--;
                } else if (interaction4 instanceof e0.j) {
                    pressCount.element--;
                }
                // Any positive count means pressed. Example: two e0.k_2 then one e0.l_2 gives a
                // count of 1, so pressed; a following e0.j gives 0, so not pressed.
                if (pressCount.element > 0) {
                    i = 1;
                }
                h1 pressableNode = (h1) this.arg;
                // The node's e0 flag is updated and f1.f_2.m is called only when the pressed state
                // flips, not on every emission.
                if ((pressableNode.e0 ? 1 : 0) != i) {
                    pressableNode.e0 = i != 0;
                    f1.f_2.m(pressableNode);
                }
                return Unit.INSTANCE;
            // Runs once per view model: the first Resumed while not started marks it started
            // before any other work, so later Resumed values skip this block.
            case 6:
                DalreLiaViewModel dalreLiaViewModel = (DalreLiaViewModel) this.target;
                if (((DiagnoState) interaction) instanceof DiagnoState.Resumed && !dalreLiaViewModel.isStarted()) {
                    dalreLiaViewModel.setStarted(true);
                    DalreLiaViewHolder dalreLiaViewHolder = (DalreLiaViewHolder) this.arg;
                    int defaultPosition = DalreLiaViewHolder.DEFAULT_POSITION;
                    FragmentActivity fragmentActivity = dalreLiaViewHolder.fragmentManager;
                    // With no activity on the holder nothing more happens, although the view model
                    // is already marked started.
                    if (fragmentActivity != null) {
                        String name = CshJarvisAgentConsentFragment.class.getName();
                        Fragment fragmentFindFragmentByTag = fragmentActivity.getSupportFragmentManager().findFragmentByTag(name);
                        // The consent fragment is looked up using its class name as the tag and
                        // dismissed only when it is added and of the expected type.
                        // dismissAllowingStateLoss avoids the exception a plain dismiss throws
                        // after state has been saved.
                        if (fragmentFindFragmentByTag != null && fragmentFindFragmentByTag.isAdded()) {
                            if (fragmentFindFragmentByTag instanceof CshJarvisAgentConsentFragment) {
                                candidate = (CshJarvisAgentConsentFragment) fragmentFindFragmentByTag;
                            }
                            if (candidate != null) {
                                ((CshJarvisAgentConsentFragment) candidate).dismissAllowingStateLoss();
                            }
                        }
                        // The DismissRunnable is posted to the main looper after 300 ms whether or
                        // not a fragment was found; it gets the holder, the view model, 15 and the
                        // tag name.
                        new Handler(Looper.getMainLooper()).postDelayed(new DismissRunnable(dalreLiaViewHolder, dalreLiaViewModel, 15, name), 300L);
                    }
                }
                return Unit.INSTANCE;
            // Handles the render-config result: Error shows the exit dialog, Completed hides the
            // progress, and Success acts only when a transaction id is present.
            case 7:
                CshJarvisAgentConsentFragment cshJarvisAgentConsentFragment = (CshJarvisAgentConsentFragment) this.target;
                NetworkResult networkResult = (NetworkResult) interaction;
                // String.valueOf turns a null error message into the text "null" instead of
                // failing.
                if (networkResult instanceof NetworkResult.Error) {
                    cshJarvisAgentConsentFragment.showExitDialog(String.valueOf(((NetworkResult.Error) networkResult).getMessage()), ConsentChoice.PDD_INIT);
                } else if (networkResult instanceof NetworkResult.Success) {
                    NetworkResult.Success success = (NetworkResult.Success) networkResult;
                    String pddTxnId = ((RenderConfigResponse) success.getData()).getPddTxnId();
                    if (pddTxnId != null) {
                        String str = (String) this.arg;
                        CshFragmentQcAutoCollectorBinding cshFragmentQcAutoCollectorBinding = cshJarvisAgentConsentFragment.binding;
                        // An uninitialized binding throws UninitializedPropertyAccessException,
                        // and nothing after it runs.
                        if (cshFragmentQcAutoCollectorBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        cshFragmentQcAutoCollectorBinding.timeError.setText("");
                        BoxPddLightConfig pddConfig = ((RenderConfigResponse) success.getData()).getPddConfig();
                        Boolean bool;
                        // A missing config or a null isEventFlow counts as false, which selects
                        // NTP_SERVER and starts the NTP check.
                        boolean zBooleanValue = (pddConfig == null || (bool = pddConfig.isEventFlow()) == null) ? false : bool.booleanValue();
                        DalreLiaViewModel dalreLiaViewModel2 = cshJarvisAgentConsentFragment.getViewModel();
                        if (dalreLiaViewModel2 != null) {
                            dalreLiaViewModel2.setFlowType(zBooleanValue ? FlowType.EVENT_TYPE : FlowType.NTP_SERVER);
                        }
                        if (!zBooleanValue) {
                            cshJarvisAgentConsentFragment.startNtpCheck();
                        }
                        // The config is stored as JSON; Gson turns a null config into the string
                        // "null".
                        cshJarvisAgentConsentFragment.setRenderConfigData(new Gson().toJson(((RenderConfigResponse) success.getData()).getPddConfig()));
                        // The same id is saved under qc_pdd_id and pdd_transaction_id and also
                        // kept in pddTxnId2; apply writes to disk asynchronously.
                        cshJarvisAgentConsentFragment.getPreferenceUtils().getPreferences().edit().putString("qc_pdd_id", pddTxnId).apply();
                        cshJarvisAgentConsentFragment.pddTxnId2 = pddTxnId;
                        cshJarvisAgentConsentFragment.getPreferenceUtils().getPreferences().edit().putString("pdd_transaction_id", pddTxnId).apply();
                        // arg chooses the next step: "failed" reassigns, null generates a
                        // transaction id, and any other value does neither.
                        if (Intrinsics.areEqual(str, "failed")) {
                            cshJarvisAgentConsentFragment.reassignPdd();
                        } else if (str == null) {
                            cshJarvisAgentConsentFragment.generateTxnId();
                        }
                    }
                } else if (networkResult instanceof NetworkResult.Completed) {
                    cshJarvisAgentConsentFragment.dismissProgress();
                }
                return Unit.INSTANCE;
            // Branches 8 and 9 follow one pattern: on the first Resumed for a view model not yet
            // started, mark it started, then call onPause with Paused and an event handler bound
            // to the arg view holder.
            case 8:
                DiagnoState diagnoState = (DiagnoState) interaction;
                BatterySoakingViewModel batterySoakingViewModel = (BatterySoakingViewModel) this.target;
                if ((diagnoState instanceof DiagnoState.Resumed) && !batterySoakingViewModel.isStarted()) {
                    batterySoakingViewModel.setStarted(true);
                    batterySoakingViewModel.onPause(DiagnoState.Paused.INSTANCE, new SoakEventHandler((TestBodyViewHolder) this.arg, batterySoakingViewModel));
                }
                return Unit.INSTANCE;
            case 9:
                DiagnoState diagnoState2 = (DiagnoState) interaction;
                DorroVioViewModel dorroVioViewModel = (DorroVioViewModel) this.target;
                if ((diagnoState2 instanceof DiagnoState.Resumed) && !dorroVioViewModel.isStarted()) {
                    dorroVioViewModel.setStarted(true);
                    dorroVioViewModel.onPause(DiagnoState.Paused.INSTANCE, new DorroVioEventHandler((TestBodyViewHolder) this.arg, dorroVioViewModel));
                }
                return Unit.INSTANCE;
            // LOADING is ignored and ERROR notifies the test listener if there is one; any other
            // status either schedules a refresh or starts a transaction, depending on arg.
            default:
                Resource resource = (Resource) interaction;
                MultitouchFragment multitouchFragment = (MultitouchFragment) this.target;
                if (resource.getStatus() != Resource.Status.LOADING) {
                    if (resource.getStatus() == Resource.Status.ERROR) {
                        CalibrationTestListener calibrationTestListener2 = multitouchFragment.getTestListener();
                        if (calibrationTestListener2 != null) {
                            calibrationTestListener2.onDragFailed();
                        }
                    } else if (Intrinsics.areEqual((String) this.arg, BOXTXNSTATUS.START_DRAG.getValue())) {
                        // BoxRefreshRunnable runs after 15000 ms, that is 15 s.
                        new Handler().postDelayed(new BoxRefreshRunnable(multitouchFragment, 1), 15000L);
                    } else {
                        // Any status other than LOADING or ERROR, with any other arg, starts the
                        // transaction at once.
                        multitouchFragment.startTransaction();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
