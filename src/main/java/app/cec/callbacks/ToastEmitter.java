/*
 * Collects UI events from a Kotlin Flow and shows a long Toast for each one using the captured
 * context. Variant 0 shows the message carried by a ShowToast event. Variant 1 and the default
 * branch show a fixed no-internet text for ShowNoInternetToast and NoInternetToast events
 * respectively. emit never suspends and returns Unit.
 */
package app.cec.callbacks;

import android.content.Context;
import android.widget.Toast;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import fb.NoInternetToast;

import garvoto.ShowNoInternetToast;

public final class ToastEmitter implements FlowCollector {
    public final int variant;
    public final Context context;

    public ToastEmitter(int variant, Context context) {
        this.variant = variant;
        this.context = context;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (this.variant) {
            case 0:
                ShowToast showToast = (ShowToast) value;
                if (showToast != null) {
                    try {
                        // 1 is Toast.LENGTH_LONG; any exception from building or showing the toast
                        // is swallowed, so it does not propagate out of emit.
                        Toast.makeText(this.context, showToast.message, 1).show();
                    } catch (Exception ignored) {
                    }
                    return Unit.INSTANCE;
                }
                // A null event throws NoWhenBranchMatchedException out of emit, which ends the
                // collection with that exception.
                throw new NoWhenBranchMatchedException();
            case 1:
                ShowNoInternetToast showNoInternetToast = (ShowNoInternetToast) value;
                if (showNoInternetToast != null) {
                    try {
                        Context context = this.context;
                        // getClass only null-checks the event; nothing in it affects the text.
                        showNoInternetToast.getClass();
                        Toast.makeText(context, "No internet connection", 1).show();
                    } catch (Exception ignored) {
                    }
                    return Unit.INSTANCE;
                }
                throw new NoWhenBranchMatchedException();
            default:
                NoInternetToast noInternetToast = (NoInternetToast) value;
                if (noInternetToast != null) {
                    try {
                        Context context = this.context;
                        noInternetToast.getClass();
                        Toast.makeText(context, "No internet connection", 1).show();
                    } catch (Exception ignored) {
                    }
                    return Unit.INSTANCE;
                }
                throw new NoWhenBranchMatchedException();
        }
    }
}
