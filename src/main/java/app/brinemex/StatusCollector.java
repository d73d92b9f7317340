/*
 * Reacts to each result of a status send made by BrineMexViewModel, and ignores loading results.
 * An error triggers one resend of the same status, params and flag after two seconds. A second
 * error in a row shows a send-failure message and exits. A success clears the retry mark. It then
 * starts the diagnose coroutine when the sent status was the close-test value, or otherwise asks
 * the view model for the status. The retry mark lives on the view model, so every send the view
 * model makes shares it.
 */
package app.brinemex;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.Unit;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

import in.dortavel.diagno.multimedia.tests.brinemex.BrineMexViewModel;
import in.dortavel.diagno.rest.Resource;
import in.dortavel.diagno.rest.jarvisapi.F_CHECK_STATUS_ENUM;

import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.FlowCollector;

public final class StatusCollector implements FlowCollector
{
    public final BrineMexViewModel viewModel;
    public final String statusValue;
    public final Map params;
    public final boolean flag;

    public StatusCollector(BrineMexViewModel viewModel, String statusValue, Map params, boolean flag) {
        this.viewModel = viewModel;
        this.statusValue = statusValue;
        this.params = params;
        this.flag = flag;
    }

    @Override
    public final Object emit(final Object value, final Continuation continuation) {
        if (((Resource)value).getStatus() != Resource.Status.LOADING) {
            if (((Resource)value).getStatus() == Resource.Status.ERROR) {
                // retry the send once, then give up with an error
                if (!this.viewModel.hasSendRetried) {
                    // Set before the resend is posted, so an error from the resend itself takes
                    // the give-up branch.
                    this.viewModel.hasSendRetried = true;
                    // Posting to the main looper runs sendStatus on the UI thread, whatever thread
                    // the flow emits on.
                    final Handler handler = new Handler(Looper.getMainLooper());
                    final Runnable runnable = new StatusSendTask(0, this.viewModel, this.statusValue, this.params, this.flag);
                    final long delayMillis = 2000L;
                    handler.postDelayed(runnable, delayMillis);
                }
                else {
                    new Handler(Looper.getMainLooper()).postDelayed(new ViewModelAction(this.viewModel, 1), 500L);
                }
            }
            else {
                this.viewModel.hasSendRetried = false;
                if (Intrinsics.areEqual(this.statusValue, F_CHECK_STATUS_ENUM.FCHECK_CLOSE_TEST.getValue())) {
                    // Returns early only when both the local result status and the local diagnose
                    // state are null; either one being set is enough to launch.
                    if (this.viewModel.localTestResultStatus == null) {
                        if (this.viewModel.localDiagnoState == null) {
                            return Unit.INSTANCE;
                        }
                    }
                    BuildersKt.launch(ViewModelKt.getViewModelScope(this.viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BrineMexDiagnoseCoroutine(this.viewModel, null, 4));
                }
                else {
                    this.viewModel.getStatus();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
