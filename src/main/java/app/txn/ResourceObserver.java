/*
 * Function1 that reacts to Resource updates for a BlinkDialogFragment, with kind choosing the
 * rule; both rules ignore LOADING. With kind 0, any finished result, success or error, calls
 * observeTxnStatus. With any other kind, an error posts the target's DelayedRunnable 2000 ms
 * later, and RENDER_FRONT passes the extra data to renderBlink. TEST_END dismisses the dialog held
 * by the target's callback and runs its action. Every other outcome, including FRONT_COMPLETED
 * after it clears the blink, posts the same delayed runnable.
 */
package app.txn;

import app.diagnostic.collect.CompletionHandler;
import app.diagnostic.collect.Callback2;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;

import in.dortavel.diagno.rest.Resource;
import in.dortavel.diagno.rest.jarvisapi.BOXTXNSTATUS;
import in.dortavel.diagno.rest.jarvisapi.response.TxnStatusResponse;

import kotlin.jvm.functions.Function1;

import tasks.DelayedRunnable;

public final class ResourceObserver implements Function1 {
    public final int kind;
    public final BlinkDialogFragment target;

    public ResourceObserver(BlinkDialogFragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object response) {
        Resource resource = (Resource) response;
        switch (kind) {
            case 0:
                // Only non-LOADING states act, so any number of LOADING values pass with no
                // effect.
                if (resource.getStatus() != Resource.Status.LOADING) {
                    if (resource.getStatus() == Resource.Status.ERROR) {
                        // Both branches make the same call, so kind 0 treats an error exactly like
                        // a success.
                        target.observeTxnStatus();
                    } else {
                        target.observeTxnStatus();
                    }
                }
                return Unit.INSTANCE;
            default:
                // LOADING is ignored here too, and only the later states lead to a post or a
                // render.
                if (resource.getStatus() != Resource.Status.LOADING) {
                    if (resource.getStatus() == Resource.Status.ERROR) {
                        // After an error, the target's DelayedRunnable runs 2000 ms later on the
                        // main looper.
                        new Handler(Looper.getMainLooper()).postDelayed(new DelayedRunnable(19, target), 2000L);
                    } else {
                        TxnStatusResponse data = (TxnStatusResponse) resource.getData();
                        Boolean showBlink = null;
                        String subEventKey = data != null ? data.getSubEventKey() : null;
                        if (Intrinsics.areEqual(subEventKey, BOXTXNSTATUS.RENDER_FRONT.getValue())) {
                            TxnStatusResponse data2 = (TxnStatusResponse) resource.getData();
                            // For RENDER_FRONT the extra data goes to renderBlink, and nothing is
                            // scheduled in this branch.
                            target.renderBlink(data2 != null ? data2.getExtraData() : null, false);
                        } else {
                            TxnStatusResponse data3 = (TxnStatusResponse) resource.getData();
                            if (Intrinsics.areEqual(data3 != null ? data3.getSubEventKey() : null, BOXTXNSTATUS.FRONT_COMPLETED.getValue())) {
                                // FRONT_COMPLETED calls renderBlink with null and then still
                                // reaches the TEST_END check below.
                                target.renderBlink(null, false);
                            }
                            TxnStatusResponse data4 = (TxnStatusResponse) resource.getData();
                            if (data4 != null) {
                                showBlink = Intrinsics.areEqual(data4.getSubEventKey(), BOXTXNSTATUS.TEST_END.getValue());
                            }
                            // showBlink is null when data is null and false for any sub-event
                            // other than TEST_END. In both cases, FRONT_COMPLETED included, the
                            // DelayedRunnable is posted 2000 ms later.
                            if (showBlink == null || !showBlink.booleanValue()) {
                                new Handler(Looper.getMainLooper()).postDelayed(new DelayedRunnable(19, target), 2000L);
                            } else {
                                // On TEST_END, a null callback means nothing happens: no dismissal
                                // and no further post.
                                CompletionHandler completionHandler = target.callback;
                                if (completionHandler != null) {
                                    DialogFragment dialogFragment = (BlinkDialogFragment) completionHandler.dialog;
                                    if (dialogFragment != null) {
                                        dialogFragment.dismissAllowingStateLoss();
                                    }
                                    // The dialog reference is cleared before the action runs, so
                                    // the handler no longer holds the dismissed dialog.
                                    completionHandler.dialog = null;
                                    ((Callback2) completionHandler.action).invoke();
                                }
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
