/*
 * Handles two kinds of events for an EndTestFragment, selected by variant. Variant 0 takes a
 * possibly null APIException. It shows an alert dialog built from the error title, the message,
 * and the end-test title and retry strings, and sends clicks to an EndTestDialogListener. Any
 * other variant takes a Boolean loading flag and toggles the finish button and the loading view.
 */
package app.pdd2;

import androidx.fragment.app.FragmentManager;

import dialog.AlertDialogFactory;

import in.dortavel.capture.fragment.EndTestDialogListener;
import in.dortavel.capture.fragment.EndTestFragment;
import in.dortavel.pdd.common.AlertDialogFragment;
import in.solralio.api.kotlin.exception.APIError;
import in.solralio.api.kotlin.exception.APIException;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;
import in.dortavel.cec.app.R;

public final class EndTestErrorHandler extends Lambda implements Function1 {
    public final int variant;
    public final EndTestFragment fragment;

    public EndTestErrorHandler(EndTestFragment fragment, int variant) {
        super(1);
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                APIException aPIException = (APIException) obj;
                String message = null;
                // The message falls back to the generic end-test error string when the exception,
                // its error or the error's message is null.
                if (aPIException != null) {
                    APIError error = aPIException.getError();
                    if (error != null) {
                        message = error.getMessage();
                    }
                }
                String message2 = message;
                if (message2 == null) {
                    message2 = this.fragment.getMResourceProvider().getString(R.string.end_test_error_message);
                }
                String str = this.fragment.getMResourceProvider().getString(R.string.end_test_error_title);
                EndTestDialogListener onClickListener = new EndTestDialogListener(this.fragment);
                String str2 = this.fragment.getMResourceProvider().getString(R.string.end_test_title);
                String str3 = this.fragment.getMResourceProvider().getString(R.string.end_test_retry);
                AlertDialogFragment alertDialogFragment = AlertDialogFactory.newInstance(AlertDialogFragment.Companion, str, message2, str2, str3, 240);
                alertDialogFragment.setOnClickListener(onClickListener);
                FragmentManager supportFragmentManager = this.fragment.requireActivity().getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                // The dialog is shown on the activity's support fragment manager under the tag
                // AlertDialogFragment.
                alertDialogFragment.show(supportFragmentManager, "AlertDialogFragment");
                return Unit.INSTANCE;
            default:
                Boolean bool = (Boolean) obj;
                // While loading, the finish button is disabled and the loading view is VISIBLE
                // (0). When loading ends, the button is re-enabled and the view set to GONE (8). A
                // null flag fails on unboxing.
                this.fragment.btnFinish.setEnabled(!bool.booleanValue());
                if (bool.booleanValue()) {
                    this.fragment.loadingView.setVisibility(0);
                } else {
                    this.fragment.loadingView.setVisibility(8);
                }
                return Unit.INSTANCE;
        }
    }
}
