package in.dortavel.diagno.sensors.ui.tests.ivr;

import android.os.Parcel;
import android.os.Parcelable;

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

    /**
     * The controller, its activity and view model cannot go into a parcel, so nothing is written
     * and the callback reads back as null: dialog arguments restored after the process was killed
     * then open without a callback instead of failing for want of a creator.
     */
    public static final Parcelable.Creator<IvrUIController$showIVRFragmentDialog$1> CREATOR =
            new Parcelable.Creator<IvrUIController$showIVRFragmentDialog$1>() {
                @Override
                public IvrUIController$showIVRFragmentDialog$1 createFromParcel(Parcel source) {
                    return null;
                }

                @Override
                public IvrUIController$showIVRFragmentDialog$1[] newArray(int size) {
                    return new IvrUIController$showIVRFragmentDialog$1[size];
                }
            };
}
