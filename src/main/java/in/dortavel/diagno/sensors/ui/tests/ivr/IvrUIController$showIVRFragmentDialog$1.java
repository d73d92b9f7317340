package in.dortavel.diagno.sensors.ui.tests.ivr;

import android.os.Parcel;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Forwards the dialog's outcome to the controller's view model: an error goes to onFail and a
 * success to successTest.
 */
public final class IvrUIController$showIVRFragmentDialog$1 implements OnCompleteListener {

    final IvrUiController uiController;

    public IvrUIController$showIVRFragmentDialog$1(IvrUiController uiController) {
        this.uiController = uiController;
    }

    @Override // in.dortavel.diagno.sensors.ui.tests.ivr.OnCompleteListener
    public void onError() {
        uiController.viewModel.onFail();
    }

    @Override // in.dortavel.diagno.sensors.ui.tests.ivr.OnCompleteListener
    public void onSuccess() {
        uiController.viewModel.successTest();
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(@NotNull Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
    }
}
