/*
 * Shows one of two alert dialogs, or flags the controller's view model as having started its IVR
 * test, depending on the action code the handler was built with. IvrPendingRunnable builds these
 * handlers and passes them to the view model inside a pending state. The dialogs pass
 * IvrStartAction objects on the same controller as their actions. The handler reads and writes the
 * controller's firstAlertDialogView and secondAlertDialogView fields, so a dialog is shown again
 * only once the earlier one is gone.
 */
package in.dortavel.diagno.sensors.ui.tests.ivr;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import dialogs.DialogAction;

import in.dortavel.diagno.sensors.tests.ivr.Ivr1ViewModel;
import in.dortavel.diagno.sensors.tests.ivr.Ivr2ViewModel;
import in.dortavel.diagno.sensors.tests.ivr.IvrViewModel;
import in.dortavel.diagno.ui.base.dialogs.AlertDialogHelper;
import in.dortavel.localization.core.LocalizationUtility;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import util.FragmentUtilsKt;
import in.dortavel.cec.app.R;

public final class IvrDialogHandler implements Function1 {
    // 0: first alert dialog, 1: mark the IVR test as started, anything else: second alert dialog
    public final int action;
    /**
     * Shared with the IvrPendingRunnable and IvrStartAction objects built from it; its fields
     * supply the dialog views, anchor view, application context and view model used below.
     */
    public final IvrUiController controller;

    public IvrDialogHandler(IvrUiController controller, int action) {
        this.action = action;
        this.controller = controller;
    }

    /**
     * The argument is ignored, and every branch returns Unit.INSTANCE as Function1 requires.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.action) {
            case 0: {
                View firstAlertDialogView = this.controller.firstAlertDialogView;
                // Keeps dialogs from stacking: a new one is built only when none has been shown
                // yet or the stored view has been detached from its window.
                if (firstAlertDialogView == null || !firstAlertDialogView.isAttachedToWindow()) {
                    AlertDialogHelper alertDialogHelper = AlertDialogHelper.INSTANCE;
                    Context context = this.controller.application;
                    // Stays empty if any step of the localized lookup below throws, so the dialog
                    // still shows, just without this text.
                    String str = "";
                    try {
                        LocalizationUtility localizationUtility = LocalizationUtility.INSTANCE;
                        Resources resources = context.getResources();
                        Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
                        String string = localizationUtility.getLocalizedResources(context, resources).getString(R.string.mobile_data_on);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        // Formatting with zero arguments keeps the text as it is unless it holds
                        // format specifiers; one that needs an argument would throw, be caught
                        // below, and leave str empty.
                        str = String.format(string, Arrays.copyOf(new Object[0], 0));
                    } catch (Exception unused) {
                    }
                    LocalizationUtility localizationUtility = LocalizationUtility.INSTANCE;
                    Context context2 = this.controller.application;
                    String string3 = FragmentUtilsKt.getLocalizedString(R.string.test_skipped_message, context2, context2, localizationUtility, "getResources(...)");
                    View view = this.controller.anchorView;
                    // Storing the returned view is what lets the guard above skip repeat calls;
                    // the actions passed are IvrStartAction code 1, which calls
                    // startDiagnoseStart, and a DialogAction built with 22.
                    this.controller.firstAlertDialogView = AlertDialogHelper.showAlertDialog(context, null, str, string3, false, null, new IvrStartAction(this.controller, 1), new DialogAction(22), false, view);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // Only the flag for the view model's concrete type is set: an Ivr1ViewModel gets
                // setStartedIvr1(true), an Ivr2ViewModel gets setStartedIvr2(true), and any other
                // IvrViewModel is left unchanged.
                IvrViewModel viewModel = this.controller.viewModel;
                Ivr2ViewModel ivr2ViewModel = null;
                Ivr1ViewModel ivr1ViewModel = viewModel instanceof Ivr1ViewModel ? (Ivr1ViewModel) viewModel : null;
                if (ivr1ViewModel != null) {
                    ivr1ViewModel.setStartedIvr1(true);
                }
                IvrViewModel viewModel2 = this.controller.viewModel;
                if (viewModel2 instanceof Ivr2ViewModel) {
                    ivr2ViewModel = (Ivr2ViewModel) viewModel2;
                }
                if (ivr2ViewModel != null) {
                    ivr2ViewModel.setStartedIvr2(true);
                }
                return Unit.INSTANCE;
            }
            default: {
                View secondAlertDialogView = this.controller.secondAlertDialogView;
                // Uses the same absent-or-detached guard as the first dialog, but tracked through
                // secondAlertDialogView, so neither dialog blocks the other.
                if (secondAlertDialogView == null || !secondAlertDialogView.isAttachedToWindow()) {
                    LocalizationUtility localizationUtility = LocalizationUtility.INSTANCE;
                    Context context = this.controller.application;
                    Resources resources = context.getResources();
                    Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
                    // Unlike the first dialog, this lookup is not inside a try, so a failure here
                    // propagates to whoever called invoke.
                    Resources localizedResources = localizationUtility.getLocalizedResources(context, resources);
                    AlertDialogHelper alertDialogHelper = AlertDialogHelper.INSTANCE;
                    Context context2 = this.controller.application;
                    String string = localizedResources.getString(R.string.test_skipped_title);
                    String string2 = localizedResources.getString(R.string.test_skipped_message);
                    String string3 = localizedResources.getString(R.string.share_results);
                    View view = this.controller.anchorView;
                    // Shown with the test_skipped_title, test_skipped_message and share_results
                    // texts; its actions are IvrStartAction code 2, which calls
                    // startDiagnoseStart, and code 3, which calls onSkip.
                    this.controller.secondAlertDialogView = AlertDialogHelper.showAlertDialog(context2, null, string, string2, true, string3, new IvrStartAction(this.controller, 2), new IvrStartAction(this.controller, 3), false, view);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
