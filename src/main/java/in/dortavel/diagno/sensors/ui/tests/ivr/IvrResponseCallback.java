/*
 * Applies Resource updates from the IVR network calls to an IvrTestFragment, and ignores LOADING
 * updates. An ERROR shows the server message and re-enables the button that started the request.
 * For action 0, any other status stores the returned rid and moves the dialog to OTP entry. For
 * any other action, it completes the test, notifies the callback, releases resources and posts a
 * dismissal 200 ms later.
 */
package in.dortavel.diagno.sensors.ui.tests.ivr;

import android.hardware.SensorManager;
import android.os.CountDownTimer;
import android.os.Handler;
import android.telecom.Call;

import notify.CallRegistry;
import notify.CallStatusTracker;

import in.dortavel.diagno.rest.Resource;
import in.dortavel.diagno.rest.network.CshNetHelper;
import in.dortavel.diagno.sensors.ui.databinding.CshIvrTestDialogBinding;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import unnamed.IvrResponse;

/**
 * Handles IVR API responses: action 0 for the send-OTP result, any other action for the OTP validation result.
 */
public final class IvrResponseCallback implements Function1 {

    public final IvrTestFragment fragment;
    public final int action;

    public IvrResponseCallback(IvrTestFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj) {

        switch (action) {
            case 0:
                Resource resource = (Resource) obj;
                // Intermediate LOADING emissions leave the dialog untouched.
                if(resource.getStatus() != Resource.Status.LOADING){
                    if (resource.getStatus() == Resource.Status.ERROR) {
                        // The message comes from the error response through CshNetHelper and is
                        // shown only while the fragment is attached.
                        String errorMsg = CshNetHelper.INSTANCE.getErrorMessageAndCode(resource.getErrorResponse());
                        if (fragment.getContext() != null) {
                            fragment.dismissProgress();
                            fragment.showError(errorMsg);
                        }
                        // This runs whether or not the fragment is attached, so progress is
                        // dismissed in both cases.
                        fragment.dismissProgress();
                        CshIvrTestDialogBinding binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                        }

                        // Both OTP request buttons are re-enabled so the user can ask again.
                        binding.cshGetOtpOnRecall.setEnabled(true);
                        binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                        }

                        binding.cshGetOtpOnCall.setEnabled(true);

                    } else {
                        CshIvrTestDialogBinding binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                        }

                        binding.cshGetOtpOnRecall.setEnabled(true);
                        binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                        }

                        binding.cshGetOtpOnCall.setEnabled(true);

                        // Any final status other than ERROR counts as success. The rid becomes
                        // otpValue, which OTP submission needs. A null body stores null, and a
                        // later submit then shows "rid is missing" and sends nothing.
                        IvrResponse response = (IvrResponse) resource.getData();
                        String rid = response != null ? response.getRId() : null;
                        fragment.otpValue = rid;

                        fragment.dismissProgress();
                        // Progress is dismissed before showOtpInput switches the dialog to OTP
                        // entry.
                        fragment.showOtpInput();
                    }
                }

                break;
            default:

                resource = (Resource) obj;

                if (resource.getStatus() != Resource.Status.LOADING){

                    if (resource.getStatus() == Resource.Status.ERROR) {
                        String errorMsg = CshNetHelper.INSTANCE.getErrorMessageAndCode(resource.getErrorResponse());
                        // Error handling matches the send step, except that only the OTP submit
                        // button is re-enabled.
                        if (fragment.getContext() != null) {
                            fragment.dismissProgress();
                            fragment.showError(errorMsg);
                        }
                        fragment.dismissProgress();
                        CshIvrTestDialogBinding binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                        }


                        binding.cshOtpSubmit.setEnabled(true);
                    }else{
                        CshIvrTestDialogBinding binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                        }

                        binding.cshOtpSubmit.setEnabled(true);
                        fragment.dismissProgress();
                        // From here the success path runs in a fixed order: completion flag, call
                        // tracker reset, listener, wake lock, sensors, timer, then the delayed
                        // dismissal.
                        fragment.isTestCompleted = true;
                        Call call = CallRegistry.currentCall;
                        CallStatusTracker.reset();
                        OnCompleteListener listener = fragment.callBack;
                        // With no callback set, the result is not reported to anyone.
                        if (listener != null) {
                            listener.onSuccess();
                        }

                        fragment.releaseWakeLock();

                        // Unregistering is wrapped so that any exception from it cannot stop the
                        // timer cancel and the dismissal below.
                        try {
                            SensorManager sensorManager = fragment.sensorManager;
                            if (sensorManager != null) {
                                sensorManager.unregisterListener(fragment);
                            }
                        } catch (Exception ignored) {
                            ;
                        }

                        CountDownTimer timer = fragment.otpTimer;
                        if (timer != null) {
                            timer.cancel();
                        }

                        fragment.otpTimer = null;
                        Handler handler = fragment.handler;
                        Runnable dismissAction = (Runnable) (new IvrDialogRunnable(fragment, 0));
                        long delay = 200L;
                        // Dismissal happens 200 ms later through IvrDialogRunnable action 0, which
                        // stops foldable observation first.
                        handler.postDelayed(dismissAction, delay);
                    }
                }
        }
        // Function1 must return a value, and Unit stands for none.
        return Unit.INSTANCE;
    }

}
