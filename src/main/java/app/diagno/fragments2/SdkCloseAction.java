/*
 * Zero-argument callback that closes the SDK screen. It notifies the result callback registered
 * with CompressedDiagnoSdkManager, if there is one, and then finishes the given activity. All
 * three kinds run identical steps.
 */
package app.diagno.fragments2;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;

import in.dortavel.diagno.core.callback.CompressedDiagnoCallback;
import in.dortavel.diagno.diagno.builder.CompressedDiagnoSdkManager;

import kotlin.jvm.functions.Function0;

public final class SdkCloseAction implements Function0 {

    public SdkCloseAction(FragmentActivity fragmentActivity, int kind) {
        this.kind = kind;
        this.activity = fragmentActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The callback is read again from the companion on every invoke, so it reflects
                // whatever is registered at that moment.
                CompressedDiagnoCallback resultCallback = CompressedDiagnoSdkManager.Companion.getResultCallback$diagno_release();
                // Having no registered callback is allowed; the activity is finished either way.
                if (resultCallback != null) {
                    resultCallback.onCdpSdkClosed();
                }
                // The callback fires before finish is called, so the host is told first whichever
                // kind built this action.
                this.activity.finish();
                return Unit.INSTANCE;
            case 1:
                CompressedDiagnoCallback resultCallback2 = CompressedDiagnoSdkManager.Companion.getResultCallback$diagno_release();
                if (resultCallback2 != null) {
                    resultCallback2.onCdpSdkClosed();
                }
                this.activity.finish();
                return Unit.INSTANCE;
            default:
                CompressedDiagnoCallback resultCallback3 = CompressedDiagnoSdkManager.Companion.getResultCallback$diagno_release();
                if (resultCallback3 != null) {
                    resultCallback3.onCdpSdkClosed();
                }
                this.activity.finish();
                return Unit.INSTANCE;
        }
    }
    public final FragmentActivity activity;
    public final int kind;
}
