package ui.events;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import in.dortavel.diagno.core.viewmodels.BaseViewModel;
import in.dortavel.diagno.ui.base.models.EventConfigModel;

import kotlin.jvm.functions.Function1;

/**
 * Shows a UI event of one kind (bottom sheet, popup, confirm popup or toast) from its config and
 * hands the user's answer to onResolved: Boolean.TRUE for the positive choice, FALSE otherwise.
 */
public interface DialogEventHandler {
    void showDialog(FragmentActivity activity, BaseViewModel viewModel, View view, EventConfigModel config, Function1 onResolved);
}
