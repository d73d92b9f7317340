/*
 * Single-method callback; @Keep stops code shrinking from removing or renaming it.
 */
package in.dortavel.diagno.ui.base.swipebtn;

import androidx.annotation.Keep;

@Keep
public interface OnActiveListener {
    @Keep
    void onActive();
}
