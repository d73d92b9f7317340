/*
 * Kotlin Function0 that returns a value for the PrimaryActivity. Kind 0 returns a boxed Boolean
 * for internet connectivity; any other kind returns the CaptureViewModel.
 */
package app.pdd.status;

import androidx.lifecycle.ViewModelProvider;

import in.dortavel.capture.PrimaryActivity;
import in.dortavel.capture.camera.CaptureViewModel;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * Kind 0 reports whether the internet is connected; any other kind returns the
 * activity's {@link CaptureViewModel}.
 */
public final class InternetOrViewModelSupplier extends Lambda implements Function0 {
    public final int kind;
    public final PrimaryActivity activity;

    public InternetOrViewModelSupplier(PrimaryActivity primaryActivity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = primaryActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        int kind = this.kind;
        PrimaryActivity primaryActivity = this.activity;
        switch (kind) {
            case 0:
                String flowKey = PrimaryActivity.KEY_FLOW_TYPE;
                return Boolean.valueOf(primaryActivity.isInternetConnected());
            default:
                // ViewModelProvider scoped to the activity returns the same CaptureViewModel
                // instance on every call while that activity is alive.
                return (CaptureViewModel) new ViewModelProvider(primaryActivity).get(CaptureViewModel.class);
        }
    }
}
