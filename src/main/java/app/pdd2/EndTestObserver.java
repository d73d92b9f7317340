/*
 * Provides three observers for a PddEndTestFragment, chosen by variant. Variant 0 shows or hides
 * the binding's container for a loading flag. Variant 1 reports an APIException. Any other variant
 * starts the flow for a selected TestFlowState. PddEndTestFragment registers variants 0 and 1 on
 * its view model's loading and error data and passes variant 2 to the flow list adapter.
 */
package app.pdd2;

import in.dortavel.pdd.common.sealed.TestFlowState;

import in.solralio.api.kotlin.exception.APIError;
import in.solralio.api.kotlin.exception.APIException;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import android.view.View;
import android.widget.Toast;

import ui.FlowSelectionBinding;
import in.dortavel.cec.app.R;

public final class EndTestObserver extends Lambda implements Function1 {
    public final int variant;
    public final PddEndTestFragment fragment;

    public EndTestObserver(PddEndTestFragment fragment, int variant) {
        super(1);
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                Boolean it = (Boolean) obj;
                // A null loading value fails the not-null check rather than being read as false.
                Intrinsics.checkNotNull(it);
                boolean booleanValue = it.booleanValue();
                PddEndTestFragment pddEndTestFragment = this.fragment;
                if (booleanValue) {
                    FlowSelectionBinding binding = pddEndTestFragment.binding;
                    // When the binding or its container is null, the visibility is left unchanged.
                    View view = binding != null ? binding.container : null;
                    if (view != null) {
                        view.setVisibility(0);
                    }
                } else {
                    FlowSelectionBinding binding2 = pddEndTestFragment.binding;
                    View view2 = binding2 != null ? binding2.container : null;
                    if (view2 != null) {
                        view2.setVisibility(8);
                    }
                }
                return Unit.INSTANCE;
            case 1:
                APIException aPIException = (APIException) obj;
                // A null exception is ignored; otherwise a short toast with the error title is
                // shown first.
                if (aPIException != null) {
                    PddEndTestFragment pddEndTestFragment2 = this.fragment;
                    Toast.makeText(pddEndTestFragment2.requireContext(), pddEndTestFragment2.getMResourceProvider().getString(R.string.end_test_error_title), 0).show();
                    // For code 409 with an error body present, the fragment result is set to -1
                    // with "4004", and no message toast follows.
                    if (aPIException.getCode() == 409) {
                        APIError error = aPIException.getError();
                        if (error != null) {
                            pddEndTestFragment2.setResult(-1, "4004");
                            error.getMessage();
                        }
                    } else {
                        String message = aPIException.getMessage();
                        // Other codes add a second toast with the exception message, skipped when
                        // the message is null or empty.
                        if (message != null && message.length() != 0) {
                            String message2 = aPIException.getMessage();
                            if (message2 != null) {
                                pddEndTestFragment2.showToast(message2);
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            default:
                TestFlowState state = (TestFlowState) obj;
                // A flow chosen from the list goes through startFlow, the same path a single-flow
                // configuration takes.
                Intrinsics.checkNotNullParameter(state, "state");
                this.fragment.startFlow(state);
                return Unit.INSTANCE;
        }
    }
}
