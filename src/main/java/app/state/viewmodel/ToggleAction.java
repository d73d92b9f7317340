/*
 * Runs when a popup button is pressed. It first sets the view model's custom UI event flow to
 * null, then reports a boolean to onToggle, and then runs onDone if one was given. Mode 0 sends
 * false, and any other mode sends true.
 */
package app.state.viewmodel;

import kotlin.Unit;

import kotlinx.coroutines.flow.MutableStateFlow;

import in.dortavel.diagno.core.viewmodels.BaseViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ToggleAction implements Function0 {

    /**
     * Switch mode
     *
     * <ul>
     *     <li><code>0</code>: On Positive Action</li>
     *     <li><code>1</code>: On Negative Action</li>
     * </ul>
     */
    public final int mode;

    /** ViewModel Instance */
    public final BaseViewModel viewModel;

    /**
     * On Toggle Action
     */
    public final Function1 onToggle;

    /**
     * On Done Action
     */
    public final Function0 onDone;

    public ToggleAction(
            BaseViewModel viewModel,
            Function1 onToggle,
            Function0 onDone,
            int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
        this.onToggle = onToggle;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke() {
        // The default branch covers every mode other than 0, not just 1.
        switch (mode) {
            case 0: {
                ((MutableStateFlow) viewModel.getCustomUIEventLive()).setValue(null);
                // The event flow is already null by this point, so callbacks that read it see no
                // popup.
                onToggle.invoke(false);
                // onDone is optional, and a null value is skipped.
                if (onDone != null) {
                    onDone.invoke();
                }
                return Unit.INSTANCE;
            }
            default: {
                ((MutableStateFlow) viewModel.getCustomUIEventLive()).setValue(null);
                onToggle.invoke(true);
                if (onDone != null) {
                    onDone.invoke();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
