package actions;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import app.action.ActionData;
import app.action.ServiceLocator;
import app.diagnostics.base.BaseDiagnoActivity;

import in.dortavel.cdp.common.api.response.ActionResponse;
import in.dortavel.diagno.core.viewmodels.BaseViewModel;
import in.dortavel.diagno.ui.base.models.ActionModel;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * Runs the action a test's event config carries (the skip button's override action): the action
 * is built by the activities' action factory for the activity that shows the view model's row,
 * and performed when it is valid. onDone then gets whether it ran.
 */
public final class ActionHandler {

    private ActionHandler() {
    }

    public static void handleAction(ActionModel action, Function1 onDone, BaseViewModel viewModel) {
        BaseDiagnoActivity activity = null;
        View parent = viewModel != null ? viewModel.getParentView() : null;
        Context context = parent != null ? parent.getContext() : null;
        // The row's context may be wrapped (themes, localization); the activity is underneath.
        while (context instanceof ContextWrapper && !(context instanceof BaseDiagnoActivity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof BaseDiagnoActivity) {
            activity = (BaseDiagnoActivity) context;
        }
        boolean performed = false;
        if (activity != null) {
            ActionResponse response = new ActionResponse();
            response.setActionType(action.getActionType());
            HashMap<String, String> params = new HashMap<>();
            if (action.getActionData() != null) {
                for (Map.Entry<String, Object> entry : action.getActionData().entrySet()) {
                    if (entry.getValue() != null) {
                        params.put(entry.getKey(), String.valueOf(entry.getValue()));
                    }
                }
            }
            response.setActionData(params);
            ActionData actionData = ServiceLocator.INSTANCE.getDispatcher().createActionData(response, activity);
            if (actionData != null && actionData.isValid()) {
                actionData.perform();
                performed = true;
            }
        }
        onDone.invoke(Boolean.valueOf(performed));
    }
}
