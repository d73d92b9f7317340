/*
 * Callback for an outcome that carries no data: either success or a reset.
 */
package in.dortavel.diagno.diagno.fragments;

import androidx.annotation.Keep;

@Keep
public interface OnResultWithoutData {

    @Keep
    void onSuccess();

    @Keep
    void onReset();

}
