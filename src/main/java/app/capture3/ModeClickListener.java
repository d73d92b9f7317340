/*
 * Click listener over the mode selection fragment and a list of Flow entries, with its action
 * chosen by kind. Kind 0 shows the binding root and rebuilds the radio buttons from the list. Any
 * other kind hides the root and, for whichever radio button is checked, asks the fragment's mode
 * listener to switch to the matching test flow state. The first button maps to list index 0 and
 * the second to index 1, so the list needs two entries whenever the second button is checked.
 */
package app.capture3;

import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;

import in.dortavel.capture.camera.CaptureViewModel;
import in.dortavel.capture.listener.ModeSelectionListener;
import in.dortavel.capture.remote.Flow;
import in.dortavel.pdd.common.sealed.TestFlowState;

import java.util.ArrayList;

import pdde.ConstraintLayoutBinding;

public final class ModeClickListener implements View.OnClickListener {
	public final int kind;
	public final ModeSelectionFragment fragment;
	public final ArrayList flows;

	public ModeClickListener(ModeSelectionFragment fragment, ArrayList flows, int i) {
		this.kind = i;
		this.fragment = fragment;
		this.flows = flows;
	}

	@Override
    public final void onClick(View v) {
		int kind = this.kind;
		ArrayList flows = this.flows;
		ModeSelectionFragment fragment = this.fragment;

		switch (kind) {
			case 0: {
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				Intrinsics.checkNotNullParameter(flows, "$list");
				ConstraintLayoutBinding binding = fragment.binding;
				View view = null;
				if (binding != null) {
					view = binding.root;
				}

				if (view != null) {
					view.setVisibility(View.VISIBLE);
				}
				// The radio buttons are refreshed even when the binding is null and nothing could
				// be shown.
				fragment.updateRadioButtons(flows);
				break;
			}

			default: {
				Lazy viewModelLazy = fragment.viewModel;
				ConstraintLayoutBinding binding = fragment.binding;
				View rootView = null;
				if (binding != null) {
					rootView = binding.root;
				}

				if (rootView != null) {
					rootView.setVisibility(View.GONE);
				}

				// Switch the flow only when the chosen mode differs from the current one
				ConstraintLayoutBinding radioBinding = fragment.binding;
				if (radioBinding != null) {
					CompoundButton firstRadio = radioBinding.radioFirst;
					// Only a checked first button enters here, and its flow's mode is compared
					// with the mode already decided in the view model.
					if (firstRadio != null && firstRadio.isChecked()) {
						if (Intrinsics.areEqual(((Flow) flows.get(0)).getMd(), ((CaptureViewModel) viewModelLazy.getValue()).getFlowTypeDecided().getMode())) {
							// Returning here also skips the second-button check below, so choosing
							// the mode already in use ends the click.
							return;
						}
						String mode = ((Flow) flows.get(0)).getMd();
						TestFlowState.WithoutSocketFlow withoutSocketFlow = TestFlowState.WithoutSocketFlow.INSTANCE;
						TestFlowState flowState = withoutSocketFlow;
						// Mode mapping: WithoutSocketFlow is the default, and only a mode equal to
						// AutomateFlow's mode switches to AutomateFlow. A mode that matches
						// neither state also ends up as WithoutSocketFlow.
						if (!Intrinsics.areEqual(mode, withoutSocketFlow.getMode())) {
							TestFlowState.AutomateFlow automateFlow = TestFlowState.AutomateFlow.INSTANCE;
							if (Intrinsics.areEqual(mode, automateFlow.getMode())) {
								flowState = automateFlow;
							}
						}

						ModeSelectionListener listener = fragment.modeListener;
						// Without a registered mode listener the choice is dropped, although the
						// root has already been hidden.
						if (listener != null) {
							Context context = fragment.requireContext();
							Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
							listener.changeFlowGetConfig(context, flowState);
						}
					}
				}

				ConstraintLayoutBinding secondRadioBinding = fragment.binding;
				if (secondRadioBinding != null) {
					CompoundButton secondRadio = secondRadioBinding.radioSecond;
					if (secondRadio != null && secondRadio.isChecked()) {
						// The same check and mapping as for the first button, using the flow at
						// index 1.
						if (!Intrinsics.areEqual(((Flow) flows.get(1)).getMd(), ((CaptureViewModel) viewModelLazy.getValue()).getFlowTypeDecided().getMode())) {
							String mode = ((Flow) flows.get(1)).getMd();
							TestFlowState.WithoutSocketFlow withoutSocketFlow = TestFlowState.WithoutSocketFlow.INSTANCE;
							TestFlowState flowState = withoutSocketFlow;
							if (!Intrinsics.areEqual(mode, withoutSocketFlow.getMode())) {
								TestFlowState.AutomateFlow automateFlow = TestFlowState.AutomateFlow.INSTANCE;
								if (Intrinsics.areEqual(mode, automateFlow.getMode())) {
									flowState = automateFlow;
								}
							}

							ModeSelectionListener listener = fragment.modeListener;
							if (listener != null) {
								Context context = fragment.requireContext();
								Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
								listener.changeFlowGetConfig(context, flowState);
							}
						}
					}
				}
				break;
			}
		}
    }
}
