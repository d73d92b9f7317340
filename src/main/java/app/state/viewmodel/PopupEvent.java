/*
 * Describes a popup dialog as a custom UI event that holds its texts, its cancelable flag and its
 * callbacks. getData packs them into a UIData tagged "popup", with a ToggleAction for each button.
 * The positive button uses mode 0 and the negative button uses mode 1. Each action clears the view
 * model's custom UI event, reports to onResolved and then runs its own callback.
 */
package app.state.viewmodel;

import in.dortavel.diagno.core.events.custom.CustomUIEvent;
import in.dortavel.diagno.core.events.custom.UIData;
import in.dortavel.diagno.core.viewmodels.BaseViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PopupEvent implements CustomUIEvent {
    /**
     * Receives false after the positive button and true after the negative one, because of the
     * modes ToggleAction gets in getData.
     */
    public final Function1 onResolved;
    public final String title;
    public final String message;
    public final String positiveText;
    public final String negativeText;
    public final boolean cancelable;
    public final BaseViewModel viewModel;
    /**
     * Either button callback may be null, because ToggleAction skips a null onDone.
     */
    public final Function0 onPositive;
    public final Function0 onNegative;

    public PopupEvent(
            BaseViewModel viewModel,
            String title,
            String message,
            String positiveText,
            String negativeText,
            boolean cancelable,
            Function0 onPositive,
            Function0 onNegative,
            Function1 onResolved) {
        this.onResolved = onResolved;
        this.title = title;
        this.message = message;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
        this.cancelable = cancelable;
        this.viewModel = viewModel;
        this.onPositive = onPositive;
        this.onNegative = onNegative;
    }

    @Override
    public final UIData getData() {
        BaseViewModel viewModel2 = this.viewModel;
        Function1 onResolved2 = this.onResolved;
        Function0 onPositive = this.onPositive;
        Function0 onNegative = this.onNegative;

        boolean cancelable = this.cancelable;
        String title = this.title;
        String message = this.message;
        String positiveText = this.positiveText;
        String negativeText = this.negativeText;

        // Modes 0 and 1 fix the value handed to onResolved. Swapping them would flip what callers
        // receive for each button.
        ToggleAction action = new ToggleAction(viewModel2, onResolved2, onPositive, 0);
        ToggleAction action2 = new ToggleAction(viewModel2, onResolved2, onNegative, 1);


        // The order of arguments pairs positiveText with the first action and negativeText with
        // the second, so the button labels line up with their callbacks.
        return new UIData(
                "popup",
                title,
                message,
                positiveText,
                negativeText,
                ((Function0) action),
                ((Function0) action2),
                cancelable);
    }

    @Override
    public final Function1 getOnResolved() {
        return onResolved;
    }
}
