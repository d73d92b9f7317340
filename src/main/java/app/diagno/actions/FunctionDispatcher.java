/*
 * Maps an integer chosen at construction to one of many small callbacks, so one class can serve as
 * a Kotlin Function1 in many places. invoke forwards to dispatch, which casts the argument to the
 * type the chosen case expects, runs that case and returns its result, often Unit. Some cases
 * compute a value directly, such as a disconnected-call check, a new camera container view or the
 * argument string itself. Others delegate to static methods on view models.
 */
package app.diagno.actions;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.telecom.Call;
import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import notify.CallManager;
import app.diagno.timer.TestItemViewHolder;
import sensors.light.DefectStatusViewHolder;

import in.dortavel.cdp.R;
import in.dortavel.cdp.ui.main.DeviceReportActivity;
import in.dortavel.diagno.core.viewmodels.BaseGroupViewModel;
import in.dortavel.diagno.core.viewmodels.BaseTestViewModel;
import in.dortavel.diagno.core.viewmodels.BaseViewModel;
import in.dortavel.diagno.core.viewmodels.GroupPreviewViewModel;
import in.dortavel.diagno.device.tests.backbutton.BackButtonViewModel;
import in.dortavel.diagno.integration.DiagnoIntegrationFragment;
import in.dortavel.diagno.location.tests.agps.AGpsViewModel;

import kotlin.jvm.functions.Function1;

/**
 * The type parameter R hides the imported R resource class inside this class, which is why case 3
 * uses the fully qualified resource id.
 */
public final class FunctionDispatcher<R> implements Function1<Object, R> {
    public final int index;

    public FunctionDispatcher(int i) {
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function1
    @SuppressWarnings("unchecked")
    public final R invoke(Object obj) {
        // The cast is unchecked because R is erased, so a result of the wrong type only fails
        // later, where the caller uses it.
        return (R) dispatch(obj);
    }

    private Object dispatch(Object obj) {
        // Each case casts obj to its own expected type, so passing a different type throws
        // ClassCastException before any work is done. Null passes the cast, but cases 2, 3 and 4
        // then reject it through their not-null checks.
        switch (this.index) {
            case 0:
                Boolean bool = (Boolean) obj;
                int i = TestItemHolder.$stable;
                return Unit.INSTANCE;
            case 1:
                Boolean bool2 = (Boolean) obj;
                int i2 = TestItemViewHolder.MODE_B0;
                return Unit.INSTANCE;
            case 2:
                Call call = (Call) obj;
                Intrinsics.checkNotNullParameter(call, "it");
                // 7 is the disconnected call state
                return Boolean.valueOf(CallManager.getCallState(call) == 7);
            case 3:
                Context context = (Context) obj;
                int i3 = DeviceReportActivity.$stable;
                Intrinsics.checkNotNullParameter(context, "it");
                // The new container is given the fcv_camera id before it is returned, so callers
                // receive a view that can be found by that id.
                View fragmentContainerView = new FragmentContainerView(context);
                fragmentContainerView.setId(in.dortavel.cdp.R.id.fcv_camera);
                return fragmentContainerView;
            case 4:
                String str = (String) obj;
                DiagnoIntegrationFragment.Companion companion = DiagnoIntegrationFragment.Companion;
                Intrinsics.checkNotNullParameter(str, "it");
                // The string is returned as is; the check only guarantees it is non-null.
                return str;
            case 5:
                Boolean bool3 = (Boolean) obj;
                int i4 = DefectStatusViewHolder.stableFlag;
                return Unit.INSTANCE;
            case 6:
                return Unit.INSTANCE;
            case 7:
                return Unit.INSTANCE;
            case 8:
                return Unit.INSTANCE;
            case 9:
                return Unit.INSTANCE;
            case 10:
                return Unit.INSTANCE;
            case 11:
                return Unit.INSTANCE;
            case 12:
                return Unit.INSTANCE;
            case 13:
                return Unit.INSTANCE;
            case 14:
                return Unit.INSTANCE;
            case 15:
                return Unit.INSTANCE;
            case 16:
                return GroupPreviewViewModel.callOnCompleteLambda((Boolean) obj);
            case 17:
                Boolean bool4 = (Boolean) obj;
                return Unit.INSTANCE;
            case 18:
                Boolean bool5 = (Boolean) obj;
                int i5 = TestItemHolder.$stable;
                return Unit.INSTANCE;
            case 19:
                Boolean bool6 = (Boolean) obj;
                int i6 = DefectStatusViewHolder.stableFlag;
                return Unit.INSTANCE;
            case 20:
                Boolean bool7 = (Boolean) obj;
                int i7 = DefectStatusViewHolder.stableFlag;
                return Unit.INSTANCE;
            case 21:
                return BackButtonViewModel.onResultStop((Boolean) obj);
            case 22:
                return AGpsViewModel.onPermissionResumeChanged((Boolean) obj);
            case 23:
                return AGpsViewModel.getRequiredPermissions((Context) obj);
            case 24:
                return AGpsViewModel.onGpsSettingPauseChanged((Boolean) obj);
            case 25:
                return AGpsViewModel.onPermissionPauseChanged((Boolean) obj);
            case 26:
                return AGpsViewModel.onPermissionDeniedStopChanged((Boolean) obj);
            case 27:
                return AGpsViewModel.onStateStopChanged((Boolean) obj);
            case 28:
                return AGpsViewModel.onMissingPermissionStopChanged((Boolean) obj);
            // Index 29 and any other unlisted value, including negative ones, end up here.
            default:
                return AGpsViewModel.onGpsResumeChanged((Boolean) obj);
        }
    }
}
