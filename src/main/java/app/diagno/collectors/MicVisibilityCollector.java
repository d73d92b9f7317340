/*
 * Collects values from a flow and updates the mic test's UI according to caseId. Case 0 treats
 * each value as a DiagnoState and toggles the visualizer. Any other caseId treats each value as a
 * Boolean and, when it is true, posts a localized dialog. The dialog's positive button is
 * MicInvokeAction case 2, which restarts the test. The share-results button is case 3, which falls
 * to MicInvokeAction's default branch. Each emit returns Unit.INSTANCE directly and does not
 * suspend.
 */
package app.diagno.collectors;

import app.diagno.logging.DiagnoCallbackPresenter;

import app.cec.screens.ParcelListHelper;

import app.diagno.actions.TestItemHolder;

import kotlin.Unit;

import app.localization.LocalizedContext;

import android.content.Context;

import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.ui.multimedia.databinding.CshBodyMicBinding;
import in.dortavel.localization.core.LocalizationUtility;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.FlowCollector;
import in.dortavel.cec.app.R;

public final class MicVisibilityCollector implements FlowCollector {
  @Override
  public final Object emit(Object value, Continuation continuation) {
    switch (caseId) {
      case 0:
        // The visualizer is shown only while the test is resumed
        DiagnoState diagnoState = (DiagnoState)value;
        CshBodyMicBinding binding = (CshBodyMicBinding)this.holder.detailBinding;
        // 0 is View.VISIBLE and 8 is View.GONE, so every state other than Resumed removes the
        // visualizer from the layout.
        binding.visualizerView.setVisibility(kotlin.jvm.internal.Intrinsics.areEqual(diagnoState, DiagnoState.Resumed.INSTANCE)
        ? 0 : 8);
        return Unit.INSTANCE;
      default:
        boolean shouldShowDialog = ((Boolean) value).booleanValue();
        if(shouldShowDialog) {
          // The presenter is read from holder.jobs; when it is null, a true value posts no dialog
          // and is dropped.
          DiagnoCallbackPresenter holderPresenter = (DiagnoCallbackPresenter)this.holder.jobs;
          if(holderPresenter != null) {
            DiagnoCallbackPresenter presenter = holderPresenter;

            LocalizationUtility localizationUtility = LocalizationUtility.INSTANCE;
            Context presenterContext = (Context)presenter.context;

            // The title is resolved through ParcelListHelper, while the two button labels below
            // come from a context rebuilt by LocalizedContext.
            final String title = ParcelListHelper.localizedString(R.string.mic_title, (Context)presenter.context, presenterContext, localizationUtility, "getString(...)");
            Context context = (Context)presenter.context;
            Context context2 = LocalizedContext.localizedContext(context, localizationUtility, context);
            String positive = context2.getString(R.string.positive);

            MicInvokeAction action1 = new MicInvokeAction(presenter, 2);

            context = (Context)presenter.context;
            String negative = LocalizedContext.localizedContext(context, localizationUtility, context).getString(R.string.share_results);

            Function0 action2 = new MicInvokeAction(presenter, 3);

            presenter.postDialog(title, positive, action1, negative, action2);
          }
        }

        return Unit.INSTANCE;
    }
  }

  public MicVisibilityCollector(TestItemHolder holder, int caseId) {
    this.caseId = caseId;
    this.holder = holder;
  }
  public final TestItemHolder holder;
  public final int caseId;
}
