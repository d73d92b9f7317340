/*
 * Kotlin Function1 used as an observer body, returning Unit for every input. Kind 0 maps a Boolean
 * to the visibility of the binding's y layout. Other kinds turn an APIException into feedback. A
 * 409 shows the server's error message, a socket timeout runs ActivityRunnable kind 5 on the UI
 * thread, and any other non-empty message is toasted. ActivityRunnable kind 2 registers kind 1 of
 * this handler on the view model's onErrorWS.
 */
package app.pdd.status;

import kotlin.Unit;

import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.e1_2;

import in.dortavel.capture.PrimaryActivity;
import in.solralio.api.kotlin.exception.APIError;
import in.solralio.api.kotlin.exception.APIException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

/**
 * Kind 0 shows or hides the binding's layout for a boolean; any other kind
 * reports an {@link APIException} to the user.
 */
public final class ErrorOrVisibilityHandler extends Lambda implements Function1 {
    public final int kind;
    public final PrimaryActivity activity;

    public ErrorOrVisibilityHandler(PrimaryActivity primaryActivity, int kind) {
        super(1);
        this.kind = kind;
        this.activity = primaryActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // A null Boolean fails this check instead of being treated as false.
                Intrinsics.checkNotNull((Boolean) obj);
                if (!((Boolean) obj).booleanValue()) {
                    e1_2 bindingHolder = this.activity.binding;
                    // When the binding or its y layout is null, visibility is left unchanged; the
                    // value 8 is View.GONE.
                    LinearLayout linearLayout = bindingHolder != null ? (LinearLayout) bindingHolder.y : null;
                    if (linearLayout != null) {
                        linearLayout.setVisibility(8);
                    }
                } else {
                    e1_2 bindingHolder2 = this.activity.binding;
                    LinearLayout linearLayout2 = bindingHolder2 != null ? (LinearLayout) bindingHolder2.y : null;
                    if (linearLayout2 != null) {
                        // The value 0 is View.VISIBLE.
                        linearLayout2.setVisibility(0);
                    }
                }
                return Unit.INSTANCE;
            default:
                APIException exception = (APIException) obj;
                // On HTTP 409 only the server-supplied error message is shown; if it is missing,
                // nothing is shown.
                if (exception.getCode() == 409) {
                    APIError error = exception.getError();
                    String message;
                    if (error != null && (message = error.getMessage()) != null) {
                        Toast.makeText(this.activity, message, 0).show();
                    }
                } else if (exception.getKind() == APIException.Kind.SOCKET_TIMEOUT) {
                    String flowKey = PrimaryActivity.KEY_FLOW_TYPE;
                    // Kind 5 falls to ActivityRunnable's default branch, which shows the capture
                    // dialog unless a session is already active.
                    this.activity.runOnUiThread(new ActivityRunnable(this.activity, 5));
                } else {
                    String message = exception.getMessage();
                    // Empty or null messages are ignored, so errors without text give no feedback.
                    if (message != null && message.length() != 0) {
                        String messageTemplate = exception.getMessage();
                        if (messageTemplate != null) {
                            Toast.makeText(this.activity, messageTemplate, 0).show();
                        }
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
