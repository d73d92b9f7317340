/*
 * Function1 whose invoke runs one of four tasks chosen by kind, using five untyped arguments cast
 * back to the types that kind needs. Kind 0 resolves a UI event for the auto-rotation flow, and
 * kind 1 shows an alert for an AlertPresenter. Kind 2 forwards to
 * LongDurationViewModel.handlePopupEvent, and any other kind sets up two CecBluetoothReceiver
 * instances against a lifecycle. Only kind 2 uses the invoke argument.
 */
package app.rotation;

import app.cec.receivers.CecBluetoothReceiver;

import alerts.AlertActionLambda;

import alerts.AlertCallback;
import alerts.AlertPresenter;

import app.lifecycle.ReceiverDisposable;
import app.lifecycle.ReceiverRegistrar;
import devicereport.ActionFunction;

import kotlin.Unit;

import android.content.Context;
import android.content.IntentFilter;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import in.dortavel.cdp.ui.composeScreens.cecPermission.CecPermissionViewModel;
import in.dortavel.diagno.core.viewmodels.BaseTestViewModel;
import in.dortavel.diagno.ui.base.dialogs.AlertDialogHelper;
import in.dortavel.diagno.ui.base.events.resolver.UIEventResolver;
import in.dortavel.diagno.ui.base.models.EventUIItemModel;
import in.dortavel.diagno_longduration.tests.LongDurationViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ViewActionCallback implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * Arguments must follow the order the chosen kind casts them. For kind 0 that order is event
     * config, activity, anchor view, controller and view model.
     */
    public ViewActionCallback(Object event, Object activity, Object view, Object controller, Object viewModel, int i) {
        this.kind = i;
        this.first = event;
        this.second = activity;
        this.third = view;
        this.fourth = controller;
        this.fifth = viewModel;
    }

    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                EventUIItemModel event = (EventUIItemModel) this.first;
                FragmentActivity act = (FragmentActivity) this.second;
                View anchor = (View) this.third;
                AutoRotationController controller = (AutoRotationController) this.fourth;
                BaseTestViewModel viewModel = (BaseTestViewModel) this.fifth;
                // Resolves the event with a null second argument and two follow-up actions, each
                // built from the controller, view model and activity, with kinds 2 and 3.
                UIEventResolver.INSTANCE.resolveUIEvent(event, null, act, anchor, new ActionFunction(controller, viewModel, 2, act), new app.binding2.DeferredAction(controller, viewModel, 3, act));
                return Unit.INSTANCE;
            case 1:
                AlertPresenter presenter = (AlertPresenter) this.first;
                String title = (String) this.second;
                String positiveButtonText = (String) this.third;
                AlertCallback positiveCallback = (AlertCallback) this.fourth;
                AlertCallback negativeCallback = (AlertCallback) this.fifth;
                // A new dialog is shown only when none exists or the previous one is no longer
                // attached to a window, so repeated invokes do not stack dialogs.
                if (presenter.dialog == null || !presenter.dialog.isAttachedToWindow()) {
                    presenter.dialog = AlertDialogHelper.showAlertDialog(presenter.context, "", title, positiveButtonText, true, null, new AlertActionLambda(10, positiveCallback), new AlertActionLambda(11, negativeCallback), false, presenter.anchorView);
                }
                return Unit.INSTANCE;
            case 2:
                // Here the invoke argument must be a Function1; it is passed as the last
                // parameter.
                return LongDurationViewModel.handlePopupEvent((LongDurationViewModel) this.first, (String) this.second, (String) this.third, (Function0) this.fourth, (String) this.fifth, (Function1) value);
            default:
                LifecycleOwner lifecycleOwner = (LifecycleOwner) this.first;
                CecPermissionViewModel permissionViewModel = (CecPermissionViewModel) this.second;
                Context context = (Context) this.third;
                IntentFilter readFilter = (IntentFilter) this.fourth;
                IntentFilter writeFilter = (IntentFilter) this.fifth;
                // Both receivers share the permission view model, are told apart by kinds 1 and 0,
                // and pair with the read and write filters.
                CecBluetoothReceiver readReceiver = new CecBluetoothReceiver(permissionViewModel, 1);
                CecBluetoothReceiver writeReceiver = new CecBluetoothReceiver(permissionViewModel, 0);
                ReceiverRegistrar registrar = new ReceiverRegistrar(context, readReceiver, readFilter, writeReceiver, writeFilter);
                // The receivers are not registered directly here; they go to the registrar, which
                // observes the owner's lifecycle.
                lifecycleOwner.getLifecycle().addObserver(registrar);
                // The returned ReceiverDisposable holds the owner, registrar, context and both
                // receivers.
                return new ReceiverDisposable(lifecycleOwner, registrar, context, readReceiver, writeReceiver);
        }
    }
}
