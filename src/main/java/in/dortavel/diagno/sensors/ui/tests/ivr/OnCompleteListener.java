/*
 * Reports IVR test success or failure; because it extends Parcelable, it can be placed in a
 * Bundle.
 */
package in.dortavel.diagno.sensors.ui.tests.ivr;

import android.os.Parcelable;

public interface OnCompleteListener extends Parcelable {
    void onError();

    void onSuccess();
}
