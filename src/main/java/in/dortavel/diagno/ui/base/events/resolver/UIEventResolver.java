/*
 * Turns an event model's type string into a UI event type and passes the event to the matching
 * dialog handler. Exactly one of the two callbacks runs: the handler gets onResolved, and
 * onNoEventFound runs when there is no model or no handler fits. The resolver holds no state, so
 * its single shared instance can be called from any screen.
 */
package in.dortavel.diagno.ui.base.events.resolver;

import ui.events.DialogAction;
import ui.events.DialogEventHandler;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.annotation.Keep;
import androidx.fragment.app.FragmentActivity;

import in.dortavel.diagno.core.viewmodels.BaseViewModel;
import in.dortavel.diagno.ui.base.models.EventUIItemModel;
import in.dortavel.diagno.ui.base.types.BottomSheetType;
import in.dortavel.diagno.ui.base.types.ConfirmPopupType;
import in.dortavel.diagno.ui.base.types.PopupType;
import in.dortavel.diagno.ui.base.types.ToastType;
import in.dortavel.diagno.ui.base.types.UIEventType;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
public final class UIEventResolver {
    @NotNull
    public static final UIEventResolver INSTANCE = new UIEventResolver();

    private UIEventResolver() {
    }

    /**
     * viewModel and view may be null and are handed on to the handler without being checked.
     */
    @Keep
    public final void resolveUIEvent(@Nullable EventUIItemModel model, @Nullable BaseViewModel viewModel, @NotNull FragmentActivity activity, @Nullable View view, @NotNull Function1 onResolved, @NotNull Function0 onNoEventFound) {
        UIEventType eventType;
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(onResolved, "onResolved");
        Intrinsics.checkNotNullParameter(onNoEventFound, "onNoEventFound");
        // A null model ends here without reading any field.
        if (model == null) {
            onNoEventFound.invoke();
            return;
        }
        String type = model.getType();
        if (type != null) {
            // Type strings must match exactly; an unknown or null type leaves eventType null.
            switch (type) {
                case "bottom_sheet":
                    eventType = BottomSheetType.INSTANCE;
                    break;
                // "button" gets a type, but the handler chain below has no branch for it, so it
                // falls through to onNoEventFound.
                case "button":
                    eventType = UIEventType.Button.INSTANCE;
                    break;
                case "popup":
                    eventType = PopupType.INSTANCE;
                    break;
                case "toast":
                    eventType = ToastType.INSTANCE;
                    break;
                case "confirm_popup":
                    eventType = ConfirmPopupType.INSTANCE;
                    break;
                default:
                    eventType = null;
                    break;
            }
        } else {
            eventType = null;
        }
        // Maps a bottom sheet to dismissAction, a popup to actionAlertAction, a confirm popup to
        // alertAction and a toast to toastAction; any other type maps to null.
        DialogEventHandler dialogEventHandler = Intrinsics.areEqual(eventType, BottomSheetType.INSTANCE) ? DialogAction.dismissAction : Intrinsics.areEqual(eventType, PopupType.INSTANCE) ? DialogAction.actionAlertAction : Intrinsics.areEqual(eventType, ConfirmPopupType.INSTANCE) ? DialogAction.alertAction : Intrinsics.areEqual(eventType, ToastType.INSTANCE) ? DialogAction.toastAction : null;
        if (dialogEventHandler != null) {
            // The model's override config goes to the handler along with onResolved, which the
            // handler is left to invoke.
            dialogEventHandler.showDialog(activity, viewModel, view, model.getOverrideConfig(), onResolved);
        } else {
            onNoEventFound.invoke();
        }
    }
}
