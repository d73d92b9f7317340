/*
 * Coroutine body for a side effect that runs the captured onAction when a view-model flag is set:
 * getBluetoothRequested for classId 0 and getPermissionsGranted otherwise. create and invoke each
 * build a fresh instance with the same view model and action, and invoke runs that instance at
 * once by calling invokeSuspend with Unit. The body contains no suspending call, so the flag is
 * checked only once per run.
 */
package app.lifecycle;

import in.dortavel.cdp.ui.composeScreens.cecPermission.CecPermissionViewModel;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

// classId 0 reacts to a Bluetooth request, any other value to granted permissions.
public final class PermissionCheckEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int classId;
    public final CecPermissionViewModel $viewModel;
    public final Function0 $onAction;

    public PermissionCheckEffect(CecPermissionViewModel viewModel, Function0 onAction, Continuation continuation, int classId) {
        super(2, continuation);
        this.classId = classId;
        this.$viewModel = viewModel;
        this.$onAction = onAction;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (this.classId) {
            case 0:
                // Any classId other than 0 becomes 1 in the copy, which behaves the same because
                // invokeSuspend treats every nonzero value alike.
                return new PermissionCheckEffect(this.$viewModel, this.$onAction, continuation, 0);
            default:
                return new PermissionCheckEffect(this.$viewModel, this.$onAction, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object scope, Object continuationObject) {
        Continuation continuation = (Continuation) continuationObject;
        switch (this.classId) {
            case 0: {
                PermissionCheckEffect effect = new PermissionCheckEffect(this.$viewModel, this.$onAction, continuation, 0);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                // The scope argument is ignored. The fresh copy runs to completion right away, and
                // Unit is returned rather than the suspended marker.
                effect.invokeSuspend(unit);
                return unit;
            }
            default: {
                PermissionCheckEffect effect = new PermissionCheckEffect(this.$viewModel, this.$onAction, continuation, 1);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                effect.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Function0 onAction = this.$onAction;
        CecPermissionViewModel viewModel = this.$viewModel;
        switch (this.classId) {
            case 0: {
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                // If the result passed in is a failure, throwOnFailure rethrows it and onAction
                // does not run.
                kotlin.ResultKt.throwOnFailure(result);
                // The flag is read once, at run time; if it is false, nothing happens and nothing
                // here retries.
                if (viewModel.getBluetoothRequested()) {
                    onAction.invoke();
                }
                return unit;
            }
            default: {
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons2 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                if (viewModel.getPermissionsGranted()) {
                    onAction.invoke();
                }
                return unit;
            }
        }
    }
}
