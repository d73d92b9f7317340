/*
 * Binds one test list row through a shared data-binding layout and handles its skip button. onBind
 * puts the test view model in the binding, gives it the row's root view as parent, and sets the
 * row's TestUIModel from the view model's current UI model. It then runs the header, subclass body
 * and footer steps and flushes the bindings. A skip click looks up the SKIP event config in the
 * bound view model's UI model. When that config is of the Button type and has an override action,
 * the action goes to ActionHandler along with the view model.
 */
package in.dortavel.diagno.ui.base.holder;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.annotation.Keep;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import actions.ActionHandler;

import in.dortavel.diagno.core.types.EventTypes;
import in.dortavel.diagno.core.viewmodels.BaseTestViewModel;
import in.dortavel.diagno.core.viewmodels.BaseViewModel;
import in.dortavel.diagno.core.viewmodels.EventUIModel;
import in.dortavel.diagno.ui.base.databinding.CshTestListItemLayoutBinding;
import in.dortavel.diagno.ui.base.models.ActionModel;
import in.dortavel.diagno.ui.base.models.EventConfigModel;
import in.dortavel.diagno.ui.base.models.EventUIItemModel;
import in.dortavel.diagno.ui.base.models.TestUIModel;
import in.dortavel.diagno.ui.base.types.UIEventType;
import in.dortavel.diagno.ui.base.util.Misc;

import org.jetbrains.annotations.NotNull;

@Keep
public abstract class BaseTestItemViewHolder extends RecyclerView.ViewHolder {
    /**
     * The skip listener reads this field at click time, so after setBinding a click acts on the
     * new binding's view model.
     */
    @NotNull private CshTestListItemLayoutBinding binding;

    public BaseTestItemViewHolder(@NotNull CshTestListItemLayoutBinding itemBinding) {
        super(itemBinding.getRoot());
        this.binding = itemBinding;
        binding.footer.testSkip.setOnClickListener(view -> onSkipClick(this, view));
    }

    /**
     * A click does nothing if any link is missing: no view model, no UI model value, no SKIP
     * config, a type other than Button, no override config, or no action.
     */
    private static void onSkipClick(BaseTestItemViewHolder holder, View view) {
        BaseViewModel baseViewModel = holder.binding.getTestViewModel();
        String str = null;
        LiveData<?> uiModelData = baseViewModel == null ? null : baseViewModel.uiModel();
        // The cast expects the LiveData to hold an EventUIModel; a value of another class throws
        // ClassCastException.
        EventUIModel eventUIModel = uiModelData == null ? null : (EventUIModel) uiModelData.getValue();
        EventUIItemModel eventConfig = Misc.INSTANCE.getEventConfig(eventUIModel, EventTypes.SKIP);
        if (Intrinsics.areEqual(eventConfig != null ? eventConfig.getType() : str, UIEventType.Button.INSTANCE.getType())) {
            EventConfigModel overrideConfig = eventConfig.getOverrideConfig();
            if (overrideConfig != null) {
                ActionModel action = overrideConfig.getAction();
                if (action != null) {
                    // the completion callback does nothing
                    ActionHandler.handleAction(action, result -> Unit.INSTANCE, baseViewModel);
                }
            }
        }
    }

    @NotNull
    public final CshTestListItemLayoutBinding getBinding() {
        return binding;
    }

    public final void onBind(@NotNull BaseTestViewModel baseTestViewModel) {
        binding.setTestViewModel(baseTestViewModel);
        BaseViewModel testViewModel = binding.getTestViewModel();
        if (testViewModel != null) {
            testViewModel.setParentView(binding.getRoot());
        }
        EventUIModel uiModel = (EventUIModel) baseTestViewModel.uiModel().getValue();
        TestUIModel testUIModel;
        if (uiModel != null) {
            testUIModel = (TestUIModel) uiModel;
        } else {
            testUIModel = null;
        }

        binding.setTestUIModel(testUIModel);
        bindHeader();
        bindBody(baseTestViewModel);
        bindFooter();
        // Applies pending binding changes now instead of on the next frame, so a recycled row
        // shows the new test before it is drawn.
        binding.executePendingBindings();
    }

    public final void setBinding(@NotNull CshTestListItemLayoutBinding binding) {
        this.binding = binding;
    }

    private final void bindHeader() {
    }

    public abstract void bindBody(@NotNull BaseTestViewModel baseTestViewModel);

    private final void bindFooter() {
    }

    // The skip click as ClickDispatcher (kind 2) runs it.
    public static void onItemClick(BaseTestItemViewHolder holder, View view) {
        onSkipClick(holder, view);
    }
}
