/*
 * Shows the blink layout and tells the box it is ready for colour rendering once the view exists.
 * onCreate builds a JarvisLocalRepository from the stored IP address. sendEvent and
 * startPollingForResult both launch coroutines in the view model's scope, but only when
 * transactionId is non-empty and the fragment has a context; otherwise they do nothing.
 * StatusRunnable calls back into polling and showError, and endColorRendering closes the screen.
 */
package app.dalrelia;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;

import app.diagno.actions.DiagnoTaskContinuation;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

import in.dortavel.diagno.core.utils.PreferenceUtils;
import in.dortavel.diagno.display.ui.databinding.CshFragmentBlinkDialogBinding;
import in.dortavel.diagno.rest.jarvisapi.JarvisLocalRepository;

import java.util.Map;

import androidx.appcompat.app.AlertDialog;
import in.dortavel.pdd.common.net.Message.EventName;
import in.dortavel.diagno.display.tests.qcautostart.DalreLiaViewModel;
import listeners.ExitClickListener;

public final class BlinkDialogFragment extends DalreLiaFragment {
    /**
     * Must be non-empty before any event is sent or any polling starts.
     */
    public String transactionId;
    /**
     * Stays null when there is no activity or no stored IP address.
     */
    public JarvisLocalRepository repository;
    public int poll;
    public int pollClose;

    /** Shows a non-cancelable error dialog whose only button exits. */
    public static final void showError(BlinkDialogFragment blinkDialogFragment, String message) {
        // Nothing is shown when the fragment is not attached to an activity.
        FragmentActivity activity = blinkDialogFragment.getActivity();
        if (activity != null) {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
            dialogBuilder.setTitle("Error");
            dialogBuilder.setMessage(message);
            dialogBuilder.setCancelable(false);
            ExitClickListener exitClickListener = new ExitClickListener(5, blinkDialogFragment);
            dialogBuilder.setPositiveButton("Exit", exitClickListener);
            dialogBuilder.create().show();
        }
    }

    public final void startPollingForResult() {
        String str = this.transactionId;
        if (str != null && str.length() != 0 && getContext() != null) {
            // The coroutine belongs to the view model's scope, so it is not cancelled when this
            // fragment's view is destroyed.
            BuildersKt.launch(ViewModelKt.getViewModelScope(getViewModel()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DiagnoTaskContinuation(this, null, 28));
        }
    }

    public final void sendEvent(String event, Map map) {
        String str = this.transactionId;
        if (str != null && str.length() != 0 && getContext() != null) {
            // The map may be null, as it is for the readiness event.
            BuildersKt.launch(ViewModelKt.getViewModelScope(getViewModel()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendEventTask(this, event, map, null));
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Both counters start again from zero each time the fragment is created.
        this.poll = 0;
        this.pollClose = 0;
        Activity activity = getActivity();
        if (activity != null) {
            String ipAddress = new PreferenceUtils(activity).getIpAddress();
            if (ipAddress != null) {
                Application application = activity.getApplication();
                this.repository = new JarvisLocalRepository(application, ipAddress);
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        CshFragmentBlinkDialogBinding inflate = CshFragmentBlinkDialogBinding.inflate(layoutInflater, viewGroup, false);
        setBinding(inflate);
        View root = getBinding().getRoot();
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        EventName[] events = EventName.values();
        // If transactionId is still unset here, the readiness event is silently skipped.
        sendEvent("ready_for_color_rendering", null);
    }

    /** The test the box answers for: its id is the event key the blink's events carry (see SendEventTask). */
    public final DalreLiaViewModel getExpectedStatus() {
        // Returns the same instance as getViewModel.
        return getViewModel();
    }

    /** The box ended the colour rendering: the blink screen closes. */
    public final void endColorRendering() {
        // The state-loss variant lets this dismissal go ahead even after the activity has saved
        // its state.
        dismissAllowingStateLoss();
    }
}
