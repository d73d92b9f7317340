/*
 * Runs one of two fragment jobs for a DeviceReportActivity as a coroutine body, chosen by a mode
 * fixed at construction. Mode 0 removes the fragment tagged "PhysicalReportFragment" if one is
 * attached. Any other mode attaches a new DeviceReportFragment under that tag into R.id.fcv_camera
 * if none is attached. Both jobs run through straight away without suspending and return Unit.
 * Because both use the same tag, a remove finds exactly what an add put there.
 */
package app.main;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import kotlinx.coroutines.CoroutineScope;

import app.tnc.DeviceReportFragment;

import kotlin.ResultKt;

import in.dortavel.cdp.ui.main.DeviceReportActivity;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;
import in.dortavel.cec.app.R;

public final class AddPhysicalReportFragment extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the mode: 0 means remove, any other value means add.
     */
    public final int $switch_field;
    public final DeviceReportActivity this$0;

    public AddPhysicalReportFragment(DeviceReportActivity deviceReportActivity, Continuation continuation, int i) {
        super(2, continuation);
        this.$switch_field = i;
        this.this$0 = deviceReportActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies keep the mode, except that any non-zero mode becomes 1; since every non-zero mode
        // adds, behaviour does not change.
        switch (this.$switch_field) {
            case 0:
                return new AddPhysicalReportFragment(this.this$0, continuation, 0);
            default:
                return new AddPhysicalReportFragment(this.this$0, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both branches return Unit: mode 0 drops the body's result and returns Unit itself, while
        // other modes return the body's result, which is Unit.
        switch (this.$switch_field) {
            case 0:
                AddPhysicalReportFragment addPhysicalReportFragment = (AddPhysicalReportFragment) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                addPhysicalReportFragment.invokeSuspend(unit);
                return unit;
            default:
                return ((AddPhysicalReportFragment) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        DeviceReportActivity deviceReportActivity = this.this$0;
        switch (this.$switch_field) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the coroutine was resumed with a failure result, before any fragment
                // work is done.
                ResultKt.throwOnFailure(obj);
                int i = DeviceReportActivity.MODE_DEFAULT;
                // A missing fragment means there is nothing to remove, so no transaction is
                // opened.
                Fragment fragment = deviceReportActivity.getSupportFragmentManager().findFragmentByTag("PhysicalReportFragment");
                if (fragment != null) {
                    FragmentManager supportFragmentManager = deviceReportActivity.getSupportFragmentManager();
                    FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                    transaction.remove(fragment);
                    // commitAllowingStateLoss lets the removal go ahead even after the activity
                    // has saved its state, at the risk of losing it if that state is later
                    // restored.
                    transaction.commitAllowingStateLoss();
                }
                return unit;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                int i2 = DeviceReportActivity.MODE_DEFAULT;
                FragmentManager supportFragmentManager2 = deviceReportActivity.getSupportFragmentManager();
                Fragment existingFragment = supportFragmentManager2.findFragmentByTag("PhysicalReportFragment");
                // Adding only when the tag lookup finds nothing keeps repeated calls from stacking
                // several report fragments.
                if (existingFragment == null) {
                    DeviceReportFragment deviceReportFragment = new DeviceReportFragment();
                    FragmentTransaction transaction2 = supportFragmentManager2.beginTransaction();
                    // replace swaps out whatever fragment R.id.fcv_camera already holds, and
                    // records the tag that the remove branch searches for.
                    transaction2.replace(R.id.fcv_camera, deviceReportFragment, "PhysicalReportFragment");
                    transaction2.commitAllowingStateLoss();
                }
                return unit;
        }
    }
}
